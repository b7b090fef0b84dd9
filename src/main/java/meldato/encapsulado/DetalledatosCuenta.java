/*
 * Holds eleven text values for one account, set by the only constructor into public String fields.
 * The final modifier stops subclassing but leaves the fields mutable.
 */
package meldato.encapsulado;

import java.io.Serializable;

public final class DetalledatosCuenta implements Serializable {

    /**
     * The argument order differs from the field order. numeroCuenta comes before nombreTitular,
     * and tipoOperacion is seventh here but declared last, so a call must follow this parameter
     * list, not the fields.
     */
    public DetalledatosCuenta(String codBanco, String tipoCuenta, String numeroCuenta, String nombreTitular,
            String idTitular,String numIdTitular, String tipoOperacion,String trespormil, String empresaOpe, String subproductoOpe,
            String anexoOpe) {
        this.codBanco=codBanco;
        this.tipoCuenta=tipoCuenta;
        this.numeroCuenta=numeroCuenta;
        this.nombreTitular=nombreTitular;
        this.idTitular=idTitular;
        this.numIdTitular=numIdTitular;
        this.tipoOperacion=tipoOperacion;
        this.trespormil=trespormil;
        this.empresaOpe=empresaOpe;
        this.subproductoOpe=subproductoOpe;
        this.anexoOpe=anexoOpe;
    }
   
     /**
      * Fields are declared in a different order from the constructor arguments. Assignment goes by
      * name, so the order here does not matter.
      */
     public String codBanco;
     public String tipoCuenta;
     public String nombreTitular;
     public String numeroCuenta;
     public String idTitular;
     public String numIdTitular;
     public String trespormil;
     public String empresaOpe;
     public String subproductoOpe;
     public String anexoOpe;
     public String tipoOperacion;
}
