package meldato.encapsulado;

import java.io.Serializable;

/**
 * Bean que encapsula la información de una grilla.
 */
public class DatosGrilla implements Serializable {
    /**
     * Fields are declared columnas before filas, but the constructor takes filas first. Positional
     * callers must follow the parameter order, not the field order.
     */
    public String columnas;
    public String filas;
    public String ancho;
    public String fondo;
    public String borde;
    /**
     * Constructor con las propiedades.
     * @param filas filas
     * @param columnas columnas
     * @param ancho ancho
     * @param fondo fondo
     * @param borde borde
     */
    public DatosGrilla(String filas
                        , String columnas
                        , String ancho
                        , String fondo
                        , String borde) {
        this.filas   = filas;
        this.columnas= columnas;
        this.ancho   = ancho;
        this.fondo   = fondo;
        this.borde   = borde;
    }

}
