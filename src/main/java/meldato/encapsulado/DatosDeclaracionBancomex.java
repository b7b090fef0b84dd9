/*
 * Serializable declaration record of thirty-one strings. The constructor copies every argument and
 * then rewrites the five date fields. Four of those dates are passed through
 * WManipularString.formatoFecha from a dash pattern to a slash pattern, or set to "ND" when null.
 * The validity date instead falls back to WManipularFecha.fecDMY when null. All other values,
 * amounts included, are stored as received.
 */
package meldato.encapsulado;

import java.io.Serializable;

import meldato.web.WManipularFecha;
import meldato.web.WManipularString;

public class DatosDeclaracionBancomex
implements Serializable
{
	public String codRes;
	public String nombreBanco;
	public String nit;
	public String direccion;
	public String telefono;
	public String ciudad;
	public String codTipoOpe;
	public String fechaTipoOpe;
	public String fechaDeclara;
	public String ciudadDeclara;
	public String numeroDeclara;
	public String prestamoOpe;
	public String codMonedaOpe;
	public String valorMontoUSD;
	public String nombreBeneficiario;
	public String numeral;
	public String valorMonto;
	public String valorUSD;
	public String baseLiquidacion;
	public String fechaInicio;
	public String fechaFinal;
	public String numeroDias;
	public String tipoTasa;
	public String tipoIdDeclarante;
	public String idDeclarante;
	public String nombreDeclarante;
	public String baseIntereses;
	public String operacionRealizada;
	public String codigoIntermediario;
	public String nombreIntermediario;
	public String fechaVigencia;

	/**
	 * The arguments are thirty-one Strings in a fixed order, so a swapped pair still compiles and
	 * lands in the wrong field; keep the call sites matched to this list.
	 */
	public DatosDeclaracionBancomex(String pcodRes,
			   String pnombreBanco,
			   String pnit,
			   String pdireccion,
			   String ptelefono,
			   String pciudad,
			   String pcodTipoOpe,
			   String pfechaTipoOpe,
			   String pfechaDeclara,
			   String pciudadDeclara,
			   String pnumeroDeclara,
			   String pprestamoOpe,
			   String pcodMonedaOpe,
			   String pvalorMontoUSD,
			   String pnombreBeneficiario,
			   String pnumeral,
			   String pvalorMonto,
			   String pvalorUSD,
			   String pbaseLiquidacion,
			   String pfechaInicio,
			   String pfechaFinal,
			   String pnumeroDias,
			   String ptipoTasa,
			   String ptipoIdDeclarante,
			   String pidDeclarante,
			   String pnombreDeclarante,
			   String pbaseIntereses,
			   String poperacionRealizada,
			   String pcodigoIntermediario,
			   String pnombreIntermediario,
			   String pfechaVigencia
			  )
    {
		codRes=pcodRes;
		nombreBanco=pnombreBanco;
		nit=pnit;
		direccion=pdireccion;
		telefono=ptelefono;
		ciudad=pciudad;
	    codTipoOpe=pcodTipoOpe;
		fechaTipoOpe=pfechaTipoOpe;
		// The order of these plain assignments does not matter, since each field is written from
		// its own parameter.
		ciudadDeclara=pciudadDeclara;
		fechaDeclara=pfechaDeclara;
		numeroDeclara=pnumeroDeclara;
		prestamoOpe=pprestamoOpe;
		codMonedaOpe=pcodMonedaOpe;
		valorMontoUSD=pvalorMontoUSD;
		nombreBeneficiario=pnombreBeneficiario;
		numeral=pnumeral;
		valorMonto=pvalorMonto;
		valorUSD=pvalorUSD;
		baseLiquidacion=pbaseLiquidacion;
		fechaInicio=pfechaInicio;
		fechaFinal=pfechaFinal;
		numeroDias=pnumeroDias;
		tipoTasa=ptipoTasa;
		tipoIdDeclarante=ptipoIdDeclarante;
		idDeclarante=pidDeclarante;
		nombreDeclarante=pnombreDeclarante;
		baseIntereses=pbaseIntereses;
		operacionRealizada = poperacionRealizada;
		codigoIntermediario = pcodigoIntermediario;
		nombreIntermediario = pnombreIntermediario;
		fechaVigencia = pfechaVigencia;
		// This and the next three blocks run after the raw copy, so they overwrite the stored
		// date: a non-null value goes through formatoFecha with input "dd-mm-yyyy" and output
		// "dd/mm/yyyy", and null becomes the marker "ND".
		if(fechaTipoOpe!=null)
           fechaTipoOpe=WManipularString.formatoFecha(fechaTipoOpe,"dd-mm-yyyy","dd/mm/yyyy",false);
		else
		   fechaTipoOpe="ND";
		if(fechaDeclara!=null)
           fechaDeclara=WManipularString.formatoFecha(fechaDeclara,"dd-mm-yyyy","dd/mm/yyyy",false);
		else
		   fechaDeclara="ND";
		if(fechaInicio!=null)
           fechaInicio=WManipularString.formatoFecha(fechaInicio,"dd-mm-yyyy","dd/mm/yyyy",false);
		else
		   fechaInicio="ND";
		if(fechaFinal!=null)
           fechaFinal=WManipularString.formatoFecha(fechaFinal,"dd-mm-yyyy","dd/mm/yyyy",false);
		else
		   fechaFinal="ND";
		// Unlike the other dates, a missing validity date does not become "ND"; it takes the value
		// built by WManipularFecha.fecDMY with "/" and false.
		if(fechaVigencia!=null)
		   fechaVigencia=WManipularString.formatoFecha(fechaVigencia,"dd-mm-yyyy","dd/mm/yyyy",false);
		else
		   fechaVigencia= WManipularFecha.fecDMY("/",false);
		
    }

}
