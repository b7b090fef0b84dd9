package meldato.encapsulado;

import java.io.Serializable;

/**
 * Objeto que encapsula los datos de una opcion del menu.
 */
public class DatosOpcionMenu implements Serializable {

    /**
     * @serial
     */
    public String codigo;
    /**
     * @serial
     */
    public String descripcion;

    /**
     * @serial
     */
    public String url;
    /**
     * @serial
     */
    public String orden;
    /**
     * @serial
     */
    public String imagen;

    /**
     * Constructor con todos los campos del bean.
     *
     * @param codigo            codigo que identifica cada opcion del menu
     * @param descripcion       nombre con el que se le identifica
     * @param url               direccion donde se mostrara cada resultado
     * @param orden             posicion donde aparecera dentro del menu
     * @param imagen            url  de la imagen
     */
    public DatosOpcionMenu(String codigo
                           ,String descripcion
                           ,String url
                           ,String orden
                           ,String imagen) {

        // All values are stored as given, without null checks.
        this.codigo             = codigo;
        this.descripcion        = descripcion;
        this.url                = url;
        // orden is a String, so sorting options by it compares text: "10" sorts before "2" unless
        // it is converted to a number first.
        this.orden              = orden;
        this.imagen             = imagen;
    }
}
