/*
 * Pairs a component with its type as public strings; the constructor takes componente first, then
 * tipo.
 */
package meldato.encapsulado;

import java.io.Serializable;

public class DatosPagIndividual implements Serializable{

	public String tipo;
	public String componente;
	
	
	public DatosPagIndividual (String componente,String tipo) {
		
		this.tipo=tipo;
		this.componente=componente;
		
	}

}
