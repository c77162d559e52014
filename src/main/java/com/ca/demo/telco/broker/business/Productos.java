/*
 * Root XML element listing services, each written as a "producto" element. Because the list holds
 * the abstract Producto, setProductos passes each element through ProductoAdapter. The list starts
 * empty, so services can be appended directly.
 */
package com.ca.demo.telco.broker.business;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * Lista de servicios; cada uno pasa por ProductoAdapter.
 */
@XmlRootElement
public class Productos extends BusinessObject {

	/**
	 * Starts empty, not null, so listarServicios and agregarServicioCliente can add to
	 * getProductos() without a setter call.
	 */
	private List<Producto> productos = new ArrayList<Producto>();

	public Productos(){
		super();
	}

	public List<Producto> getProductos() {
		return productos;
	}

	@XmlElement(name="producto")
	@XmlJavaTypeAdapter(ProductoAdapter.class)
	public void setProductos(List<Producto> productos) {
		this.productos = productos;
	}
}
