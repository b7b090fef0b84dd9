/*
 * Holds the detail of one loan as display strings. The constructor copies eighteen raw values into
 * public fields and then normalizes some of them in place. Status codes become words or Mora
 * labels, the currency codes "170" and "245" become "COP" and "USD", and five yyyy-mm-dd dates go
 * through WManipularString.formatoFecha. A missing day count becomes "0". There are no accessors,
 * so callers read the fields directly after construction.
 */
package meldato.encapsulado;

import java.io.Serializable;

import meldato.web.WManipularFecha;
import meldato.web.WManipularString;

public class DatosDetalleCredito implements Serializable {
	// Detalle Credito
	public String codRes;// CODIGO DE RESPUESTA
	public String saldoActual;// SALDO_ACTUAL
	public String cantidadUltimoPago;// CANTIDAD_ULTIMO_PAGO
	public String fechaUltimoPago;// FECHA_ULTIMO_PAGO
	public String montoSiguientePago;// MONTO SIGUIENTE PAGO
	public String fechaSiguientePago;// FECHA SIGUIENTE PAGO
	public String fechaVencimiento;// FECHA VENCIMIENTO
	public String ultimoMonto;// ULTIMO MONTO
	public String fechaApertura;// FECHA APERTURA
	public String interesCorrientes;// INTER. CORRIENTE
	public String interesMora;// INTERESES MORA
	public String capitalInicial;// CAPITAL INICIAL
	public String modoLiquidacion;// MODALIDAD
	/**
	 * Never null after construction: a null or single-space value becomes "0".
	 */
	public String diasMora;// MORA EN DIAS
	public String nFacturasPagadas;// N FACTURAS PAGADAS
	public String fechaHoraVigencia;// FECHA VIGENCIA
	public String moneda;// MONEDA
	public String estado;// ESTADO

	// Constructor Details Component
	public DatosDetalleCredito(String nuevoCodRes, String nuevoSaldoActual,
			String nuevoCantidadUltimoPago, String nuevoFechaUltimoPago,
			String nuevoMontoSiguientePago, String nuevoFechaSiguientePago,
			String nuevoFechaVencimiento, String nuevoUltimoMonto,
			String nuevoFechaApertura, String nuevoInteresCorrientes,
			String nuevoInteresMora, String nuevoCapitalInicial,
			String nuevoModoLiquidacion, String nuevoDiasMora,
			String nuevoNFacturasPagadas, String nuevoFechaHoraVigencia,
			String nuevoMoneda, String nuevoEstado) {
		this.codRes = nuevoCodRes;
		this.saldoActual = nuevoSaldoActual;
		this.cantidadUltimoPago = nuevoCantidadUltimoPago;
		this.fechaUltimoPago = nuevoFechaUltimoPago;
		this.montoSiguientePago = nuevoMontoSiguientePago;
		this.fechaSiguientePago = nuevoFechaSiguientePago;
		this.fechaVencimiento = nuevoFechaVencimiento;
		this.ultimoMonto = nuevoUltimoMonto;
		this.fechaApertura = nuevoFechaApertura;
		this.interesCorrientes = nuevoInteresCorrientes;
		this.interesMora = nuevoInteresMora;
		this.capitalInicial = nuevoCapitalInicial;
		this.modoLiquidacion = nuevoModoLiquidacion;
		this.diasMora = nuevoDiasMora;
		this.nFacturasPagadas = nuevoNFacturasPagadas;
		this.fechaHoraVigencia = nuevoFechaHoraVigencia;
		this.moneda = nuevoMoneda;
		this.estado = nuevoEstado;
		// Convertir numero del Estado a Texto
		if (this.estado == null) {
			this.estado = "ND";
		} else {
			// Trimming first lets " 8 " match "8" and become "Inactivo".
			this.estado = this.estado.trim();
		}
		if (this.estado != null) {
			// This table covers only "1" to "8" plus "Act" and "Ina". Codes "2" to "7" give six
			// Mora labels, and codes from "9" upward keep their trimmed raw text, unlike the CDT
			// and revolving-credit tables.
			if (this.estado.equals("1") || this.estado.equals("Act")) {
				this.estado = "Activo";
			}
			if (this.estado.equals("2")) {
				this.estado = "Mora 90 D\u00c3\u00adas";
			}
			if (this.estado.equals("3")) {
				this.estado = "Mora 120 D\u00c3\u00adas";
			}
			if (this.estado.equals("4")) {
				this.estado = "Mora 150 D\u00c3\u00adas";
			}
			if (this.estado.equals("5")) {
				this.estado = "Mora 180 D\u00c3\u00adas";
			}
			if (this.estado.equals("6")) {
				this.estado = "Mora 210 D\u00c3\u00adas";
			}
			if (this.estado.equals("7")) {
				this.estado = "Mora 240 D\u00c3\u00adas";
			}
			if (this.estado.equals("8") || this.estado.equals("Ina")) {
				this.estado = "Inactivo";
			}
		}
		// Convertir Moneda a Texto
		if (this.moneda != null) {
			// Exact, untrimmed match. Any other code is kept, and null stays null.
			if (this.moneda.equals("170")) {
				this.moneda = "COP";
			}
			if (this.moneda.equals("245")) {
				this.moneda = "USD";
			}
		}

		// Parsear formato Fechas:
		// Fecha Vigencia
		if (this.fechaHoraVigencia != null) {
			// A missing validity date takes the value of WManipularFecha.fecDMY("/", false); the
			// other dates below fall back to "ND" instead.
			this.fechaHoraVigencia = WManipularString.formatoFecha(
					this.fechaHoraVigencia, "yyyy-mm-dd", "dd/mm/yyyy", false);
		} else {
			this.fechaHoraVigencia = WManipularFecha
					.fecDMY("/", false);
		}
		// Fecha Plano Ultimo Pago
		if (this.fechaUltimoPago != null) {
			// Example: "2021-03-15" is passed with the "yyyy-mm-dd" input and "dd/mm/yyyy" output
			// patterns, and the returned text replaces the field.
			this.fechaUltimoPago = WManipularString.formatoFecha(
					this.fechaUltimoPago, "yyyy-mm-dd", "dd/mm/yyyy", false);
		} else {
			this.fechaUltimoPago = "ND";
		}
		// Fecha Plano Siguiente Pago
		if (this.fechaSiguientePago != null) {
			this.fechaSiguientePago = WManipularString.formatoFecha(
					this.fechaSiguientePago, "yyyy-mm-dd", "dd/mm/yyyy", false);
		} else {
			this.fechaSiguientePago = "ND";
		}
		// Fecha Plano Vencimiento
		if (this.fechaVencimiento != null) {
			this.fechaVencimiento = WManipularString.formatoFecha(
					this.fechaVencimiento, "yyyy-mm-dd", "dd/mm/yyyy", false);
		} else {
			this.fechaVencimiento = "ND";
		}
		// Fecha Plano Apertura
		if (this.fechaApertura != null) {
			this.fechaApertura = WManipularString.formatoFecha(
					this.fechaApertura, "yyyy-mm-dd", "dd/mm/yyyy", false);
		} else {
			this.fechaApertura = "ND";
		}
		// Parsear la mora en dias
		if (this.diasMora == null || this.diasMora.equals(" ")) {
			this.diasMora = "0";
		}
	}
}
