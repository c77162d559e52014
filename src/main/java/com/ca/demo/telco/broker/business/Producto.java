/*
 * Abstract base of the services, holding an id, a name, a monthly value and an address, each bound
 * as an XML element, plus aprovisionar, which each subclass implements. ServiciosServer names a
 * service's catalogue file from the concrete class and the id. It calls aprovisionar on the
 * catalogue copy before adding that copy to a customer.
 */
package com.ca.demo.telco.broker.business;

import javax.xml.bind.annotation.XmlElement;

/**
 * Base comun de los servicios (LineaBasica, BandaAncha, Television).
 */
public abstract class Producto extends BusinessObject {

	/**
	 * The key of a service: together with the class name it picks the catalogue file, and
	 * removerServicioCliente matches a customer's services by it alone.
	 */
	private String id;
	private String name;
	private Double valorMensual;
	private Address address;

	public Producto(){
		super();
	}

	public String getId() {
		return id;
	}

	@XmlElement
	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	@XmlElement
	public void setName(String name) {
		this.name = name;
	}

	public Double getValorMensual() {
		return valorMensual;
	}

	@XmlElement
	public void setValorMensual(Double valorMensual) {
		this.valorMensual = valorMensual;
	}

	public Address getAddress() {
		return address;
	}

	@XmlElement
	public void setAddress(Address address) {
		this.address = address;
	}

	/**
	 * Deja el servicio listo para el cliente.
	 */
	public abstract void aprovisionar();
}
