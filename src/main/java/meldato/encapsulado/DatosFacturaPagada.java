package meldato.encapsulado;

import java.io.Serializable;

/**
 * Bean que encapsula un campo de una factura pagada.
 */
public class DatosFacturaPagada implements Serializable {

    /**
     * All fields are public and only the constructor fills them. Values are stored exactly as
     * given, with no trimming, formatting or null check, so callers may also read or overwrite
     * them directly.
     */
    public String fecPago;
    public String referencia;
    public String nombreConvenio;
    public String numeroFactura;
    public String valorFactura;
    public String origenOpeDebito;
    /**
     * A primitive char, so unlike the String fields beside it this flag can never be null.
     */
    public char indicadorMasRegistros;
    /**
     * Constructor de la clase
     * @param fecPago fecha de pago
     * @param referencia referencia
     * @param nombreConvenio nombreConvenio
     * @param numeroFactura numeroFactura
     * @param valorFactura valorFactura
     * @param origenOpeDebito origenOpeDebito
     * @param indicadorMasRegistros indicadorMasRegistros
     */
    public DatosFacturaPagada(String fecPago
                              ,String referencia
                              ,String nombreConvenio
                              ,String numeroFactura
                              ,String valorFactura
                              ,String origenOpeDebito
                              ,char indicadorMasRegistros) {
        this.fecPago                = fecPago;
        this.referencia             = referencia;
        this.nombreConvenio         = nombreConvenio;
        this.numeroFactura          = numeroFactura;
        this.valorFactura           = valorFactura;
        this.origenOpeDebito        = origenOpeDebito;
        this.indicadorMasRegistros  = indicadorMasRegistros;
    }
}
