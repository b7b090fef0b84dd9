/*
 * Carries one payment row as seven public String fields, filled by position through the single
 * constructor with no parsing or validation.
 */
package meldato.encapsulado;

import java.io.Serializable;

public class DetallePago implements Serializable{

    /**
     * valorPagado and fechaPago are stored as received text. ncuenta sits between them in the
     * argument list, so call sites must keep this order.
     */
    public DetallePago(String nombreConvenio, String ncontrato, String nfactura, String valorPagado, String ncuenta,
            String fechaPago, String totalreg) {
        this.nombreConvenio=nombreConvenio;
        this.ncontrato=ncontrato;
        this.nfactura=nfactura;
        this.valorPagado=valorPagado;
        this.ncuenta=ncuenta;
        this.fechaPago=fechaPago;
        this.totalreg=totalreg;
    }
    public String nombreConvenio;
    public String ncontrato;
    public String nfactura;
    public String valorPagado;
    public String ncuenta; 
    public String fechaPago;
    public String totalreg;
   
}
