/*
 * Holds eleven text values, each copied unchanged from the constructor argument in the same
 * position, with no defaulting or trimming.
 */
package meldato.encapsulado;

import java.io.Serializable;

public class DetalleDetalleSolicitudes implements Serializable {
	
	public String codtipocampo;
	public String headercampo;
	public String textocampo;
	/**
	 * longitud, decimal, valormax and valormin are all Strings with no parsing here, so anything
	 * that uses them as numbers must convert them and handle null.
	 */
	public String longitud;
	public String decimal;
	public String valormax;
	public String valormin;
	public String caracteres;
	public String contenidocampo;
	public String secuencia;
	public String obligatorio;
	
	 public DetalleDetalleSolicitudes(String codtipocampoIn,String headercampoIn,String textocampoIn,String longitudIn,String decimalIn,String valormaxIn,String valorminIn,String caracteresIn,String contenidocampoIn,String secuenciaIn,String obligatorioIn)  {
	 	 codtipocampo = codtipocampoIn;
	 	 headercampo = headercampoIn;
	 	 textocampo = textocampoIn;
	 	 longitud = longitudIn;
	 	 decimal = decimalIn;
	 	 valormax = valormaxIn;
	 	 valormin = valorminIn;
	 	 caracteres = caracteresIn;
	 	 contenidocampo = contenidocampoIn;
	 	 secuencia = secuenciaIn;
	 	 obligatorio = obligatorioIn;
	 	 }
}
