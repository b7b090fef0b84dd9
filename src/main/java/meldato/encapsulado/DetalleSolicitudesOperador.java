/*
 * Holds two text values, nrosolicitud and fecha, set by the only constructor. fecha stays a String
 * with no format check.
 */
package meldato.encapsulado;

import java.io.Serializable;

public class DetalleSolicitudesOperador implements Serializable {

    public DetalleSolicitudesOperador(String nrosolicitud, String fecha) {
        this.nrosolicitud=nrosolicitud;
        this.fecha=fecha;
    }
	
	public String nrosolicitud;
    public String fecha;
    
}
