/*
 * Holds the detail of one CDT investment as display strings, plus two DatosResumenProductos
 * references for the accounts that receive capital and interest. The full constructor copies its
 * arguments into public fields and then normalizes them in order. It derives tipoTasa from the
 * settlement mode, turns numeric or abbreviated status codes into words, and maps two numeric
 * currency codes to letters. It then reformats four yyyy-mm-dd dates through
 * WManipularString.formatoFecha. The no-argument constructor and the setters let callers build or
 * adjust an instance field by field instead, and values set that way skip every one of these
 * conversions.
 */
package meldato.encapsulado;

import java.io.Serializable;

import meldato.web.WManipularFecha;
import meldato.web.WManipularString;

public class DatosDetalleCdt implements Serializable {
	// Atributos
	public String codRes;// CODIGO DE RESPUESTA
	public String descripcionTasa;// DESCRIPCION_TASA
	public String montoInicial;// MONTO_INICIAL
	public String fechaApertura;// FECHA_APERTURA
	public String fechaVencimiento;// FECHA_VENCIMIENTO
	public String interesPagado;// INTERESES_PAGADOS
	public String interesAcumulado;// INTERESES ACUMULADOS
	public String modoLiquidacion;// MODALIDAD
	public String periodoLiquidacion;// PERIODO_LIQUIDACION
	public String tasaNominal;// TASA NOMINAL
	public String tipoTasa;// TIPO_TASA
	public String plazoEnDias;// PLAZO_EN_DIAS
	public String margen;// MARGEN
	public String fecProximoPagoInt;// PROXIMO_PAGO
	public String modalidadTasa;// MODALIDAD
	public String periodoTasa;// PERIODO_VENCIMIENTO
	public String numeroPeriodosCalculoTasa;// NUMERO_PERIODO
	public String fechaHoraVigencia;// FECHA_VIGENCIA
	public String moneda;// MONEDA
	/**
	 * After the full constructor this is a word such as "Activo", "ND" for a null input, or the
	 * trimmed raw code when it has no mapping.
	 */
	public String estado;// ESTADO
	/**
	 * Set only by the full constructor and read through the public field, since no getter or
	 * setter exists for it.
	 */
	public String esVirtual;// CERTIFICADO_VIRTUAL
	public String formaPago;// FORMA_PAGO_CAPITAL
	/**
	 * Stored as the reference passed in, so changes to that object show through here; left null by
	 * the empty constructor.
	 */
	public DatosResumenProductos prodDestCapital;// ####CUENTA_DESTINO.CUENTA_BANCARIA.NUMERO###
	public String metodoPagoInt;// METODO_PAGO
	public DatosResumenProductos prodDestInt;// ####CUENTA_DESTINO_INT####
	/**
	 * Filled from the constructor's nuevoTitulo argument, not from a parameter of its own name;
	 * null otherwise.
	 */
	public String deceval = null;// TIPO_TITULO_DECEVAL
	/**
	 * No constructor parameter feeds this field, frecuenciaPagoInt or emisor; they stay null until
	 * their setters are called.
	 */
	public String nombreInversion;// TITULO_DECEVAL
	public String frecuenciaPagoInt;// FORMA_PAGO_INTERES
	public String emisor;// CEDULA_EMISOR

	// Constructor por defecto
	public DatosDetalleCdt() {

	}

	// Constructor
	public DatosDetalleCdt(String nuevoCodRes, String nuevoDescripcionTasa,
			String nuevoMontoInicial, String nuevoFechaApertura,
			String nuevoFechaVencimiento, String nuevoInteresPagado,
			String nuevoInteresAcumulado, String nuevoTitulo,
			String nuevoPeriodoLiquidacion, String nuevoTasaNominal,
			String nuevoModoLiquidacion, String nuevoPlazoEnDias,
			String nuevoMargen, String nuevoFecProximoPagoInt,
			String nuevoModalidadTasa, String nuevoPeriodoTasa,
			String nuevoNumeroPeriodosCalculoTasa,
			String nuevoFechaHoraVigencia, String nuevoMoneda,
			String nuevoEstado, String nuevoEsVirtual, String nuevoFormaPago,
			DatosResumenProductos nuevoProdDestCapital,
			String nuevoMetodoPagoInt, DatosResumenProductos nuevoProdDestInt) {
		// Arguments are stored first and several fields are then overwritten in place, so a field
		// holds its raw value until its conversion block runs.
		this.codRes = nuevoCodRes;
		this.descripcionTasa = nuevoDescripcionTasa;
		this.montoInicial = nuevoMontoInicial;
		this.fechaApertura = nuevoFechaApertura;
		this.fechaVencimiento = nuevoFechaVencimiento;
		this.interesPagado = nuevoInteresPagado;
		this.interesAcumulado = nuevoInteresAcumulado;
		// nuevoTitulo is the eighth parameter and nuevoModoLiquidacion the eleventh, so the
		// signature order differs from the field order and callers must follow the signature.
		this.modoLiquidacion = nuevoModoLiquidacion;
		this.periodoLiquidacion = nuevoPeriodoLiquidacion;
		this.tasaNominal = nuevoTasaNominal;
		// Tipo Tasa es igual a Modo Liquidación
		if (nuevoModoLiquidacion != null) {
			// tipoTasa copies the settlement mode trimmed while modoLiquidacion keeps the
			// original; example: " Fija " gives tipoTasa "Fija" and modoLiquidacion " Fija ".
			this.tipoTasa = nuevoModoLiquidacion.trim();
		} else {
			// A null mode gives "ND" here but leaves modoLiquidacion null.
			this.tipoTasa = "ND";
		}
		this.plazoEnDias = nuevoPlazoEnDias;
		this.margen = nuevoMargen;
		this.fecProximoPagoInt = nuevoFecProximoPagoInt;
		this.modalidadTasa = nuevoModalidadTasa;
		this.periodoTasa = nuevoPeriodoTasa;
		this.numeroPeriodosCalculoTasa = nuevoNumeroPeriodosCalculoTasa;
		this.fechaHoraVigencia = nuevoFechaHoraVigencia;
		this.moneda = nuevoMoneda;
		this.estado = nuevoEstado;
		// Convertir numeros de estado a texto plano
		if (this.estado == null) {
			this.estado = "ND";
		} else {
			// Trimming before matching lets a padded code such as " 3 " map to "Cerrada".
			this.estado = this.estado.trim();
		}
		// The checks are separate ifs, not else-ifs. At most one mapping still applies, because no
		// word produced matches a code tested later; a new entry whose text equals a later code
		// would chain.
		if (this.estado != null) {
			// "Act" and "Ina" are accepted alongside "1" and "8". Codes outside the table, such as
			// "0" or "19", keep their trimmed raw text, and "ND" passes through unchanged.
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
		// Convertir tipos de Moneda a texto plano
		if (this.moneda != null) {
			// Currency is compared exactly and without trimming: "170" becomes "COP", "245"
			// becomes "USD", and anything else is kept. A null currency stays null rather than
			// becoming "ND".
			if (this.moneda.equals("170")) {
				this.moneda = "COP";
			}
			if (this.moneda.equals("245")) {
				this.moneda = "USD";
			}
		}
		// Convertir formatos de fecha a formatos Legibles
		if (this.fechaApertura != null) {
			// These dates use a yyyy-mm-dd input pattern, not the dd-mm-yyyy input of
			// DatosDetalleBancomex; example: "2021-03-15" is passed with "yyyy-mm-dd" and
			// "dd/mm/yyyy".
			this.fechaApertura = WManipularString.formatoFecha(
					this.fechaApertura, "yyyy-mm-dd", "dd/mm/yyyy", false);
		} else {
			this.fechaApertura = "ND";
		}
		if (this.fechaVencimiento != null) {
			this.fechaVencimiento = WManipularString
					.formatoFecha(this.fechaVencimiento, "yyyy-mm-dd",
							"dd/mm/yyyy", false);
		} else {
			this.fechaVencimiento = "ND";
		}
		if (this.fechaHoraVigencia != null) {
			this.fechaHoraVigencia = WManipularString.formatoFecha(
					this.fechaHoraVigencia, "yyyy-mm-dd", "dd/mm/yyyy", false);
		} else {
			// A missing validity date takes the value of WManipularFecha.fecDMY("/", false)
			// instead of "ND", the only date handled this way in this class.
			this.fechaHoraVigencia = WManipularFecha.fecDMY("/", false);
		}
		if (this.fecProximoPagoInt != null) {
			this.fecProximoPagoInt = WManipularString
					.formatoFecha(this.fecProximoPagoInt, "yyyy-mm-dd",
							"dd/mm/yyyy", false);
		} else {
			this.fecProximoPagoInt = "ND";
		}
		// These values are assigned after the conversions and are never converted.
		this.esVirtual = nuevoEsVirtual;
		this.formaPago = nuevoFormaPago;
		this.prodDestCapital = nuevoProdDestCapital;
		this.metodoPagoInt = nuevoMetodoPagoInt;
		this.prodDestInt = nuevoProdDestInt;
		this.deceval = nuevoTitulo;
	}

	// Getters And Setters
	public String getCodRes() {
		return codRes;
	}

	public void setCodRes(String codRes) {
		this.codRes = codRes;
	}

	public String getDescripcionTasa() {
		return descripcionTasa;
	}

	public void setDescripcionTasa(String descripcionTasa) {
		this.descripcionTasa = descripcionTasa;
	}

	public String getEmisor() {
		return emisor;
	}

	public void setEmisor(String emisor) {
		this.emisor = emisor;
	}

	public String getEstado() {
		return estado;
	}

	/**
	 * Setters store the value as given, with none of the constructor's trimming or code-to-text
	 * mapping; setEstado("1") leaves "1", not "Activo".
	 */
	public void setEstado(String estado) {
		this.estado = estado;
	}

	public String getFechaApertura() {
		return fechaApertura;
	}

	/**
	 * A date set here is not passed through formatoFecha; it is kept in whatever form it is given.
	 */
	public void setFechaApertura(String fechaApertura) {
		this.fechaApertura = fechaApertura;
	}

	public String getFechaHoraVigencia() {
		return fechaHoraVigencia;
	}

	public void setFechaHoraVigencia(String fechaHoraVigencia) {
		this.fechaHoraVigencia = fechaHoraVigencia;
	}

	public String getFechaVencimiento() {
		return fechaVencimiento;
	}

	public void setFechaVencimiento(String fechaVencimiento) {
		this.fechaVencimiento = fechaVencimiento;
	}

	public String getFecProximoPagoInt() {
		return fecProximoPagoInt;
	}

	public void setFecProximoPagoInt(String fecProximoPagoInt) {
		this.fecProximoPagoInt = fecProximoPagoInt;
	}

	public String getFrecuenciaPagoInt() {
		return frecuenciaPagoInt;
	}

	public void setFrecuenciaPagoInt(String frecuenciaPagoInt) {
		this.frecuenciaPagoInt = frecuenciaPagoInt;
	}

	public String getInteresAcumulado() {
		return interesAcumulado;
	}

	public void setInteresAcumulado(String interesAcumulado) {
		this.interesAcumulado = interesAcumulado;
	}

	public String getInteresPagado() {
		return interesPagado;
	}

	public void setInteresPagado(String interesPagado) {
		this.interesPagado = interesPagado;
	}

	public String getMargen() {
		return margen;
	}

	public void setMargen(String margen) {
		this.margen = margen;
	}

	public String getModalidadTasa() {
		return modalidadTasa;
	}

	public void setModalidadTasa(String modalidadTasa) {
		this.modalidadTasa = modalidadTasa;
	}

	public String getModoLiquidacion() {
		return modoLiquidacion;
	}

	public void setModoLiquidacion(String modoLiquidacion) {
		this.modoLiquidacion = modoLiquidacion;
	}

	public String getMoneda() {
		return moneda;
	}

	public void setMoneda(String moneda) {
		this.moneda = moneda;
	}

	public String getMontoInicial() {
		return montoInicial;
	}

	public void setMontoInicial(String montoInicial) {
		this.montoInicial = montoInicial;
	}

	public String getNombreInversion() {
		return nombreInversion;
	}

	public void setNombreInversion(String nombreInversion) {
		this.nombreInversion = nombreInversion;
	}

	public String getNumeroPeriodosCalculoTasa() {
		return numeroPeriodosCalculoTasa;
	}

	public void setNumeroPeriodosCalculoTasa(String numeroPeriodosCalculoTasa) {
		this.numeroPeriodosCalculoTasa = numeroPeriodosCalculoTasa;
	}

	public String getPeriodoLiquidacion() {
		return periodoLiquidacion;
	}

	public void setPeriodoLiquidacion(String periodoLiquidacion) {
		this.periodoLiquidacion = periodoLiquidacion;
	}

	public String getPeriodoTasa() {
		return periodoTasa;
	}

	public void setPeriodoTasa(String periodoTasa) {
		this.periodoTasa = periodoTasa;
	}

	public String getPlazoEnDias() {
		return plazoEnDias;
	}

	public void setPlazoEnDias(String plazoEnDias) {
		this.plazoEnDias = plazoEnDias;
	}

	/**
	 * Returns the stored reference, so changes made through it affect the account data this object
	 * holds.
	 */
	public DatosResumenProductos getProdDestCapital() {
		return prodDestCapital;
	}

	public void setProdDestCapital(DatosResumenProductos prodDestCapital) {
		this.prodDestCapital = prodDestCapital;
	}

	public String getMetodoPagoInt() {
		return metodoPagoInt;
	}

	public void setMetodoPagoInt(String metodoPagoInt) {
		this.metodoPagoInt = metodoPagoInt;
	}

	public DatosResumenProductos getProdDestInt() {
		return prodDestInt;
	}

	public void setProdDestInt(DatosResumenProductos prodDestInt) {
		this.prodDestInt = prodDestInt;
	}

	public String getTasaNominal() {
		return tasaNominal;
	}

	public void setTasaNominal(String tasaNominal) {
		this.tasaNominal = tasaNominal;
	}

	public String getTipoTasa() {
		return tipoTasa;
	}

	/**
	 * Changing tipoTasa does not touch modoLiquidacion, so the two can differ after this call even
	 * though the constructor derives one from the other.
	 */
	public void setTipoTasa(String tipoTasa) {
		this.tipoTasa = tipoTasa;
	}

	public String getDeceval() {
		return deceval;
	}

	/**
	 * Same field the full constructor fills from nuevoTitulo.
	 */
	public void setDeceval(String deceval) {
		this.deceval = deceval;
	}

	public String getFormaPago() {
		return formaPago;
	}

	public void setFormaPago(String formaPago) {
		this.formaPago = formaPago;
	}

}
