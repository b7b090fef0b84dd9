/*
 * Holds one connection-attempt row with client, user, channel and timestamp. The constructor
 * copies the values and defaults a null client or user name to an empty string. Otherwise it
 * replaces the user name with the result of WManipularString.capitalizarTipoTitulo.
 */
package meldato.encapsulado;

import java.io.Serializable;

import meldato.web.WManipularString;

public class DatosEstadisticaIntentosConexion implements Serializable {
    public String codRes;
    public String tipoId;
    public String descriId;
    public String numeroId;
    public String nombreCliente;
    public String nombreUsuario;
    public String canal;
    public String fechaHora;

    public DatosEstadisticaIntentosConexion(String inCodRes, String inTipoId, String inNumeroId,
                                            String inNombreCliente, String inNombreUsuario, String inCanal,
                                            String inFechaHora) {
        codRes = inCodRes;
        tipoId = inTipoId;
        numeroId = inNumeroId;
        nombreCliente = inNombreCliente;
        nombreUsuario = inNombreUsuario;
        canal = inCanal;
        fechaHora = inFechaHora;

        // Only the names are cleaned; canal and fechaHora keep the caller's values, with no
        // decoding or date formatting.
        if (nombreCliente == null) nombreCliente = "";
        if (nombreUsuario == null) nombreUsuario = "";
        else nombreUsuario = WManipularString.capitalizarTipoTitulo(nombreUsuario);

        // tipoId "3" gives "NIT", any other non-null value "Ced.", and null leaves descriId null.
        if (tipoId != null)
            if (tipoId.equals("3"))
                descriId = "NIT";
            else
                descriId = "Ced.";
    }
}
