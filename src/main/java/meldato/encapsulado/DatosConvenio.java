/*
 * Serializable agreement record whose constructor trims the text values, with a getter for each
 * field. A getter returns the stored value, so it never has surrounding whitespace, except for
 * codRes, which is kept exactly as given.
 */
package meldato.encapsulado;

import java.io.Serializable;

public class DatosConvenio
implements Serializable
{
	public String codRes;
	public String codigo;
	public String etiqueta;
	public String nombre;
	public String tipo;
	public String codSistema;
	public String esAdquiriente;
	public String redExterna;
	public String numeroSwitch;
	public String comportamiento;
	public String tieneImagen;

	public DatosConvenio(String pcodRes,
			   String pcodigo,
			   String petiqueta,
			   String pnombre,
			   String ptipo,
			   String pcodSistema,
			   String pesAdquiriente,
			   String predExterna,
			   String pnumeroSwitch,
			   String pcomportamiento,
			   String ptieneImagen
			  )
    {
		// codRes is the only value stored without trimming.
		codRes=pcodRes;
		// Each value is trimmed only when it is non-null, so a null argument leaves its field null
		// instead of throwing; for example, "  12 " is stored as "12".
		if(pcodigo!=null)
		   codigo=pcodigo.trim();
		if(petiqueta!=null)
		   etiqueta=petiqueta.trim();
		if(pnombre!=null)
		   nombre=pnombre.trim();
		if(ptipo!=null)
            tipo=ptipo.trim();
		if(pcodSistema!=null)
	       codSistema=pcodSistema.trim();
		if(pesAdquiriente!=null)
		   esAdquiriente=pesAdquiriente.trim();
		if(predExterna!=null)
		   redExterna=predExterna.trim();
		if(pnumeroSwitch!=null)
		   numeroSwitch=pnumeroSwitch.trim();
		if(pcomportamiento!=null)
		   comportamiento=pcomportamiento.trim();
		if(ptieneImagen!=null)
	       tieneImagen=ptieneImagen.trim();
		
    }
	
	/**
	 * The getters only return fields; they do no trimming or null replacement of their own.
	 */
	public String getPcodigo() {
		return codigo;
	}

	public String getPcodRes() {
		return codRes;
	}

	public String getPcodSistema() {
		return codSistema;
	}

	public String getPcomportamiento() {
		return comportamiento;
	}

	public String getPesAdquiriente() {
		return esAdquiriente;
	}

	public String getPetiqueta() {
		return etiqueta;
	}

	public String getPnombre() {
		return nombre;
	}

	public String getPnumeroSwitch() {
		return numeroSwitch;
	}

	public String getPredExterna() {
		return redExterna;
	}

	public String getPtieneImagen() {
		return tieneImagen;
	}

	public String getPtipo() {
		return tipo;
	}

}
