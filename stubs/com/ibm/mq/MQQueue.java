/*
 * Stand-in for IBM MQ (see README): a queue is a folder, one file a message, named
 * <stamp>-<message id in hex>.msg so that the oldest sorts first. Any other file put there by
 * hand is a message too, with no id. A get takes a file by renaming it first, so only one
 * getter wins it.
 */
package com.ibm.mq;

import com.ibm.mq.constants.CMQC;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.Arrays;
import java.util.HexFormat;
import java.util.UUID;
import java.util.concurrent.ThreadLocalRandom;
import java.util.concurrent.atomic.AtomicLong;

public class MQQueue {
	private static final int ANY_INPUT = CMQC.MQOO_INPUT_AS_Q_DEF | CMQC.MQOO_INPUT_SHARED | CMQC.MQOO_INPUT_EXCLUSIVE;
	private static final AtomicLong LAST_STAMP = new AtomicLong();

	private final File folder;
	private final int openOptions;

	MQQueue(File folder, int openOptions) {
		this.folder = folder;
		this.openOptions = openOptions;
	}

	public void put(MQMessage message, MQPutMessageOptions options) throws MQException {
		if ((openOptions & CMQC.MQOO_OUTPUT) == 0) {
			throw new MQException(CMQC.MQCC_FAILED, CMQC.MQRC_NOT_OPEN_FOR_OUTPUT, folder.getName());
		}
		if (isNone(message.messageId)) {
			message.messageId = new byte[24];
			ThreadLocalRandom.current().nextBytes(message.messageId);
		}
		long stamp = LAST_STAMP.updateAndGet(last -> Math.max(last + 1, System.currentTimeMillis() * 1000));
		String name = String.format("%019d-%s.msg", stamp, HexFormat.of().formatHex(message.messageId));
		try {
			Path temporary = new File(folder, "." + UUID.randomUUID()).toPath();
			Files.write(temporary, message.getBody());
			Files.move(temporary, new File(folder, name).toPath(), StandardCopyOption.ATOMIC_MOVE);
		} catch (IOException e) {
			throw new MQException(CMQC.MQCC_FAILED, CMQC.MQRC_RESOURCE_PROBLEM, e);
		}
	}

	public void get(MQMessage message, MQGetMessageOptions options) throws MQException {
		if ((openOptions & ANY_INPUT) == 0) {
			throw new MQException(CMQC.MQCC_FAILED, CMQC.MQRC_NOT_OPEN_FOR_INPUT, folder.getName());
		}
		boolean wait = (options.options & CMQC.MQGMO_WAIT) != 0;
		long deadline = System.currentTimeMillis() + options.waitInterval;
		while (!take(message)) {
			if (!wait || (options.waitInterval >= 0 && System.currentTimeMillis() >= deadline)) {
				throw new MQException(CMQC.MQCC_FAILED, CMQC.MQRC_NO_MSG_AVAILABLE, folder.getName());
			}
			try {
				Thread.sleep(50);
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
				throw new MQException(CMQC.MQCC_FAILED, CMQC.MQRC_NO_MSG_AVAILABLE, e);
			}
		}
	}

	public void close() throws MQException {
	}

	/** Takes the oldest message that matches the message's id, if any; false when there is none. */
	private boolean take(MQMessage message) throws MQException {
		String[] names = folder.list((dir, name) -> !name.startsWith("."));
		if (names == null) {
			return false;
		}
		Arrays.sort(names);
		for (String name : names) {
			byte[] id = idOf(name);
			if (!isNone(message.messageId) && !Arrays.equals(message.messageId, id)) {
				continue;
			}
			File claimed = new File(folder, "." + name + "." + UUID.randomUUID());
			try {
				Files.move(new File(folder, name).toPath(), claimed.toPath(), StandardCopyOption.ATOMIC_MOVE);
			} catch (IOException e) {
				continue; // another getter won it
			}
			try {
				message.setBody(Files.readAllBytes(claimed.toPath()));
				Files.delete(claimed.toPath());
			} catch (IOException e) {
				throw new MQException(CMQC.MQCC_FAILED, CMQC.MQRC_RESOURCE_PROBLEM, e);
			}
			message.messageId = id;
			return true;
		}
		return false;
	}

	/** The id written in a put message's name; MQMI_NONE for a file put there by hand. */
	private static byte[] idOf(String name) {
		if (name.matches("\\d{19}-([0-9a-f]{2})+\\.msg")) {
			return HexFormat.of().parseHex(name, 20, name.length() - 4);
		}
		return CMQC.MQMI_NONE.clone();
	}

	private static boolean isNone(byte[] id) {
		if (id == null) {
			return true;
		}
		for (byte b : id) {
			if (b != 0) {
				return false;
			}
		}
		return true;
	}
}
