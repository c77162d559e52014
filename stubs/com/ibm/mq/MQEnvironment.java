/*
 * Stand-in for IBM MQ (see README): the connection settings. The stand-in has no server to
 * reach, so it keeps them and uses none.
 */
package com.ibm.mq;

public class MQEnvironment {
	public static String hostname;
	public static String channel;
	public static int port;
}
