package meldato.encapsulado;

import java.io.Serializable;

/**
 * Objeto que encapsula los datos de los movimientos
 * en tarjetas Visa.
 */
public class DatosMovimientosTarjetaCredito implements Serializable {

    /**
     * Código de respuesta de la consulta.
     */
    public String codRes;
    /**
     * Contiene la moneda del movimiento.
     */
    public String moneda;
    /**
     * Both dates are kept as raw strings. Unlike the collection beans, nothing is cut to a
     * date-only part here.
     */
    public String fechaHoraVigencia;
    public String fechaMovimiento;
    public String numeroDocumento;
 	public String descripcion;
 	public String valorUtilizaciones;
 	public String valorPagos;
 	public String consecutivoConsulta;
 	public String numReg;


    /**
     * Constructor con todos los campos del bean.
     *
     * @param codRes					-
     * @param moneda					-
     * @param fechaHoraVigencia			-
     * @param fechaMovimiento			-
     * @param numeroDocumento			-
     * @param descripcion				-
     * @param valorUtilizaciones		-
     * @param valorPagos				-
     * @param consecutivoConsulta		-
     * @param numReg					-
     *
     */
    public DatosMovimientosTarjetaCredito(String codRes
                                    ,String moneda
                                    ,String fechaHoraVigencia
                                    ,String fechaMovimiento
                                    ,String numeroDocumento
                                    ,String descripcion
                                    ,String valorUtilizaciones
                                    ,String valorPagos
                                    ,String consecutivoConsulta
                                    ,String numReg) {

        // Every argument is copied unchanged, null included. moneda comes from the caller here,
        // not from a fixed default as in DatosMovimientosAfc.
        this.codRes                 = codRes;
        this.moneda 				= moneda;
        this.fechaHoraVigencia      = fechaHoraVigencia;
        this.fechaMovimiento        = fechaMovimiento;
        this.numeroDocumento        = numeroDocumento;
        this.descripcion            = descripcion;
        this.valorUtilizaciones    	= valorUtilizaciones;
        this.valorPagos           	= valorPagos;
        this.consecutivoConsulta    = consecutivoConsulta;
        this.numReg            		= numReg;
    }
}
