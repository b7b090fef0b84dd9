/*
 * Holds one string. A null or empty argument becomes "-" and the value is then trimmed, so "   "
 * ends as "".
 */
package meldato.encapsulado;

import java.io.Serializable;

public class DatosTerceroConceptoPago implements Serializable
{
	public String concepto;
	
	public DatosTerceroConceptoPago( 
			String conceptoIn			)
	{
		concepto = conceptoIn;
		
		if (concepto == null || concepto.equals(""))
			concepto = "-";
		concepto = concepto.trim();
	}
}
