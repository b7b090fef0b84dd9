package bcr.util.cache;

import java.util.Hashtable;
import java.util.Vector;

/**
 * Cache de WEB_PRODUCTO: llave PRO_COD_PRO, un WebProductoVO.
 */
public class WebProductoCM {
    private static WebProductoCM instancia = null;
    private Hashtable hWebProducto = new Hashtable(100, 50);

    private WebProductoCM() {
        Vector filas = Consulta.filas("SELECT PRO_COD_PRO, PRO_DESC_PROD FROM WEB_PRODUCTO");
        for (int i = 0; i < filas.size(); i++) {
            String[] f = (String[]) filas.get(i);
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
