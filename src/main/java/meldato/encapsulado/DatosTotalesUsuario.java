/*
 * Bundles 14 text values and two Vector collections into one Serializable object, assigning every
 * constructor argument to the matching public field unchanged. Unlike the normalizing holders, it
 * does no null defaulting or trimming, so fields keep whatever the caller passed, null included.
 */
package meldato.encapsulado;

import java.io.Serializable;
import java.util.Vector;

public class DatosTotalesUsuario implements Serializable{
	
	public String codRes;
	public String tipoId;
	public String numeroId;
	public String nombre;
	public String apellido;
	public String esAdmin;
	public String claveIngreso;
	public String estadoClaveIngreso;
	public String email;
	public String montoMaximoDebito;
	public String montoMaximoCredito;
	public String tamanoPeriodo;
	public String conClaveTrans;
	public String estadoClaveTrans;
	/**
	 * Stores the Vector reference it is given, not a copy, so changes made to that Vector after
	 * construction are visible here; serializing the object also writes the vector's elements,
	 * which must themselves be Serializable.
	 */
	public Vector accesoProductos;
	public Vector accesoAplicativos;
	
	 public DatosTotalesUsuario(String codResIn,String tipoIdIn,String numeroIdIn,String nombreIn,String apellidoIn,String esAdminIn,String claveIngresoIn,String estadoClaveIngresoIn,String emailIn,String montoMaximoDebitoIn,String montoMaximoCreditoIn,String tamanoPeriodoIn,String conClaveTransIn,String estadoClaveTransIn,Vector accesoProductosIn,Vector accesoAplicativosIn)  {	        this.codRes 	                = codResIn;        
	 	 this.tipoId 	                = tipoIdIn;
	 	 this.numeroId 	                = numeroIdIn;
	 	 this.nombre 	                = nombreIn;
	 	 this.apellido 	                = apellidoIn;
	 	 this.esAdmin 	                = esAdminIn;
	 	 this.claveIngreso 	            = claveIngresoIn;
	 	 this.estadoClaveIngreso 	    = estadoClaveIngresoIn;
	 	 this.email 	                = emailIn;
	 	 this.montoMaximoDebito 	    = montoMaximoDebitoIn;
	 	 this.montoMaximoCredito 	    = montoMaximoCreditoIn;
	 	 this.tamanoPeriodo 	        = tamanoPeriodoIn;
	 	 this.conClaveTrans 	        = conClaveTransIn;
	 	 this.estadoClaveTrans 	        = estadoClaveTransIn;
	 	 this.accesoProductos 	        = accesoProductosIn;
	 	 this.accesoAplicativos 	    = accesoAplicativosIn;
	 }; 

}
