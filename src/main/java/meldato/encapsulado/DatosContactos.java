/*
 * Serializable contact record of thirteen public string fields. It can be built empty and filled
 * field by field, or filled all at once through the full constructor, which copies each argument
 * without checks.
 */
package meldato.encapsulado;

import java.io.Serializable;

public class DatosContactos
implements Serializable
{
	public String ciudad;
	public String nombres;
	public String apellidos;
	public String oficina;
	public String direccion;
	public String telefono;
	public String correo;
	public String empresa;
	public String horarioext;
	public String horarioadic;
	public String cajero;
	public String centror;
	public String adicional;

	/**
	 * Leaves every field null, so the caller must set the public fields it needs.
	 */
	public DatosContactos()
    {

    }

	public DatosContactos(String pciudad,
			   String pnombres,
			   String papellidos,
			   String poficina,
			   String pdireccion,
			   String ptelefono,
			   String pcorreo,
			   String pempresa,
			   String phorarioext,
			   String phorarioadic,
			   String pcajero,
			   String pcentror,
			   String padicional
			  )
    {
		ciudad=pciudad;
		nombres=pnombres;
		apellidos=papellidos;
		oficina=poficina;
		direccion=pdireccion;
		telefono=ptelefono;
		correo=pcorreo;
		empresa=pempresa;
		horarioext=phorarioext;
		horarioadic=phorarioadic;
		cajero=pcajero;
		centror=pcentror;
		adicional=padicional;
    }

}
