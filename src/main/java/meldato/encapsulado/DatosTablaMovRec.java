/*
 * Holds three strings exactly as passed, with no trimming or defaults, so each may be null.
 */
package meldato.encapsulado;

import java.io.Serializable;

public class DatosTablaMovRec implements Serializable 
{
	public String codRes, tabla, codConsulta;
	public DatosTablaMovRec(String codResIn, String tablaIn, String codConsultaIn )
	{
		codRes = codResIn;
		tabla = tablaIn;
		codConsulta = codConsultaIn;
	}
}
