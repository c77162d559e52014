/*
 * Holds a street and a city as a JAXB-bound bean. The @XmlElement on each setter makes both
 * properties child elements when the bean is marshalled.
 */
package com.ca.demo.telco.broker.business;

import javax.xml.bind.annotation.XmlElement;

/**
 * Direccion: calle y ciudad.
 */
public class Address {

	private String street;
	private String city;

	public String getStreet() {
		return street;
	}

	@XmlElement
	public void setStreet(String street) {
		this.street = street;
	}

	public String getCity() {
		return city;
	}

	@XmlElement
	public void setCity(String city) {
		this.city = city;
	}
}
