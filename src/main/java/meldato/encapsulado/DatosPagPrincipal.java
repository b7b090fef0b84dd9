/*
 * Keeps a value with its width and height as public strings, stored unparsed exactly as the
 * constructor receives them.
 */
package meldato.encapsulado;

import java.io.Serializable;

public class DatosPagPrincipal implements Serializable{

	public String valor;
	public String ancho;
	public String alto;
	
	
	public DatosPagPrincipal (String valor,String ancho,String alto) {
		
		this.valor=valor;
		this.ancho=ancho;
		this.alto=alto;
		
	}

}
