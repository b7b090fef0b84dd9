/*
 * Serializable record for a national collection agreement. Its constructor copies nine strings and
 * then cuts the two date strings short.
 */
package meldato.encapsulado;

import java.io.Serializable;

public class DatosConveniosRecaudoNal
implements Serializable
{
	public String codRes;
	public String codigoBE;
	public String codigoBanco;
	public String nombre;
	public String fecIni;
	public String fecFin;
	public String codigoPresenta;
	public String nombrePresenta;
	public String siTitulos;

	public DatosConveniosRecaudoNal(String pcodRes,
			   String pcodigoBE,
			   String pcodigoBanco,
			   String pnombre,
			   String pfecIni,
			   String pfecFin,
			   String pcodigoPresenta,
			   String pnombrePresenta,
			   String psiTitulos
			  )
    {
        // Both dates are first copied raw, then rewritten below, so the fields end up holding the
        // shortened values.
        codRes=pcodRes;
        codigoBE=pcodigoBE;
        codigoBanco=pcodigoBanco;
		nombre=pnombre;
		fecIni=pfecIni;
		fecFin=pfecFin;
		codigoPresenta=pcodigoPresenta;
		nombrePresenta=pnombrePresenta;
		siTitulos=psiTitulos;
        // keep only the date part, dropping the time
        if(fecIni!=null)
           fecIni=fecIni.substring(0,fecIni.indexOf(" "));
        // A non-null date must contain a space, because indexOf returns -1 without one and
        // substring(0, -1) throws StringIndexOutOfBoundsException; with "A B" only "A" is kept.
        if(fecFin!=null)
           fecFin=fecFin.substring(0,fecFin.indexOf(" "));
    }

}
