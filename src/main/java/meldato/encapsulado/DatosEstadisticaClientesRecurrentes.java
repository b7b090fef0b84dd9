/*
 * Carries one row of a recurring-client statistic: identity data plus counts for internet,
 * intranet, extranet and audio and a total, all as strings. The constructor copies the values,
 * replaces a null name with an empty string and derives descriId from tipoId; total is stored as
 * given, not summed here.
 */
package meldato.encapsulado;

import java.io.Serializable;

public class DatosEstadisticaClientesRecurrentes implements Serializable {
    public String codRes;
    public String consecutivo;
    public String tipoId;
    public String descriId;
    public String numeroId;
    public String nombre;
    public String internet;
    public String intranet;
    public String extranet;
    public String audio;
    public String total;

    public DatosEstadisticaClientesRecurrentes(String inCodRes, String inConsecutivo, String inTipoId,
                                               String inNumeroId, String inNombre, String inInternet,
                                               String inIntranet, String inExtranet, String inAudio, String inTotal) {
        codRes = inCodRes;
        consecutivo = inConsecutivo;
        tipoId = inTipoId;
        numeroId = inNumeroId;
        nombre = inNombre;
        internet = inInternet;
        intranet = inIntranet;
        extranet = inExtranet;
        audio = inAudio;
        total = inTotal;

        if (nombre == null) nombre = "";

        // The else binds to the inner if: tipoId "3" gives "NIT", any other non-null value gives
        // "Ced.", and a null tipoId leaves descriId null.
        if (tipoId != null)
            if (tipoId.equals("3"))
                descriId = "NIT";
            else
                descriId = "Ced.";
    }
}
