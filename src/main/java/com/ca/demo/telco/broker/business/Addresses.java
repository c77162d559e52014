/*
 * Wraps a customer's list of Address for JAXB, with each entry marshalled as an "address" element.
 * The list starts empty rather than null, so callers can append to getAddresses() directly.
 */
package com.ca.demo.telco.broker.business;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlElement;

/**
 * Lista de direcciones de un cliente.
 */
public class Addresses {

	private List<Address> addresses = new ArrayList<Address>();

	public List<Address> getAddresses() {
		return addresses;
	}

	@XmlElement(name="address")
	public void setAddresses(List<Address> addresses) {
		this.addresses = addresses;
	}
}
