/*
 * Serializable holder for the strings that describe a text item, kept in public mutable fields and
 * filled by one constructor that takes six of the seven values.
 */
package meldato.encapsulado;

import java.io.Serializable;

public final class ClasTexto
implements Serializable
{
    public String nombret;
    public String descritot;
    public String tipot;
    public String tamanot;
    public String estilot;
    public String colort;
    /**
     * The constructor does not take this value, so it stays null until someone assigns it through
     * the public field.
     */
    public String posicion;
    
    public ClasTexto(String pnombret,
			   String pdescritot,
			   String ptipot,
                   String ptamanot,
			   String pestilot,
			   String pcolort
			  )
    {
        nombret=pnombret;
        descritot=pdescritot;
        tipot=ptipot;
        tamanot=ptamanot;
        estilot=pestilot;
        colort=pcolort;
    }
    
}
