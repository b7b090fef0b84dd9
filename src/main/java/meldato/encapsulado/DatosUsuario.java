/*
 * Holds eight text values copied unchanged from the constructor arguments, in parameter order,
 * with no defaulting or trimming, so null or padded input is stored as given.
 */
package meldato.encapsulado;

import java.io.Serializable;

public class DatosUsuario implements Serializable {
	
	public String codRes;
	public String tipoId;
	public String descripcionTipoId;
	public String numeroId;
	public String nombre;
	public String apellido;
	public String tipoUsu;
	public String canalUsuario;
	
	public DatosUsuario(String codResIn,String tipoIdIn,String descripcionTipoIdIn,String numeroIdIn,String nombreIn,String apellidoIn,String tipoUsuIn , String canalUsuarioIn)  {
		codRes = codResIn;        
	 	tipoId = tipoIdIn;
	 	descripcionTipoId = descripcionTipoIdIn;
	 	numeroId = numeroIdIn;
	 	nombre = nombreIn;
	 	apellido = apellidoIn;
	 	tipoUsu = tipoUsuIn;
	 	canalUsuario = canalUsuarioIn ;
	}
}
