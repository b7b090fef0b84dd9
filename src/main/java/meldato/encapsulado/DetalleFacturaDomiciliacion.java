/*
 * Bundles eight text values for one row, copied into public String fields with no conversion or
 * checks. There is no no-argument constructor, so every instance starts from the full argument
 * list.
 */
package meldato.encapsulado;

import java.io.Serializable;

public class DetalleFacturaDomiciliacion implements Serializable {

    /**
     * valorPagar, fechaPago and fechaVencimiento stay in whatever format the caller sends.
     * totalreg is stored on each row as given.
     */
    public DetalleFacturaDomiciliacion(String nombreConvenio, String ncontrato, String nfactura, String valorPagar,
            String fechaPago,String fechaVencimiento, String secuencia, String totalreg) {
        this.nombreConvenio=nombreConvenio;
        this.ncontrato=ncontrato;
        this.nfactura=nfactura;
        this.valorPagar=valorPagar;
        this.fechaPago=fechaPago;
        this.fechaVencimiento=fechaVencimiento;
        this.secuencia=secuencia;
        this.totalreg=totalreg;
    }

    public String nombreConvenio;
    public String ncontrato;
    public String nfactura;
    public String valorPagar;
    public String fechaPago;
    public String fechaVencimiento;
    public String secuencia;
    public String totalreg;
   

}
