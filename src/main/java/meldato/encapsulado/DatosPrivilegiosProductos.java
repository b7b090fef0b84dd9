/*
 * Has the same shape as DatosPrivilegiosProducto, but adds a response code and uses raw Vector
 * lists in place of arrays.
 */
package meldato.encapsulado;

import java.io.Serializable;
import java.util.Vector;

public class DatosPrivilegiosProductos implements Serializable {
	
	public String codigoRespuesta;
	public String secuenciaWebProducto;
	public String empresa;
	public String nomProducto;
	public String numOperacion;
	public Vector codigos;
	public Vector valor;
	
	public DatosPrivilegiosProductos (String codigoRespuesta, String secuenciaWebProducto, String empresa, String nomProducto, String numOperacion, Vector codigos, Vector valor) {
		
		this.codigoRespuesta = codigoRespuesta;
		this.secuenciaWebProducto = secuenciaWebProducto;
		this.empresa = empresa;
		this.nomProducto = nomProducto;
		this.numOperacion = numOperacion;
		// The Vectors are kept by reference and are untyped, so element types go unchecked and
		// callers must cast when reading.
		this.codigos = codigos;
		this.valor = valor;
		
	}
	
}
