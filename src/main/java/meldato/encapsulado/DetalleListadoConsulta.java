/*
 * Holds ten text values for one row of a listing, set by the single constructor into public,
 * mutable String fields.
 */
package meldato.encapsulado;

import java.io.Serializable;

public class DetalleListadoConsulta implements Serializable {

    /**
     * Arguments are stored by name, with codetapa last. Durations and dates stay text, so nothing
     * here derives duracion or duracionEtapa from fechaInicio and fechaFin.
     */
    public DetalleListadoConsulta(String nombreOperador, String etapa, String etapaEstado, String duracion,
            String fechaInicio, String fechaFin, String duracionEtapa, String desfase, String mensaje, String codetapa) {
        this.nombreOperador=nombreOperador;
        this.etapa=etapa;
        this.etapaEstado=etapaEstado;
        this.duracion=duracion;
        this.fechaInicio=fechaInicio;
        this.fechaFin=fechaFin;
        this.duracionEtapa=duracionEtapa;
        this.desfase=desfase;
        this.mensaje=mensaje;
        this.codetapa=codetapa ;
        
    }
    
   public String nombreOperador;
   public String etapa;
   public String etapaEstado;
   public String duracion;
   public String fechaInicio;
   public String fechaFin;
   public String duracionEtapa;
   public String desfase;
   public String mensaje;
   public String codetapa;

}
