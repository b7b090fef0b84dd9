/*
 * Holds four text values: nplantilla, textipo, textres and idioma, set in that order by the single
 * constructor into public, mutable String fields.
 */
package meldato.encapsulado;

import java.io.Serializable;

public final class NetNoticias implements Serializable {
       public NetNoticias(String nplantilla,
                      String textipo, 
            String textres, 
            String idioma) {
        this.nplantilla=nplantilla;
        this.textipo=textipo;
        this.textres=textres;
        this.idioma=idioma;
       }
       public String nplantilla;
       public String textipo;
       public String textres;
       public String idioma;
}
