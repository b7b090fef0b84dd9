/*
 * Serializable record of a message sent about a request: the user, request type and number, stage,
 * message text, send time, sequence, and the user's name and email, all in public fields copied as
 * given.
 */
package meldato.encapsulado;

import java.io.Serializable;

public final class DatosCorreoSolicitudes
implements Serializable
{
    public String codUsuario;
    public String tipoSolicitud;
    public String nroSolicitud;
    public String codEtapa;
    public String mensaje;
    public String fechaEnvio;
    public String secuencia;
    public String nombreUsuario;
    public String apellidoUsuario;
    public String mailUsuario;
    
    /**
     * The constructor takes psecuencia first, although secuencia is declared after the other
     * request fields, so callers must follow this parameter order and not the field order.
     */
    public DatosCorreoSolicitudes(String psecuencia,
			   String pcodUsuario,
			   String ptipoSolicitud,
			   String pnroSolicitud,
			   String pcodEtapa,
			   String pmensaje,
			   String pfechaEnvio,
			   String pnombreUsuario,
			   String papellidoUsuario,
			   String pmailUsuario
			  )
    {
        secuencia=psecuencia;
        codUsuario=pcodUsuario;
        tipoSolicitud=ptipoSolicitud;
        nroSolicitud=pnroSolicitud;
        codEtapa=pcodEtapa;
        mensaje=pmensaje;
        fechaEnvio=pfechaEnvio;
        nombreUsuario=pnombreUsuario;
        apellidoUsuario=papellidoUsuario;
        mailUsuario=pmailUsuario;

    }
    
}
