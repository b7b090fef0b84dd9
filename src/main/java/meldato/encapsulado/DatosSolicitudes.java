/*
 * Stores three strings. Each null argument becomes "-" and then every value is trimmed, so no
 * field is null after construction.
 */
package meldato.encapsulado;

import java.io.Serializable;

public class DatosSolicitudes implements Serializable
{
	public String concepto;
	public String secuencia;
	public String descripcion;
	
	public DatosSolicitudes( 
			String conceptoIn, 
			String secuenciaIn,
			String descripcionIn			)
	{
		concepto = conceptoIn;
		secuencia = secuenciaIn;
		descripcion = descripcionIn;
		if (concepto == null)
			concepto = "-";
		if (secuencia == null)
			secuencia = "-";
		if (descripcion == null)
			descripcion = "-";
		// An empty argument is kept as it is, so "" stays "", while " x " becomes "x".
		concepto = concepto.trim();
		secuencia = secuencia.trim();
		descripcion = descripcion.trim();
	}
}
