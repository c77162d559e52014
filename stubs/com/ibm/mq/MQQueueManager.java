/*
 * Stand-in for IBM MQ (see README): a queue manager is the folder <mq.dir>/<name>/, where
 * mq.dir is a system property (default "queues", relative to the working folder). Separate
 * processes that share that folder share its queues.
 */
package com.ibm.mq;

import com.ibm.mq.constants.CMQC;

import java.io.File;

public class MQQueueManager {
	private final String name;

	public MQQueueManager(String name) throws MQException {
		this.name = name;
	}

	public MQQueue accessQueue(String queueName, int openOptions, String queueManagerName,
			String dynamicQueueName, String alternateUserId) throws MQException {
		String manager = queueManagerName == null || queueManagerName.isEmpty() ? name : queueManagerName;
		File folder = new File(new File(System.getProperty("mq.dir", "queues"), manager), queueName);
		if (!folder.isDirectory() && !folder.mkdirs() && !folder.isDirectory()) {
			throw new MQException(CMQC.MQCC_FAILED, CMQC.MQRC_UNKNOWN_OBJECT_NAME, queueName);
		}
		return new MQQueue(folder, openOptions);
	}

	public void disconnect() throws MQException {
	}
}
