package com.ca.demo.telco.broker.core;

import com.ca.demo.telco.broker.business.Customer;
import com.ca.demo.telco.broker.business.Customers;
import com.ca.demo.telco.broker.util.CustomException;

/**
 * Definicion de los servicios de los clientes
 * 
 *
 */
public interface IClientes extends IConstants{
		
	/**
	 * Ruta donde quedan guardados los archivos de los clientes.
	 */
	String PATH_CLIENTES = "./Server/Clientes/";
	
	/**
	 * Archivo de propiedades del servidor de clientes.
	 */
	String FILE_PROPERTIES_SERVER = "com/ca/demo/telco/clientes/resources/ClientesServer.properties";
	
	/**
	 * Archivo de propiedades del cliente de clientes.
	 */
	String FILE_PROPERTIES_CLIENTE = "com/ca/demo/telco/pos/resources/Clientes.properties";
	
	/**
	 * Crear un nuevo cliente con la informacion: 
	 * 	rut
	 * 	name
	 * 	lastName
	 * 	phone
	 * 	dirección
	 * 
	 * @param customer
	 * @throws CustomException
	 */
	void crearCliente(Customer customer) throws CustomException;
	
	/**
	 * Consultar un cliente con el rut suministrado.
	 * @param customer
	 * @return customer
	 * @throws CustomException
	 */
	Customer consultarCliente(Customer customer) throws CustomException;
	
	/**
	 * Eliminar un cliente.
	 * @param customer
	 * @throws CustomException
	 */
	void eliminarCliente(Customer customer) throws CustomException;
	
	/**
	 * Listar todos los clientes.
	 * 
	 * @throws CustomException
	 */
	Customers listarCustomers() throws CustomException;

}
