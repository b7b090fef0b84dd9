/*
 * Holds six text values for one invoice row, set once through the constructor. They can be read
 * through the get methods or straight from the public fields, which stay writable.
 */
package meldato.encapsulado;

import java.io.Serializable;

public class DetalleFactura implements Serializable {

    /**
     * Each p-prefixed argument goes to the field without the prefix, in order from codRes to
     * codConvenio. All six are Strings, so swapped arguments compile silently.
     */
    public DetalleFactura(String pcodRes, String pvalorFactura, String preferencia, String pnumeroFactura, String pnombreConvenio, String pcodConvenio) {
        this.codRes        = pcodRes;
        this.valorFactura  = pvalorFactura;
        this.referencia    = preferencia;
        this.numeroFactura = pnumeroFactura;
        this.nombreConvenio   = pnombreConvenio;
        this.codConvenio   = pcodConvenio;

    }

    /**
     * Each get method keeps the p prefix of the constructor parameter but returns the unprefixed
     * field.
     */
    public String getPcodConvenio(){
        return codConvenio;
    }

    public String getPcodRes(){
        return codRes;
    }

     public String getPnombreConvenio(){
        return nombreConvenio;
    }

     public String getPnumeroFactura(){
        return numeroFactura;
    }

     public String getPreferencia(){
        return referencia;
    }

     public String getPvalorFactura(){
        return valorFactura;
    }

    public String codRes;
    public String valorFactura;
    public String referencia;
    public String numeroFactura;
    public String nombreConvenio;
    public String codConvenio;

  
}
