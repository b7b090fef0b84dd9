/*
 * Holds seven public String fields. The final modifier blocks subclassing, but every field stays
 * writable after construction.
 */
package meldato.encapsulado;

import java.io.Serializable;

public final class DetalledatosConvenioxCte implements Serializable {
    /**
     * nombreTipoConvenio and nombreConvenio are not set here and stay null until assigned.
     */
    public DetalledatosConvenioxCte(String codTipoConvenio,String codConvenio, String montoMaximo, String periodo, String numeroVeces) {
        this.codTipoConvenio=codTipoConvenio;
        this.codConvenio=codConvenio;
        // montoMaximo, periodo and numeroVeces are kept as text. No limit they may express is
        // parsed or enforced by this class.
        this.montoMaximo=montoMaximo;
        this.periodo=periodo;
        this.numeroVeces=numeroVeces;
    }
    public String codTipoConvenio;
    public String nombreTipoConvenio;
    public String codConvenio;
    public String nombreConvenio;
    public String montoMaximo;
    public String periodo;
    public String numeroVeces;
   
}
