/*
 * Loads a named classpath properties resource into a Properties object held by this instance and
 * returns it.
 */
package com.ca.demo.telco.broker.util;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class PropertiesAplication {

	/**
	 * Every call loads into this same object, so keys from earlier calls stay unless a later
	 * resource overrides them.
	 */
	private Properties configProp = new Properties();

	public Properties loadProperties(String name) {
		System.out.println("Properties: "+name);
		// Leemos el properties de la configuracion
		try (InputStream in = this.getClass().getClassLoader().getResourceAsStream(name)) {
			System.out.println("InputStream: "+in);
			configProp.load(in);
		} catch (IOException e) {
			e.printStackTrace();
		}
		return configProp;
	}
	
}
