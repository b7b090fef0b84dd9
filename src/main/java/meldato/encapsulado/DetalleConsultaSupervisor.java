/*
 * Holds two text values taken as given from the constructor; no null handling or trimming is
 * applied.
 */
package meldato.encapsulado;

import java.io.Serializable;

public class DetalleConsultaSupervisor implements Serializable {
	
	public String numSolicitud;
	public String etapaEstado;
	
	 public DetalleConsultaSupervisor(String numSolicitudIn,String etapaEstadoIn)  {
	 	 numSolicitud = numSolicitudIn;
	 	 etapaEstado = etapaEstadoIn;
	 	 }
}
