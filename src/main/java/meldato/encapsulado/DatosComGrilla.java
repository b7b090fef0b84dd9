/*
 * Serializable record of a component, its type, row and column positions, background and anchor,
 * all kept as public strings and copied as given.
 */
package meldato.encapsulado;

import java.io.Serializable;

public class DatosComGrilla
implements Serializable
{
	public String componente;
	public String tipo;
	public String posfil;
	public String poscol;
	public String fondo;
	public String ancla;

	public DatosComGrilla(String pcomponente,
			   String ptipo,
			   String pposfil,
			   String pposcol,
			   String pfondo,
			   String pancla
			  )
    {
		componente=pcomponente;
		tipo=ptipo;
		posfil=pposfil;
		poscol=pposcol;
		fondo=pfondo;
		ancla = pancla;
    }

}
