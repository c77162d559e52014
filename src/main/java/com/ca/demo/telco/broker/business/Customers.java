/*
 * Root XML element listing customers, each marshalled as a "customer" element.
 * ClientesServer.listarCustomers fills it by appending to the list that getCustomers returns.
 */
package com.ca.demo.telco.broker.business;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * Lista de clientes.
 */
@XmlRootElement
public class Customers extends BusinessObject {

	/**
	 * Starts empty, not null, so callers can add to getCustomers() at once, and an empty listing
	 * marshals with no customer elements.
	 */
	private List<Customer> customers = new ArrayList<Customer>();

	public Customers(){
		super();
	}

	public List<Customer> getCustomers() {
		return customers;
	}

	@XmlElement(name="customer")
	public void setCustomers(List<Customer> customers) {
		this.customers = customers;
	}
}
