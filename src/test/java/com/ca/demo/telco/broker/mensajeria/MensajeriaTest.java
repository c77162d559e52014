/*
 * Checks the messaging layer without the back end, in two tests. One round-trips a Customer
 * holding one service of each type through the XML that crearXMLMessage builds and
 * convertXML2Message parses. The other puts two requests on a fresh queue. It checks that a
 * consumer given a request takes the message with that id first, and that a consumer given none
 * takes the oldest message left.
 */
package com.ca.demo.telco.broker.mensajeria;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ca.demo.telco.broker.business.BandaAncha;
import com.ca.demo.telco.broker.business.Customer;
import com.ca.demo.telco.broker.business.LineaBasica;
import com.ca.demo.telco.broker.business.Producto;
import com.ca.demo.telco.broker.business.Television;
import com.ca.demo.telco.broker.util.JaxbUtil;
import com.ibm.mq.constants.CMQC;

import java.util.List;
import java.util.Properties;

import org.junit.Test;

public class MensajeriaTest {

	@Test
	public void customerWithEachServiceTypeCrossesAsXml() {
		LineaBasica linea = new LineaBasica();
		linea.setId("L1");
		linea.setNumeroLinea("5551234");
		BandaAncha banda = new BandaAncha();
		banda.setId("B1");
		banda.setAnchoBanda(300L);
		banda.setValorMensual(19.5);
		Television tv = new Television();
		tv.setId("T1");
		tv.setName("TV Full");
		tv.setIsHD(true);
		Customer customer = new Customer();
		customer.setRut("11-1");
		customer.getServices().getProductos().add(linea);
		customer.getServices().getProductos().add(banda);
		// Order matters: services come back in list order, and the asserts below read positions 0
		// to 2 as line, broadband and TV.
		customer.getServices().getProductos().add(tv);
		Message message = new Message();
		message.setAction(Message.CREAR_ACTION);
		message.setBo(customer);

		JaxbUtil.crearXMLMessage(Message.class, message);
		// Parsing only getMessageData shows that the XML alone carries each concrete type and its
		// fields.
		Message back = Consumer.convertXML2Message(message.getMessageData());

		assertEquals(Message.CREAR_ACTION, back.getAction());
		Customer customerBack = (Customer) back.getBo();
		assertEquals("11-1", customerBack.getRut());
		List<Producto> services = customerBack.getServices().getProductos();
		assertEquals(3, services.size());
		// Each subclass's own field survives, not only the shared Producto ones.
		assertEquals("5551234", ((LineaBasica) services.get(0)).getNumeroLinea());
		assertEquals(Long.valueOf(300), ((BandaAncha) services.get(1)).getAnchoBanda());
		assertEquals(Double.valueOf(19.5), services.get(1).getValorMensual());
		assertTrue(((Television) services.get(2)).getIsHD());
		assertEquals("TV Full", services.get(2).getName());
		assertEquals("T1", services.get(2).getId());
	}

	@Test
	public void consumerPicksAMessageByIdThenTheOldest() {
		Properties props = new Properties();
		props.setProperty("host", "localhost");
		props.setProperty("port", "1414");
		props.setProperty("channel", "TEST.CHANNEL");
		props.setProperty("queueManagerName", "QM.TEST");
		// A nanoTime-suffixed name gives each run a new, empty queue, so first and second are the
		// only messages on it.
		String queue = "TEST.QUEUE." + System.nanoTime();
		props.setProperty("destinationName", queue);
		// Destination and receiver are the same queue, so the consumer reads exactly what the
		// sender put.
		props.setProperty("receiverName", queue);
		Sender sender = new Sender(props);
		sender.setOpenOption(CMQC.MQOO_OUTPUT);
		Consumer consumer = new Consumer(props);
		consumer.setOpenOption(CMQC.MQOO_INPUT_AS_Q_DEF);
		consumer.setWaitInterval(5000);

		Message first = request("first", Message.LISTAR_ACTION);
		Message second = request("second", Message.ELIMINAR_ACTION);
		sender.putMessageIntoMQ(first);
		sender.putMessageIntoMQ(second);

		// second was put after first, so getting it now shows the pick is by id, not by age.
		Message got = consumer.startDownloading(second);
		assertEquals("second", got.getMessageID());
		assertEquals(Message.ELIMINAR_ACTION, got.getAction());
		// With no request given, the consumer takes the oldest message left, which is first.
		assertEquals("first", consumer.startDownloading().getMessageID());
	}

	private static Message request(String id, String action) {
		Message message = new Message();
		message.setMessageID(id);
		message.setAction(action);
		// Fills the XML data that the sender puts on the queue; without it the request would have
		// no body to send.
		JaxbUtil.crearXMLMessage(Message.class, message);
		return message;
	}
}
