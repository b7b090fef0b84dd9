/*
 * Describes one column by number, name and type, plus a response code, as four public strings set
 * unchanged by the constructor.
 */
package meldato.encapsulado;

import java.io.Serializable;

public class DatosPresentaRecaudoNal implements Serializable{

	public String codRes;
	public String colNumero;
	public String colNombre;
	public String colTipo;	
	
	public DatosPresentaRecaudoNal (String codRes, String colNumero, String colNombre, String colTipo) {
		
		this.codRes=codRes;
		this.colNumero=colNumero;
		this.colNombre=colNombre;
		this.colTipo=colTipo;
		
	}
}
