/*
 * Describes one branch entry by description, URL, level, image and sequence. All of them are
 * strings, so level and sequence need parsing before any numeric use.
 */
package meldato.encapsulado;

import java.io.Serializable;

public class DatosRama implements Serializable{

	public String descripcion;
	public String url;
	public String nivel;
	public String imagen;
	public String secuencia;
	
	
	public DatosRama (String descripcion,String url,String nivel,String imagen,String secuencia) {
		
		this.descripcion=descripcion;
		this.url=url;
		this.nivel=nivel;
		this.imagen=imagen;
		this.secuencia=secuencia;
		
	}

}
