/*
 * Sends a Message's text payload to the queue named by the destinationName property. Each
 * putMessageIntoMQ call connects, opens the queue, puts one message, then closes and disconnects;
 * errors are printed, not thrown.
 */
package com.ca.demo.telco.broker.mensajeria;

import com.ibm.mq.MQException;
import com.ibm.mq.MQMessage;
import com.ibm.mq.MQPutMessageOptions;
import com.ibm.mq.MQQueue;
import com.ibm.mq.constants.CMQC;

import java.io.IOException;
import java.util.Properties;

/**
 * Clase encargada del envio de mensajes por IBM MQ.
 */
public class Sender extends MQMensajeria {

	
	/**
	 * Constructor.
	 * 
	 * @param configProp Propiedades de configuracion necesarias para establecer las conexion.
	 */
	public Sender(Properties configProp) {
		// Queue and connection settings come from configProp; the open option stays 0 unless
		// setOpenOption is called, and it has to permit output for the put.
		loadProps(configProp);
		System.out.println("Sender Destination Name: " + this.getDestinationName());
	}

	public void putMessageIntoMQ(Message message) {
		try {
			this.mqOperations(message);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void mqOperations(Message message) throws Exception {
		try {
			super.mqConnect();
			this.mqOpen(message);
			super.mqClose();
			super.mqDisconnect();

		} catch (Exception exp) {
			exp.printStackTrace();
		}
	}

	private void mqOpen(Message message) {
		try {
			MQQueue queue = this.getMqQueueManager().accessQueue(this.getDestinationName(), this.getOpenOption(), this.getQmgrName(),
					null, null);
			this.setQueue(queue);
			System.out.println("sending message ... ");
			MQMessage messageMQ = new MQMessage();
			messageMQ.correlationId = CMQC.MQMI_NONE;

			// A set messageID becomes the MQ message ID, so a Consumer given the same ID can get
			// this exact message; otherwise the queue manager assigns one.
			if (message != null && message.getMessageID() != null) {
				messageMQ.messageId = message.getMessageID().getBytes();
			}

			// message and its data must not be null here; the payload is the only content sent,
			// and bo and action are not serialized.
			messageMQ.writeString(message.getMessageData());
			
			MQPutMessageOptions pmo = new MQPutMessageOptions();
			this.getQueue().put(messageMQ, pmo);
			System.out.println("Sent message sucessfull to " + this.getDestinationName());
		} catch (IOException e) {
			System.out.println("IOException : " + message.getMessageData() + " - " + e.getMessage());
		} catch (MQException mqExp) {
			System.out.println("Error in opening queue ....Queue Name : " + this.getDestinationName() + " CC : "
					+ mqExp.completionCode + " RC : " + mqExp.reasonCode);
		}
	}

}
