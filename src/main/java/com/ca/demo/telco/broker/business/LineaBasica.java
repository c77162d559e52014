/*
 * Basic telephone line product whose line number aprovisionar derives from the clock.
 */
package com.ca.demo.telco.broker.business;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement
public class LineaBasica extends Producto {
	
	//Linea Basica
	private String numeroLinea;
	/**
	 * Kept apart from the address inherited from Producto; ProductoAdapter copies each one on its
	 * own.
	 */
	private Address direccion;

	public LineaBasica(){
		super();
	}

	public String getNumeroLinea(){
		return numeroLinea;
	}

	@XmlElement
	public void setNumeroLinea(String numeroLinea){
		this.numeroLinea = numeroLinea;
	}

	public Address getDireccion(){
		return direccion;
	}

	@XmlElement
	public void setDireccion(Address direccion){
		this.direccion = direccion;
	}

	public void aprovisionar() {
		// The line number is the current epoch milliseconds as a string; a clock value of 1234
		// gives "1234", so two lines provisioned in the same millisecond share a number.
		this.numeroLinea = Long.toString(System.currentTimeMillis());
	}

	@Override
	public String toString(){
		StringBuilder s = new StringBuilder();

		s.append("Id: ");
		s.append(this.getId());
		s.append('\n');

		s.append("Tipo: ");
		s.append("Linea Basica");
		s.append('\n');

		s.append("Nombre: ");
		s.append(this.getName());
		s.append('\n');

		s.append("Valor Mensual: ");
		s.append(this.getValorMensual());
		s.append('\n');

		return s.toString();
	}
}
