/*
 * Checked exception that wraps a cause, optionally with its own message.
 */
package com.ca.demo.telco.broker.util;

public class CustomException extends Exception {

	public CustomException(Throwable e) {
		super(e);
	}

	public CustomException(String messageError, Throwable e){
        super(messageError, e);
    }
	
}
