package com.ca.demo.telco.broker.business;

import javax.xml.bind.annotation.adapters.XmlAdapter;

/**
 * Maps the Producto subtypes to one flat AdaptedProduct for JAXB; null in gives null out.
 */
public class ProductoAdapter extends XmlAdapter<AdaptedProduct, Producto> {
	@Override
	public Producto unmarshal(AdaptedProduct adaptedProductMethod) throws Exception {
		if (null==adaptedProductMethod)
			return null;
		
		Producto producto = null;
		
		// Type comes from which field is set: isHD first, then anchoBanda; anything else becomes
		// LineaBasica, even without a line number.
		if(adaptedProductMethod.getIsHD() != null){
			producto = new Television();
			((Television) producto).setIsHD(adaptedProductMethod.getIsHD());
			((Television) producto).setNumeroCanales(adaptedProductMethod.getNumeroCanales());
		}
		else if(adaptedProductMethod.getAnchoBanda() != null){
			producto = new BandaAncha();
			((BandaAncha) producto).setAnchoBanda(adaptedProductMethod.getAnchoBanda());
			((BandaAncha) producto).setCodigoDecodificador(adaptedProductMethod.getCodigoDecodificador());
		}else{
			producto = new LineaBasica();
			((LineaBasica) producto).setNumeroLinea(adaptedProductMethod.getNumeroLinea());
			((LineaBasica) producto).setDireccion(adaptedProductMethod.getDireccion());
		}
		
		producto.setId(adaptedProductMethod.getId());
		
		producto.setName(adaptedProductMethod.getName());
		producto.setValorMensual(adaptedProductMethod.getValorMensual());
		
		
		producto.setAddress(adaptedProductMethod.getAddress());
		return producto;
	}

	@Override
	public AdaptedProduct marshal(Producto producto) throws Exception {
		if (null==producto){
			return null;
		}
		
		AdaptedProduct adaptedProductMethod = new AdaptedProduct();
		
		// Each subtype fills only its own fields so unmarshal can tell them apart; any other
		// subtype comes back as LineaBasica.
		if (producto instanceof LineaBasica) {
			LineaBasica basica = (LineaBasica) producto;
			adaptedProductMethod.setNumeroLinea(basica.getNumeroLinea());
			adaptedProductMethod.setDireccion(basica.getDireccion());
		}else if(producto instanceof BandaAncha){
			BandaAncha basica = (BandaAncha) producto;
			adaptedProductMethod.setAnchoBanda(basica.getAnchoBanda());
			adaptedProductMethod.setCodigoDecodificador(basica.getCodigoDecodificador());
		}else if(producto instanceof Television){
			Television basica = (Television) producto;
			adaptedProductMethod.setIsHD(basica.getIsHD());
			adaptedProductMethod.setNumeroCanales(basica.getNumeroCanales());
		}
		
		adaptedProductMethod.setId(producto.getId());
		
		adaptedProductMethod.setName(producto.getName());
		adaptedProductMethod.setValorMensual(producto.getValorMensual());
		
		adaptedProductMethod.setAddress(producto.getAddress());
		return adaptedProductMethod;
	}
}
