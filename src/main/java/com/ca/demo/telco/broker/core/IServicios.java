package com.ca.demo.telco.broker.core;

import com.ca.demo.telco.broker.business.Customer;
import com.ca.demo.telco.broker.business.Producto;
import com.ca.demo.telco.broker.business.Productos;
import com.ca.demo.telco.broker.util.CustomException;

/**
 * Definicion de los servicios y de su relacion con los clientes.
 * 
 *
 */
public interface IServicios extends IConstants {
	
	/**
	 * Ruta donde quedan guardados los archivos de los servicios.
	 */
	String PATH_SERVICIOS = "./Server/Servicios/";
	
	/**
	 * Archivo de propiedades del servidor de servicios.
	 */
	String FILE_PROPERTIES_SERVER = "com/ca/demo/telco/productos/resources/ServiciosServer.properties";
	
	/**
	 * Archivo de propiedades del cliente de servicios.
	 */
	String FILE_PROPERTIES_CLIENTE = "com/ca/demo/telco/pos/resources/Servicios.properties";
	
	/**
	 * Consulta todos los tipos de servicios que posee un cliente partiendo de su numero de
	 * identificación.
	 * @param customer
	 * @throws CustomException
	 */
	Productos consultarServiciosCliente(Customer customer) throws CustomException;
	
	/**
	 * Adiciona un servicio a un cliente en particular partiendo de su numero de identificación.
	 * @param customer
	 * @throws CustomException
	 */
	Customer agregarServicioCliente(Customer customer) throws CustomException;
	
	/**
	 * Elimina un servicio a un cliente en particular partiendo de su numero de identificación y el 
	 * id del servicio.
	 * @param customer
	 * @throws CustomException
	 */
	Customer removerServicioCliente(Customer customer) throws CustomException;	
	
	
	/**
	 * Adicionar un nuevo servicio.
	 * @param producto
	 * @throws CustomException
	 */
	public void crearServicio(Producto producto) throws CustomException;
	
	/**
	 * Consultar un servicio en particular partiendo de su id.
	 * @param producto
	 * @throws CustomException
	 */
	Producto consultarServicio(Producto producto) throws CustomException;
	
	/**
	 * Eliminar un servicio en particular.
	 * @param producto
	 * @throws CustomException
	 */
	void eliminarServicio(Producto producto) throws CustomException;	
	
	/**
	 * Lista todos los servicios posibles a propocionar a los clientes.
	 * @throws CustomException
	 */
	Productos listarServicios() throws CustomException;	
}
