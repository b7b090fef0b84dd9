/*
 * Holds one option's settings as fourteen public strings that callers read and overwrite directly.
 * The constructor copies its arguments in field order with no checks, so null or blank values are
 * stored as given.
 */
package meldato.encapsulado;

import java.io.Serializable;

public final class DatosOpciones implements Serializable {

	public String tipotex;
	public String opciontex;
	public String opcionimg;
	public String url;
	public String target;
	public String distribucion;
	public String ancho;
	public String fondo;
	public String posicion;
	public String imgsec;
	public String rolover;
	public String tingles;
	public String tborde;
	public String tcolorb;
	
	/**
	 * Every parameter is a String, so swapping two arguments still compiles and is stored without
	 * complaint.
	 */
	public DatosOpciones(String tipotex,String  opciontex,String opcionimg,String  url,String  target,String  distribucion,
			String  ancho,String  fondo,String  posicion,String imgsec,String rolover,String tingles,String tborde,String tcolorb) {
		this.tipotex=tipotex;
		this.opciontex=opciontex;
		this.opcionimg=opcionimg;
		this.url=url;
		this.target=target;
		this.distribucion=distribucion;
		this.ancho=ancho;
		this.fondo=fondo;
		this.posicion=posicion;
		this.imgsec=imgsec;
		this.rolover=rolover;
		this.tingles=tingles;
		this.tborde=tborde;
		this.tcolorb=tcolorb;
		
		
	}
}
