/*
 * Holds four text values: nombrecampo, contenidocampo, mensaje and tipovalor, in public String
 * fields. These are set through the full constructor or assigned after the empty one.
 */
package meldato.encapsulado;

import java.io.Serializable;

public class DetalleSolicitudCliente implements Serializable {

    public DetalleSolicitudCliente(String nombrecampo, String contenidocampo, String mensaje,String tipovalor) {
        this.nombrecampo=nombrecampo;
        this.contenidocampo=contenidocampo;
        this.mensaje=mensaje;
        this.tipovalor=tipovalor;
    }
	
	public String nombrecampo;
    public String contenidocampo;
    public String mensaje;
    public String tipovalor;
/**
 * Leaves all four fields null until the caller assigns them.
 */
public DetalleSolicitudCliente(){
    
}
}
