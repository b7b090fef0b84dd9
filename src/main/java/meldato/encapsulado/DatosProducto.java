/*
 * Identifies a product by application, company, product and subproduct codes, together with its
 * name, family, cause code and parent account type and number, all as public strings.
 */
package meldato.encapsulado;

import java.io.Serializable;

public class DatosProducto implements Serializable{

	public String aplicativo;
	public String codEmpresa;
	public String codProducto;
	public String codSubPro;
	public String nombre;
	public String familia;
	public String causal;
	public String tipoCuentaMadre;
	public String cuentaMadre;
	
	
	/**
	 * Arguments are stored in parameter order with no trimming or null handling.
	 */
	public DatosProducto (String aplicativo, String codEmpresa, String codProducto, String codSubPro, String nombre, String familia, String causal, String tipoCuentaMadre, String cuentaMadre) {
		
		this.aplicativo=aplicativo;
		this.codEmpresa=codEmpresa;
		this.codProducto=codProducto;
		this.codSubPro=codSubPro;
		this.nombre=nombre;
		this.familia=familia;
		this.causal=causal;
		this.tipoCuentaMadre=tipoCuentaMadre;
		this.cuentaMadre=cuentaMadre;
		
	}
	

}
