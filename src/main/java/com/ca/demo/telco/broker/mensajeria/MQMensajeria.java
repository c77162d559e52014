package com.ca.demo.telco.broker.mensajeria;

import com.ibm.mq.MQEnvironment;
import com.ibm.mq.MQException;
import com.ibm.mq.MQQueue;
import com.ibm.mq.MQQueueManager;
import com.ibm.mq.constants.CMQC;

import java.util.Properties;

/**
 * Connection settings and handles shared by Consumer and Sender. One queue manager and one open
 * queue are held at a time, replaced on every connect.
 */
public class MQMensajeria {

	private MQQueueManager mqQueueManager;
	private MQQueue queue;
	private String hostName;
	private String channel;
	private String port;
	private String qmgrName;
	private String destinationName;
	private String receiverName;
	private int openOption;
	/**
	 * Used as the get wait interval; readPropertyFile does not set it, so it stays MQWI_UNLIMITED
	 * unless setWaitInterval is called.
	 */
	private Integer waitInterval = CMQC.MQWI_UNLIMITED;
	private boolean isTopic;
	private Properties configProp = new Properties();

	/**
	 * @return the openOption
	 */
	public int getOpenOption() {
		return openOption;
	}

	/**
	 * @param openOption
	 *            the openOption to set
	 */
	public void setOpenOption(int openOption) {
		this.openOption = openOption;
	}

	/**
	 * @return the mqQueueManager
	 */
	protected MQQueueManager getMqQueueManager() {
		return mqQueueManager;
	}

	/**
	 * @param mqQueueManager
	 *            the mqQueueManager to set
	 */
	protected void setMqQueueManager(MQQueueManager mqQueueManager) {
		this.mqQueueManager = mqQueueManager;
	}

	/**
	 * @return the queue
	 */
	protected MQQueue getQueue() {
		return queue;
	}

	/**
	 * @param queue
	 *            the queue to set
	 */
	protected void setQueue(MQQueue queue) {
		this.queue = queue;
	}

	/**
	 * @return the hostName
	 */
	protected String getHostName() {
		return hostName;
	}

	/**
	 * @param hostName
	 *            the hostName to set
	 */
	protected void setHostName(String hostName) {
		this.hostName = hostName;
	}

	/**
	 * @return the channel
	 */
	protected String getChannel() {
		return channel;
	}

	/**
	 * @param channel
	 *            the channel to set
	 */
	protected void setChannel(String channel) {
		this.channel = channel;
	}

	/**
	 * @return the port
	 */
	protected String getPort() {
		return port;
	}

	/**
	 * @param port
	 *            the port to set
	 */
	protected void setPort(String port) {
		this.port = port;
	}

	/**
	 * @return the qmgrName
	 */
	protected String getQmgrName() {
		return qmgrName;
	}

	/**
	 * @param qmgrName
	 *            the qmgrName to set
	 */
	protected void setQmgrName(String qmgrName) {
		this.qmgrName = qmgrName;
	}

	/**
	 * @return the destinationName
	 */
	protected String getDestinationName() {
		return destinationName;
	}

	/**
	 * @return the receiverName
	 */
	protected String getReceiverName() {
		return receiverName;
	}

	/**
	 * @return the isTopic
	 */
	public boolean isTopic() {
		return isTopic;
	}

	/**
	 * @param isTopic
	 *            the isTopic to set
	 */
	public void setTopic(boolean isTopic) {
		this.isTopic = isTopic;
	}

	/**
	 * @return the configProp
	 */
	protected Properties getConfigProp() {
		return configProp;
	}

	/**
	 * @param configProp
	 *            the configProp to set
	 */
	protected void setConfigProp(Properties configProp) {
		this.configProp = configProp;
	}

	/**
	 * Must run before mqConnect, which reads the host, port, channel and queue manager name filled
	 * in here.
	 */
	protected void loadProps(Properties configProp) {
		this.setConfigProp(configProp);
		this.readPropertyFile();
	}

	/**
	 * @return the waitInterval
	 */
	public Integer getWaitInterval() {
		return waitInterval;
	}

	/**
	 * @param waitInterval
	 *            the waitInterval to set
	 */
	public void setWaitInterval(Integer waitInterval) {
		this.waitInterval = waitInterval;
	}

	/**
	 * A missing key leaves its field null. isTopic is true only for "true" in any case. openOption
	 * and waitInterval are not read here and keep their values unless their setters are called.
	 */
	private void readPropertyFile() {
		this.hostName = configProp.getProperty("host");
		this.qmgrName = configProp.getProperty("queueManagerName");
		this.port = configProp.getProperty("port");
		this.channel = configProp.getProperty("channel");
		this.destinationName = configProp.getProperty("destinationName");
		this.isTopic = Boolean.parseBoolean(configProp.getProperty("isTopic"));
		this.receiverName = configProp.getProperty("receiverName");
	}

	protected void mqInit() {
		System.out.println("host name : " + this.hostName + "\n" + "QMGR name : " + this.qmgrName + "\n" + "port number : "
				+ this.port + "\n" + "channel : " + this.channel + "\n" + "queue destination name : "
				+ this.destinationName + "\n" + "queue receiver name : " + this.receiverName + "\n" + "\n");
	}

	protected void mqConnect() throws Exception {
		try {
			// MQEnvironment fields are static and shared by every instance in the JVM. They must
			// be set before the MQQueueManager constructor, which reads them.
			MQEnvironment.hostname = this.hostName;
			MQEnvironment.channel = this.channel;
			// A missing or non-numeric port throws NumberFormatException, which is not caught here
			// and reaches the caller.
			MQEnvironment.port = Integer.parseInt(this.port);
			System.out.println("Connecting to ---------- " + this.hostName + " ---------- " + this.channel
					+ " ----------- " + this.port);
			this.mqQueueManager = new MQQueueManager(this.qmgrName);
			System.out.println("Qmgr ---------- " + this.qmgrName + " connection successfull ");
		} catch (MQException mqExp) {
			System.out.println("Error in connecting to queue manager -- " + this.qmgrName + " with CC : "
					+ mqExp.completionCode + " RC : " + mqExp.reasonCode);
			this.mqClose();
			this.mqDisconnect();
		}
	}

	/**
	 * Errors are logged only; the caller is never told whether the disconnect succeeded.
	 */
	protected void mqDisconnect() {
		try {
			this.mqQueueManager.disconnect();
			System.out.println("Qmgr : " + this.qmgrName + " disconnect successfull ");
		} catch (MQException mqExp) {
			System.out.println("Error in queue manager disconnect....QMGR Name : " + this.qmgrName + "CC : "
					+ mqExp.completionCode + "RC : " + mqExp.reasonCode);
		}
	}

	/**
	 * Errors are logged only, with the destination name even when the queue was opened by receiver
	 * name. With no queue opened yet there is nothing to close, so the disconnect that follows runs.
	 */
	protected void mqClose() {
		try {
			if (this.queue != null)
				this.queue.close();
		} catch (MQException mqExp) {
			System.out.println("Error in closing queue ....Queue Name : " + this.destinationName + " CC : "
					+ mqExp.completionCode + " RC : " + mqExp.reasonCode);
		}
	}

}
