/*
 * Holds twenty-one text values in public String fields. Eighteen are set by the constructor and
 * three are left for direct assignment. It matches ModInformativos without codnotas, tipolp and
 * tipores, and adds arcacc.
 */
package meldato.encapsulado;

import java.io.Serializable;

public final class NotInformativos implements Serializable {

    public String titulo;
    public String tamanop;
    public String resumen;
    public String tamres;
    public String foto;
    public String nplantilla;
    public String imgtit;
    public String detalle;
    public String tipodes;
    public String tamdes;
    public String fotodet;
    public String dplantilla;
    public String imagen1;
    public String imagen2;
    public String imagen3;
    public String fcreacion;
    public String fpublico;
    public String fnpublico;
    public String accea1;
    public String accel1;
    public String arcacc;
    
    /**
     * tamanop, tamres and nplantilla are not arguments, so they stay null after construction. The
     * remaining eighteen Strings are copied by name, and arcacc comes last.
     */
    public NotInformativos( String titulo, 
             
            String resumen, String foto, String imgtit, String detalle, 
            String tipodes,String tamdes, String fotodet,String dplantilla, 
            String imagen1,String imagen2, String imagen3, String fcreacion, 
            String fpublico, String fnpublico,String accea1,
            String accel1, String arcacc) {

        this.titulo = titulo;
    
        this.resumen = resumen;
        this.foto = foto;

        this.imgtit = imgtit;
        this.detalle = detalle;
        this.tipodes = tipodes;
        this.tamdes = tamdes;
        this.fotodet = fotodet;
        this.dplantilla = dplantilla;
        this.imagen1 = imagen1;
        this.imagen2 = imagen2;
        this.imagen3 = imagen3;
        this.fcreacion = fcreacion;
        this.fpublico = fpublico;
        this.fnpublico = fnpublico;
        
        this.accea1 = accea1;
        this.accel1 = accel1;
        this.arcacc = arcacc;
    }
}
