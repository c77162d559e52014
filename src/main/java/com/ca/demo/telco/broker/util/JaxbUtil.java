/*
 * Converts telco business objects to and from XML with JAXB. A Message is marshalled into a string
 * that is kept on the message itself, while Customer and Producto objects are written to or read
 * from files by path. Each call builds a fresh JAXBContext for the one class it handles, so no
 * context state is shared between calls. A separate helper lists the plain files directly inside a
 * directory.
 */
package com.ca.demo.telco.broker.util;

import com.ca.demo.telco.broker.business.BandaAncha;
import com.ca.demo.telco.broker.business.Customer;
import com.ca.demo.telco.broker.business.LineaBasica;
import com.ca.demo.telco.broker.business.Producto;
import com.ca.demo.telco.broker.business.Television;
import com.ca.demo.telco.broker.mensajeria.Message;

import java.io.File;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;
import javax.xml.bind.Unmarshaller;

public class JaxbUtil {

	/**
	 * JAXBException is printed and not rethrown, so the caller learns of a failure only through
	 * the message's data.
	 */
	public static void crearXMLMessage(Class<Message> classObject, Message message) {
		try {
			StringWriter writer = new StringWriter();

			JAXBContext jaxbContext = JAXBContext.newInstance(classObject);
			Marshaller jaxbMarshaller = jaxbContext.createMarshaller();

			// output pretty printed
			jaxbMarshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, true);
			jaxbMarshaller.marshal(message, writer);

			// The formatted XML is stored back on the message itself, so callers read the result
			// from message rather than from a return value. If marshalling fails, the message data
			// is cleared, so no earlier content is sent in its place.
			message.setMessageData(writer.toString());

			// On every successful call, the XML is also echoed to standard output between banner
			// lines.
			System.out.println("\n*** MENSAJE ***\n");
			System.out.println(writer.toString());
			System.out.println("\n***************\n");
		} catch (JAXBException e) {
			e.printStackTrace();
			message.setMessageData(null);
		}
	}

	/**
	 * Synchronized on the JaxbUtil class, so concurrent saveCustomer calls write one at a time;
	 * the other methods here take no lock.
	 */
	public synchronized static void saveCustomer(Customer cliente, String fileName) throws JAXBException {
		File file = new File(fileName);
		JAXBContext jaxbContext = JAXBContext.newInstance(Customer.class);
		Marshaller jaxbMarshaller = jaxbContext.createMarshaller();

		// output pretty printed
		jaxbMarshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, true);
		jaxbMarshaller.marshal(cliente, file);
	}
	
	public static void saveServicio(Producto producto, String fileName) throws JAXBException {
		JAXBContext jaxbContext = null;
		File file = new File(fileName);
		// The product's runtime type chooses which of the three JAXB classes is bound, checked in
		// this order with LineaBasica first.
		if (producto instanceof LineaBasica) {
			jaxbContext = JAXBContext.newInstance(LineaBasica.class);
		} else if (producto instanceof BandaAncha) {
			jaxbContext = JAXBContext.newInstance(BandaAncha.class);
		} else if (producto instanceof Television) {
			jaxbContext = JAXBContext.newInstance(Television.class);
		}
		Marshaller jaxbMarshaller = jaxbContext.createMarshaller();

		// output pretty printed
		jaxbMarshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, true);
		jaxbMarshaller.marshal(producto, file);
	}

	/**
	 * The product argument only selects the class to bind by its type; its fields are not read,
	 * and a new object parsed from the file is returned.
	 */
	public static Producto getProducto(String fileName, Producto product) throws JAXBException {
		JAXBContext jaxbContext = null;
		File file = new File(fileName);
		if (product instanceof LineaBasica) {
			jaxbContext = JAXBContext.newInstance(LineaBasica.class);
		} else if (product instanceof BandaAncha) {
			jaxbContext = JAXBContext.newInstance(BandaAncha.class);
		} else if (product instanceof Television) {
			jaxbContext = JAXBContext.newInstance(Television.class);
		}
		Unmarshaller jaxbUnmarshaller = jaxbContext.createUnmarshaller();
		return (Producto) jaxbUnmarshaller.unmarshal(file);
	}

	/**
	 * The bound class is fixed, so the file must hold a LineaBasica document; getBandaAncha and
	 * getTelevision follow the same steps for their own types.
	 */
	public static Producto getLineaBasica(String absolutePath) throws JAXBException {
		File file = new File(absolutePath);
		JAXBContext jaxbContext = JAXBContext.newInstance(LineaBasica.class);
		Unmarshaller jaxbUnmarshaller = jaxbContext.createUnmarshaller();
		return (Producto) jaxbUnmarshaller.unmarshal(file);
	}

	public static Producto getBandaAncha(String absolutePath) throws JAXBException {
		File file = new File(absolutePath);
		JAXBContext jaxbContext = JAXBContext.newInstance(BandaAncha.class);
		Unmarshaller jaxbUnmarshaller = jaxbContext.createUnmarshaller();
		return (Producto) jaxbUnmarshaller.unmarshal(file);
	}

	public static Producto getTelevision(String absolutePath) throws JAXBException {
		File file = new File(absolutePath);
		JAXBContext jaxbContext = JAXBContext.newInstance(Television.class);
		Unmarshaller jaxbUnmarshaller = jaxbContext.createUnmarshaller();
		return (Producto) jaxbUnmarshaller.unmarshal(file);
	}
	
	public static Customer getCustomer(String fileName) throws JAXBException {
		File file = new File(fileName);
		JAXBContext jaxbContext = JAXBContext.newInstance(Customer.class);
		Unmarshaller jaxbUnmarshaller = jaxbContext.createUnmarshaller();
		return (Customer) jaxbUnmarshaller.unmarshal(file);
	}
	
	/**
	 * Lists one level only: files directly inside the directory are returned, and subdirectories
	 * are skipped rather than searched. A path that is not a directory gives an empty list, as
	 * does an unreadable directory, which also prints a notice.
	 */
	public static List<File> search(final File file) {
        final List<File> files = new ArrayList<File>();
 
        if (file.isDirectory()) {
            if (file.canRead()) {
                for (File temp : file.listFiles()) {
                    if (!temp.isDirectory()) {
                    	files.add(temp);
                    }
                }
            } else {
                System.out
                        .println(file.getAbsoluteFile() + "Permission Denied");
            }
        }
 
        return files;
	}

}
