/*
 * Holds one page statistic row with a page, its component type and description, and counts for
 * internet and intranet plus a total.
 */
package meldato.encapsulado;

import java.io.Serializable;

public class DatosEstadisticaPartePublica implements Serializable {
    public String codRes;
    public String pagina;
    public String tipoComponentes;
    public String descripcionPagina;
    public String internet;
    public String intranet;
    public String total;

    public DatosEstadisticaPartePublica(String inCodRes, String inPagina, String inTipoComponentes,
                                        String inDescripcionPagina, String inInternet, String inIntranet,
                                        String inTotal) {
        // Every argument is stored unchanged, with no null defaults; total is taken as given
        // rather than added up from internet and intranet.
        codRes = inCodRes;
        pagina = inPagina;
        tipoComponentes = inTipoComponentes;
        descripcionPagina = inDescripcionPagina;
        internet = inInternet;
        intranet = inIntranet;
        total = inTotal;
    }
}
