/*
 * Serializable record of a result code, two agreement codes, a label, a name and a type code for a
 * payment agreement, stored in public fields.
 */
package meldato.encapsulado;

import java.io.Serializable;

public class DatosConveniosPagoServicios
implements Serializable
{
	public String codRes;
	public String codConvenioRedeban;
	public String codConvenioPhoenix;
	public String etiquetaConvenio;
	public String nombreConvenio;
	public String codigoTipoConvenio;

	public DatosConveniosPagoServicios(String pcodRes,
			   String pcodConvenioRedeban,
			   String pcodConvenioPhoenix,
			   String petiquetaConvenio,
			   String pnombreConvenio,
			   String pcodigoTipoConvenio
			  )
    {
		// codRes is copied raw. Each of the other five values is trimmed only if non-null, so null
		// stays null and " 7 " is stored as "7".
		codRes=pcodRes;
		if(pcodConvenioRedeban!=null)
		   codConvenioRedeban=pcodConvenioRedeban.trim();
		if(pcodConvenioPhoenix!=null)
		   codConvenioPhoenix=pcodConvenioPhoenix.trim();
		if(petiquetaConvenio!=null)
		   etiquetaConvenio=petiquetaConvenio.trim();
		if(pnombreConvenio!=null)
		   nombreConvenio=pnombreConvenio.trim();
		if(pcodigoTipoConvenio!=null)
	       codigoTipoConvenio=pcodigoTipoConvenio.trim();

    }

}
