/*
 * Holds one per-day statistic row: a day number, its description, counts for four channels and a
 * total, all kept as strings.
 */
package meldato.encapsulado;

import java.io.Serializable;

public class DatosEstadisticaPorDia implements Serializable {
    public String codRes;
    public String numeroDia;
    public String descripcionDia;
    public String internet;
    public String intranet;
    public String extranet;
    public String audio;
    public String total;

    public DatosEstadisticaPorDia(String inCodRes, String inNumeroDia, String inDescripcionDia,
                                  String inInternet, String inIntranet, String inExtranet,
                                  String inAudio, String inTotal) {
        // No conversion happens here: descripcionDia is a separate input and is not derived from
        // numeroDia, and total is not summed from the channel counts.
        codRes = inCodRes;
        numeroDia = inNumeroDia;
        descripcionDia = inDescripcionDia;
        internet = inInternet;
        intranet = inIntranet;
        extranet = inExtranet;
        audio = inAudio;
        total = inTotal;
    }
}
