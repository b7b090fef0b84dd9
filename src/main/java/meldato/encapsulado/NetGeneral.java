/*
 * Holds five text values: codnoticia, detalle, foto, tamdes and alineacion, set by the only
 * constructor into public, mutable String fields.
 */
package meldato.encapsulado;

import java.io.Serializable;

public final class NetGeneral implements Serializable {
       /**
        * tamdes and alineacion are stored as given, with no check on format or allowed values.
        */
       public NetGeneral(String codnoticia,
            String detalle,                                 String foto, 
            String tamdes,                                 String alineacion) {
        this.codnoticia=  codnoticia;
        this.detalle=     detalle;
        this.foto=       foto;
         this.tamdes=      tamdes;
        this.alineacion=alineacion;
       }
       public String codnoticia;
       public String detalle;
       public String foto;
       public String tamdes;
       public String alineacion;
}
