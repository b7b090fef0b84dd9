/*
 * Holds twelve strings for one interest-rate row, stored as passed. Six of them get placeholders
 * when they are null or the literal text "null". Nothing is trimmed.
 */
package meldato.encapsulado;

import java.io.Serializable;

public class DatosTasasInteresCorriente implements Serializable 
{
	public String codRes, periodo, frecuenciaPago, tasaInteresAnual, codigoCuenta, tipoTasa, descripcionTasa, margen, modalidadTasa, frecuencia, periodoTasa, moneda;

	public DatosTasasInteresCorriente(String codResIn, String periodoIn, String frecuenciaPagoIn, String tasaInteresAnualIn, String codigoCuentaIn, 
			String tipoTasaIn, String descripcionTasaIn, String margenIn, String modalidadTasaIn, String frecuenciaIn, 
			String periodoTasaIn, String monedaIn )
	{
		codRes					=   codResIn ;
		periodo					=	periodoIn ;
		frecuenciaPago			=   frecuenciaPagoIn ;
		tasaInteresAnual		=   tasaInteresAnualIn ;
		codigoCuenta			=   codigoCuentaIn ;
		tipoTasa				=   tipoTasaIn ;
		descripcionTasa			=   descripcionTasaIn ;
		margen					=   margenIn ;
		modalidadTasa			=   modalidadTasaIn ;
		frecuencia				=   frecuenciaIn ;
		periodoTasa				=   periodoTasaIn ;
		moneda					=   monedaIn ;
		// The "null" comparison is case-sensitive, so "NULL" is kept. When matched, margen,
		// tipoTasa, modalidadTasa, frecuencia and periodoTasa each become a single space.
		if (margen == null || margen.equals("null"))
			margen = " ";
		if (tipoTasa == null || tipoTasa.equals("null"))
			tipoTasa = " ";
		if (modalidadTasa == null || modalidadTasa.equals("null"))
			modalidadTasa = " ";
		if (frecuencia == null || frecuencia.equals("null"))
			frecuencia = " ";
		if (periodoTasa == null || periodoTasa.equals("null"))
			periodoTasa = " ";
		// periodo becomes an empty string, not a space. codRes, frecuenciaPago, tasaInteresAnual,
		// codigoCuenta, descripcionTasa and moneda are left as given and may be null.
		if (periodo == null || periodo.equals("null"))
			periodo = "";
	}
}
