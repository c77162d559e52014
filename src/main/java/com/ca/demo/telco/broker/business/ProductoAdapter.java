/*
 * Converts between the Producto class hierarchy and the flat AdaptedProduct for JAXB. Marshalling
 * copies the subtype's own fields plus the common ones, and unmarshalling picks the subtype from
 * whichever marker field is non-null. The two directions must agree on those markers for a product
 * to keep its type through a round trip.
 */
package com.ca.demo.telco.broker.business;

import javax.xml.bind.annotation.adapters.XmlAdapter;

public class ProductoAdapter extends XmlAdapter<AdaptedProduct, Producto> {
	@Override
	public Producto unmarshal(AdaptedProduct adaptedProduct) throws Exception {
		// A null input maps to null, so an absent element yields no Producto.
		if (null==adaptedProduct)
			return null;
		
		Producto producto = null;
		
		// Order matters: isHD is tested first, so isHD=false with anchoBanda=10 still becomes a
		// Television, because a Boolean false is non-null. Only when both markers are null does
		// the result default to LineaBasica.
		if(adaptedProduct.getIsHD() != null){
			producto = new Television();
			((Television) producto).setIsHD(adaptedProduct.getIsHD());
			((Television) producto).setNumeroCanales(adaptedProduct.getNumeroCanales());
		}
		else if(adaptedProduct.getAnchoBanda() != null){
			producto = new BandaAncha();
			((BandaAncha) producto).setAnchoBanda(adaptedProduct.getAnchoBanda());
			((BandaAncha) producto).setCodigoDecodificador(adaptedProduct.getCodigoDecodificador());
		}else{
			producto = new LineaBasica();
			((LineaBasica) producto).setNumeroLinea(adaptedProduct.getNumeroLinea());
			((LineaBasica) producto).setDireccion(adaptedProduct.getDireccion());
		}
		
		// Common fields are copied after the subtype is chosen, so every branch gets id, name,
		// valorMensual and address.
		producto.setId(adaptedProduct.getId());
		
		producto.setName(adaptedProduct.getName());
		producto.setValorMensual(adaptedProduct.getValorMensual());
		
		
		producto.setAddress(adaptedProduct.getAddress());
		return producto;
	}

	@Override
	public AdaptedProduct marshal(Producto producto) throws Exception {
		if (null==producto){
			return null;
		}
		
		AdaptedProduct adaptedProduct = new AdaptedProduct();
		
		// Each subtype fills only its own fields so unmarshal can tell them apart; any other
		// subtype comes back as LineaBasica.
		if (producto instanceof LineaBasica) {
			LineaBasica basica = (LineaBasica) producto;
			adaptedProduct.setNumeroLinea(basica.getNumeroLinea());
			adaptedProduct.setDireccion(basica.getDireccion());
		}else if(producto instanceof BandaAncha){
			BandaAncha bandaAncha = (BandaAncha) producto;
			adaptedProduct.setAnchoBanda(bandaAncha.getAnchoBanda());
			adaptedProduct.setCodigoDecodificador(bandaAncha.getCodigoDecodificador());
		}else if(producto instanceof Television){
			Television television = (Television) producto;
			adaptedProduct.setIsHD(television.getIsHD());
			adaptedProduct.setNumeroCanales(television.getNumeroCanales());
		}
		
		// These shared fields are set for every subtype, including one that matches none of the
		// three instanceof branches.
		adaptedProduct.setId(producto.getId());
		
		adaptedProduct.setName(producto.getName());
		adaptedProduct.setValorMensual(producto.getValorMensual());
		
		adaptedProduct.setAddress(producto.getAddress());
		return adaptedProduct;
	}
}
