/*
 * Holds thirteen strings for one account entry. Each null or empty argument is replaced by "-" and
 * then every field is trimmed, so after construction no field is null. Amounts, dates and states
 * stay as unparsed text.
 */
package meldato.encapsulado;

import java.io.Serializable;

public class DatosTerceroCuentaAutorizacion implements Serializable
{
	public String tipoId;
	public String numeroId;
	public String banco;
	public String numeroCuenta;
	public String tipoCuenta;
	public String debitoCredito;
	public String moneda;
	public String concepto;
	public String montoMaximo;
	public String fechaInicio;
	public String fechaFinal;
	public String secuencia;
	public String estado;

	public DatosTerceroCuentaAutorizacion(
			String tipoIdIn, 
			String numeroIdIn, 
			String bancoIn, 
			String numeroCuentaIn, 
			String tipoCuentaIn, 
			String debitoCreditoIn,
			String monedaIn, 
			String conceptoIn, 
			String montoMaximoIn, 
			String fechaInicioIn, 
			String fechaFinalIn, 
			String secuenciaIn,
			String estadoIn )		
	{
		tipoId = tipoIdIn;
		numeroId = numeroIdIn;
		banco = bancoIn;
		numeroCuenta = numeroCuentaIn;
		tipoCuenta = tipoCuentaIn;
		debitoCredito = debitoCreditoIn;
		moneda = monedaIn;
		concepto = conceptoIn;
		montoMaximo = montoMaximoIn;
		fechaInicio = fechaInicioIn;
		fechaFinal = fechaFinalIn;
		secuencia = secuenciaIn;
		estado = estadoIn;

		// The defaults are tested on the raw argument, before trimming. "" becomes "-", but "   "
		// is not equal to "" and ends as an empty string after the trim below.
		if (tipoId == null || tipoId.equals(""))
			tipoId = "-";
		if (numeroId == null || numeroId.equals(""))
			numeroId = "-";
		if (banco == null || banco.equals(""))
			banco = "-";
		if (numeroCuenta == null || numeroCuenta.equals(""))
			numeroCuenta = "-";		
		if (tipoCuenta == null || tipoCuenta.equals(""))
			tipoCuenta = "-";
		if (debitoCredito == null ||debitoCredito.equals(""))
			debitoCredito = "-";
		if (moneda == null || moneda.equals(""))
			moneda = "-";
		if (concepto == null || concepto.equals(""))
			concepto = "-";
		if (montoMaximo == null || montoMaximo.equals(""))
			montoMaximo = "-";
		if (fechaInicio == null || fechaInicio.equals(""))
			fechaInicio = "-";
		if (fechaFinal == null || fechaFinal.equals(""))
			fechaFinal = "-";
		if (secuencia == null || secuencia.equals(""))
			secuencia = "-";
		// estado becomes "-" when it is null or empty, so a caller comparing states sees "-"
		// rather than null or "".
		if (estado == null || estado.equals(""))
			estado = "-";

		// All thirteen fields are non-null here, and the trim calls depend on that. Without the
		// defaults above, a null argument would throw a NullPointerException at this point.
		tipoId = tipoId.trim();
		numeroId = numeroId.trim();
		banco = banco.trim();
		numeroCuenta = numeroCuenta.trim();
		tipoCuenta = tipoCuenta.trim();
		debitoCredito = debitoCredito.trim();
		moneda = moneda.trim();
		concepto = concepto.trim();
		montoMaximo = montoMaximo.trim();
		fechaInicio = fechaInicio.trim();
		fechaFinal = fechaFinal.trim();
		secuencia = secuencia.trim();
		estado = estado.trim();
	}
}
