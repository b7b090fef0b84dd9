/*
 * Holds five text values for one row, set by the single constructor into public String fields with
 * no checks.
 */
package meldato.encapsulado;

import java.io.Serializable;

public class DetalleSolicitudesPendientes implements Serializable{

    /**
     * cantidad arrives as text, so nothing here parses or totals it. codetapa and etapa are stored
     * side by side as given.
     */
    public DetalleSolicitudesPendientes(String tipoSolicitud, String nombretsolicitud, String codetapa, String etapa,
            String cantidad) {
        this.tipoSolicitud=tipoSolicitud;
        this.nombretsolicitud=nombretsolicitud;
        this.codetapa=codetapa;
        this.etapa=etapa;
        this.cantidad=cantidad;
    }
	
	public String tipoSolicitud;
    public String nombretsolicitud;
    public String codetapa;
    public String etapa;
    public String cantidad;
}
