/*
 * Holds one per-hour statistic row: an hour number, its description, counts for four channels and
 * a total, all kept as strings.
 */
package meldato.encapsulado;

import java.io.Serializable;

public class DatosEstadisticaPorHora implements Serializable {
    public String codRes;
    public String numeroHora;
    public String descripcionHora;
    public String internet;
    public String intranet;
    public String extranet;
    public String audio;
    public String total;

    public DatosEstadisticaPorHora(String inCodRes, String inNumeroHora, String inDescripcionHora,
                                   String inInternet, String inIntranet, String inExtranet,
                                   String inAudio, String inTotal) {
        // No conversion happens here: descripcionHora is a separate input and is not derived from
        // numeroHora, and total is not summed from the channel counts.
        codRes = inCodRes;
        numeroHora = inNumeroHora;
        descripcionHora = inDescripcionHora;
        internet = inInternet;
        intranet = inIntranet;
        extranet = inExtranet;
        audio = inAudio;
        total = inTotal;
    }
}
