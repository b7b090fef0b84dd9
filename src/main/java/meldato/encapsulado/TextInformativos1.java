/*
 * Has the same four text fields and constructor as TextInformativos. The only difference is that
 * this class is not final, so it can be subclassed.
 */
package meldato.encapsulado;

import java.io.Serializable;

public class TextInformativos1 implements Serializable {
    public TextInformativos1(String ttipo,String ttamano, String testilo, String tcolor) {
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
