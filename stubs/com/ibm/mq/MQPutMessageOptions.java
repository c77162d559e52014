/*
 * Stand-in for IBM MQ (see README): a put takes no options here.
 */
package com.ibm.mq;

public class MQPutMessageOptions {
}
