/*
 * Holds 16 text values, each set once from the matching constructor argument without any
 * defaulting or trimming, so fields may be null or carry surrounding spaces exactly as passed.
 */
package meldato.encapsulado;

import java.io.Serializable;

public class DetalleAutorizacion implements Serializable {
	public String tipo ;
	public String secuencia ;
	public String nombreConvenio ;
	public String tipocuenta ;
	public String ncuenta ;
	public String ncontrato ;
	public String fechaConstitucion ;
	public String fechaFin ;
	public String valormax ;
	public String valorcte ;
	public String vanfirmas ;
	public String firmas ;
	public String autorizacion ;
	public String mensaje ;
	public String tipofirma ;
	public String totalreg ;
	
	 /**
	  * All 16 parameters are Strings matched by position; for example valormax and valorcte sit
	  * next to each other, so swapping them compiles but stores each in the other's field.
	  */
	 public DetalleAutorizacion(String tipoIn,String secuenciaIn,String nombreConvenioIn,String tipocuentaIn,String ncuentaIn,String ncontratoIn,String fechaConstitucionIn,String fechaFinIn,String valormaxIn,String valorcteIn,String vanfirmasIn,String firmasIn,String autorizacionIn,String mensajeIn,String tipofirmaIn,String totalregIn){
	 	tipo = tipoIn;
	 	 secuencia = secuenciaIn;
	 	 nombreConvenio = nombreConvenioIn;
	 	 tipocuenta = tipocuentaIn;
	 	 ncuenta = ncuentaIn;
	 	 ncontrato = ncontratoIn;
	 	 fechaConstitucion = fechaConstitucionIn;
	 	 fechaFin = fechaFinIn;
	 	 valormax = valormaxIn;
	 	 valorcte = valorcteIn;
	 	 vanfirmas = vanfirmasIn;
	 	 firmas = firmasIn;
	 	 autorizacion = autorizacionIn;
	 	 mensaje = mensajeIn;
	 	 tipofirma = tipofirmaIn;
	 	 totalreg = totalregIn;
	 }
}
