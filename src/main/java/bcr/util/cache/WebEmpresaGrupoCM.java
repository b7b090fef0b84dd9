/*
 * Loads WEB_EMPRESA_GRUPO once into a singleton and keeps each row's company and description as a
 * value object, in ORDEN order. The synchronized getInstance builds it on the first call. Callers
 * get the cached Vector itself, so a change made through it is seen by every later caller.
 */
package bcr.util.cache;

import java.util.Vector;

import meldato.web.WAccesoBasePortal;

/**
 * Cache de WEB_EMPRESA_GRUPO por ORDEN: Vector de WebEmpresaGrupoVO.
 */
public class WebEmpresaGrupoCM {
    private static WebEmpresaGrupoCM instancia = null;
    private Vector vWebEmpresaGrupo = new Vector(20, 5);

    private WebEmpresaGrupoCM() {
        Vector filas = WAccesoBasePortal.consultar("SELECT EMPRESA_OPE, DESCRIPCION FROM WEB_EMPRESA_GRUPO ORDER BY ORDEN");
        // La primera fila trae los nombres de las columnas.
        for (int i = 1; i < filas.size(); i++) {
            // Index 0 is EMPRESA_OPE and 1 is DESCRIPCION, following the SELECT order.
            String[] f = (String[]) ((Vector) filas.get(i)).toArray(new String[0]);
            vWebEmpresaGrupo.add(new WebEmpresaGrupoVO(f[0], f[1]));
        }
    }

    public static synchronized WebEmpresaGrupoCM getInstance() {
        if (instancia == null) {
            instancia = new WebEmpresaGrupoCM();
        }
        return instancia;
    }

    public Vector getVWebEmpresaGrupo() {
        return vWebEmpresaGrupo;
    }
}
