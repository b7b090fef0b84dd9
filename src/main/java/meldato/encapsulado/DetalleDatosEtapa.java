/*
 * Pairs two text values, stored exactly as passed to the constructor.
 */
package meldato.encapsulado;

import java.io.Serializable;

public class DetalleDatosEtapa implements Serializable {
	
	public String tiempo;
	public String actividad;
	
	 public DetalleDatosEtapa(String tiempoIn,String actividadIn)  {
	 	 tiempo = tiempoIn;
	 	 actividad = actividadIn;
	 	 }
}
