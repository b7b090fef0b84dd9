/*
 * Holds three text values copied unchanged from the constructor, with no null handling or
 * trimming.
 */
package meldato.encapsulado;

import java.io.Serializable;

public class DetalleConsultaCliente implements Serializable {
	
	public String fecha;
	public String numSolicitud;
	public String estado;
	
	 public DetalleConsultaCliente(String fechaIn,String numSolicitudIn,String estadoIn)  {
	 	 fecha = fechaIn;
	 	 numSolicitud = numSolicitudIn;
	 	 estado = estadoIn;
	 	 }
}
