/*
 * Holds three text values; the constructor trims the last two when they are non-null and leaves
 * them null otherwise, while codRes is stored untrimmed.
 */
package meldato.encapsulado;

import java.io.Serializable;

public class DatosTiposConveniosPagoServicios implements Serializable {
	public String codRes;
	public String codigoTipoConvenio; 
	public String nombreTipoConvenio;
	
	public DatosTiposConveniosPagoServicios(String codResIn,String codigoTipoConvenioIn,String nombreTipoConvenioIn){
		this.codRes = codResIn;
		if (codigoTipoConvenioIn != null)
			this.codigoTipoConvenio = codigoTipoConvenioIn.trim();
		if (nombreTipoConvenioIn != null)
			this.nombreTipoConvenio = nombreTipoConvenioIn.trim();
	}
}
