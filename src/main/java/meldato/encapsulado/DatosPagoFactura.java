/*
 * Holds one invoice payment's invoice number, agreement code and name, reference, operation
 * sequence and amount as public strings. The constructor copies them in unchanged, and its
 * parameter order matches the field order.
 */
package meldato.encapsulado;

import java.io.Serializable;

public class DatosPagoFactura implements Serializable{

	public String numeroFactura;
	public String codConvenio;
	public String nombreConvenio;
	public String referencia;
	public String secuenciaOpe;
	public String valor;
	
	
	public DatosPagoFactura (String numeroFactura, String codConvenio, String nombreConvenio, String referencia, String secuenciaOpe, String valor) {
		
		this.numeroFactura = numeroFactura;
		this.codConvenio = codConvenio;
		this.nombreConvenio = nombreConvenio;
		this.referencia = referencia;
		this.secuenciaOpe = secuenciaOpe;
		this.valor = valor;
		
		
	}

}
