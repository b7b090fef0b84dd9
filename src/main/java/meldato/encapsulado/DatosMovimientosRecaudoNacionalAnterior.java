package meldato.encapsulado;

import java.io.Serializable;

/**
 * Bean for one earlier collection movement. The constructor shortens a longer fecha and upper-cases
 * pagadoPor; all other fields are stored as given.
 */
public class DatosMovimientosRecaudoNacionalAnterior implements Serializable{
    public String codRes;
    public String tipoRegistro;
    public String id;
    public String fecha;
    public String oficina;
    public String ciudad;
    public String pagadoPor;
    public String referenciaPago;
    public String formaPago;
    public String doc1;
    public String doc2;
    public String moneda;
    public String total;
    public String numReg;

     /** Creates a new instance of DatosMovimientosRecaudoNacionalAnterior */
    public DatosMovimientosRecaudoNacionalAnterior(String codRes
                                        ,String tipoRegistro
                                        ,String id
                                        ,String fecha
                                        ,String oficina
                                        ,String ciudad
                                        ,String pagadoPor
                                        ,String referenciaPago
                                        ,String formaPago
                                        ,String doc1
                                        ,String doc2
                                        ,String moneda
                                        ,String total
                                        ,String numReg) {

        this.codRes                = codRes;
        this.tipoRegistro          = tipoRegistro;
        this.id                    = id;
        this.fecha                 = fecha;
        this.oficina               = oficina;
        this.ciudad                = ciudad;
        this.pagadoPor             = pagadoPor;
        this.referenciaPago        = referenciaPago;
        this.formaPago             = formaPago;
        this.doc1                  = doc1;
        this.doc2                  = doc2;
        this.moneda                = moneda;
        this.total                 = total;
        this.numReg                = numReg;

      	// Keeps only the first ten characters; from a 19-character timestamp the 10 leading
      	// characters remain. A fecha of ten characters or fewer is kept as given.
      	if(this.fecha!=null && this.fecha.length()>10)
      		this.fecha = this.fecha.substring(0,10);
      	// toUpperCase() without arguments uses the default locale, so the result can differ
      	// between servers with different locale settings.
      	if(this.pagadoPor!=null)
      		this.pagadoPor = this.pagadoPor.toUpperCase();
    }

}
