/*
 * Groups a company product's operation identifiers (company, product, subproduct, annex and
 * number) with its combination flag, maximum amount, web sequence and description, all as public
 * strings.
 */
package meldato.encapsulado;

import java.io.Serializable;

public class DatosParametrosProductoEmpresa implements Serializable {
	
	public String empresaOpe;
	public String productoOpe;
	public String subproductoOpe;
	public String anexoOpe;
	public String numeroOpe;
	public String combinaPri;
	public String montoMaximo;
	public String secuenciaWebPro;
	public String descripcionPro;	
	

	/**
	 * Every value, including montoMaximo, is stored as received with no parsing, so any numeric
	 * checks are left to callers.
	 */
	public DatosParametrosProductoEmpresa (String empresaOpe, String productoOpe, String subproductoOpe, String anexoOpe, String numeroOpe, String combinaPri, String montoMaximo, String secuenciaWebPro, String descripcionPro)
	{

		this.empresaOpe = empresaOpe;
		this.productoOpe = productoOpe;
		this.subproductoOpe = subproductoOpe;
		this.anexoOpe = anexoOpe;
		this.numeroOpe = numeroOpe;
		this.combinaPri = combinaPri;
		this.montoMaximo = montoMaximo;
		this.secuenciaWebPro = secuenciaWebPro;
		this.descripcionPro = descripcionPro;

	}
	
}
