package meldato.encapsulado;

import java.io.Serializable;
import java.util.Vector;

/**
 * Bean que encapsula los datos generales para la empresa actual.
 */
public class DatosGeneralesEmpresa implements Serializable {

    public String  periodoMontos;
    public String  maximoDebito;
    public String  maximoCredito;
    /**
     * A raw Vector with no element type. The constructor stores the caller's reference, so later
     * changes to that Vector show through this bean. Serializing the bean needs every element to
     * be Serializable.
     */
    public Vector  datosProductos;

    /**
     * Constructor que inicializa la clase.
     * @param periodoMontos periodoMontos
     * @param maximoDebito maximoDebito
     * @param maximoCredito maximoCredito
     * @param datosProductos datosProductos
     */
    public DatosGeneralesEmpresa(String periodoMontos
                                 ,String maximoDebito
                                 ,String maximoCredito
                                 ,Vector datosProductos) {
        this.periodoMontos = periodoMontos;
        this.maximoDebito  = maximoDebito;
        this.maximoCredito = maximoCredito;
        this.datosProductos= datosProductos;
    }

}
