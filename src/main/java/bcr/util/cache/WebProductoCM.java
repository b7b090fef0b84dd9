/*
 * Loads WEB_PRODUCTO once into a singleton Hashtable that maps each trimmed product code to its
 * description, built on the first getInstance call.
 */
package bcr.util.cache;

import java.util.Hashtable;
import java.util.Vector;

import meldato.web.WAccesoBasePortal;

/**
 * Cache de WEB_PRODUCTO: llave PRO_COD_PRO, un WebProductoVO.
 */
public class WebProductoCM {
    private static WebProductoCM instancia = null;
    private Hashtable hWebProducto = new Hashtable(100, 50);

    private WebProductoCM() {
        Vector filas = WAccesoBasePortal.consultar("SELECT PRO_COD_PRO, PRO_DESC_PROD FROM WEB_PRODUCTO");
        // La primera fila trae los nombres de las columnas.
        for (int i = 1; i < filas.size(); i++) {
            String[] f = (String[]) ((Vector) filas.get(i)).toArray(new String[0]);
            // Only PRO_COD_PRO is the key, so rows with the same code for other companies or
            // subproducts overwrite each other, and the last row returned wins.
            hWebProducto.put(f[0].trim(), new WebProductoVO(f[1]));
        }
    }

    public static synchronized WebProductoCM getInstance() {
        if (instancia == null) {
            instancia = new WebProductoCM();
        }
        return instancia;
    }

    public Hashtable getHWebProducto() {
        return hWebProducto;
    }
}
