package bcr.util.cache;

import java.util.Vector;

/**
 * Cache de WEB_EMPRESA_GRUPO por ORDEN: Vector de WebEmpresaGrupoVO.
 */
public class WebEmpresaGrupoCM {
    private static WebEmpresaGrupoCM instancia = null;
    private Vector vWebEmpresaGrupo = new Vector(20, 5);

    private WebEmpresaGrupoCM() {
        Vector filas = Consulta.filas("SELECT EMPRESA_OPE, DESCRIPCION FROM WEB_EMPRESA_GRUPO ORDER BY ORDEN");
        for (int i = 0; i < filas.size(); i++) {
            String[] f = (String[]) filas.get(i);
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
