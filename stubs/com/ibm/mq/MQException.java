/*
 * Stand-in for IBM MQ (see README): a failed call, with its completion and reason codes.
 */
package com.ibm.mq;

public class MQException extends Exception {
	public int completionCode;
	public int reasonCode;

	public MQException(int completionCode, int reasonCode, Object source) {
		super("MQ call failed: CC=" + completionCode + " RC=" + reasonCode + " (" + source + ")");
		this.completionCode = completionCode;
		this.reasonCode = reasonCode;
	}
}
