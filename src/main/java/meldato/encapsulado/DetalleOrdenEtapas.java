/*
 * Holds five text values: orden, codetapa, etapa, codgrupo and grupo, set in that order by the
 * only constructor. orden is kept as a String with no numeric check.
 */
package meldato.encapsulado;

import java.io.Serializable;

public class DetalleOrdenEtapas implements Serializable {
    public DetalleOrdenEtapas(String orden, String codetapa, String etapa, String codgrupo, String grupo) {
       this.orden=orden;
       this.codetapa=codetapa;
       this.etapa=etapa;
       this.codgrupo=codgrupo;
       this.grupo=grupo;
    }
   public String orden;
   public String codetapa;
   public String etapa;
   public String codgrupo;
   public String grupo;

}
