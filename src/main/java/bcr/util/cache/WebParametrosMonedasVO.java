/*
 * Holds one currency's code and name as WebParametrosMonedasCM loads them: only rows with
 * PRESENTE_WEB 'S', in ORDEN order.
 */
package bcr.util.cache;

/**
 * Registro de WEB_PARAMETROS_MONEDAS.
 */
public class WebParametrosMonedasVO {
    private String codMoneda;
    private String nombre;

    public WebParametrosMonedasVO(String codMoneda, String nombre) {
        this.codMoneda = codMoneda;
        this.nombre = nombre;
    }

    public String getCodMoneda() {
        return codMoneda;
    }

    public String getNombre() {
        return nombre;
    }
}
