/*
 * Serializable holder for a result code and commission details such as currency name, state,
 * conversion rate, amount and validity. Every value, numbers and dates included, is kept as the
 * string it was given.
 */
package meldato.encapsulado;

import java.io.Serializable;

public class DatosComisionesBancomex
implements Serializable
{
	public String codRes;
	public String descripcion;
	public String nombreMoneda;
	public String estadoComision;
	/**
	 * This rate and the amount below are never parsed here, so any formatting or numeric check has
	 * to happen where the strings are built or read.
	 */
	public String tasaConversion;
	public String monto;
	public String fechaVigencia;

	public DatosComisionesBancomex(String pcodRes,
			   String pdescripcion,
			   String pnombreMoneda,
			   String pestadoComision,
			   String ptasaConversion,
			   String pmonto,
			   String pfechaVigencia
			  )
    {
		codRes=pcodRes;
		descripcion=pdescripcion;
		nombreMoneda=pnombreMoneda;
		estadoComision=pestadoComision;
		tasaConversion=ptasaConversion;
		monto=pmonto;
		fechaVigencia=pfechaVigencia;
    }

}
