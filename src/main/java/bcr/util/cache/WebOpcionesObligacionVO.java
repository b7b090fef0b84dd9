/*
 * Wraps the ten option columns in one array and ties each getter to a fixed index, from COD_OPCION
 * at 0 to COD_PARTICULAR at 9.
 */
package bcr.util.cache;

/**
 * Registro de WEB_OPCIONES_OBLIGACION.
 */
public class WebOpcionesObligacionVO {
    /**
     * Kept exactly as passed, so its order must match the getters; an array shorter than ten makes
     * the higher getters throw ArrayIndexOutOfBoundsException.
     */
    private String[] campos;

    /**
     * @param campos COD_OPCION, DESCRIPCION, TRX_SWITCH, POS_EN_TRX, APLICA_OTRO_VALOR,
     * TRX_SWITCH_APL, METODO_JAVA, ES_INFORMATIVO, FORMATO, COD_PARTICULAR
     */
    public WebOpcionesObligacionVO(String[] campos) {
        this.campos = campos;
    }

    public String getCodOpcion() {
        return campos[0];
    }

    public String getDescripcion() {
        return campos[1];
    }

    public String getTrxSwitch() {
        return campos[2];
    }

    public String getPosEnTrx() {
        return campos[3];
    }

    public String getAplicaOtroValor() {
        return campos[4];
    }

    public String getTrxSwitchApl() {
        return campos[5];
    }

    public String getMetodoJava() {
        return campos[6];
    }

    public String getEsInformativo() {
        return campos[7];
    }

    public String getFormato() {
        return campos[8];
    }

    public String getCodParticular() {
        return campos[9];
    }
}
