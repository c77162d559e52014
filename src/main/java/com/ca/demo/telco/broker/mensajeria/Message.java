/*
 * Holds the envelope that Consumer unmarshals from XML and Sender ships: an action code, an ID
 * also used as the MQ message ID, a text payload, an error text and one business object. JAXB
 * binds each public getter and setter pair to a child element of the root message element.
 */
package com.ca.demo.telco.broker.mensajeria;

import com.ca.demo.telco.broker.business.BandaAncha;
import com.ca.demo.telco.broker.business.BusinessObject;
import com.ca.demo.telco.broker.business.Customer;
import com.ca.demo.telco.broker.business.Customers;
import com.ca.demo.telco.broker.business.LineaBasica;
import com.ca.demo.telco.broker.business.Producto;
import com.ca.demo.telco.broker.business.Productos;
import com.ca.demo.telco.broker.business.Television;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlSeeAlso;

/**
 * XmlSeeAlso adds the listed business classes to any JAXBContext built for Message, so bo can be
 * read and written as one of those subtypes.
 */
@XmlRootElement
@XmlSeeAlso({ Customers.class, Customer.class, Productos.class, Producto.class, LineaBasica.class, BandaAncha.class, Television.class})
public class Message {

	public final static String CREAR_ACTION = "CREAR";
	public final static String LISTAR_ACTION = "LISTAR";
	public final static String ELIMINAR_ACTION = "ELIMINAR";
	// Unlike the first three, this and the following values keep the _ACTION suffix, so compare
	// against the constants rather than literal words.
	public final static String CONSULTAR_ACTION = "CONSULTAR_ACTION";
	public final static String ADICIONAR_ACTION = "ADICIONAR_ACTION";
	public final static String CONSULTAR_SERVICIOS_CLIENTE_ACTION = "CONSULTAR_SERVICIOS_CLIENTE_ACTION";
	public final static String REMOVER_ACTION = "REMOVER_ACTION";
	
	private String filename;
	private String messageData;
	private String messageID;
	private String action;
	private String messageError;


	// Declared as the base type; the concrete class named in the XML decides which business object
	// is created.
	private BusinessObject bo;

	public String getMessageError() {
		return messageError;
	}

	@XmlElement
	public void setMessageError(String messageError) {
		this.messageError = messageError;
	}

	public BusinessObject getBo() {
		return bo;
	}

	@XmlElement
	public void setBo(BusinessObject bo) {
		this.bo = bo;
	}

	public String getAction() {
		return action;
	}

	@XmlElement
	public void setAction(String action) {
		this.action = action;
	}

	public String getFilename() {
		return filename;
	}

	public void setFilename(String filename) {
		this.filename = filename;
	}

	public String getMessageData() {
		return messageData;
	}

	public void setMessageData(String messageData) {
		this.messageData = messageData;
	}

	public String getMessageID() {
		return messageID;
	}

	public void setMessageID(String messageID) {
		this.messageID = messageID;
	}

}
