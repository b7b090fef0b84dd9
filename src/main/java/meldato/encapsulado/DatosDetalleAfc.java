/*
 * Serializable balance-detail record that stores amounts as given but normalises two fields. The
 * cut-off date is passed through WManipularString.formatoFecha, or set to "ND" when null. A short
 * state code is mapped to a readable word.
 */
package meldato.encapsulado;

import java.io.Serializable;

import meldato.web.WManipularString;

public class DatosDetalleAfc
        implements Serializable {

    public String codRes;
    public String saldoCapital;
    public String valorRetencion;
    public String rendimientoDiaAnterior;
    public String fechaUltimoMov;
    public String saldoDispUsoVivienda;
    public String saldoDispOtroUso;
    public String esExentoGravaMovFinanciero;
    public String estado;
    public String fechaCorte;

    /**
     * fechaCorte comes before estado in this parameter list, the reverse of the field
     * declarations, so callers must follow the parameter order.
     */
    public DatosDetalleAfc(String codRes, String saldoCapital, String valorRetencion, String rendimientoDiaAnterior,
            String fechaUltimoMov, String saldoDispUsoVivienda, String saldoDispOtroUso, String esExentoGravaMovFinanciero, String fechaCorte,
            String estado) {
        this.codRes = codRes;
        this.saldoCapital = saldoCapital;
        this.valorRetencion = valorRetencion;
        this.rendimientoDiaAnterior = rendimientoDiaAnterior;
        this.fechaUltimoMov = fechaUltimoMov;
        this.saldoDispUsoVivienda = saldoDispUsoVivienda;
        this.saldoDispOtroUso = saldoDispOtroUso;
        this.esExentoGravaMovFinanciero = esExentoGravaMovFinanciero;
        // Input and output patterns are both "dd/mm/yyyy", so the value still goes through
        // formatoFecha even though the pattern text stays the same.
        if (fechaCorte != null) {
            this.fechaCorte = WManipularString.formatoFecha(fechaCorte, "dd/mm/yyyy", "dd/mm/yyyy", false);
        } else {
            this.fechaCorte = "ND";
        }

        // A null state becomes "ND". A non-null state that matches none of the five codes sets
        // nothing here, so the field stays null.
        if (estado != null) {
            // Each code is compared ignoring case, so "nor" and "NOR" both give "Normal"; the five
            // codes are all different, so at most one branch matches.
            if (estado.equalsIgnoreCase("Nor")) {
                this.estado = "Normal";
            }
            if (estado.equalsIgnoreCase("Sus")) {
                this.estado = "Suspendida";
            }
            if (estado.equalsIgnoreCase("Blo")) {
                this.estado = "Bloqueada";
            }
            if (estado.equalsIgnoreCase("Can")) {
                this.estado = "Cancelada";
            }
            if (estado.equalsIgnoreCase("Pre")) {
                this.estado = "Precancelada";
            }
        } else {
            this.estado = "ND";
        }
    }
}
