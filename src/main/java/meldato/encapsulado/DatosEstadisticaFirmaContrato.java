/*
 * Holds one contract-signing statistic row; the constructor copies the values, turns a null name
 * into an empty string and keeps fecha exactly as passed.
 */
package meldato.encapsulado;

import java.io.Serializable;

public class DatosEstadisticaFirmaContrato implements Serializable {
    public String codRes;
    public String tipoId;
    public String descriId;
    public String numeroId;
    public String nombre;
    public String fecha;

    public DatosEstadisticaFirmaContrato(String inCodRes, String inTipoId, String inNumeroId, String inNombre,
                                         String inFecha) {
        codRes = inCodRes;
        tipoId = inTipoId;
        numeroId = inNumeroId;
        nombre = inNombre;
        fecha = inFecha;

        if (nombre == null) nombre = "";

        // tipoId "3" maps to "NIT", other non-null values to "Ced.", and null leaves descriId
        // null.
        if (tipoId != null)
            if (tipoId.equals("3"))
                descriId = "NIT";
            else
                descriId = "Ced.";

    }
}
