/*
 * Holds one permission row linking a service and a profile, each by code and name, with a response
 * code and a permission value. The constructor copies all six public strings in unchanged.
 */
package meldato.encapsulado;

import java.io.Serializable;

public class DatosPerfilesUsuario implements Serializable{

	public String codRes;
	public String codigoServicio;
	public String codigoPerfil;
	public String nombreServicio;
	public String nombrePerfil;
	public String permiso;	
	
	public DatosPerfilesUsuario (String codRes, String codigoServicio, String codigoPerfil, String nombreServicio, String nombrePerfil, String permiso) {
		
		this.codRes=codRes;
		this.codigoServicio=codigoServicio;
		this.codigoPerfil=codigoPerfil;
		this.nombreServicio=nombreServicio;
		this.nombrePerfil=nombrePerfil;
		this.permiso=permiso;
		
	}
	
}
