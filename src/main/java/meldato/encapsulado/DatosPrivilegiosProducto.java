/*
 * Carries a product's identifiers together with two string arrays, codigos and valor.
 */
package meldato.encapsulado;

import java.io.Serializable;

public class DatosPrivilegiosProducto implements Serializable{

	public String secuenciaWebProducto;
	public String empresa;
	public String nomProducto;
	public String numOperacion;
	public String[] codigos;
	public String[] valor;
	
	public DatosPrivilegiosProducto (String secuenciaWebProducto, String empresa, String nomProducto, String numOperacion, String[] codigos, String[] valor) {
		
		this.secuenciaWebProducto = secuenciaWebProducto;
		this.empresa = empresa;
		this.nomProducto = nomProducto;
		this.numOperacion = numOperacion;
		// Both arrays are stored by reference, not copied, so later writes to the caller's arrays
		// show through this object.
		this.codigos = codigos;
		this.valor = valor;
		
	}
}
