/*
 * Stand-in for IBM MQ (see README): a message id and a body, written and read as bytes in the
 * platform's charset, as Consumer decodes them.
 */
package com.ibm.mq;

import java.io.EOFException;
import java.io.IOException;
import java.nio.charset.Charset;

public class MQMessage {
	public byte[] messageId;
	public byte[] correlationId;

	private byte[] body = new byte[0];
	private int position;

	public void writeString(String text) throws IOException {
		byte[] bytes = text.getBytes(Charset.defaultCharset());
		byte[] joined = new byte[body.length + bytes.length];
		System.arraycopy(body, 0, joined, 0, body.length);
		System.arraycopy(bytes, 0, joined, body.length, bytes.length);
		body = joined;
	}

	public int getMessageLength() throws IOException {
		return body.length;
	}

	public void readFully(byte[] buffer) throws IOException {
		if (body.length - position < buffer.length) {
			throw new EOFException();
		}
		System.arraycopy(body, position, buffer, 0, buffer.length);
		position += buffer.length;
	}

	byte[] getBody() {
		return body;
	}

	void setBody(byte[] body) {
		this.body = body;
		this.position = 0;
	}
}
