/*
 * Holds the detail of one revolving credit line as display strings. The constructor copies twenty
 * raw values into public fields, then trims the status code and translates it with the same
 * eighteen-entry table the CDT detail uses. It also reformats four yyyy-mm-dd dates through
 * WManipularString.formatoFecha, writing "ND" for any date that is null. Limits, balances, rates,
 * branch and currency are kept exactly as received, and there are no accessors.
 */
package meldato.encapsulado;

import java.io.Serializable;

import meldato.web.WManipularString;

public class DatosDetalleCreditoRotativo implements Serializable {
	// Detalle Tarjetas
	public String codRes;// CODIGO DE RESPUESTA
	public String cupoDisponible;// CUPO DISPONIBLE
	public String cupoTotal;// CUPO TOTAL
	public String cupoUtilizado;// IN-VALOR UTILIZADO
	public String pagoMinimo;// MINIMO A PAGAR
	public String interesCorriente;// INT. CORRIENTE
	public String interesModa;// INT. MORA
	public String saldoTotal;// VALOR TOTAL A PAGAR
	public String fechaCorte;// FECHA CORTE
	public String fechaLimite;// FECHA LIMITE PAGO
	public String saldoMora;// SALDO MORA
	public String capitalDeuda;// CAPITAL EN DEUDA
	public String fechaPago;// FECHA DE PAGO
	public String valorPagado;// VALOR PAGADO
	public String fechaApertura;// FECHA APERTURA
	public String tasaNominal;// TASA NOMINAL
	public String modalidad;// MODALIDAD
	public String estado;// ESTADO
	public String sucursal;// SUCURSAL
	/**
	 * Unlike the loan and CDT details, no code mapping is applied, so a "170" stays "170".
	 */
	public String moneda;// MONEDA

	// Constructor
	public DatosDetalleCreditoRotativo(String nuevoCodRes,
			String nuevoCupoDisponible, String nuevoCupoTotal,
			String nuevoCupoUtilizado, String nuevoPagoMinimo,
			String nuevoInteresCorriente, String nuevoInteresModa,
			String nuevoSaldoTotal, String nuevoFechaCorte,
			String nuevoFechaLimite, String nuevoSaldoMora,
			String nuevoCapitalDeuda, String nuevoFechaPago,
			String nuevoValorPagado, String nuevoFechaApertura,
			String nuevoTasaNominal, String nuevoModalidad, String nuevoEstado,
			String nuevoSucursal, String nuevoMoneda) {
		// Every argument is stored first; only estado and the four dates are rewritten afterwards.
		this.codRes = nuevoCodRes;
		this.cupoDisponible = nuevoCupoDisponible;
		this.cupoTotal = nuevoCupoTotal;
		this.cupoUtilizado = nuevoCupoUtilizado;
		this.pagoMinimo = nuevoPagoMinimo;
		this.interesCorriente = nuevoInteresCorriente;
		this.interesModa = nuevoInteresModa;
		this.saldoTotal = nuevoSaldoTotal;
		this.fechaCorte = nuevoFechaCorte;
		this.fechaLimite = nuevoFechaLimite;
		this.saldoMora = nuevoSaldoMora;
		this.capitalDeuda = nuevoCapitalDeuda;
		this.fechaPago = nuevoFechaPago;
		this.valorPagado = nuevoValorPagado;
		this.fechaApertura = nuevoFechaApertura;
		this.tasaNominal = nuevoTasaNominal;
		this.modalidad = nuevoModalidad;
		this.estado = nuevoEstado;
		this.sucursal = nuevoSucursal;
		this.moneda = nuevoMoneda;
		// Convertir numeros de estado a texto plano
		if (this.estado != null) {
			// Trimming before matching lets " 14 " become "Vencida"; a null status becomes "ND"
			// and so is never null below.
			this.estado = this.estado.trim();
		} else {
			this.estado = "ND";
		}
		if (this.estado != null) {
			// Separate ifs apply at most one mapping because no produced word matches a later
			// code. Unmapped codes such as "0" keep their trimmed text.
			if (this.estado.equals("1") || this.estado.equals("Act")) {
				this.estado = "Activo";
			}
			if (this.estado.equals("2")) {
				this.estado = "Confiscada";
			}
			if (this.estado.equals("3")) {
				this.estado = "Cerrada";
			}
			if (this.estado.equals("4")) {
				this.estado = "Devuelta";
			}
			if (this.estado.equals("5")) {
				this.estado = "Embargada";
			}
			if (this.estado.equals("6")) {
				this.estado = "Activo Efectivo";
			}
			if (this.estado.equals("7")) {
				this.estado = "Activo Cheque";
			}
			if (this.estado.equals("8") || this.estado.equals("Ina")) {
				this.estado = "Inactivo";
			}
			if (this.estado.equals("9")) {
				this.estado = "Nuevo";
			}
			if (this.estado.equals("10")) {
				this.estado = "Por Anular";
			}
			if (this.estado.equals("11")) {
				this.estado = "Fecha Valor";
			}
			if (this.estado.equals("12")) {
				this.estado = "Sin fondos";
			}
			if (this.estado.equals("13")) {
				this.estado = "Anulada";
			}
			if (this.estado.equals("14")) {
				this.estado = "Vencida";
			}
			if (this.estado.equals("15")) {
				this.estado = "Protegida";
			}
			if (this.estado.equals("16")) {
				this.estado = "Renovacion Pendiente";
			}
			if (this.estado.equals("17")) {
				this.estado = "Restringida";
			}
			if (this.estado.equals("18")) {
				this.estado = "Cerrmemo";
			}
		}
		// Convertir formatos de fecha a formatos Legibles
		if (this.fechaCorte != null) {
			// Example: "2021-03-15" is passed with "yyyy-mm-dd" and "dd/mm/yyyy", and the returned
			// text replaces the raw value. Unlike the other detail classes, no date here falls
			// back to WManipularFecha.
			this.fechaCorte = WManipularString.formatoFecha(this.fechaCorte,
					"yyyy-mm-dd", "dd/mm/yyyy", false);
		} else {
			this.fechaCorte = "ND";
		}
		if (this.fechaLimite != null) {
			this.fechaLimite = WManipularString.formatoFecha(this.fechaLimite,
					"yyyy-mm-dd", "dd/mm/yyyy", false);
		} else {
			this.fechaLimite = "ND";
		}
		// The payment date follows the same rule as the cut-off and limit dates: it is reformatted
		// when present and set to "ND" when null.
		if (this.fechaPago != null) {
			this.fechaPago = WManipularString.formatoFecha(this.fechaPago,
					"yyyy-mm-dd", "dd/mm/yyyy", false);
		} else {
			this.fechaPago = "ND";
		}
		if (this.fechaApertura != null) {
			this.fechaApertura = WManipularString.formatoFecha(
					this.fechaApertura, "yyyy-mm-dd", "dd/mm/yyyy", false);
		} else {
			this.fechaApertura = "ND";
		}
	}
}
