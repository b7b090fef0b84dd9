/*
 * Holds twenty-three text values for one item in public String fields. Eighteen come through the
 * constructor; the other five must be assigned directly. The final modifier stops subclassing but
 * not field writes.
 */
package meldato.encapsulado;

import java.io.Serializable;

public final class ModInformativos implements Serializable {

    /**
     * tipolp, tamanop, tipores, tamres and nplantilla are not constructor arguments, so they stay
     * null until a caller sets them.
     */
    public String codnotas;
    public String titulo;
    public String tipolp;
    public String tamanop;
    public String resumen;
    public String tipores;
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
    
    /**
     * Eighteen Strings are copied by name. Because all of them share one type, swapping two of the
     * image or date arguments compiles without error and stores wrong values.
     */
    public ModInformativos(String codnotas, String titulo, 
            String resumen, String foto,String imgtit, String detalle, 
            String tipodes,String tamdes, String fotodet,String dplantilla, 
            String imagen1,String imagen2, String imagen3, String fcreacion, 
            String fpublico, String fnpublico,String accea1,String accel1) {

        this.codnotas = codnotas;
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
    }


}
