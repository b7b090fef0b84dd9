/*
 * Holds one row counting monetary transactions by type. It keeps process and account-type
 * descriptions, service and process codes, the values empOpe, proOpe and subProOpe, and a count,
 * all as strings.
 */
package meldato.encapsulado;

import java.io.Serializable;

public class DatosEstadisticaTiposTxMonetarias implements Serializable {
    public String codRes;
    public String descpProceso;
    public String descpTipoCuenta;
    public String codServicio;
    public String codProceso;
    public String empOpe;
    public String proOpe;
    public String subProOpe;
    public String cantidad;

    public DatosEstadisticaTiposTxMonetarias(String inCodRes, String inDescpProceso,
                                             String inDescpTipoCuenta, String inCodServicio,
                                             String inCodProceso, String inEmpOpe,
                                             String inProOpe, String inSubProOpe,
                                             String inCantidad) {
        // Every field is copied as passed and nulls are kept; cantidad stays a string, so any
        // numeric handling is left to whoever reads the row.
        codRes = inCodRes;
        descpProceso = inDescpProceso;
        descpTipoCuenta = inDescpTipoCuenta;
        codServicio = inCodServicio;
        codProceso = inCodProceso;
        empOpe = inEmpOpe;
        proOpe = inProOpe;
        subProOpe = inSubProOpe;
        cantidad = inCantidad;
    }
}
