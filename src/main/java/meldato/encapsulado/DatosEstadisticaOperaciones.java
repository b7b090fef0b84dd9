/*
 * Holds one row of an operations statistic: service and process codes, a description, counts for
 * four channels and a total, all kept as strings.
 */
package meldato.encapsulado;

import java.io.Serializable;

public class DatosEstadisticaOperaciones implements Serializable {
    public String codRes;
    public String codServicio;
    public String codProceso;
    public String descripcion;
    public String internet;
    public String intranet;
    public String extranet;
    public String audio;
    public String total;

    public DatosEstadisticaOperaciones(String inCodRes, String inCodServicio, String inCodProceso,
                                       String inDescripcion, String inInternet, String inIntranet,
                                       String inExtranet, String inAudio, String inTotal) {
        // Values are stored exactly as passed, null included; total is not computed from the four
        // channel counts here, so it stays whatever the caller supplied.
        codRes = inCodRes;
        codServicio = inCodServicio;
        codProceso = inCodProceso;
        descripcion = inDescripcion;
        internet = inInternet;
        intranet = inIntranet;
        extranet = inExtranet;
        audio = inAudio;
        total = inTotal;
    }
}
