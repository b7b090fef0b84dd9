/*
 * Holds three strings. Each null or empty argument becomes "-" and every value is then trimmed, so
 * no field is null after construction.
 */
package meldato.encapsulado;

import java.io.Serializable;

public class DatosTerceroLote implements Serializable
{
	public String concepto;
	public String secuencia;
	public String descripcion;
	
	public DatosTerceroLote( 
			String conceptoIn, 
			String secuenciaIn,
			String descripcionIn			)
	{
		concepto = conceptoIn;
		secuencia = secuenciaIn;
		descripcion = descripcionIn;
		if (concepto == null || concepto.equals(""))
			concepto = "-";
		if (secuencia == null || secuencia.equals(""))
			secuencia = "-";
		if (descripcion == null || descripcion.equals(""))
			descripcion = "-";
		// A blank argument such as "  " is not equal to "", so it is not defaulted and trims to an
		// empty string.
		concepto = concepto.trim();
		secuencia = secuencia.trim();
		descripcion = descripcion.trim();
	}
}
