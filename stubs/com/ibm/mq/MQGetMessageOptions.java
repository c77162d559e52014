/*
 * Stand-in for IBM MQ (see README): how a get waits.
 */
package com.ibm.mq;

public class MQGetMessageOptions {
	public int options;
	public int waitInterval;
}
