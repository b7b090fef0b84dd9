/*
 * Links a product to its web sequence, company, name and operation number, plus an assigned
 * signature type and a movement type. All six values are public strings copied in unchanged.
 */
package meldato.encapsulado;

import java.io.Serializable;

public class DatosProductosUsuario implements Serializable{

	public String secuenciaWebProducto;
	public String empresa;
	public String nomProducto;
	public String numOperacion;
	public String tipoFirmaAsignada;
	public String tipoMovimiento;	
	
	public DatosProductosUsuario (String secuenciaWebProducto, String empresa, String nomProducto, String numOperacion, String tipoFirmaAsignada, String tipoMovimiento) {
		
		this.secuenciaWebProducto = secuenciaWebProducto;
		this.empresa = empresa;
		this.nomProducto = nomProducto;
		this.numOperacion = numOperacion;
		this.tipoFirmaAsignada = tipoFirmaAsignada;
		this.tipoMovimiento = tipoMovimiento;
		
	}
}
