/*
 * Holds one Bancomex credit detail as display-ready strings. The constructor copies twenty-four
 * raw values into public fields, then rewrites some of them in place. The one-letter payment
 * modality code is turned into a word. Seven of the eight dates are passed through
 * WManipularString.formatoFecha with a dd-mm-yyyy input pattern and a dd/mm/yyyy output pattern,
 * or set to "ND" when null. The validity date instead falls back to WManipularFecha.fecDMY.
 * Amounts, rates and the other codes are stored untouched, and there are no accessors, so callers
 * read the fields directly after construction.
 */
package meldato.encapsulado;

import java.io.Serializable;

import meldato.web.WManipularFecha;
import meldato.web.WManipularString;

public class DatosDetalleBancomex implements Serializable {
	// Detalle Bancomex
	public String codRes;// CODIGO DE RESPUESTA
	public String monto;// MONTO DISPONIBLE
	public String moneda;// MONEDA
	public String fechaOtorgamiento;// FECHA OTORGAMIENTO
	public String fechaVencimiento;// FECHA VENCIMIENTO
	public String diasPlazo;// DIAS PLAZO
	public String fechaInicioPago;// FECHA INICIO PAGO
	public String montoInteresDevengado;// MONTO INTERES DEVENGADO
	public String nombreBancoCorre;// NOMBRE BANCO CORRE
	public String numeroCartaCredito;// NUMERO CREDITO
	public String interesesXCobrar;// INTERESES X COBRAR
	public String fechaRegistroPrestamo;// FECHA REGISTRO PRESTAMO
	public String fechaUltimoPago;// FECHA ULTIMO PAGO
	public String saldoUtilizar;// SALDO A UTILIZAR
	public String fechaSuscripcionPagare;// FECHA SUSCRIPCION PAGARE
	public String fechaVencimientoPagare;// FECHA VENCIMIENTO PAGARE
	public String montoInteres;// MONTO INTERES DEVENGADO
	public String margenDescuento;// MARGEN DESCUENTO(%)
	public String estadoCredito;// ESTADO CREDITO
	/**
	 * After construction this holds a word such as "Mensual" instead of the letter code, or "ND"
	 * when the code was null.
	 */
	public String modalidadPago;// MODALIDAD
	public String numeroUtilizacion;// NUMERO UTILIZACION
	public String tasaFinal;// TASA FINAL VIGENTE EFECTIVA
	public String estado;// ESTADO
	/**
	 * Never "ND" after construction: a null value is replaced by the result of
	 * WManipularFecha.fecDMY("/", false).
	 */
	public String fechaVigencia;// FECHA VIGENCIA

	// Constructor
	public DatosDetalleBancomex(String nuevoCodRes, String nuevoMonto,
			String nuevoMoneda, String nuevoFechaOtorgamiento,
			String nuevoFechaVencimiento, String nuevoDiasPlazo,
			String nuevoFechaInicioPago, String nuevoMontoInteresDevengado,
			String nuevoNombreBancoCorre, String nuevoNumeroCartaCredito,
			String nuevoInteresesXCobrar, String nuevoFechaRegistroPrestamo,
			String nuevoFechaUltimoPago, String nuevoSaldoUtilizar,
			String nuevoFechaSuscripcionPagare,
			String nuevoFechaVencimientoPagare, String nuevoMontoInteres,
			String nuevoMargenDescuento, String nuevoEstadoCredito,
			String nuevoModalidadPago, String nuevoNumeroUtilizacion,
			String nuevoTasaFinal, String nuevoEstado, String nuevoFechaVigencia) {
		// Every argument is copied first so the blocks below can read and overwrite the same
		// field. Nothing is trimmed, so a padded code or date reaches the conversions with its
		// spaces.
		this.codRes = nuevoCodRes;
		// Amounts, rates, counts, status codes and the bank name are kept exactly as given,
		// including null.
		this.monto = nuevoMonto;
		this.moneda = nuevoMoneda;
		this.fechaOtorgamiento = nuevoFechaOtorgamiento;
		this.fechaVencimiento = nuevoFechaVencimiento;
		this.diasPlazo = nuevoDiasPlazo;
		this.fechaInicioPago = nuevoFechaInicioPago;
		this.montoInteresDevengado = nuevoMontoInteresDevengado;
		this.nombreBancoCorre = nuevoNombreBancoCorre;
		this.numeroCartaCredito = nuevoNumeroCartaCredito;
		this.interesesXCobrar = nuevoInteresesXCobrar;
		this.fechaRegistroPrestamo = nuevoFechaRegistroPrestamo;
		this.fechaUltimoPago = nuevoFechaUltimoPago;
		this.saldoUtilizar = nuevoSaldoUtilizar;
		this.fechaSuscripcionPagare = nuevoFechaSuscripcionPagare;
		this.fechaVencimientoPagare = nuevoFechaVencimientoPagare;
		this.montoInteres = nuevoMontoInteres;
		this.margenDescuento = nuevoMargenDescuento;
		this.estadoCredito = nuevoEstadoCredito;
		this.modalidadPago = nuevoModalidadPago;
		this.numeroUtilizacion = nuevoNumeroUtilizacion;
		this.tasaFinal = nuevoTasaFinal;
		this.estado = nuevoEstado;
		this.fechaVigencia = nuevoFechaVigencia;
		// CONVERTIR MODALIDAD A TEXTO
		if (this.modalidadPago != null) {
			// Matching is exact and case-sensitive: "A" becomes "Anual", while "a", " A" or any
			// letter other than A, B, M, S and T is kept as received.
			if (this.modalidadPago.equals("A")) {
				this.modalidadPago = "Anual";
			} else if (this.modalidadPago.equals("B")) {
				this.modalidadPago = "Bimensual";
			} else if (this.modalidadPago.equals("M")) {
				this.modalidadPago = "Mensual";
			} else if (this.modalidadPago.equals("S")) {
				this.modalidadPago = "Semestral";
			} else if (this.modalidadPago.equals("T")) {
				this.modalidadPago = "Trimestral";
			}
		} else {
			// A null modality becomes "ND", so this field is never null once the constructor
			// returns.
			this.modalidadPago = "ND";
		}

		// Formato Fecha Fecha Otorgamiento
		if (this.fechaOtorgamiento != null) {
			// Example: a raw "15-03-2021" is passed with the "dd-mm-yyyy" input and "dd/mm/yyyy"
			// output patterns and the false flag, and whatever formatoFecha returns replaces the
			// raw text. The same shape repeats for each date below.
			this.fechaOtorgamiento = WManipularString.formatoFecha(
					this.fechaOtorgamiento, "dd-mm-yyyy", "dd/mm/yyyy", false);
		} else {
			this.fechaOtorgamiento = "ND";
		}
		// Formato Fecha Fecha Vencimiento
		if (this.fechaVencimiento != null) {
			this.fechaVencimiento = WManipularString.formatoFecha(
					this.fechaVencimiento, "dd-mm-yyyy", "dd/mm/yyyy", false);
		} else {
			this.fechaVencimiento = "ND";
		}
		// Formato Fecha Fecha Inicio Pagos
		if (this.fechaInicioPago != null) {
			this.fechaInicioPago = WManipularString.formatoFecha(
					this.fechaInicioPago, "dd-mm-yyyy", "dd/mm/yyyy", false);
		} else {
			this.fechaInicioPago = "ND";
		}
		// Formato Fecha Fecha Registro Prestamo
		if (this.fechaRegistroPrestamo != null) {
			this.fechaRegistroPrestamo = WManipularString.formatoFecha(
					this.fechaRegistroPrestamo, "dd-mm-yyyy", "dd/mm/yyyy",
					false);
		} else {
			this.fechaRegistroPrestamo = "ND";
		}
		// Formato Fecha Ultimo Pago
		if (this.fechaUltimoPago != null) {
			this.fechaUltimoPago = WManipularString.formatoFecha(
					this.fechaUltimoPago, "dd-mm-yyyy", "dd/mm/yyyy", false);
		} else {
			this.fechaUltimoPago = "ND";
		}
		// Formato Fecha Suscripcion Pagares
		if (this.fechaSuscripcionPagare != null) {
			this.fechaSuscripcionPagare = WManipularString.formatoFecha(
					this.fechaSuscripcionPagare, "dd-mm-yyyy", "dd/mm/yyyy",
					false);
		} else {
			this.fechaSuscripcionPagare = "ND";
		}
		// Formato Fecha Vencimiento Pagares
		if (this.fechaVencimientoPagare != null) {
			this.fechaVencimientoPagare = WManipularString.formatoFecha(
					this.fechaVencimientoPagare, "dd-mm-yyyy", "dd/mm/yyyy",
					false);
		} else {
			this.fechaVencimientoPagare = "ND";
		}
		// Formato Fecha Vigencia
		if (this.fechaVigencia != null) {
			this.fechaVigencia = WManipularString.formatoFecha(
					this.fechaVigencia, "dd-mm-yyyy", "dd/mm/yyyy", false);
		} else {
			// Unlike the other dates, a missing validity date is not marked "ND"; the field takes
			// the value fecDMY returns for the arguments "/" and false.
			this.fechaVigencia = WManipularFecha
					.fecDMY("/", false);
		}
	}
}
