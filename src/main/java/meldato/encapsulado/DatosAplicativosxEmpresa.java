/*
 * Serializable pair of a service code and a process code, copied from the constructor into public
 * fields.
 */
package meldato.encapsulado;

import java.io.Serializable;

public class DatosAplicativosxEmpresa
implements Serializable
{
	public String codigoServicio;
	public String codigoProceso;

	public DatosAplicativosxEmpresa(String pcodigoServicio,
			   String pcodigoProceso
			  )
    {
		codigoServicio=pcodigoServicio;
		codigoProceso=pcodigoProceso;
    }

}
