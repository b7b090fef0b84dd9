/*
 * Holds one WEB_MULTILENGUAJE label and its Spanish text; WebMultilenguajeCM passes the label
 * itself as the text when ESPANOL is null.
 */
package bcr.util.cache;

/**
 * Registro de WEB_MULTILENGUAJE.
 */
public class WebMultilenguajeVO {
    private String label;
    private String espanol;

    public WebMultilenguajeVO(String label, String espanol) {
        this.label = label;
        this.espanol = espanol;
    }

    public String getLabel() {
        return label;
    }

    public String getEspanol() {
        return espanol;
    }
}
