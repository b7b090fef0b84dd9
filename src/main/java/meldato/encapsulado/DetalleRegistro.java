/*
 * Holds eight text values for one row, copied into public String fields by the single constructor.
 * There is no no-argument constructor and no validation.
 */
package meldato.encapsulado;

import java.io.Serializable;

public class DetalleRegistro implements Serializable {

    /**
     * estadoCuenta comes second, ahead of ncontrato. fechaConstitucion and fechaFinal stay text,
     * so their order and format are not checked, and totalreg is repeated on each row.
     */
    public DetalleRegistro(String nombreConvenio, String estadoCuenta,String ncontrato, String fechaConstitucion,
            String fechaFinal, String secuencia, String detalle, String totalreg) {
        
        this.nombreConvenio=nombreConvenio;
        this.estadoCuenta=estadoCuenta;
        this.ncontrato=ncontrato;
        this.fechaConstitucion=fechaConstitucion;
        this.fechaFinal=fechaFinal;
        this.secuencia=secuencia;
        this.detalle=detalle;
        this.totalreg=totalreg;
    }
  
    public String nombreConvenio;
    public String estadoCuenta;
    public String ncontrato;
    public String fechaConstitucion;
    public String fechaFinal;
    public String secuencia;
    public String detalle;
    public String totalreg;
}
