/*
 * Holds a serializable credit card detail built from twenty strings, with the status given as a
 * single letter rather than a number. The constructor copies every value, trims the status and
 * turns it into a label, maps the currency code, and passes four dates through
 * WManipularString.formatoFecha, using "ND" where a value is missing. Each field also has a getter
 * and a setter. These read and write the public fields directly and apply none of the
 * constructor's cleaning.
 */
package meldato.encapsulado;

import java.io.Serializable;

import meldato.web.WManipularString;

public class DatosDetalleTarjetaCreditoMaster implements Serializable {
    public String codRes;
    public String cupoCompras;
    public String cupoAvances;
    public String totalAvances;
    public String sobrecupo;
    public String pagoMinimo;
    public String pagoUltimo;
    public String pagoTotal;
    public String cupoTotal;
    public String fechaUltimoPago;
    public String fechaProximoPago;
    public String saldoMora;
    public String diasMora;
    public String comprasDolares;
    public String totalCompras;
    public String interesCompra;
    public String fechaCorteAnterior;
    public String fechaHoraVigencia;
    public String moneda;
    public String estado;

    public DatosDetalleTarjetaCreditoMaster(String inCodRes,
                                            String inCupoCompras,
                                            String inCupoAvances,
                                            String inTotalAvances,
                                            String inSobrecupo,
                                            String inPagoMinimo,
                                            String inPagoUltimo,
                                            String inPagoTotal,
                                            String inCupoTotal,
                                            String inFechaUltimoPago,
                                            String inFechaProximoPago,
                                            String inSaldoMora,
                                            String inDiasMora,
                                            String inComprasDolares,
                                            String inTotalCompras,
                                            String inInteresCompra,
                                            String inFechaCorteAnterior,
                                            String inFechaHoraVigencia,
                                            String inMoneda,
                                            String inEstado) {
        // All parameters are copied first; only estado, moneda and the four date fields are
        // rewritten afterwards, so the remaining fourteen keep the caller's values, null included.
        codRes = inCodRes;
        cupoCompras = inCupoCompras;
        cupoAvances = inCupoAvances;
        totalAvances = inTotalAvances;
        sobrecupo = inSobrecupo;
        pagoMinimo = inPagoMinimo;
        pagoUltimo = inPagoUltimo;
        pagoTotal = inPagoTotal;
        cupoTotal = inCupoTotal;
        fechaUltimoPago = inFechaUltimoPago;
        fechaProximoPago = inFechaProximoPago;
        saldoMora = inSaldoMora;
        diasMora = inDiasMora;
        comprasDolares = inComprasDolares;
        totalCompras = inTotalCompras;
        interesCompra = inInteresCompra;
        fechaCorteAnterior = inFechaCorteAnterior;
        fechaHoraVigencia = inFechaHoraVigencia;
        moneda = inMoneda;
        estado = inEstado;
        // Trimming lets a padded code such as " X " match "X" and become "Robo o extravio"; a null
        // status becomes "ND", which matches none of the letters and is kept.
        if (estado != null) {
            estado = estado.trim();
        } else {
            estado = "ND";
        }

        // Each if runs independently, so a label set earlier is still compared with every later
        // letter; none of the labels is a single letter, so at most one replacement happens.
        // Matching is case-sensitive: "m" stays "m", and any letter not listed is kept as
        // received.
        if (estado != null) {
            if (estado.equals("H")) {
                estado = "Clausula aceleratorioa";
            }
            if (estado.equals("F")) {
                estado = "Fallecido";
            }
            if (estado.equals("R")) {
                estado = "Refinanciacion";
            }
            if (estado.equals("K")) {
                estado = "Castigada";
            }
            if (estado.equals("M")) {
                estado = "Mora";
            }
            if (estado.equals("N")) {
                estado = "Normal";
            }
            if (estado.equals("L")) {
                estado = "Preventivo por mora";
            }
            if (estado.equals("X")) {
                estado = "Robo o extravio";
            }
            if (estado.equals("P")) {
                estado = "Preventivo oficina";
            }
            if (estado.equals("Q")) {
                estado = "Aceleracion cartera >180";
            }
            if (estado.equals("I")) {
                estado = "Precastigo";
            }
            if (estado.equals("A")) {
                estado = "Aceleracion pago total";
            }
            if (estado.equals("Y")) {
                estado = "Uso fraudulento";
            }
            if (estado.equals("G")) {
                estado = "Tarjeta Gemela";
            }
            if (estado.equals("S")) {
                estado = "Sobrecupo";
            }
            if (estado.equals("D")) {
                estado = "Cartera > 180";
            }
            if (estado.equals("C")) {
                estado = "Cancelacion mal manejo";
            }
            if (estado.equals("V")) {
                estado = "Cancelaci\u00c3\u00b3n voluntaria";
            }
            if (estado.equals("E")) {
                estado = "No reclamada";
            }
            if (estado.equals("Z")) {
                estado = "Reestructurada";
            }
            if (estado.equals("J")) {
                estado = "Cuenta cobro juridico";
            }
        }

        // The currency code is not trimmed: "170" becomes "COP", "245" becomes "USD", and any
        // other value, null included, stays as it was.
        if (moneda != null) {
            if (moneda.equals("170")) {
                moneda = "COP";
            }
            if (moneda.equals("245")) {
                moneda = "USD";
            }
        }

        // Here only null gives "ND"; an empty string is still passed to formatoFecha with the
        // patterns "yyyy-mm-dd" and "dd/mm/yyyy" and the flag false, and the returned string
        // replaces the field.
        if (fechaHoraVigencia != null) {
            fechaHoraVigencia = WManipularString.formatoFecha(fechaHoraVigencia, "yyyy-mm-dd", "dd/mm/yyyy", false);
        } else {
            fechaHoraVigencia = "ND";
        }

        // This date and the two after it treat an empty string like null and store "ND", so ""
        // gives "ND" here while an empty fechaHoraVigencia goes to formatoFecha.
        if (fechaUltimoPago != null && !fechaUltimoPago.equals("")) {
            fechaUltimoPago = WManipularString.formatoFecha(fechaUltimoPago, "yyyy-mm-dd", "dd/mm/yyyy", false);
        } else {
            fechaUltimoPago = "ND";
        }

        if (fechaProximoPago != null && !fechaProximoPago.equals("")) {
            fechaProximoPago = WManipularString.formatoFecha(fechaProximoPago, "yyyy-mm-dd", "dd/mm/yyyy", false);
        } else {
            fechaProximoPago = "ND";
        }

        if (fechaCorteAnterior != null && !fechaCorteAnterior.equals("")) {
            fechaCorteAnterior = WManipularString.formatoFecha(fechaCorteAnterior, "yyyy-mm-dd", "dd/mm/yyyy", false);
        } else {
            fechaCorteAnterior = "ND";
        }

    }

    public String getCodRes() {
        return codRes;
    }

    public void setCodRes(String valor) {
        codRes = valor;
    }

    public String getComprasDolares() {
        return comprasDolares;
    }

    public void setComprasDolares(String valor) {
        comprasDolares = valor;
    }

    public String getCupoAvances() {
        return cupoAvances;
    }

    public void setCupoAvances(String valor) {
        cupoAvances = valor;
    }

    public String getCupoCompras() {
        return cupoCompras;
    }

    public void setCupoCompras(String valor) {
        cupoCompras = valor;
    }

    public String getCupoTotal() {
        return cupoTotal;
    }

    public void setCupoTotal(String valor) {
        cupoTotal = valor;
    }

    public String getDiasMora() {
        return diasMora;
    }

    public void setDiasMora(String valor) {
        diasMora = valor;
    }

    /**
     * Returns the label set by the constructor, "ND", an unmatched code as received, or whatever
     * setEstado stored last.
     */
    public String getEstado() {
        return estado;
    }

    /**
     * Stores the value as given: a code such as "M" set here stays "M", because the label lookup
     * runs only in the constructor.
     */
    public void setEstado(String valor) {
        estado = valor;
    }

    public String getFechaCorteAnterior() {
        return fechaCorteAnterior;
    }

    /**
     * No formatoFecha call and no "ND" default here; the value is kept exactly as passed.
     */
    public void setFechaCorteAnterior(String valor) {
        fechaCorteAnterior = valor;
    }

    public String getFechaHoraVigencia() {
        return fechaHoraVigencia;
    }

    /**
     * Stored as passed, with no date conversion and no "ND" for null.
     */
    public void setFechaHoraVigencia(String valor) {
        fechaHoraVigencia = valor;
    }

    public String getFechaProximoPago() {
        return fechaProximoPago;
    }

    /**
     * Stored as passed, with no date conversion and no "ND" for null.
     */
    public void setFechaProximoPago(String valor) {
        fechaProximoPago = valor;
    }

    public String getFechaUltimoPago() {
        return fechaUltimoPago;
    }

    /**
     * Stored as passed, with no date conversion and no "ND" for null.
     */
    public void setFechaUltimoPago(String valor) {
        fechaUltimoPago = valor;
    }

    public String getInteresCompra() {
        return interesCompra;
    }

    public void setInteresCompra(String valor) {
        interesCompra = valor;
    }

    /**
     * Returns "COP" or "USD" only if the constructor mapped the code and no setter has changed it
     * since.
     */
    public String getMoneda() {
        return moneda;
    }

    /**
     * A value such as "170" set here stays "170"; the currency mapping runs only in the
     * constructor.
     */
    public void setMoneda(String valor) {
        moneda = valor;
    }

    public String getPagoMinimo() {
        return pagoMinimo;
    }

    public void setPagoMinimo(String valor) {
        pagoMinimo = valor;
    }

    public String getPagoTotal() {
        return pagoTotal;
    }

    public void setPagoTotal(String valor) {
        pagoTotal = valor;
    }

    public String getPagoUltimo() {
        return pagoUltimo;
    }

    public void setPagoUltimo(String valor) {
        pagoUltimo = valor;
    }

    public String getSaldoMora() {
        return saldoMora;
    }

    public void setSaldoMora(String valor) {
        saldoMora = valor;
    }

    public String getSobrecupo() {
        return sobrecupo;
    }

    public void setSobrecupo(String valor) {
        sobrecupo = valor;
    }

    public String getTotalAvances() {
        return totalAvances;
    }

    public void setTotalAvances(String valor) {
        totalAvances = valor;
    }

    public String getTotalCompras() {
        return totalCompras;
    }

    public void setTotalCompras(String valor) {
        totalCompras = valor;
    }

}
