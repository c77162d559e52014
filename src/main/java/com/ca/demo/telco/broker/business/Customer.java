/*
 * JAXB-bound customer record whose XML element order is fixed by propOrder, and whose addresses
 * and services start as empty collections rather than null.
 */
package com.ca.demo.telco.broker.business;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * propOrder must list every bound property; renaming one here without renaming its getter and
 * setter breaks the JAXB binding.
 */
@XmlRootElement
@XmlType(name="customer", propOrder={"rut", "name", "lastName", "phone", "addresses", "services"})
public class Customer extends BusinessObject {
	
	private String name;
	private String lastName;
	
	private String rut;
	
	private String phone;
	
	private Addresses addresses; 
	
	// Initialised at declaration, so a new Customer has an empty Productos even before the
	// constructor body runs.
	private Productos services = new Productos();
	
	public Customer(){
		super();
		// Starts empty so callers can add addresses without a null check; setAddresses can still
		// replace it with null.
		this.addresses = new Addresses();
	}
	
	public String getName() {
		return name;
	}
	
	@XmlElement(name="name") 
	public void setName(String name) {
		this.name = name;
	}
	
	public String getLastName() {
		return lastName;
	}
	
	public void setLastName(String lastName) {
		this.lastName = lastName;
	}
	
	public String getRut() {
		return this.rut;
	}

	@XmlElement
	public void setRut(String rut) {
		this.rut = rut;
	}

	public Addresses getAddresses() {
		return addresses;
	}

	@XmlElement
	public void setAddresses(Addresses addresses) {
		this.addresses = addresses;
	}
	
	public String getPhone() {
		return phone;
	}
	
	@XmlElement
	public void setPhone(String phone) {
		this.phone = phone;
	}
	
	public Productos getServices() {
		return services;
	}
	
	@XmlElement
	public void setServices(Productos services) {
		this.services = services;
	}
	
	// Prints only identity and contact fields, one per line; addresses and services are omitted,
	// and a null field prints as the text null.
	public String toString(){
		StringBuilder s = new StringBuilder();
		
		/**
		 * Numero Identificacion (CC, ID, RUT)
		 */
		s.append("Numero Identificacion (CC, ID, RUT): ");
		s.append(this.rut);
		s.append('\n');
		
		/**
		 * Nombre
		 */
		s.append("Nombre: ");
		s.append(this.name);
		s.append('\n');
		
		/**
		 * Apellido
		 */
		s.append("Apellido: ");
		s.append(this.lastName);
		s.append('\n');
		
		/**
		 * Telefono Contacto
		 */
		s.append("Tel\uFFFDfono Contacto: ");
		s.append(this.phone);
		s.append('\n');

		return s.toString();
	}
}
