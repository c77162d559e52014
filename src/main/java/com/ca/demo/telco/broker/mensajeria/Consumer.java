/*
 * Receives one message from the queue named by the receiverName property and unmarshals its XML
 * body into a Message. Each mqOperations call connects, opens the queue, blocks on one get, then
 * closes and disconnects, so nothing stays open between calls; failures are printed and give null.
 */
package com.ca.demo.telco.broker.mensajeria;

import com.ibm.mq.MQException;
import com.ibm.mq.MQGetMessageOptions;
import com.ibm.mq.MQMessage;
import com.ibm.mq.MQQueue;
import com.ibm.mq.constants.CMQC;

import java.io.IOException;
import java.io.StringReader;
import java.util.Date;
import java.util.Properties;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Unmarshaller;
import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

public class Consumer extends MQMensajeria {

	/**
	 * Constructor
	 * 
	 * @param configProp
	 */
	public Consumer(Properties configProp) {
		// Reads host, port, channel, queue manager and queue names from configProp; the open
		// option is not read, so it stays 0 unless setOpenOption is called before downloading.
		loadProps(configProp);
		System.out.println("Consumer Receiver Name: " + this.getReceiverName());
	}

	/**
	 * When message carries a messageID, only the queued message with that ID is returned;
	 * otherwise any available message is.
	 */
	public Message startDownloading(Message message) {
		Message mensaje = null;
		try {
			mensaje = mqOperations(message);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return mensaje;
	}

	public Message startDownloading() {
		Message message = null;
		try {
			System.out.println("Mq initializing started " + new Date());
			message = mqOperations(null);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return message;
	}

	private Message mqOpen(Message message) throws MQException {
		Message mensaje = null;
		try {
			MQQueue queue = this.getMqQueueManager().accessQueue(this.getReceiverName(), this.getOpenOption(),
					this.getQmgrName(), null, null);
			this.setQueue(queue);
			MQGetMessageOptions getMessageOptions = new MQGetMessageOptions();
			// MQGMO_WAIT blocks the get until a message arrives or waitInterval milliseconds pass;
			// the field default, MQWI_UNLIMITED, means wait with no limit.
			getMessageOptions.options = CMQC.MQGMO_WAIT;
			getMessageOptions.waitInterval = this.getWaitInterval();
			MQMessage messageMQ = new MQMessage();
			messageMQ.correlationId = CMQC.MQMI_NONE;
			// Copying the ID, as bytes in the platform default charset, makes the get match only
			// that message ID; correlationId MQMI_NONE matches any correlation.
			if(message!=null && message.getMessageID() != null) {
				messageMQ.messageId = message.getMessageID().getBytes();
			}
			try {
				System.out.println("waiting for message ... ");
				queue.get(messageMQ, getMessageOptions);
				System.out.println("Get message sucessfull from " + this.getReceiverName());
				// The buffer is sized to the whole message, and new String decodes it with the
				// platform default charset.
				byte[] b = new byte[messageMQ.getMessageLength()];
				messageMQ.readFully(b);
				mensaje = this.processMessage(new String(b));
			} catch (IOException e) {
				System.out.println("IOException during GET in mqOpen: " + e.getMessage());
			}
		} catch (MQException mqExp) {
			// Also reached when the wait interval expires with no message; the result stays null
			// and mqOperations then closes and disconnects again.
			System.out.println("Error in opening queue ....Queue Name : " + this.getDestinationName() + " CC : "
					+ mqExp.completionCode + " RC : " + mqExp.reasonCode);
			this.mqClose();
			this.mqDisconnect();
		}
		return mensaje;
	}

	public Message mqOperations(Message message) throws Exception {
		Message mensaje = null;
		try {
			super.mqConnect();
			mensaje = mqOpen(message);
			super.mqClose();
			super.mqDisconnect();
		} catch (Exception exp) {
			exp.printStackTrace();
		}
		return mensaje;
	}

	/**
	 * Convierte el XML recibido en un Message; devuelve null si no se puede leer.
	 * 
	 * @param messageString
	 * @return
	 */
	public static Message convertXML2Message(String messageString) {
		Message message = null;
		try {
			StringReader reader = new StringReader(messageString);
			// A new JAXBContext is built on each call; it knows Message plus the business classes
			// listed in its XmlSeeAlso.
			JAXBContext jaxbContext = JAXBContext.newInstance(Message.class);
			Unmarshaller jaxbUnmarshaller = jaxbContext.createUnmarshaller();
			XMLInputFactory xmlInputFactory = XMLInputFactory.newFactory();
			// Turning off DTDs and external entities keeps the parser from pulling in outside
			// files or expanding declared entities.
			xmlInputFactory.setProperty(XMLInputFactory.SUPPORT_DTD, false);
			xmlInputFactory.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, false);
			XMLStreamReader xmlReader = xmlInputFactory.createXMLStreamReader(reader);
			// The root element must map to Message; parse errors are printed and leave null.
			message = (Message) jaxbUnmarshaller.unmarshal(xmlReader);
		} catch (JAXBException e) {
			e.printStackTrace();
		} catch (XMLStreamException e) {
			e.printStackTrace();
		}
		return message;
	}

	private Message processMessage(String message) {
		return convertXML2Message(message);
	}
}
