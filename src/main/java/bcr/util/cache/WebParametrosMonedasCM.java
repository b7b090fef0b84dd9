package bcr.util.cache;

import java.util.Vector;

import meldato.web.WAccesoBasePortal;

/**
 * Cache de las monedas de WEB_PARAMETROS_MONEDAS presentes en la web, por ORDEN: Vector de
 * WebParametrosMonedasVO.
 */
public class WebParametrosMonedasCM {
    private static WebParametrosMonedasCM instancia = null;
    private Vector vWebParametrosMonedas = new Vector(20, 5);

    private WebParametrosMonedasCM() {
        Vector filas = WAccesoBasePortal.consultar("SELECT COD_MONEDA, NOMBRE FROM WEB_PARAMETROS_MONEDAS WHERE PRESENTE_WEB ='S' ORDER BY ORDEN");
        // La primera fila trae los nombres de las columnas.
        for (int i = 1; i < filas.size(); i++) {
            String[] f = (String[]) ((Vector) filas.get(i)).toArray(new String[0]);
            vWebParametrosMonedas.add(new WebParametrosMonedasVO(f[0], f[1]));
        }
    }

    public static synchronized WebParametrosMonedasCM getInstance() {
        if (instancia == null) {
            instancia = new WebParametrosMonedasCM();
        }
        return instancia;
    }

    public Vector getVWebParametrosMonedas() {
        return vWebParametrosMonedas;
    }
}
