/*
 * Stand-in for IBM MQ (see README): only the constants that the project uses, with the values
 * that a queue manager gives them.
 */
package com.ibm.mq.constants;

public interface CMQC {
	int MQGMO_WAIT = 1;
	byte[] MQMI_NONE = new byte[24];
	int MQOO_INPUT_AS_Q_DEF = 1;
	int MQOO_OUTPUT = 16;
}
