/*
 * Stand-in for IBM MQ (see README): only the constants that the project and this stand-in use,
 * with the values that a queue manager gives them.
 */
package com.ibm.mq.constants;

public interface CMQC {
	int MQCC_FAILED = 2;
	int MQGMO_WAIT = 1;
	byte[] MQMI_NONE = new byte[24];
	int MQOO_INPUT_AS_Q_DEF = 1;
	int MQOO_INPUT_SHARED = 2;
	int MQOO_INPUT_EXCLUSIVE = 4;
	int MQOO_OUTPUT = 16;
	int MQRC_NO_MSG_AVAILABLE = 2033;
	int MQRC_NOT_OPEN_FOR_INPUT = 2037;
	int MQRC_NOT_OPEN_FOR_OUTPUT = 2039;
	int MQRC_UNKNOWN_OBJECT_NAME = 2085;
	int MQRC_RESOURCE_PROBLEM = 2102;
	int MQWI_UNLIMITED = -1;
}
