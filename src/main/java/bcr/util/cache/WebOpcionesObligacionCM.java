package bcr.util.cache;

import java.util.Arrays;
import java.util.Hashtable;
import java.util.Vector;

/**
 * Cache de WEB_OPCIONES_OBLIGACION: llave EMP#PRODUCTO#SUBPRODUCTO, Vector de
 * WebOpcionesObligacionVO.
 */
public class WebOpcionesObligacionCM {
    private static WebOpcionesObligacionCM instancia = null;
    private Hashtable hWebOpcionesObligacion = new Hashtable(100, 50);

    private WebOpcionesObligacionCM() {
        Vector filas = Consulta.filas("SELECT EMP, PRODUCTO, SUBPRODUCTO, COD_OPCION, DESCRIPCION, TRX_SWITCH, POS_EN_TRX, " +
                "APLICA_OTRO_VALOR, TRX_SWITCH_APL, METODO_JAVA, ES_INFORMATIVO, FORMATO, COD_PARTICULAR " +
                "FROM WEB_OPCIONES_OBLIGACION");
        for (int i = 0; i < filas.size(); i++) {
            String[] f = (String[]) filas.get(i);
            Consulta.agregar(hWebOpcionesObligacion, f[0] + "#" + f[1] + "#" + f[2], new WebOpcionesObligacionVO(Arrays.copyOfRange(f, 3, 13)));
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
