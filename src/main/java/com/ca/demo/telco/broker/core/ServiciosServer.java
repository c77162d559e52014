/*
 * Keeps the service catalogue as one XML file per service under PATH_SERVICIOS, and edits a
 * customer's services through the IClientes it is given. Adding looks the customer up and replaces
 * each requested service with its catalogue copy. It then provisions and appends that copy and
 * saves the customer again. Removing drops the stored services whose id was requested and saves.
 * Listing picks each file's concrete type from its name prefix, and each failure surfaces as a
 * CustomException carrying an IServicios message.
 */
package com.ca.demo.telco.broker.core;

import com.ca.demo.telco.broker.business.Customer;
import com.ca.demo.telco.broker.business.Producto;
import com.ca.demo.telco.broker.business.Productos;
import com.ca.demo.telco.broker.util.CustomException;
import com.ca.demo.telco.broker.util.JaxbUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.JAXBException;

/**
 * Catalogo de servicios, un archivo por servicio en PATH_SERVICIOS cuyo nombre lleva el tipo
 * (SERVICIO_*) y el id; los servicios de un cliente se guardan en el cliente, por IClientes.
 */
public class ServiciosServer implements IServicios {

	/**
	 * Customer store used for every per-customer read and write, so a customer's services live
	 * only inside the stored customer.
	 */
	private IClientes clientes;

	public ServiciosServer(IClientes clientes) {
		this.clientes = clientes;
		new File(PATH_SERVICIOS).mkdirs();
	}

	private String fileName(Producto producto) {
		// Simple class name, "_" and id: a Television with id "T1" maps to PATH_SERVICIOS +
		// "Television_T1.xml". The same id under two classes gives two files, and listarServicios
		// tells types apart by the start of this name.
		return PATH_SERVICIOS + producto.getClass().getSimpleName() + "_" + producto.getId() + ".xml";
	}

	public Productos consultarServiciosCliente(Customer customer) throws CustomException {
		try {
			return clientes.consultarCliente(customer).getServices();
		} catch (CustomException e) {
			throw new CustomException(MESSAGE_ERROR_CONSULTAR_SERVICIOS_CLIENTE, e);
		}
	}

	public Customer agregarServicioCliente(Customer customer) throws CustomException {
		try {
			Customer stored = clientes.consultarCliente(customer);
			// Only each requested service's class and id are used to find the catalogue copy; the
			// copy that is appended is the one consultarServicio returns.
			for (Producto servicio : customer.getServices().getProductos()) {
				Producto producto = consultarServicio(servicio);
				// Runs on the catalogue copy before it is appended, so whatever aprovisionar sets
				// is saved with the customer.
				producto.aprovisionar();
				stored.getServices().getProductos().add(producto);
			}
			// Nothing is written until every requested service has been found. One unknown id
			// throws from the loop and leaves the stored customer unchanged. Asking for the same
			// service twice appends it twice.
			clientes.crearCliente(stored);
			return stored;
		} catch (CustomException e) {
			throw new CustomException(MESSAGE_ERROR_ADICIONAR_PRODUCTO, e);
		}
	}

	public Customer removerServicioCliente(Customer customer) throws CustomException {
		try {
			Customer stored = clientes.consultarCliente(customer);
			// Only ids are compared, not classes, so two stored services of different types that
			// share an id are both removed; requested ids the customer lacks are ignored.
			List<String> ids = new ArrayList<String>();
			for (Producto servicio : customer.getServices().getProductos()) {
				ids.add(servicio.getId());
			}
			stored.getServices().getProductos().removeIf(producto -> ids.contains(producto.getId()));
			clientes.crearCliente(stored);
			return stored;
		} catch (CustomException e) {
			throw new CustomException(MESSAGE_ERROR_REMOVER_PRODUCTO, e);
		}
	}

	public void crearServicio(Producto producto) throws CustomException {
		try {
			JaxbUtil.saveServicio(producto, fileName(producto));
		} catch (JAXBException e) {
			throw new CustomException(MESSAGE_ERROR_CREAR_PRODUCTO, e);
		}
	}

	public Producto consultarServicio(Producto producto) throws CustomException {
		// A missing file (unknown key) comes out of unmarshal as IllegalArgumentException.
		try {
			return JaxbUtil.getProducto(fileName(producto), producto);
		} catch (JAXBException | IllegalArgumentException e) {
			throw new CustomException(MESSAGE_ERROR_CONSULTAR_PRODUCTO, e);
		}
	}

	public void eliminarServicio(Producto producto) throws CustomException {
		// As with customers, a missing file makes delete return false, so a second delete raises
		// MESSAGE_ERROR_ELIMINAR_PRODUCTO.
		if (!new File(fileName(producto)).delete()) {
			throw new CustomException(MESSAGE_ERROR_ELIMINAR_PRODUCTO, null);
		}
	}

	public Productos listarServicios() throws CustomException {
		Productos productos = new Productos();
		try {
			for (File file : JaxbUtil.search(new File(PATH_SERVICIOS))) {
				String name = file.getName();
				// A file whose name starts with none of the three prefixes is skipped silently
				// rather than failing the listing.
				if (name.startsWith(SERVICIO_LINEA_BASICA)) {
					productos.getProductos().add(JaxbUtil.getLineaBasica(file.getPath()));
				} else if (name.startsWith(SERVICIO_BANDA_ANCHA)) {
					productos.getProductos().add(JaxbUtil.getBandaAncha(file.getPath()));
				} else if (name.startsWith(SERVICIO_TELEVISION)) {
					productos.getProductos().add(JaxbUtil.getTelevision(file.getPath()));
				}
			}
		} catch (JAXBException e) {
			throw new CustomException(MESSAGE_ERROR_CONSULTAR_PRODUCTO, e);
		}
		return productos;
	}
}
