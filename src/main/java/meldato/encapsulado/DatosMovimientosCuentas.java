package meldato.encapsulado;

import java.io.Serializable;

/**
 * Objeto que encapsula los datos de los movimientos
 * en cuentas corriente o de ahorro.
 */
public class DatosMovimientosCuentas implements Serializable {

    /**
     * Código de respuesta de la consulta.
     */
    public String codRes;
    /**
     * Contiene el campo de fecha de registro.
     */
    public String fechaRegistro;
    /**
     * Contiene el valor de un movimiento.
     */
    public String monto;
    /**
     * Contiene el código de transacción.
     */
    public String codTransaccion;
    /**
     * Contiene la descripción del movimiento.
     */
    public String descripcion;
    /**
     * Contiene la referencia del movimiento.
     */
    public String referencia;

    public String consecutivoConsulta;
    public String ciudad;
    public String naturaleza;
    public String moneda;
    public String indicadorConsulta;
    public String estado;
    public String numReg;

    /**
     * Constructor con todos los campos del bean.
     *
     * @param codRes             -
     * @param fechaRegistro      -
     * @param monto              -
     * @param codTransaccion     -
     * @param descripcion        -
     * @param referencia         -
     * @param consecutivoConsulta -
     * @param ciudad             -
     * @param naturaleza         -
     * @param moneda             -
     * @param indicadorConsulta -
     * @param estado             -
     * @param numReg             -
     */
    public DatosMovimientosCuentas(String codRes
                                   ,String fechaRegistro
                                   ,String monto
                                   ,String codTransaccion
                                   ,String descripcion
                                   ,String referencia
                                   ,String consecutivoConsulta
                                   ,String ciudad
                                   ,String naturaleza
                                   ,String moneda
                                   ,String indicadorConsulta
                                   ,String estado
                                   ,String numReg) {

        this.codRes       		= codRes;
        this.fechaRegistro 		= fechaRegistro;
        this.monto              = monto;
        this.codTransaccion     = codTransaccion;
        this.descripcion        = descripcion;
        this.referencia         = referencia;
        this.consecutivoConsulta = consecutivoConsulta;
        this.ciudad             = ciudad;
        this.naturaleza         = naturaleza;
        this.moneda             = moneda;
        this.indicadorConsulta  = indicadorConsulta;
        this.estado             = estado;
        this.numReg             = numReg;

        // The naturaleza letter becomes a digit: "C" turns into "0" and "D" into "1". Other
        // values, lowercase letters included, are kept, and null stays null. The second test runs
        // on the already mapped value, but "0" can never equal "D".
        if(this.naturaleza!=null)
       	{
			if (this.naturaleza.equals("C"))
				this.naturaleza = "0";
			if (this.naturaleza.equals("D"))
				this.naturaleza = "1";
	    }

        // Only the exact upper-case text "SANTAFE DE BOGOTA D.C." is replaced; other city names
        // pass through unchanged. A null city becomes "ND", so ciudad is never null after
        // construction.
        if(this.ciudad!=null)
       	{
	        if(this.ciudad.equals("SANTAFE DE BOGOTA D.C."))
	               this.ciudad="Bogot\u00e1";
       	}
  		else
        	this.ciudad="ND";
    }
}
