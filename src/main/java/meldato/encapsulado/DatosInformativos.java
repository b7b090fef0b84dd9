package meldato.encapsulado;

import java.io.Serializable;

/**
 * Objeto que encapsula los datos informativos.
 */
public class DatosInformativos implements Serializable {

    public String titulo;
    public String resumen;
    public String contenido;

    /**
     * Constructor donde se asignan los valores.
     * @param titulo titulo
     * @param resumen resumen
     * @param contenido contenido
     */
    public DatosInformativos(String titulo, String resumen, String contenido) {
        // The three texts are kept as passed; null or empty values go through unchanged.
        this.titulo  = titulo;
        this.resumen = resumen;
        this.contenido = contenido;
    }

}
