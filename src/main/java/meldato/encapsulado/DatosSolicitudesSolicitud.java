/*
 * Stores thirteen strings describing one field: type, length, decimals, limits, list values, order
 * and visibility. Each null argument becomes "-" and then every value is trimmed, so no field is
 * null after construction. Nothing is parsed or range-checked here, so numbers stay as text.
 */
package meldato.encapsulado;

import java.io.Serializable;

public class DatosSolicitudesSolicitud implements Serializable
{
	public String codSolicitud;
	public String codCampo;
	public String nombreCampo;
	public String tipoDato;
	public String obligatorio;
	public String longitud;
	public String decimales;
	public String valorMax;
	public String valorLista;
	public String valorMin;
	public String caracteres;
	public String orden;
	public String visible;

	public DatosSolicitudesSolicitud(
			String  codSolicitudIn, 
			String  codCampoIn, 
			String  nombreCampoIn, 
			String  tipoDatoIn, 
			String  obligatorioIn, 
			String  longitudIn, 
			String  decimalesIn,	 
			String  valorMaxIn, 
			String  valorListaIn, 
			String  valorMinIn, 
			String  caracteresIn, 
			String  ordenIn, 
			String  visibleIn	)		
	{
		codSolicitud = codSolicitudIn;
		codCampo = codCampoIn;
		nombreCampo = nombreCampoIn;
		tipoDato = tipoDatoIn;
		obligatorio = obligatorioIn;
		longitud = longitudIn;
		decimales = decimalesIn;
		valorMax = valorMaxIn;
		valorLista = valorListaIn;
		valorMin = valorMinIn;
		caracteres = caracteresIn;
		orden = ordenIn;
		visible = visibleIn;
		// Only null is replaced. An empty argument is kept, and a blank one such as "   " trims to
		// "", so callers must still handle empty fields.
		if (codSolicitud == null)
			codSolicitud = "-";
		if (codCampo == null)
			codCampo = "-";
		if (nombreCampo == null)
			nombreCampo = "-";
		if (tipoDato == null)
			tipoDato = "-";
		if (obligatorio == null)
			obligatorio = "-";
		if (longitud == null)
			longitud = "-";
		if (decimales == null)
			decimales = "-";
		if (valorMax == null)
			valorMax = "-";
		if (valorLista == null)
			valorLista = "-";
		if (valorMin == null)
			valorMin = "-";
		if (caracteres == null)
			caracteres = "-";
		if (orden == null)
			orden = "-";
		if (visible == null)
			visible = "-";
		// Trimming runs after the null defaults, so each call has a non-null receiver. For
		// example, " 10 " passed as longitud becomes "10".
		codSolicitud = codSolicitud.trim();
		codCampo = codCampo.trim();
		nombreCampo = nombreCampo.trim();
		tipoDato = tipoDato.trim();
		obligatorio = obligatorio.trim();
		longitud = longitud.trim();
		decimales = decimales.trim();
		valorMax = valorMax.trim();
		valorLista = valorLista.trim();
		valorMin = valorMin.trim();
		caracteres = caracteres.trim();
		orden = orden.trim();
		visible = visible.trim();
	}
}
