package meldato.encapsulado;

import java.io.Serializable;

/**
* Contiene los datos de una opcion especifica para obligaciones.
*/
public final class DatosOpcionObligacion implements Serializable{

    /**
     * Código de la opcion.
     * @serial
     */
    public String codOpcion;
    /**
     * Descripción de la opcion.
     * @serial
     */
   public String descripcion;
    /**
     * Nombre del metodo o codigo switch para esta opcion.
     * @serial
     */
   public String trx_switch;
    /**
     * Orden para mostrar las opciones.
     * @serial
     */
    public String pos_en_trx;

    /**
     * Indica si a esta opción se asigna otro valor.
     * @serial
     */
    public String aplica_otro_valor;
    /**
     * Nombre del tipo de vista a cargar.
     * @serial
     */
    public String trx_swt_apl;
    /**
     * Nombre del metodo implementado en Java para esta operacion.
     * @serial
     */
    public String metodo_java;
    /**
     * Dice si es opcion es informativa o la pertinente de consulta.
     * @serial
     */
    public String esInformativo;
    /**
     * Formato de la opcion.
     * @serial
     */
    public String formato;
    /**
     * Código Particular de su opcion.
     * @serial
     */
    public String codParticular;
    /**
     * Valor agregado a su opcion.
     */
    public String value;
    
    /**
     * valorVer and banderaVer are not constructor parameters. Every instance starts with valorVer
     * empty and banderaVer true, and callers change them through the public fields.
     */
    public String valorVer;
    
    public boolean banderaVer;
    


    /** Creates a new instance of DatosOpcionObligacion */
    public DatosOpcionObligacion(String codOpcion, String descripcion, String trx_switch, String pos_en_trx, String aplica_otro_valor, String trx_swt_apl, String metodo_java, String esInformativo, String formato, String codParticular) {
        this.codOpcion          = codOpcion;
        this.descripcion        = descripcion;
        this.trx_switch         = trx_switch;
        // pos_en_trx is text. Ordering options by it compares characters, so "10" comes before "9"
        // unless it is parsed as a number.
        this.pos_en_trx         = pos_en_trx;
        this.aplica_otro_valor  = aplica_otro_valor;
        this.trx_swt_apl        = trx_swt_apl;
        this.metodo_java        = metodo_java;
        this.esInformativo      = esInformativo;
        this.formato            = formato;
        this.codParticular      = codParticular;
        // value and valorVer start as empty strings, not null, so String methods can be called on
        // them right after construction.
        this.value              = "";
        this.valorVer           = "";
        this.banderaVer         = true;
    }

}
