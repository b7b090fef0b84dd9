/*
 * Holds four text values: ttipo, ttamano, testilo and tcolor, set by the single constructor. The
 * final modifier prevents subclassing.
 */
package meldato.encapsulado;

import java.io.Serializable;

public final class TextInformativos implements Serializable {
    public TextInformativos(String ttipo,String ttamano, String testilo, String tcolor) {
       this.ttipo=ttipo;
       this.ttamano=ttamano;
       this.testilo=testilo;
       this.tcolor=tcolor;
    }
   public String ttipo;
   public String ttamano;
   public String testilo;
   public String tcolor;

}
