/*
 * Holds three text values: tipo, nombre and cantidad, set by the single constructor into public,
 * mutable fields.
 */
package meldato.encapsulado;

import java.io.Serializable;

public class DetalleSolTodasPendientes implements Serializable{

    public DetalleSolTodasPendientes(String tipo,String nombre, String cantidad) {
        this.tipo=tipo;
        this.nombre=nombre;
        this.cantidad=cantidad;
    }
	
	public String tipo;
    public String nombre;
    public String cantidad;
}
