/*
 * Serializable snapshot of one account record held as thirteen strings. The constructor sets every
 * field and the class offers only getters, so a built instance cannot be changed through its own
 * API. Nothing is parsed or validated, so each value comes back exactly as it was passed in,
 * including null.
 */
package meldato.encapsulado;

import java.io.Serializable;

public class CuentaOtroBanco implements Serializable {
    
    /**
     * These null initializers are always replaced by the constructor, so a field is null only when
     * its matching argument was null.
     */
    private String secuencia = null;
    private String codBanco = null;
    private String tipoCuenta = null;
    private String numCuenta = null;
    private String tipoIdTitular = null;
    private String idTitular = null;
    private String nombreTitular = null;
    private String tipoIdCliente = null;
    private String idCliente = null;
    private String estado = null;
    private String empresaOpe = null;
    private String subProductoOpe = null;
    private String fechaIns = null;
    
    /**
     * All thirteen arguments are Strings in field order, so if two are swapped at a call site the
     * code still compiles and the values end up in the wrong fields; check the argument order
     * against this list.
     */
    public CuentaOtroBanco(String psecuencia, String pcodBanco, String ptipoCuenta, String pnumCuenta, 
            String ptipoIdTitular, String pidTitular, String pnombreTitular, String ptipoIdCliente, 
            String pidCliente, String pestado, String pempresaOpe, String psubProductoOpe, String pfechaIns) {
        this.secuencia = psecuencia;
        this.codBanco = pcodBanco;
        this.tipoCuenta = ptipoCuenta;
        this.numCuenta = pnumCuenta;
        this.tipoIdTitular = ptipoIdTitular;
        this.idTitular = pidTitular;
        this.nombreTitular = pnombreTitular;
        this.tipoIdCliente = ptipoIdCliente;
        this.idCliente = pidCliente;
        this.estado = pestado;
        this.empresaOpe = pempresaOpe;
        this.subProductoOpe = psubProductoOpe;
        this.fechaIns = pfechaIns;
    }

    /**
     * Each getter returns its stored reference unchanged; with no setters declared, these are the
     * only way to read a value.
     */
    public String getSecuencia() {
        return secuencia;
    }

    public String getCodBanco() {
        return codBanco;
    }

    public String getTipoCuenta() {
        return tipoCuenta;
    }

    public String getNumCuenta() {
        return numCuenta;
    }

    public String getTipoIdTitular() {
        return tipoIdTitular;
    }

    public String getIdTitular() {
        return idTitular;
    }

    public String getNombreTitular() {
        return nombreTitular;
    }

    public String getTipoIdCliente() {
        return tipoIdCliente;
    }

    public String getIdCliente() {
        return idCliente;
    }

    public String getEstado() {
        return estado;
    }

    public String getEmpresaOpe() {
        return empresaOpe;
    }

    public String getSubProductoOpe() {
        return subProductoOpe;
    }

    public String getFechaIns() {
        return fechaIns;
    }
    
    
}
