/*
 * Holds six text values: ninternet, valort, subir, vtipo, codtipo and ndecimal, set by the only
 * constructor. valort and ndecimal stay Strings, so no numeric parsing or rounding happens here.
 */
package meldato.encapsulado;

import java.io.Serializable;

public final class TextTasas  implements Serializable {
       public TextTasas(String ninternet, 
             String valort,String subir,String vtipo,String codtipo,String ndecimal){
           this.ninternet=ninternet;
           this.valort=valort;
           this.subir=subir;
           this.vtipo=vtipo;
           this.codtipo=codtipo;
           this.ndecimal=ndecimal;
       }
       public String ninternet;
       public String valort;
       public String subir;
       public String vtipo;
       public String codtipo;
       public String ndecimal;
}
