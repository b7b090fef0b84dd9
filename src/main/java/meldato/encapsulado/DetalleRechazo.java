/*
 * Carries one row as seven public String fields, filled by position through the only constructor
 * with no checks on any value.
 */
package meldato.encapsulado;

import java.io.Serializable;

public class DetalleRechazo implements Serializable{
    /**
     * estado, valor and mensaje are kept exactly as passed. valor is a String, so amounts are
     * neither parsed nor rounded here.
     */
    public DetalleRechazo(String nombreConvenio, String ncontrato, String estado, String valor, String ncuenta,
            String mensaje, String totalreg) {
        this.nombreConvenio=nombreConvenio;
        this.ncontrato=ncontrato;
        this.estado=estado;
        this.valor=valor;
        this.ncuenta=ncuenta;
        this.mensaje=mensaje;
        this.totalreg=totalreg;
    }
    public String nombreConvenio;
    public String ncontrato;
    public String estado;
    public String valor;
    public String ncuenta;
    public String mensaje;
    public String totalreg;

}
