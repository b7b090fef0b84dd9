/*
 * Builds a serializable credit card detail record from twenty strings, cleaning some of them in
 * the constructor. Amounts, limits and counts are stored exactly as received. The status code is
 * trimmed and turned into a label, and the currency code into a three-letter code. Four date
 * fields are passed through WManipularString.formatoFecha, and "ND" stands in where a value is
 * missing. All fields are public, so later code can overwrite them and none of this cleaning is
 * applied again.
 */
package meldato.encapsulado;

import java.io.Serializable;

import meldato.web.WManipularString;

public class DatosDetalleTarjetaCredito implements Serializable {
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

    public DatosDetalleTarjetaCredito(String inCodRes,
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
        // Every parameter is copied to its field first; later steps rewrite only estado, moneda
        // and the four date fields in place, so the other fourteen fields keep exactly what the
        // caller passed, null included.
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
        // Trimming comes before the lookup so that a padded code such as " 7 " still matches "7"
        // and becomes "Tarjeta Gemela"; a null status becomes "ND", which matches no code and is
        // kept as the final value.
        if (estado != null) {
            estado = estado.trim();
        } else {
            estado = "ND";
        }

        // Each if is tested on its own, so a label set by one branch is still compared with every
        // later code; no label equals a code, which keeps it to one replacement at most. Matching
        // is exact: "01", "22" or any text outside the codes "1" to "21" stays as it was.
        if (estado != null) {
            if (estado.equals("1")) {
                estado = "Activo";
            }
            if (estado.equals("2")) {
                estado = "Aceleraci\u00c3\u00b3n Pago Total";
            }
            if (estado.equals("3")) {
                estado = "Cancelada";
            }
            if (estado.equals("4")) {
                estado = "Cartera";
            }
            if (estado.equals("5")) {
                estado = "No Reclamada";
            }
            if (estado.equals("6")) {
                estado = "Fallecido";
            }
            if (estado.equals("7")) {
                estado = "Tarjeta Gemela";
            }
            if (estado.equals("8")) {
                estado = "Clausula Aceleratoria";
            }
            if (estado.equals("9")) {
                estado = "Pre Castigo";
            }
            if (estado.equals("10")) {
                estado = "Cuenta en Cobro Juridico";
            }
            if (estado.equals("11")) {
                estado = "Castigada";
            }
            if (estado.equals("12")) {
                estado = "Preventivo por mora";
            }
            if (estado.equals("13")) {
                estado = "Mora";
            }
            if (estado.equals("14")) {
                estado = "Preventivo por Oficina";
            }
            if (estado.equals("15")) {
                estado = "Aceleraci\u00c3\u00b3n cartera";
            }
            if (estado.equals("16")) {
                estado = "Refinanciaci\u00c3\u00b3n";
            }
            if (estado.equals("17")) {
                estado = "Sobrecupo";
            }
            if (estado.equals("18")) {
                estado = "Cancelaci\u00c3\u00b3n voluntaria";
            }
            if (estado.equals("19")) {
                estado = "Robo/Extravio";
            }
            if (estado.equals("20")) {
                estado = "Uso Fraudulento comprobado";
            }
            if (estado.equals("21")) {
                estado = "Reestructurada";
            }
        }

        // The currency code is not trimmed and stays null when absent: "170" becomes "COP", "245"
        // becomes "USD", and anything else, " 170" included, is left unchanged.
        if (moneda != null) {
            if (moneda.equals("170")) {
                moneda = "COP";
            }
            if (moneda.equals("245")) {
                moneda = "USD";
            }
        }

        // Each date that is present is passed to formatoFecha with the patterns "yyyy-mm-dd" and
        // "dd/mm/yyyy" and the flag false, and whatever it returns replaces the field; only null
        // gives "ND", so an empty string still goes to formatoFecha.
        if (fechaHoraVigencia != null) {
            fechaHoraVigencia = WManipularString.formatoFecha(fechaHoraVigencia, "yyyy-mm-dd", "dd/mm/yyyy", false);
        } else {
            fechaHoraVigencia = "ND";
        }
        if (fechaUltimoPago != null) {
            fechaUltimoPago = WManipularString.formatoFecha(fechaUltimoPago, "yyyy-mm-dd", "dd/mm/yyyy", false);
        } else {
            fechaUltimoPago = "ND";
        }

        if (fechaProximoPago != null) {
            fechaProximoPago = WManipularString.formatoFecha(fechaProximoPago, "yyyy-mm-dd", "dd/mm/yyyy", false);
        } else {
            fechaProximoPago = "ND";
        }

        if (fechaCorteAnterior != null) {
            fechaCorteAnterior = WManipularString.formatoFecha(fechaCorteAnterior, "yyyy-mm-dd", "dd/mm/yyyy", false);
        } else {
            fechaCorteAnterior = "ND";
        }
    }
}
