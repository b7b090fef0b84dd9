/*
 * Holds one row of a user email statistic and cleans it in the constructor. A null client name,
 * user name or email becomes an empty string. A non-null user name is replaced by the result of
 * WManipularString.capitalizarTipoTitulo, and descriId is derived from tipoId.
 */
package meldato.encapsulado;

import java.io.Serializable;

import meldato.web.WManipularString;

public class DatosEstadisticaEmailUsuarios implements Serializable {
    public String codRes;
    public String tipoId;
    public String descriId;
    public String numeroId;
    public String nombreCliente;
    public String nombreUsuario;
    public String email;

    public DatosEstadisticaEmailUsuarios(String inCodRes, String inTipoId, String inNumeroId,
                                         String inNombreCliente, String inNombreUsuario, String inEmail) {
        codRes = inCodRes;
        tipoId = inTipoId;
        numeroId = inNumeroId;
        nombreCliente = inNombreCliente;
        nombreUsuario = inNombreUsuario;
        email = inEmail;

        if (nombreCliente == null)
            nombreCliente = "";
        if (nombreUsuario == null)
            nombreUsuario = "";
        else
            nombreUsuario = WManipularString.capitalizarTipoTitulo(nombreUsuario);
        if (email == null)
            email = "";
        // A null tipoId leaves descriId null; "3" gives "NIT" and every other value gives "Ced.",
        // since the else belongs to the inner if.
        if (tipoId != null)
            if (tipoId.equals("3"))
                descriId = "NIT";
            else
                descriId = "Ced.";

    }
}
