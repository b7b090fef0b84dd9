package bcr.util.cache;

import java.util.Hashtable;
import java.util.Vector;

/**
 * Cache de WEB_MULTILENGUAJE: llave APLICACION#PAGINA, Vector de WebMultilenguajeVO.
 */
public class WebMultilenguajeCM {
    private static WebMultilenguajeCM instancia = null;
    private Hashtable hWebMultilenguaje = new Hashtable(500, 100);

    private WebMultilenguajeCM() {
        Vector filas = Consulta.filas("SELECT APLICACION, PAGINA, LABEL, ESPANOL FROM WEB_MULTILENGUAJE");
        for (int i = 0; i < filas.size(); i++) {
            String[] f = (String[]) filas.get(i);
            // Sin texto en español la etiqueta es su propio texto.
            Consulta.agregar(hWebMultilenguaje, f[0] + "#" + f[1], new WebMultilenguajeVO(f[2], f[3] == null ? f[2] : f[3]));
        }
    }

    public static synchronized WebMultilenguajeCM getInstance() {
        if (instancia == null) {
            instancia = new WebMultilenguajeCM();
        }
        return instancia;
    }

    public Hashtable getHWebMultilenguaje() {
        return hWebMultilenguaje;
    }
}
