/*
 * Serializable record of four strings set once by the constructor; the fields are package-private
 * and have no accessors, so only code in this package can read them.
 */
package meldato.encapsulado;

import java.io.Serializable;

public final class ComponenteGrilla
implements Serializable
{
    String tipo;
    String componente;
    String fila;
    String columna;
    
    public ComponenteGrilla(String ptipo,
			   String pcomponente,
			   String pfila,
                   String pcolumna
			  )
    {
        tipo=ptipo;
        componente=pcomponente;
        fila=pfila;
        columna=pcolumna;
    }
    
}
