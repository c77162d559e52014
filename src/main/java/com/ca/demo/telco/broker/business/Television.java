/*
 * Television product whose channel count aprovisionar sets from its HD flag.
 */
package com.ca.demo.telco.broker.business;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement
public class Television extends Producto {
	
	//TV
	private Boolean isHD;
	/**
	 * Stored as text; aprovisionar only ever writes "50" or "100".
	 */
	private String numeroCanales;

	public Television(){
		super();
	}
	

	public Boolean getIsHD(){
		return isHD;
	}

	/**
	 * isHD is the field ProductoAdapter uses to recognise a Television, so leaving it null changes
	 * the type on unmarshal.
	 */
	@XmlElement(required=true)
	public void setIsHD(Boolean isHD){
		this.isHD = isHD;
	}
	
	public String getNumeroCanales(){
		return numeroCanales;
	}

	@XmlElement
	public void setNumeroCanales(String numeroCanales){
		this.numeroCanales = numeroCanales;
	}
	
	public void aprovisionar() {
		// The standard count is set first and overwritten for HD: isHD=true gives "100", false
		// gives "50". A null isHD throws NullPointerException on unboxing after "50" is already
		// stored.
		this.numeroCanales = "50";
		
		if(this.isHD){
			this.numeroCanales = "100";
		}
	}

	@Override
	public String toString(){
		StringBuilder s = new StringBuilder();

		s.append("Id: ");
		s.append(this.getId());
		s.append('\n');

		s.append("Tipo: ");
		s.append("Television");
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
