package meldato.encapsulado;

import java.io.Serializable;

import meldato.web.WManipularString;

/**
 * Objeto que encapsula los datos de una declaración de Bancomex.
 */
public class DatosListadoDeclaracionesBancomex implements Serializable {

    /**
     * Contiene el código de respuesta.
     */
    public String codRes;
    /**
     * Contiene el número de la declaración.
     */
    public String numeroDeclaracion;
    /**
     * Contiene la fecha de generación.
     */
    public String fecha;
    /**
     * Contiene el tipo de operación.
     */
    public String tipoOperacion;
    /**
     * Contiene el monto de la declaración.
     */
    public String monto;


    /**
     * Constructor que inicializa la clase.
     * @param codRes código de respuesta
     * @param numeroDeclaracion número de la declaración
     * @param fecha fecha de generación
     * @param tipoOperacion tipo de operación
     * @param monto monto de la declaración
     */
    public DatosListadoDeclaracionesBancomex(String codRes
                                             ,String numeroDeclaracion
                                             ,String fecha
                                             ,String tipoOperacion
                                             ,String monto) {
        this.codRes             = codRes;
        this.numeroDeclaracion  = numeroDeclaracion;
        this.fecha              = fecha;
        this.tipoOperacion      = tipoOperacion;
        this.monto              = monto;

        // This replaces the raw fecha assigned above. A non-null date goes to
        // WManipularString.formatoFecha with dd-mm-yyyy as the input pattern and dd/mm/yyyy as the
        // output pattern. A null date is stored as "ND" instead.
        if (fecha != null)
            this.fecha = WManipularString.formatoFecha(fecha,  "dd-mm-yyyy",
                                                     "dd/mm/yyyy", false);
        else
           this.fecha="ND";

    }
}
