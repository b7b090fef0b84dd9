/*
 * Holds four text values: tipo, operador, etapa and cantidad, set by the one constructor. cantidad
 * stays a String, so no numeric check applies.
 */
package meldato.encapsulado;

import java.io.Serializable;

public class DetalleSolPendientes implements Serializable{

    public DetalleSolPendientes(String tipo,String operador, String etapa, String cantidad) {
        this.tipo=tipo;
        this.operador=operador;
        this.etapa=etapa;
        this.cantidad=cantidad;
    }
	
	public String tipo;
    public String operador;
    public String etapa;
    public String cantidad;
}
