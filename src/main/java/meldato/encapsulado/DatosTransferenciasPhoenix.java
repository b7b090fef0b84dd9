/*
 * Holds seven text values, either set all at once by the seven-argument constructor, which stores
 * each argument unchanged, or left null by the no-argument constructor.
 */
package meldato.encapsulado;

import java.io.Serializable;

public class DatosTransferenciasPhoenix implements Serializable { 
	
	public String codRes;
	public String referencia;
	public String tipocuentaorigen;
	public String numcuentaorigen;
	public String tipocuentadestino;
	public String numcuentadestino;
	public String valortx;
	
	public DatosTransferenciasPhoenix(String codResIn,String referenciaIn,String tipocuentaorigenIn,String numcuentaorigenIn,String tipocuentadestinoIn,String numcuentadestinoIn,String valortxIn){
		 this.codRes = codResIn;
		 this.referencia = referenciaIn;
		 this.tipocuentaorigen = tipocuentaorigenIn;
		 this.numcuentaorigen = numcuentaorigenIn;
		 this.tipocuentadestino = tipocuentadestinoIn;
		 this.numcuentadestino = numcuentadestinoIn;
		 this.valortx = valortxIn;
		 } 
    /**
     * Leaves every field null; callers using it must fill the public fields themselves.
     */
    public DatosTransferenciasPhoenix(){
    }
}
