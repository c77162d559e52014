/*
 * Shared message texts and product type names, visible unqualified in any type that implements
 * IClientes or IServicios, since both extend this interface.
 */
package com.ca.demo.telco.broker.core;

public interface IConstants {
	/**
	 * Customer operation error texts, in Spanish as they are shown to users.
	 */
	String MESSAGE_ERROR_CREAR_CLIENTE = "No se pudo crear el cliente";
	String MESSAGE_ERROR_ELIMINAR_CLIENTE = "No se pudo eliminar el cliente";
	String MESSAGE_ERROR_CONSULTAR_CLIENTE = "El cliente no existe";
	
	/**
	 * Product and customer-service error texts.
	 */
	String MESSAGE_ERROR_CREAR_PRODUCTO = "No se pudo crear el producto";
	String MESSAGE_ERROR_CONSULTAR_PRODUCTO = "El producto no existe";
	String MESSAGE_ERROR_ELIMINAR_PRODUCTO = "No se pudo eliminar el producto";
	String MESSAGE_ERROR_ADICIONAR_PRODUCTO = "No se pudo adicionar el servicio al cliente";
	String MESSAGE_ERROR_REMOVER_PRODUCTO = "No se pudo remover el servicio al cliente";
	String MESSAGE_ERROR_CONSULTAR_SERVICIOS_CLIENTE = "No se pudo consultar los servicios del cliente";
	
	/**
	 * Names for the three Producto subtypes: LineaBasica, Television and BandaAncha.
	 */
	String SERVICIO_LINEA_BASICA = "LineaBasica";
	String SERVICIO_TELEVISION = "Television";
	String SERVICIO_BANDA_ANCHA = "BandaAncha";
	
}
