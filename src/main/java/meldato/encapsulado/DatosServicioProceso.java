/*
 * Stores one service's attributes within a given process as nine private strings, filled by the
 * constructor and exposed through a matching getter and setter for each. Unlike the public-field
 * holders in this package, access goes only through methods, and the class is final, so it cannot
 * be subclassed.
 */
package meldato.encapsulado;

import java.io.Serializable;

public final class DatosServicioProceso implements Serializable{

	/**
	 * Representa los datos del servicio en un proceso en particular
	 */

	private String codSer;
	private String codPro;
	private String nomPro;
	private String orden;
	private String esVis;
	private String codTipUsu;
	private String url;
	private String imagen;
	private String aplAdm;
	
	/**
	 * Constructor con parametros
	 */
	
	public DatosServicioProceso(
							String codSer,
                            String codPro,
                            String nomPro,
                            String orden,
                            String esVis,
                            String codTipUsu,
                            String url,
                            String imagen,
                            String aplAdm){
        
		// Arguments are assigned by position with no validation, and every parameter is a String,
		// so swapping codSer and codPro in a call compiles and is stored without complaint.
		this.codSer    = codSer;
        this.codPro    = codPro;
        this.nomPro    = nomPro;
        this.orden     = orden;
        this.esVis     = esVis;
        this.codTipUsu = codTipUsu;
        this.url       = url;
        this.imagen    = imagen;
        this.aplAdm    = aplAdm;
        
    }//Fin del constructor
	
	//Setter y getter
	public String getCodSer() {
		return codSer;
	}

	/**
	 * Setters overwrite without any check, so any field may be set to null after construction.
	 */
	public void setCodSer(String codSer) {
		this.codSer = codSer;
	}

	public String getCodPro() {
		return codPro;
	}

	public void setCodPro(String codPro) {
		this.codPro = codPro;
	}

	public String getNomPro() {
		return nomPro;
	}

	public void setNomPro(String nomPro) {
		this.nomPro = nomPro;
	}

	public String getOrden() {
		return orden;
	}

	public void setOrden(String orden) {
		this.orden = orden;
	}

	public String getEsVis() {
		return esVis;
	}

	public void setEsVis(String esVis) {
		this.esVis = esVis;
	}

	public String getCodTipUsu() {
		return codTipUsu;
	}

	public void setCodTipUsu(String codTipUsu) {
		this.codTipUsu = codTipUsu;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getImagen() {
		return imagen;
	}

	public void setImagen(String imagen) {
		this.imagen = imagen;
	}

	public String getAplAdm() {
		return aplAdm;
	}

	public void setAplAdm(String aplAdm) {
		this.aplAdm = aplAdm;
	}
	
	
}
