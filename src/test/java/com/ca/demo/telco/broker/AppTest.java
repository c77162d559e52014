/*
 * Drives the running back end end to end through its queues. Each test sends requests with ask and
 * checks both the answers and the files left under PATH_CLIENTES and PATH_SERVICIOS. Every rut and
 * id gets the RUN suffix, so runs that share the storage folders and queues do not see each
 * other's records. All tests share one back end and one storage, so each test uses its own keys
 * and checks only its own entries.
 */
package com.ca.demo.telco.broker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.ca.demo.telco.broker.business.Address;
import com.ca.demo.telco.broker.business.BandaAncha;
import com.ca.demo.telco.broker.business.BusinessObject;
import com.ca.demo.telco.broker.business.Customer;
import com.ca.demo.telco.broker.business.Customers;
import com.ca.demo.telco.broker.business.LineaBasica;
import com.ca.demo.telco.broker.business.Producto;
import com.ca.demo.telco.broker.business.Productos;
import com.ca.demo.telco.broker.business.Television;
import com.ca.demo.telco.broker.core.IClientes;
import com.ca.demo.telco.broker.core.IServicios;
import com.ca.demo.telco.broker.mensajeria.Consumer;
import com.ca.demo.telco.broker.mensajeria.Message;
import com.ca.demo.telco.broker.mensajeria.Sender;
import com.ca.demo.telco.broker.util.JaxbUtil;
import com.ca.demo.telco.broker.util.PropertiesAplication;
import com.ibm.mq.constants.CMQC;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * App's own listeners, asked as a POS asks them: requests on the FILE_PROPERTIES_CLIENTE
 * queues, each answer picked out by the request's id. Runs in target/, so Server/ and queues/
 * land there.
 */
public class AppTest {

	/**
	 * Stamp of this run, appended to every key: at stamp 123, "crear" becomes "crear123".
	 */
	private static final String RUN = Long.toString(System.currentTimeMillis());

	@BeforeClass
	public static void startBackEnd() {
		// Runs once before any test; every test needs the listeners this starts in order to get
		// answers.
		App.main(new String[0]);
	}

	@Test
	public void createdCustomerIsStoredUnderPathClientes() {
		ask(IClientes.FILE_PROPERTIES_CLIENTE, Message.CREAR_ACTION, customer("crear"));
		// The same name ClientesServer.fileName builds from the rut.
		assertTrue(new File(IClientes.PATH_CLIENTES + "crear" + RUN + ".xml").isFile());
	}

	@Test
	public void lookUpAnswersTheStoredCustomerOrThatItDoesNotExist() {
		Customer customer = customer("consultar");
		customer.setName("Ana");
		ask(IClientes.FILE_PROPERTIES_CLIENTE, Message.CREAR_ACTION, customer);
		// A fresh customer carrying only the rut is asked, so the name "Ana" can only come from
		// the stored file.
		Message answer = ask(IClientes.FILE_PROPERTIES_CLIENTE, Message.CONSULTAR_ACTION, customer("consultar"));
		assertEquals("Ana", ((Customer) answer.getBo()).getName());
		// An unknown rut answers with the error message and no business object instead of leaving
		// the request unanswered.
		answer = ask(IClientes.FILE_PROPERTIES_CLIENTE, Message.CONSULTAR_ACTION, customer("nadie"));
		assertEquals(IClientes.MESSAGE_ERROR_CONSULTAR_CLIENTE, answer.getMessageError());
		assertNull(answer.getBo());
	}

	@Test
	public void deletedCustomerIsGoneAndASecondDeleteFails() {
		ask(IClientes.FILE_PROPERTIES_CLIENTE, Message.CREAR_ACTION, customer("eliminar"));
		// The first delete answers with no error; the second finds no file and gets
		// MESSAGE_ERROR_ELIMINAR_CLIENTE.
		assertNull(ask(IClientes.FILE_PROPERTIES_CLIENTE, Message.ELIMINAR_ACTION, customer("eliminar")).getMessageError());
		assertEquals(IClientes.MESSAGE_ERROR_ELIMINAR_CLIENTE,
				ask(IClientes.FILE_PROPERTIES_CLIENTE, Message.ELIMINAR_ACTION, customer("eliminar")).getMessageError());
	}

	@Test
	public void listHoldsEveryStoredCustomer() {
		ask(IClientes.FILE_PROPERTIES_CLIENTE, Message.CREAR_ACTION, customer("listar"));
		// LISTAR needs no business object. Customers from other tests and runs may also be listed,
		// so only this one's presence is checked.
		Customers customers = (Customers) ask(IClientes.FILE_PROPERTIES_CLIENTE, Message.LISTAR_ACTION, null).getBo();
		assertTrue(customers.getCustomers().stream().anyMatch(c -> ("listar" + RUN).equals(c.getRut())));
	}

	@Test
	public void createdServiceIsStoredUnderPathServicios() {
		BandaAncha banda = new BandaAncha();
		banda.setId("crear" + RUN);
		banda.setAnchoBanda(300L);
		assertNull(ask(IServicios.FILE_PROPERTIES_CLIENTE, Message.CREAR_ACTION, banda).getMessageError());
		// Counts files whose name holds this id, which ServiciosServer.fileName builds from class
		// and id. Exactly one means a single file was written for the service.
		assertTrue(new File(IServicios.PATH_SERVICIOS).list((dir, name) -> name.contains("crear" + RUN)).length == 1);
	}

	@Test
	public void lookUpAnswersTheServiceOrThatItDoesNotExist() {
		Television tv = new Television();
		tv.setId("consultar" + RUN);
		tv.setName("TV Full");
		tv.setIsHD(true);
		ask(IServicios.FILE_PROPERTIES_CLIENTE, Message.CREAR_ACTION, tv);
		// With the name cleared, the name in the answer can only have been read back from the
		// catalogue file.
		tv.setName(null);
		assertEquals("TV Full", ((Television) ask(IServicios.FILE_PROPERTIES_CLIENTE, Message.CONSULTAR_ACTION, tv).getBo()).getName());
		// Same class with an unknown id: no such file exists, so the lookup fails.
		tv.setId("nada" + RUN);
		assertEquals(IServicios.MESSAGE_ERROR_CONSULTAR_PRODUCTO,
				ask(IServicios.FILE_PROPERTIES_CLIENTE, Message.CONSULTAR_ACTION, tv).getMessageError());
	}

	@Test
	public void deletedServiceIsGoneAndASecondDeleteFails() {
		LineaBasica linea = lineaEnCatalogo("eliminar");
		assertNull(ask(IServicios.FILE_PROPERTIES_CLIENTE, Message.ELIMINAR_ACTION, linea).getMessageError());
		// A lookup after the delete also fails, confirming that the file itself is gone.
		assertEquals(IServicios.MESSAGE_ERROR_CONSULTAR_PRODUCTO,
				ask(IServicios.FILE_PROPERTIES_CLIENTE, Message.CONSULTAR_ACTION, linea).getMessageError());
		assertEquals(IServicios.MESSAGE_ERROR_ELIMINAR_PRODUCTO,
				ask(IServicios.FILE_PROPERTIES_CLIENTE, Message.ELIMINAR_ACTION, linea).getMessageError());
	}

	@Test
	public void listHoldsEachServiceAsItsOwnType() {
		lineaEnCatalogo("listarLinea");
		Television tv = new Television();
		tv.setId("listarTv" + RUN);
		tv.setIsHD(false);
		ask(IServicios.FILE_PROPERTIES_CLIENTE, Message.CREAR_ACTION, tv);
		Map<String, Class<?>> types = new HashMap<String, Class<?>>();
		// Types are keyed by id because the listing also holds services from other tests and runs.
		for (Producto producto : ((Productos) ask(IServicios.FILE_PROPERTIES_CLIENTE, Message.LISTAR_ACTION, null).getBo()).getProductos()) {
			types.put(producto.getId(), producto.getClass());
		}
		// Each file is read as the class its name prefix selects, so the line comes back as a
		// LineaBasica and the TV as a Television.
		assertEquals(LineaBasica.class, types.get("listarLinea" + RUN));
		assertEquals(Television.class, types.get("listarTv" + RUN));
	}

	@Test
	public void addedServiceComesFromTheCatalogueProvisioned() {
		Customer customer = clienteConLinea("adicionar");
		Producto linea = customer.getServices().getProductos().get(0);
		assertEquals("Linea hogar", linea.getName());
		// The test never sets numeroLinea, so a value here shows that aprovisionar ran on the
		// added line.
		assertNotNull(((LineaBasica) linea).getNumeroLinea());
		LineaBasica unknown = new LineaBasica();
		unknown.setId("nada" + RUN);
		// Swapping in an unknown id makes the catalogue lookup fail, so the whole add fails.
		customer.getServices().getProductos().set(0, unknown);
		assertEquals(IServicios.MESSAGE_ERROR_ADICIONAR_PRODUCTO,
				ask(IServicios.FILE_PROPERTIES_CLIENTE, Message.ADICIONAR_ACTION, customer).getMessageError());
		// An unknown rut fails at the customer lookup, which agregarServicioCliente does before
		// reading any service.
		customer.setRut("nadie" + RUN);
		assertEquals(IServicios.MESSAGE_ERROR_ADICIONAR_PRODUCTO,
				ask(IServicios.FILE_PROPERTIES_CLIENTE, Message.ADICIONAR_ACTION, customer).getMessageError());
		// What aprovisionar sets, and a basic line's direccion, stay in the stored customer.
		Television tv = new Television();
		tv.setId("adicionarTv" + RUN);
		tv.setIsHD(true);
		BandaAncha banda = new BandaAncha();
		banda.setId("adicionarBanda" + RUN);
		banda.setAnchoBanda(300L);
		LineaBasica basica = new LineaBasica();
		basica.setId("adicionarLinea" + RUN);
		basica.setDireccion(new Address());
		basica.getDireccion().setStreet("Av. Sur 40");
		// A fresh customer holds only the three services added below, so stored positions 0 to 2
		// follow the array's order: TV, broadband, line.
		customer = customer("adicionarTv");
		ask(IClientes.FILE_PROPERTIES_CLIENTE, Message.CREAR_ACTION, customer);
		for (Producto servicio : new Producto[] { tv, banda, basica }) {
			ask(IServicios.FILE_PROPERTIES_CLIENTE, Message.CREAR_ACTION, servicio);
			customer.getServices().getProductos().add(servicio);
		}
		ask(IServicios.FILE_PROPERTIES_CLIENTE, Message.ADICIONAR_ACTION, customer);
		List<Producto> stored = servicesOf("adicionarTv").getProductos();
		// isHD true gives "100" channels, the same rule televisionGets50ChannelsOr100InHd checks
		// directly.
		assertEquals("100", ((Television) stored.get(0)).getNumeroCanales());
		assertNotNull(((BandaAncha) stored.get(1)).getCodigoDecodificador());
		// The street was only in the catalogue copy, so it reaching the customer shows the stored
		// copy, not the request, is what gets saved.
		assertEquals("Av. Sur 40", ((LineaBasica) stored.get(2)).getDireccion().getStreet());
	}

	@Test
	public void removedServiceLeavesTheCustomerWithoutIt() {
		Customer customer = clienteConLinea("remover");
		// clienteConLinea returns the stored customer with its one line, so sending it back
		// requests removal of exactly that id.
		Customer answer = (Customer) ask(IServicios.FILE_PROPERTIES_CLIENTE, Message.REMOVER_ACTION, customer).getBo();
		assertTrue(answer.getServices().getProductos().isEmpty());
		// Read again from storage to show that the removal was saved, not only answered.
		assertTrue(servicesOf("remover").getProductos().isEmpty());
	}

	@Test
	public void customersServicesAreTheStoredOnes() {
		clienteConLinea("servicios");
		assertEquals("servicios" + RUN, servicesOf("servicios").getProductos().get(0).getId());
		// A customer that was never created makes the services lookup fail through IClientes,
		// which comes back as the services error.
		assertEquals(IServicios.MESSAGE_ERROR_CONSULTAR_SERVICIOS_CLIENTE, ask(IServicios.FILE_PROPERTIES_CLIENTE,
				Message.CONSULTAR_SERVICIOS_CLIENTE_ACTION, customer("nadie")).getMessageError());
	}

	@Test
	public void posPicksEachAnswerOutByItsRequestsId() {
		Properties props = new PropertiesAplication().loadProperties(IClientes.FILE_PROPERTIES_CLIENTE);
		// Both requests are queued before any answer is read. Reading the second one's answer
		// first shows that answers are matched by id, not taken in arrival order.
		Message first = send(props, "first" + RUN, Message.LISTAR_ACTION, null);
		Message second = send(props, "second" + RUN, Message.CONSULTAR_ACTION, customer("nadie"));
		Consumer consumer = consumer(props);
		assertEquals(IClientes.MESSAGE_ERROR_CONSULTAR_CLIENTE, consumer.startDownloading(second).getMessageError());
		Message answer = consumer.startDownloading(first);
		// The answer keeps the request's id, which is how it was matched.
		assertEquals(first.getMessageID(), answer.getMessageID());
		assertTrue(answer.getBo() instanceof Customers);
	}

	@Test
	public void televisionGets50ChannelsOr100InHd() {
		Television tv = new Television();
		tv.setIsHD(false);
		// Only isHD decides the count: false gives "50", and calling again after setting it true
		// gives "100".
		tv.aprovisionar();
		assertEquals("50", tv.getNumeroCanales());
		tv.setIsHD(true);
		tv.aprovisionar();
		assertEquals("100", tv.getNumeroCanales());
	}

	/**
	 * Every rut gets the RUN suffix, so customer("nadie") is unknown in a fresh run.
	 */
	private static Customer customer(String rut) {
		Customer customer = new Customer();
		customer.setRut(rut + RUN);
		return customer;
	}

	private static LineaBasica lineaEnCatalogo(String id) {
		LineaBasica linea = new LineaBasica();
		linea.setId(id + RUN);
		linea.setName("Linea hogar");
		// Fails the calling test at once if the catalogue refuses the line, before anything
		// depends on it.
		assertNull(ask(IServicios.FILE_PROPERTIES_CLIENTE, Message.CREAR_ACTION, linea).getMessageError());
		return linea;
	}

	/** Creates the customer and adds it a basic line from the catalogue; returns the answer. */
	private static Customer clienteConLinea(String key) {
		ask(IClientes.FILE_PROPERTIES_CLIENTE, Message.CREAR_ACTION, customer(key));
		Customer customer = customer(key);
		customer.getServices().getProductos().add(lineaEnCatalogo(key));
		// Both requests go through the queues, so the customer must exist before the add, or the
		// add answers with an error.
		return (Customer) ask(IServicios.FILE_PROPERTIES_CLIENTE, Message.ADICIONAR_ACTION, customer).getBo();
	}

	private static Productos servicesOf(String rut) {
		return (Productos) ask(IServicios.FILE_PROPERTIES_CLIENTE, Message.CONSULTAR_SERVICIOS_CLIENTE_ACTION, customer(rut)).getBo();
	}

	private static Message ask(String fileProperties, String action, BusinessObject bo) {
		Properties props = new PropertiesAplication().loadProperties(fileProperties);
		// The id is the action plus System.nanoTime(), so each request is distinct and its answer
		// can be told apart from the others on the queue.
		Message answer = consumer(props).startDownloading(send(props, action + System.nanoTime(), action, bo));
		// Every answer must echo the request's action; a mismatch fails the test here.
		assertEquals(action, answer.getAction());
		return answer;
	}

	private static Message send(Properties props, String id, String action, BusinessObject bo) {
		Message request = new Message();
		request.setMessageID(id);
		request.setAction(action);
		request.setBo(bo);
		// Must run before putMessageIntoMQ: it fills the XML data that the receiving side parses,
		// as MensajeriaTest reads back through getMessageData.
		JaxbUtil.crearXMLMessage(Message.class, request);
		Sender sender = new Sender(props);
		// A queue put fails with MQRC_NOT_OPEN_FOR_OUTPUT unless the open options include
		// MQOO_OUTPUT.
		sender.setOpenOption(CMQC.MQOO_OUTPUT);
		sender.putMessageIntoMQ(request);
		return request;
	}

	private static Consumer consumer(Properties props) {
		Consumer consumer = new Consumer(props);
		// A get fails with MQRC_NOT_OPEN_FOR_INPUT unless an input option such as
		// MQOO_INPUT_AS_Q_DEF is set.
		consumer.setOpenOption(CMQC.MQOO_INPUT_AS_Q_DEF);
		// In milliseconds, so a request with no answer fails after about 10 seconds instead of
		// hanging.
		consumer.setWaitInterval(10000);
		return consumer;
	}
}
