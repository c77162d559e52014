/*
 * Empty common supertype that lets App's atender accept and return either a Customer or a
 * Producto.
 */
package com.ca.demo.telco.broker.business;

public class BusinessObject {
	
}
