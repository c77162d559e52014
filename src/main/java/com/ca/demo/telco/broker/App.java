/*
 * Runs a message-queue back end as two listener threads that share one ClientesServer, which
 * ServiciosServer also receives. Each thread loads its properties file, opens a Consumer for input
 * and a Sender for output, then loops forever. On each pass it takes a request, hands the action
 * and business object to atender, and sends back a Message with the request's messageID and action
 * plus either the result or the exception text.
 */
package com.ca.demo.telco.broker;

import com.ca.demo.telco.broker.business.BusinessObject;
import com.ca.demo.telco.broker.business.Customer;
import com.ca.demo.telco.broker.business.Producto;
import com.ca.demo.telco.broker.core.ClientesServer;
import com.ca.demo.telco.broker.core.IClientes;
import com.ca.demo.telco.broker.core.IServicios;
import com.ca.demo.telco.broker.core.ServiciosServer;
import com.ca.demo.telco.broker.mensajeria.Consumer;
import com.ca.demo.telco.broker.mensajeria.Message;
import com.ca.demo.telco.broker.mensajeria.Sender;
import com.ca.demo.telco.broker.util.JaxbUtil;
import com.ca.demo.telco.broker.util.PropertiesAplication;
import com.ibm.mq.constants.CMQC;

import java.util.Properties;

/**
 * Back end: one listener per service (customers, services), each on the queues of its
 * FILE_PROPERTIES_SERVER file. It serves each request and answers with the request's messageID.
 */
public class App implements Runnable
{
	/**
	 * Resource path loaded once in run; the same Properties configure both the Consumer and the
	 * Sender.
	 */
	private String fileProperties;
	/**
	 * When non-null, atender serves customer actions and ignores servicios; main passes exactly
	 * one of clientes and servicios as non-null to each App.
	 */
	private IClientes clientes;
	private IServicios servicios;

	public App(String fileProperties, IClientes clientes, IServicios servicios) {
		this.fileProperties = fileProperties;
		this.clientes = clientes;
		this.servicios = servicios;
	}

    /**
     * Entry point: starts the customers' and the services' listeners, each in its own thread.
     */
    public static void main( String[] args )
    {
        ClientesServer clientes = new ClientesServer();
        new Thread(new App(IClientes.FILE_PROPERTIES_SERVER, clientes, null)).start();
        new Thread(new App(IServicios.FILE_PROPERTIES_SERVER, null, new ServiciosServer(clientes))).start();
    }

	public void run() {
		Properties configProp = new PropertiesAplication().loadProperties(fileProperties);
		Consumer consumer = new Consumer(configProp);
		consumer.setOpenOption(CMQC.MQOO_INPUT_AS_Q_DEF);
		Sender sender = new Sender(configProp);
		sender.setOpenOption(CMQC.MQOO_OUTPUT);
		while (true) {
			Message request = consumer.startDownloading();
			// A null from startDownloading sends no reply, and the loop polls again.
			if (request == null) {
				continue;
			}
			Message answer = new Message();
			answer.setMessageID(request.getMessageID());
			answer.setAction(request.getAction());
			try {
				answer.setBo(atender(request.getAction(), request.getBo()));
			} catch (Exception e) {
				e.printStackTrace();
				answer.setMessageError(e.getMessage());
			}
			JaxbUtil.crearXMLMessage(Message.class, answer);
			sender.putMessageIntoMQ(answer);
		}
	}

	/**
	 * Calls the service that the action names; calls that return nothing answer with bo itself.
	 */
	private BusinessObject atender(String action, BusinessObject bo) throws Exception {
		// An action matching no case falls out of its switch and echoes bo unchanged. With
		// clientes null every action goes to servicios, whose switch also handles ADICIONAR,
		// REMOVER and CONSULTAR_SERVICIOS_CLIENTE.
		if (clientes != null) {
			switch (action) {
			case Message.CREAR_ACTION: clientes.crearCliente((Customer) bo); break;
			case Message.CONSULTAR_ACTION: return clientes.consultarCliente((Customer) bo);
			case Message.ELIMINAR_ACTION: clientes.eliminarCliente((Customer) bo); break;
			case Message.LISTAR_ACTION: return clientes.listarCustomers();
			}
			return bo;
		}
		switch (action) {
		case Message.CREAR_ACTION: servicios.crearServicio((Producto) bo); break;
		case Message.CONSULTAR_ACTION: return servicios.consultarServicio((Producto) bo);
		case Message.ELIMINAR_ACTION: servicios.eliminarServicio((Producto) bo); break;
		case Message.LISTAR_ACTION: return servicios.listarServicios();
		case Message.ADICIONAR_ACTION: return servicios.agregarServicioCliente((Customer) bo);
		case Message.REMOVER_ACTION: return servicios.removerServicioCliente((Customer) bo);
		case Message.CONSULTAR_SERVICIOS_CLIENTE_ACTION: return servicios.consultarServiciosCliente((Customer) bo);
		}
		return bo;
	}
}
