/*
 * Serializable agreement record like DatosConvenio but with no type or image field and no getters.
 * Its public fields hold the trimmed constructor arguments.
 */
package meldato.encapsulado;

import java.io.Serializable;

public class DatosConvenios
implements Serializable
{
	public String codRes;
	public String codigo;
	public String etiqueta;
	public String nombre;
	public String codSistema;
	public String esAdquiriente;
	public String redExterna;
	public String numeroSwitch;
	public String comportamiento;

	public DatosConvenios(String pcodRes,
			   String pcodigo,
			   String petiqueta,
			   String pnombre,
			   String pcodSistema,
			   String pesAdquiriente,
			   String predExterna,
			   String pnumeroSwitch,
			   String pcomportamiento
			  )
    {
		// codRes is stored as given. The other eight values are trimmed when non-null, and a null
		// argument leaves its field null; for example, " AB " becomes "AB".
		codRes=pcodRes;
		if(pcodigo!=null)
		   codigo=pcodigo.trim();
		if(petiqueta!=null)
		   etiqueta=petiqueta.trim();
		if(pnombre!=null)
		   nombre=pnombre.trim();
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

    }

}
