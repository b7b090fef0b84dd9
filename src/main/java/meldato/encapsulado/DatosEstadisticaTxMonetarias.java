/*
 * Holds one monetary transaction row. It keeps the origin and destination product type and number,
 * the values oriInscrita and desInscrita, and a description, an amount and a date, all as strings.
 */
package meldato.encapsulado;

import java.io.Serializable;

public class DatosEstadisticaTxMonetarias implements Serializable {
    public String codRes;
    public String oriTipoProducto;
    public String oriNumeroProducto;
    public String oriInscrita;
    public String desTipoProducto;
    public String desNumeroProducto;
    public String desInscrita;
    public String descripcion;
    public String valor;
    public String fecha;

    public DatosEstadisticaTxMonetarias(String inCodRes, String inOriTipoProducto, String inOriNumeroProducto,
                                        String inOriInscrita, String inDesTipoProducto, String inDesNumeroProducto,
                                        String inDesInscrita, String inDescripcion, String inValor, String inFecha) {
        // Fields take the arguments unchanged: valor and fecha are not parsed or reformatted, and
        // a null argument leaves a null field.
        codRes = inCodRes;
        oriTipoProducto = inOriTipoProducto;
        oriNumeroProducto = inOriNumeroProducto;
        oriInscrita = inOriInscrita;
        desTipoProducto = inDesTipoProducto;
        desNumeroProducto = inDesNumeroProducto;
        desInscrita = inDesInscrita;
        descripcion = inDescripcion;
        valor = inValor;
        fecha = inFecha;
    }
}
