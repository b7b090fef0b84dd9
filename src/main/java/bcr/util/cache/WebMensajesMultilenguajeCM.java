/*
 * Loads every WEB_MENSAJES_MULTILENGUAJE row once into a singleton Hashtable that groups messages
 * by application and code. getInstance builds the table on its first call, and later callers share
 * it.
 */
package bcr.util.cache;

import java.util.Hashtable;
import java.util.Vector;

import meldato.web.WAccesoBasePortal;

/**
 * Cache de WEB_MENSAJES_MULTILENGUAJE: llave APLICACION#CODIGO, Vector de
 * WebMensajesMultilenguajeVO en el orden de la tabla.
 */
public class WebMensajesMultilenguajeCM {
    private static WebMensajesMultilenguajeCM instancia = null;
    private Hashtable hWebMensajesMultilenguaje = new Hashtable(500, 100);

    private WebMensajesMultilenguajeCM() {
        Vector filas = WAccesoBasePortal.consultar("SELECT APLICACION, CODIGO, LABEL, ESPANOL, PROCESO FROM WEB_MENSAJES_MULTILENGUAJE");
        // La primera fila trae los nombres de las columnas.
        for (int i = 1; i < filas.size(); i++) {
            String[] f = (String[]) ((Vector) filas.get(i)).toArray(new String[0]);
            // computeIfAbsent creates the list on the first row of a key, so two rows with
            // application 04 and code X both land in the Vector under "04#X".
            Vector vreg = (Vector) hWebMensajesMultilenguaje.computeIfAbsent(f[0] + "#" + f[1], llave -> new Vector(5, 5));
            // A null PROCESO becomes an empty string; LABEL and ESPANOL are kept as returned,
            // nulls included.
            vreg.add(new WebMensajesMultilenguajeVO(f[2], f[3], f[4] == null ? "" : f[4]));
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
