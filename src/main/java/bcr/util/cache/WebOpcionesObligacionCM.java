/*
 * Loads WEB_OPCIONES_OBLIGACION once into a singleton Hashtable keyed by company, product and
 * subproduct joined with '#'. The remaining ten columns of each row go, in SELECT order, into a
 * WebOpcionesObligacionVO, and rows sharing a key collect in one Vector.
 */
package bcr.util.cache;

import java.util.Arrays;
import java.util.Hashtable;
import java.util.Vector;

import meldato.web.WAccesoBasePortal;

/**
 * Cache de WEB_OPCIONES_OBLIGACION: llave EMP#PRODUCTO#SUBPRODUCTO, Vector de
 * WebOpcionesObligacionVO.
 */
public class WebOpcionesObligacionCM {
    private static WebOpcionesObligacionCM instancia = null;
    private Hashtable hWebOpcionesObligacion = new Hashtable(100, 50);

    private WebOpcionesObligacionCM() {
        Vector filas = WAccesoBasePortal.consultar("SELECT EMP, PRODUCTO, SUBPRODUCTO, COD_OPCION, DESCRIPCION, TRX_SWITCH, POS_EN_TRX, " +
                "APLICA_OTRO_VALOR, TRX_SWITCH_APL, METODO_JAVA, ES_INFORMATIVO, FORMATO, COD_PARTICULAR " +
                "FROM WEB_OPCIONES_OBLIGACION");
        // La primera fila trae los nombres de las columnas.
        for (int i = 1; i < filas.size(); i++) {
            String[] f = (String[]) ((Vector) filas.get(i)).toArray(new String[0]);
            Vector vreg = (Vector) hWebOpcionesObligacion.computeIfAbsent(f[0] + "#" + f[1] + "#" + f[2], llave -> new Vector(5, 5));
            // copyOfRange(f, 3, 13) takes indexes 3 through 12, COD_OPCION to COD_PARTICULAR;
            // reordering the SELECT would shift what every getter of the value object returns.
            vreg.add(new WebOpcionesObligacionVO(Arrays.copyOfRange(f, 3, 13)));
        }
    }

    public static synchronized WebOpcionesObligacionCM getInstance() {
        if (instancia == null) {
            instancia = new WebOpcionesObligacionCM();
        }
        return instancia;
    }

    public Hashtable getHWebOpcionesObligacion() {
        return hWebOpcionesObligacion;
    }
}
