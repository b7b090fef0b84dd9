package bcr.util.cache;

import java.util.Hashtable;
import java.util.Vector;

import meldato.web.WAccesoBasePortal;

/**
 * Cache de WEB_MULTILENGUAJE: llave APLICACION#PAGINA, Vector de WebMultilenguajeVO.
 */
public class WebMultilenguajeCM {
    private static WebMultilenguajeCM instancia = null;
    private Hashtable hWebMultilenguaje = new Hashtable(500, 100);

    private WebMultilenguajeCM() {
        Vector filas = WAccesoBasePortal.consultar("SELECT APLICACION, PAGINA, LABEL, ESPANOL FROM WEB_MULTILENGUAJE");
        // La primera fila trae los nombres de las columnas.
        for (int i = 1; i < filas.size(); i++) {
            String[] f = (String[]) ((Vector) filas.get(i)).toArray(new String[0]);
            // Sin texto en español la etiqueta es su propio texto.
            Vector vreg = (Vector) hWebMultilenguaje.computeIfAbsent(f[0] + "#" + f[1], llave -> new Vector(5, 5));
            vreg.add(new WebMultilenguajeVO(f[2], f[3] == null ? f[2] : f[3]));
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
