/*
 * Stores each customer as one XML file under PATH_CLIENTES, named by its rut, and turns each
 * failure into a CustomException carrying an IClientes message. Creating writes that file through
 * JaxbUtil and looking up reads it. Deleting removes it, and listing reads each file that
 * JaxbUtil.search returns from the folder. The constructor creates the folder before any call can
 * write into it.
 */
package com.ca.demo.telco.broker.core;

import com.ca.demo.telco.broker.business.Customer;
import com.ca.demo.telco.broker.business.Customers;
import com.ca.demo.telco.broker.util.CustomException;
import com.ca.demo.telco.broker.util.JaxbUtil;

import java.io.File;

import javax.xml.bind.JAXBException;

/**
 * Servicios de los clientes: cada cliente es el archivo PATH_CLIENTES + rut + ".xml".
 */
public class ClientesServer implements IClientes {

	public ClientesServer() {
		new File(PATH_CLIENTES).mkdirs();
	}

	/**
	 * The rut is the only key: rut "11-1" maps to PATH_CLIENTES + "11-1.xml", so two customers
	 * with the same rut share one file.
	 */
	private String fileName(Customer customer) {
		return PATH_CLIENTES + customer.getRut() + ".xml";
	}

	public void crearCliente(Customer customer) throws CustomException {
		try {
			JaxbUtil.saveCustomer(customer, fileName(customer));
		} catch (JAXBException e) {
			throw new CustomException(MESSAGE_ERROR_CREAR_CLIENTE, e);
		}
	}

	public Customer consultarCliente(Customer customer) throws CustomException {
		// A missing file (unknown key) comes out of unmarshal as IllegalArgumentException.
		try {
			return JaxbUtil.getCustomer(fileName(customer));
		} catch (JAXBException | IllegalArgumentException e) {
			throw new CustomException(MESSAGE_ERROR_CONSULTAR_CLIENTE, e);
		}
	}

	public void eliminarCliente(Customer customer) throws CustomException {
		// File.delete returns false when the file is absent, so deleting an unknown or already
		// deleted rut raises MESSAGE_ERROR_ELIMINAR_CLIENTE with no cause.
		if (!new File(fileName(customer)).delete()) {
			throw new CustomException(MESSAGE_ERROR_ELIMINAR_CLIENTE, null);
		}
	}

	public Customers listarCustomers() throws CustomException {
		Customers customers = new Customers();
		try {
			// A JAXBException on any one file aborts the whole listing instead of skipping that
			// customer.
			for (File file : JaxbUtil.search(new File(PATH_CLIENTES))) {
				customers.getCustomers().add(JaxbUtil.getCustomer(file.getPath()));
			}
		} catch (JAXBException e) {
			throw new CustomException(MESSAGE_ERROR_CONSULTAR_CLIENTE, e);
		}
		return customers;
	}
}
