/*
 * Holds three text values: secuenciaWebProducto, codigoPrivilegio and valorAsignado, set by the
 * single constructor into public, mutable String fields with no validation.
 */
package meldato.encapsulado;

import java.io.Serializable;

public class ValoresPrivilegiosProducto implements Serializable{

    public ValoresPrivilegiosProducto(String secuenciaWebProducto, String codigoPrivilegio, String valorAsignado) {
        this.secuenciaWebProducto=secuenciaWebProducto;
        this.codigoPrivilegio=codigoPrivilegio;
        this.valorAsignado=valorAsignado;
    }
	
	
public String secuenciaWebProducto;
public String codigoPrivilegio;
public String valorAsignado;
   
}
