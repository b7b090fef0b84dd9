/*
 * Holds fourteen strings for one history entry with payment, account and client-account fields.
 * The constructor copies every argument, replaces each null or empty one with "-", and then trims
 * all fields, so after construction none is null. valor and fechaPago stay as unparsed text.
 */
package meldato.encapsulado;

import java.io.Serializable;

public class DatosTerceroHistoria implements Serializable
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
	public String estado;
	public String tipoCuentaCliente;
	public String numeroCuentaCliente;
	public String secuenciaRegistro;

	public DatosTerceroHistoria(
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
			String estadoIn, 
			String tipoCuentaClienteIn, 
			String numeroCuentaClienteIn, 
			String secuenciaRegistroIn )		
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
		estado = estadoIn;
		// tipoCuentaCliente and numeroCuentaCliente are kept apart from tipoCuenta and
		// numeroCuenta, and each pair is defaulted and trimmed on its own.
		tipoCuentaCliente = tipoCuentaClienteIn;
		numeroCuentaCliente = numeroCuentaClienteIn;
		secuenciaRegistro = secuenciaRegistroIn;

		// Each check compares the untrimmed value with "", so only null and exactly empty input
		// get "-". A blank value such as "  " slips through and trims to "". For example, valor =
		// null gives "-", and valor = " 250 " gives "250".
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
		if (estado == null || estado.equals(""))
			estado = "-";
		if (tipoCuentaCliente == null || tipoCuentaCliente.equals(""))
			tipoCuentaCliente = "-";
		if (numeroCuentaCliente == null || numeroCuentaCliente.equals(""))
			numeroCuentaCliente = "-";		
		if (secuenciaRegistro == null || secuenciaRegistro.equals(""))
			secuenciaRegistro = "-";
		// Trimming comes after the defaults so that every receiver is non-null. Reversing the two
		// steps would throw on null input and would turn "  " into "" before the empty check ran.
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
		estado = estado.trim();
		tipoCuentaCliente = tipoCuentaCliente.trim();
		numeroCuentaCliente = numeroCuentaCliente.trim();
		secuenciaRegistro = secuenciaRegistro.trim();
	}
}
