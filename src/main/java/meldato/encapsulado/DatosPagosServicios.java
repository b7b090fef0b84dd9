/*
 * Holds one service payment row as public strings; fechaPago is the only value the constructor
 * alters on the way in.
 */
package meldato.encapsulado;

import java.io.Serializable;

public class DatosPagosServicios implements Serializable{

	public String codRes;
	public String fechaPago;
	public String referencia;
	public String empresa;
	public String numeroFactura;
	public String valor;
	public String origenDebito;
	public String consecutivo;
	public String numReg;	
	
	public DatosPagosServicios (String codRes, String fechaPago, String referencia, String empresa, String numeroFactura, String valor, String origenDebito, String consecutivo, String numReg) {
		this.codRes=codRes;
		this.fechaPago = fechaPago;
		this.referencia = referencia;
		this.empresa = empresa;
		this.numeroFactura = numeroFactura;
		this.valor = valor;
		this.origenDebito = origenDebito;
		this.consecutivo = consecutivo;
		this.numReg=numReg;	
		
		// fechaPago is cut to its first 16 characters, so a non-null date must have at least 16
		// characters or substring throws StringIndexOutOfBoundsException. A null date is stored as
		// "ND".
		if (this.fechaPago != null)
			this.fechaPago = this.fechaPago.substring(0, 16);
		else
			this.fechaPago = "ND";
		
		
	}

}
