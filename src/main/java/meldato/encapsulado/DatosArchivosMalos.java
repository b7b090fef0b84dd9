/*
 * Serializable pair of a file name and an error-type string, stored as given.
 */
package meldato.encapsulado;

import java.io.Serializable;

public final class DatosArchivosMalos
implements Serializable
{

    public String nombreArchivo;
	public String tipoError;

	public DatosArchivosMalos(String pnombreArchivo,
			   String ptipoError
			  )
    {
		nombreArchivo=pnombreArchivo;
		tipoError=ptipoError;
    }

}
