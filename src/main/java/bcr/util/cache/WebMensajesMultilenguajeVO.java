/*
 * Holds one message row's LABEL, ESPANOL and PROCESO as WebMensajesMultilenguajeCM reads them; the
 * constructor sets them and the getters only read them.
 */
package bcr.util.cache;

/**
 * Registro de WEB_MENSAJES_MULTILENGUAJE.
 */
public class WebMensajesMultilenguajeVO {
    private String label;
    private String espanol;
    private String proceso;

    public WebMensajesMultilenguajeVO(String label, String espanol, String proceso) {
        this.label = label;
        this.espanol = espanol;
        this.proceso = proceso;
    }

    public String getLabel() {
        return label;
    }

    public String getEspanol() {
        return espanol;
    }

    public String getProceso() {
        return proceso;
    }
}
