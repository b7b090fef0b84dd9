/*
 * Holds six text values: codnotrt, titulor, resumenr, finicia1, ffinal1 and textot, set by the
 * only constructor into public String fields.
 */
package meldato.encapsulado;

import java.io.Serializable;

public final class RetInformativos implements Serializable {
    /**
     * titulor is the second argument and resumenr the third, even though resumenr is assigned and
     * declared first. The dates stay text and are not checked.
     */
    public RetInformativos( String codnotrt, String titulor, String resumenr, String finicia1,
            String ffinal1, String textot){
        this.codnotrt=codnotrt;    
        this.resumenr=resumenr;
        this.titulor=titulor;
        this.finicia1=finicia1;
        this.ffinal1=ffinal1;
        this.textot=textot;    
    }
       public String codnotrt;    
       public String resumenr;
       public String titulor;
       public String finicia1;
       public String ffinal1;
       public String textot;
   
}
