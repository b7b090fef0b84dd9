package meldato.encapsulado;

import java.io.Serializable;

/**
 * Objeto que encapsula los datos de los movimientos
 * en fondos.
 */
public class DatosMovimientosFondos implements Serializable {

    /**
     * Código de respuesta de la consulta.
     */
    public String codRes;
    /**
     * Contiene el campo de fecha de registro.
     */
    public String fechaRegistro;
    /**
     * These fields are raw strings copied from the constructor. Unlike the account and collection
     * beans in this package, nothing here is mapped, cut or defaulted.
     */
    public String numeroDocumento;
 	public String descripcion;
 	public String valor;
 	public String tipoMovimiento;
 	public String consecutivoConsulta;
    public String formaPago;
    public String moneda;
 	public String numReg;

    /**
     * Constructor con todos los campos del bean.
     *
     * @param codRes					-
     * @param fechaRegistro				-
     * @param numeroDocumento			-
     * @param descripcion				-
     * @param valor						-
     * @param tipoMovimiento			-
     * @param consecutivoConsulta		-
     * @param formaPago					-
     * @param moneda					-
     * @param numReg					-
     *
     */
    public DatosMovimientosFondos(String codRes
                                    ,String fechaRegistro
                                    ,String numeroDocumento
                                    ,String descripcion
                                    ,String valor
                                    ,String tipoMovimiento
                                    ,String consecutivoConsulta
                                    ,String formaPago
                                    ,String moneda
                                    ,String numReg) {

        // No conversion is done. valor, moneda and the dates keep their exact input, null
        // included.
        this.codRes                 = codRes;
        this.fechaRegistro          = fechaRegistro;
        this.numeroDocumento 		= numeroDocumento;
        this.descripcion   			= descripcion;
        this.valor             		= valor;
        this.tipoMovimiento         = tipoMovimiento;
        this.consecutivoConsulta    = consecutivoConsulta;
        this.formaPago				= formaPago;
        this.moneda	 				= moneda;
        this.numReg		 			= numReg;
    }
}
