/*
 * Serializable holder that pairs the code and name of an application with the code and name of a
 * process, plus a permission string, all in public fields copied from the constructor.
 */
package meldato.encapsulado;

import java.io.Serializable;

public class DatosAplicativosUsuario
implements Serializable
{
	public String codigoAplicativo;
	public String codigoProceso;
	public String nombreAplicativo;
	public String nombreProceso;
	public String permiso;

	public DatosAplicativosUsuario(String pcodigoAplicativo,
			   String pcodigoProceso,
			   String pnombreAplicativo,
			   String pnombreProceso,
			   String ppermiso
			  )
    {
		codigoAplicativo=pcodigoAplicativo;
		codigoProceso=pcodigoProceso;
		nombreAplicativo=pnombreAplicativo;
		nombreProceso=pnombreProceso;
		permiso=ppermiso;
    }

}
