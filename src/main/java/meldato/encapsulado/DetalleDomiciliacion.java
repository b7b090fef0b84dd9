/*
 * Carries one record of twenty-seven text values, each in a public String field, with no parsing,
 * checks or derived state. An instance can be built in one call through the full constructor, or
 * built empty and then filled field by field. Every field is a String, so Java serialization can
 * write an instance as it stands.
 */
package meldato.encapsulado;

import java.io.Serializable;

public class DetalleDomiciliacion implements Serializable {

    /**
     * Arguments are copied by position into the same-named fields. All twenty-seven are Strings,
     * so a call that swaps two arguments still compiles and puts values in the wrong fields
     * without any error.
     */
    public DetalleDomiciliacion(String lconvenios, String ncontrato, String vconstante, String rpago, String cdias,
            String maxpago,String numoperacion,String aviso1, String aviso2, String acdias,
            String aviso3, String cemail,String fechaInicio, String fechaFin, String ndiasrp,
            String periodicidad, String diames,String tipo,String detalle, String tipodoc, String ndocumento,String tipocuenta, String ncuenta,
            String nbanco,String estado_cuenta,String maildestino,String textocontrato) {
        this.lconvenios=lconvenios;
        this.ncontrato=ncontrato;
        this.vconstante=vconstante;
        this.rpago=rpago;
        this.cdias=cdias;
        this.maxpago=maxpago;
        this.numoperacion=numoperacion;
        this.aviso1=aviso1;
        this.aviso2=aviso2;
        this.acdias=acdias;
        this.aviso3=aviso3;
        this.cemail=cemail;
        this.fechaInicio=fechaInicio;
        this.fechaFin=fechaFin;
        this.ndiasrp=ndiasrp;
        this.periodicidad=periodicidad;
        this.diames=diames;
        this.tipo=tipo;
        this.detalle=detalle;
        this.tipodoc=tipodoc;
        this.ndocumento=ndocumento;
        this.tipocuenta=tipocuenta;
        this.ncuenta=ncuenta;
        this.nbanco=nbanco;
        this.estado_cuenta=estado_cuenta;
        this.maildestino=maildestino;
        this.textocontrato=textocontrato;
    }
    /**
     * Leaves all twenty-seven fields null, for callers that assign the public fields one by one
     * afterwards.
     */
    public DetalleDomiciliacion() {
    }
    public String lconvenios;
    public String ncontrato;
    public String vconstante;
    public String rpago;
    public String cdias;
    public String maxpago;
    public String numoperacion;
    public String aviso1;
    public String aviso2;
    public String acdias;
    public String aviso3;
    public String cemail;
    public String fechaInicio;
    public String fechaFin;
    public String ndiasrp;
    public String periodicidad;
    public String diames;
    public String tipo;
    public String detalle;
    public String tipodoc;
    public String ndocumento;
    public String tipocuenta;
    public String ncuenta;
    public String nbanco;
    public String estado_cuenta;
    public String maildestino;
    public String textocontrato;

}
