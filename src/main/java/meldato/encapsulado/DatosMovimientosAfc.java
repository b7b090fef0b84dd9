package meldato.encapsulado;

import java.io.Serializable;

/**
 * Bean que encapsula el movimiento de una respuesta para la consulta del AFC.
 */
public class DatosMovimientosAfc implements Serializable {

    /**
     * The amounts valorMovimiento, valorContingente, valorCargos and valorNeto are strings stored
     * as given. Nothing here ties valorNeto to the other values arithmetically.
     */
    public String codRes;
    public String numReg;
    public String consecutivoConsulta;
    public String fechaMovimiento;
    public String numeroTransacion;
    public String descripcion;
    public String valorMovimiento;
    public String valorContingente;
    public String valorCargos;
    public String valorNeto;
    public String moneda;
    /**
     * Constructor para la clase
     * @param codRes  codRes
     * @param numReg  numReg
     * @param consecutivoConsulta  consecutivoConsulta
     * @param fechaMovimiento  fechaMovimiento
     * @param numeroTransacion  numeroTransacion
     * @param descripcion  descripcion
     * @param valorMovimiento  valorMovimiento
     * @param valorContingente  valorContingente
     * @param valorCargos  valorCargos
     * @param valorNeto  valorNeto
     */
    public DatosMovimientosAfc(String codRes
                               ,String numReg
                               ,String consecutivoConsulta
                               ,String fechaMovimiento
                               ,String numeroTransacion
                               ,String descripcion
                               ,String valorMovimiento
                               ,String valorContingente
                               ,String valorCargos
                               ,String valorNeto) {

        this.codRes                = codRes;
        this.numReg                = numReg;
        this.consecutivoConsulta   = consecutivoConsulta;
        this.fechaMovimiento       = fechaMovimiento;
        this.numeroTransacion      = numeroTransacion;
        this.descripcion           = descripcion;
        this.valorMovimiento       = valorMovimiento;
        this.valorContingente      = valorContingente;
        this.valorCargos           = valorCargos;
        this.valorNeto             = valorNeto;
        // moneda is not a constructor parameter, so every instance starts with "COP" whatever the
        // movement. Any other currency must be set through the public field after construction.
        this.moneda                = "COP";

    }
}
