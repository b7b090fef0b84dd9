/*
 * Holds one session-log row for a user. The constructor copies the values and defaults null names
 * to empty strings. It then derives descriId from tipoId and turns a numeric channel code into a
 * channel name; the session dates are kept as passed.
 */
package meldato.encapsulado;

import java.io.Serializable;

public class DatosEstadisticaLogUsuario implements Serializable {
    public String codRes;
    public String consecutivo;
    public String tipoId;
    public String descriId;
    public String numeroId;
    public String nombre_cli;
    public String nombre_usu;
    public String canal;
    public String fechaInicioSesion;
    public String fechaFinSesion;

    public DatosEstadisticaLogUsuario(String inCodRes, String inConsecutivo, String inTipoId,
                                      String inNumeroId, String inNombreCli, String inNombreUsu,
                                      String inCanal, String inFechaInicioSesion, String inFechaFinSesion) {
        codRes = inCodRes;
        consecutivo = inConsecutivo;
        tipoId = inTipoId;
        numeroId = inNumeroId;
        nombre_cli = inNombreCli;
        nombre_usu = inNombreUsu;
        canal = inCanal;
        fechaInicioSesion = inFechaInicioSesion;
        fechaFinSesion = inFechaFinSesion;

        if (nombre_cli == null)
            nombre_cli = "";
        // nombre_usu gets only the null default here, with no capitalization or other formatting.
        if (nombre_usu == null)
            nombre_usu = "";

        // tipoId "3" gives "NIT", any other non-null value "Ced.", and null leaves descriId null.
        if (tipoId != null)
            if (tipoId.equals("3"))
                descriId = "NIT";
            else
                descriId = "Ced.";

        // Codes "1" to "4" become Internet, Intranet, Extranet and Audio; any other code, such as
        // "0" or " 1", and null are kept unchanged.
        if (canal != null)
            if (canal.equals("1"))
                canal = "Internet";
            else if (canal.equals("2"))
                canal = "Intranet";
            else if (canal.equals("3"))
                canal = "Extranet";
            else if (canal.equals("4"))
                canal = "Audio";
    }
}
