/*
 * Holds seventeen strings for one history entry that carries autoriza, vanFirmas and totalFirmas
 * beside the payment and account fields. The constructor copies each argument, swaps null or empty
 * ones for "-", and then trims every field, so after construction no field is null. Nothing is
 * parsed, so the signature counts are text and any comparison of them is left to callers.
 */
package meldato.encapsulado;

import java.io.Serializable;

public class DatosTerceroHistoriaAutorizacion implements Serializable
{
	public String secuencia;
	public String fechaPago;
	public String identificacion;
	public String nombre;
	public String banco;
	public String tipoCuenta;
	public String numeroCuenta;
	public String tipoTransaccion;
	public String valor;
	public String observaciones;
	public String autoriza;
	public String vanFirmas;
	public String totalFirmas;
	public String estado;
	public String tipoCuentaCliente;
	public String numeroCuentaCliente;
	public String secuenciaRegistro;

	public DatosTerceroHistoriaAutorizacion(
			String secuenciaIn, 
			String fechaPagoIn, 
			String identificacionIn, 
			String nombreIn, 
			String bancoIn, 
			String tipoCuentaIn, 
			String numeroCuentaIn, 
			String tipoTransaccionIn,
			String valorIn, 
			String observacionesIn, 
			String autorizaIn, 
			String vanFirmasIn, 
			String totalFirmasIn, 
			String estadoIn, 
			String tipoCuentaClienteIn, 
			String numeroCuentaClienteIn,
			String secuenciaRegistroIn	)		
	{
		secuencia = secuenciaIn;
		fechaPago = fechaPagoIn;
		identificacion = identificacionIn;
		nombre = nombreIn;
		banco = bancoIn;
		tipoCuenta = tipoCuentaIn;
		numeroCuenta = numeroCuentaIn;
		tipoTransaccion = tipoTransaccionIn;
		valor = valorIn;
		observaciones = observacionesIn;
		// autoriza, vanFirmas and totalFirmas are stored as given here and get the same defaulting
		// below, so a missing count reads as "-", not "0".
		autoriza = autorizaIn;
		vanFirmas = vanFirmasIn;
		totalFirmas = totalFirmasIn;
		estado = estadoIn;
		// The client-account pair is kept separate from tipoCuenta and numeroCuenta and is
		// defaulted independently.
		tipoCuentaCliente = tipoCuentaClienteIn;
		numeroCuentaCliente = numeroCuentaClienteIn;
		secuenciaRegistro = secuenciaRegistroIn; 

		// The tests run on the untrimmed input. null and "" become "-", while a blank value such
		// as "  " is kept and ends as "" after trimming. For example, vanFirmas = "" gives "-",
		// and vanFirmas = " 2 " gives "2".
		if (secuencia == null || secuencia.equals(""))
			secuencia = "-";
		if (fechaPago == null || fechaPago.equals(""))
			fechaPago = "-";
		if (identificacion == null || identificacion.equals(""))
			identificacion = "-";
		if (nombre == null || nombre.equals(""))
			nombre = "-";		
		if (banco == null || banco.equals(""))
			banco = "-";
		if (tipoCuenta == null ||tipoCuenta.equals(""))
			tipoCuenta = "-";
		if (numeroCuenta == null || numeroCuenta.equals(""))
			numeroCuenta = "-";
		if (tipoTransaccion == null || tipoTransaccion.equals(""))
			tipoTransaccion = "-";
		if (valor == null || valor.equals(""))
			valor = "-";
		if (observaciones == null || observaciones.equals(""))
			observaciones = "-";
		if (autoriza == null || autoriza.equals(""))
			autoriza = "-";
		if (vanFirmas == null || vanFirmas.equals(""))
			vanFirmas = "-";
		if (totalFirmas == null || totalFirmas.equals(""))
			totalFirmas = "-";
		if (estado == null || estado.equals(""))
			estado = "-";
		if (tipoCuentaCliente == null || tipoCuentaCliente.equals(""))
			tipoCuentaCliente = "-";
		if (numeroCuentaCliente == null || numeroCuentaCliente.equals(""))
			numeroCuentaCliente = "-";		
		if (secuenciaRegistro == null || secuenciaRegistro.equals(""))
			secuenciaRegistro = "-";
		// Every field is non-null once the defaults have run, and these trim calls rely on that.
		// Trimming first would throw a NullPointerException on any null argument.
		secuencia = secuencia.trim();
		fechaPago = fechaPago.trim();
		identificacion = identificacion.trim();
		nombre = nombre.trim();
		banco = banco.trim();
		tipoCuenta = tipoCuenta.trim();
		numeroCuenta = numeroCuenta.trim();
		tipoTransaccion = tipoTransaccion.trim();
		valor = valor.trim();
		observaciones = observaciones.trim();
		autoriza = autoriza.trim();
		vanFirmas = vanFirmas.trim();
		totalFirmas = totalFirmas.trim();
		estado = estado.trim();
		tipoCuentaCliente = tipoCuentaCliente.trim();
		numeroCuentaCliente = numeroCuentaCliente.trim();
		secuenciaRegistro = secuenciaRegistro.trim();
	}
}
