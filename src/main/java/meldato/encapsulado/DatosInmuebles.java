/*
 * Holds one property listing as seven public String fields that the constructor copies unchanged,
 * with no checks, so null or empty values pass through as given. The class is final and
 * Serializable, and its @serial tags mark every field as part of the serialized form.
 */
package meldato.encapsulado;

import java.io.Serializable;

public final class DatosInmuebles implements Serializable {
    /**
     * @serial
     */
    public String referencia;
    /**
     * @serial
     */
    public String ubicacion;
    /**
     * @serial
     */
    public String detalle;
    /**
     * @serial
     */
    public String precio;
    /**
     * @serial
     */
    public String canon;
    /**
     * @serial
     */
    public String ciudades;
    /**
     * @serial
     */
    public String tipos;

    /**
     * All seven parameters are Strings in field order, so two swapped arguments still compile and
     * land in the wrong fields.
     */
    public DatosInmuebles (String referencia
                         , String ubicacion
                         , String detalle
                         , String precio
                         , String canon
                         , String ciudades
                         , String tipos
                         ) {

        this.referencia = referencia;
        this.ubicacion  = ubicacion;
        this.detalle    = detalle;
        this.precio     = precio;
        this.canon      = canon;
        this.ciudades   = ciudades;
        this.tipos      = tipos;
    }
}
