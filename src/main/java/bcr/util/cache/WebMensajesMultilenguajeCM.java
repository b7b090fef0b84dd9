package bcr.util.cache;

import java.util.Hashtable;
import java.util.Vector;

/**
 * Cache de WEB_MENSAJES_MULTILENGUAJE: llave APLICACION#CODIGO, Vector de
 * WebMensajesMultilenguajeVO en el orden de la tabla.
 */
public class WebMensajesMultilenguajeCM {
    private static WebMensajesMultilenguajeCM instancia = null;
    private Hashtable hWebMensajesMultilenguaje = new Hashtable(500, 100);

    private WebMensajesMultilenguajeCM() {
        Vector filas = Consulta.filas("SELECT APLICACION, CODIGO, LABEL, ESPANOL, PROCESO FROM WEB_MENSAJES_MULTILENGUAJE");
        for (int i = 0; i < filas.size(); i++) {
            String[] f = (String[]) filas.get(i);
            Consulta.agregar(hWebMensajesMultilenguaje, f[0] + "#" + f[1], new WebMensajesMultilenguajeVO(f[2], f[3], f[4] == null ? "" : f[4]));
        }
    }

    public static synchronized WebMensajesMultilenguajeCM getInstance() {
        if (instancia == null) {
            instancia = new WebMensajesMultilenguajeCM();
        }
        return instancia;
    }

    public Hashtable getHWebMensajesMultilenguaje() {
        return hWebMensajesMultilenguaje;
    }
}
