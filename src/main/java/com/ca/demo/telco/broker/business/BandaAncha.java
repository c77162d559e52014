/*
 * Broadband product whose XML element anchoBanda is marked required, and whose decoder code
 * aprovisionar derives from the clock.
 */
package com.ca.demo.telco.broker.business;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement
public class BandaAncha extends Producto {
	/**
	 * If left null, a round trip through ProductoAdapter yields a LineaBasica instead of a
	 * BandaAncha.
	 */
	private Long anchoBanda;
	private String codigoDecodificador;

	public BandaAncha(){
		super();
	}

	public Long getAnchoBanda(){
		return anchoBanda;
	}

	@XmlElement(required=true)
	public void setAnchoBanda(Long anchoBanda){
		this.anchoBanda = anchoBanda;
	}

	public void aprovisionar() {
		// The code is the current epoch milliseconds as a decimal string; a clock value of 1234
		// gives "1234", and two calls in the same millisecond give equal codes.
		this.codigoDecodificador = Long.toString(System.currentTimeMillis());
	}

	public String getCodigoDecodificador() {
		return this.codigoDecodificador;
	}

	@XmlElement
	public void setCodigoDecodificador(String codigoDecodificador) {
		this.codigoDecodificador = codigoDecodificador;
	}

	/**
	 * Lists only the fields shared with every Producto; anchoBanda and the decoder code are left
	 * out.
	 */
	public String toString(){
		StringBuilder s = new StringBuilder();

		s.append("Id: ");
		s.append(this.getId());
		s.append('\n');

		s.append("Tipo: ");
		s.append("Banda Ancha");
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
