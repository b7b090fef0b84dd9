/*
 * Carries one record as twelve public, unparsed strings: origin and destination account details,
 * bank, holder, reason, amount, status and record counters.
 */
package meldato.encapsulado;

import java.io.Serializable;

public final class DatosOtrosBancos implements Serializable{

	public String fecha;
	public String tipoCuentaOri;
	public String numeroCuentaOri;
	public String banco;
	public String tipoCuentaDes;
	public String numeroCuentaDes;
	public String nombreTitular;
	public String motivo;
	public String valor;
	public String estado;
	public String totalRegistros;
	public String numRegistro;	
	
	/**
	 * numRegistro is the first parameter though it is declared last, and totalRegistros comes
	 * after estado, so callers must follow this parameter order rather than the field order.
	 */
	public DatosOtrosBancos(String numRegistro,String fecha,String tipoCuentaOri,String  numeroCuentaOri,String  banco,String  tipoCuentaDes,
			String  numeroCuentaDes,String  nombreTitular,String  motivo,String valor,String estado,String totalRegistros) {
		this.numRegistro=numRegistro;
		this.fecha=fecha;
		this.tipoCuentaOri=tipoCuentaOri;
		this.numeroCuentaOri=numeroCuentaOri;
		this.banco=banco;
		this.tipoCuentaDes=tipoCuentaDes;
		this.numeroCuentaDes=numeroCuentaDes;
		this.nombreTitular=nombreTitular;
		this.motivo=motivo;
		this.valor=valor;
		this.estado=estado;
		this.totalRegistros=totalRegistros;
		
	}
}
