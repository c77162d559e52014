/*
 * Flat carrier holding the fields of every Producto subtype at once, used by ProductoAdapter as
 * the form a product takes in XML. Which subtype fields are non-null tells the adapter which class
 * to rebuild.
 */
package com.ca.demo.telco.broker.business;

public class AdaptedProduct extends BusinessObject {
	
	private String id;
	/**
	 * Copied for every subtype, unlike direccion, which only LineaBasica fills.
	 */
	private Address address;
	
	private String name;
	private Double valorMensual;

	//Linea Basica
	private String numeroLinea;
	/**
	 * Filled only for LineaBasica; kept separate from address and copied independently of it.
	 */
	private Address direccion;

	//Banda Ancha
	private Long anchoBanda;
	/**
	 * A non-null anchoBanda, not this code, marks the product as BandaAncha when it is
	 * unmarshalled.
	 */
	private String codigoDecodificador;

	//TV
	private Boolean isHD;
	/**
	 * A non-null isHD marks a Television; ProductoAdapter checks it before anchoBanda, so it wins
	 * if both are set.
	 */
	private String numeroCanales;

	public AdaptedProduct(){
		super();
	}

	public String getId() {
		return id;
	}

	public void setId(String id){
		this.id = id;
	}

	public Address getAddress() {
		return address;
	}

	public void setAddress(Address address){
		this.address = address;
	}

	public String getName() {
		return name;
	}

	public void setName(String name){
		this.name = name;
	}

	public Double getValorMensual() {
		return valorMensual;
	}

	public void setValorMensual(Double valorMensual){
		this.valorMensual = valorMensual;
	}

	public String getNumeroLinea(){
		return numeroLinea;
	}

	public void setNumeroLinea(String numeroLinea){
		this.numeroLinea = numeroLinea;
	}

	public Address getDireccion(){
		return direccion;
	}

	public void setDireccion(Address direccion){
		this.direccion = direccion;
	}

	public Long getAnchoBanda(){
		return anchoBanda;
	}

	public void setAnchoBanda(Long anchoBanda){
		this.anchoBanda = anchoBanda;
	}

	public String getCodigoDecodificador(){
		return codigoDecodificador;
	}

	public void setCodigoDecodificador(String codigoDecodificador){
		this.codigoDecodificador = codigoDecodificador;
	}

	public Boolean getIsHD(){
		return isHD;
	}

	public void setIsHD(Boolean isHD){
		this.isHD = isHD;
	}

	public String getNumeroCanales(){
		return numeroCanales;
	}

	public void setNumeroCanales(String numeroCanales){
		this.numeroCanales = numeroCanales;
	}
}
