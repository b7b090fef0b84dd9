/*
 * Wraps 24 text values and, in its constructor, normalizes each of them: a null or empty argument
 * becomes "-", and then every value is trimmed. After construction no field is null, since the
 * placeholder pass always runs before trimming; the public fields can still be overwritten later
 * without this treatment. The class is a Serializable holder with no methods of its own.
 */
package meldato.encapsulado;

import java.io.Serializable;

public class DatosTerceroProveedor implements Serializable { 

	public String tipoId ;
	public String numeroId ;
	public String nombre ;
	public String nombreContacto ;
	public String cargoContacto ;
	public String direccion ;
	public String pais ;
	public String ciudad ;
	public String departamento ;
	public String telefonoNum ;
	public String faxNum ;
	public String email ;
	public String notiEmail ;
	public String banco ;
	public String numeroCuenta ;
	public String tipoCuenta ;
	public String dbcr ;
	public String moneda ;
	public String concepto ;                    
	/**
	 * Held as text without numeric validation; readers get "-" when no value was supplied.
	 */
	public String montoMaximo ;
	/**
	 * Start and end values are stored as trimmed text only; no date parsing or ordering check
	 * happens here.
	 */
	public String fechaIni ;
	public String fechaFin ;
	public String estado ;
	public String codigoretorno ;
		 
	/**
	 * All 24 parameters are Strings matched by position, so a caller that swaps two of them, say
	 * email and notiEmail, gets no compile error.
	 */
	public DatosTerceroProveedor(String tipoIdIn,String numeroIdIn,String nombreIn,String nombreContactoIn,String cargoContactoIn,String direccionIn,String paisIn,String ciudadIn,String departamentoIn,String telefonoNumIn,String faxNumIn,String emailIn,String notiEmailIn,String bancoIn,String numeroCuentaIn,String tipoCuentaIn,String dbcrIn,String monedaIn,String conceptoIn,String montoMaximoIn,String fechaIniIn,String fechaFinIn,String estadoIn,String codigoretornoIn){
	 tipoId = tipoIdIn;
	 	 numeroId = numeroIdIn;
	 	 nombre = nombreIn;
	 	 nombreContacto = nombreContactoIn;
	 	 cargoContacto = cargoContactoIn;
	 	 direccion = direccionIn;
	 	 pais = paisIn;
	 	 ciudad = ciudadIn;
	 	 departamento = departamentoIn;
	 	 telefonoNum = telefonoNumIn;
	 	 faxNum = faxNumIn;
	 	 email = emailIn;
	 	 notiEmail = notiEmailIn;
	 	 banco = bancoIn;
	 	 numeroCuenta = numeroCuentaIn;
	 	 tipoCuenta = tipoCuentaIn;
	 	 dbcr = dbcrIn;
	 	 moneda = monedaIn;
	 	 concepto = conceptoIn;
	 	 montoMaximo = montoMaximoIn;
	 	 fechaIni = fechaIniIn;
	 	 fechaFin = fechaFinIn;
	 	 estado = estadoIn;
	 	 codigoretorno = codigoretornoIn;
	// Null is tested before equals so the check itself cannot throw; a null or "" argument ends as
	// "-". Whitespace-only input such as "   " is not "" and slips past, ending as "" after the
	// trim below.
	if ((tipoId == null || tipoId.equals(""))){
		tipoId = "-";
	}
	if ((numeroId == null || numeroId.equals(""))){
		numeroId = "-";
	}
	if ((nombre == null || nombre.equals(""))){
		nombre = "-";
	}        
	if ((nombreContacto == null || nombreContacto.equals(""))){
		nombreContacto = "-";
	}
	if ((cargoContacto == null || cargoContacto.equals(""))){
		cargoContacto = "-";
	}
	if ((direccion == null || direccion.equals(""))){
		direccion = "-";
	}
	if ((pais == null || pais.equals(""))){
		pais = "-";
	}
	if ((ciudad == null || ciudad.equals(""))){
		ciudad = "-";
	}
	if ((departamento == null || departamento.equals(""))){
		departamento = "-";
	}
	if ((telefonoNum == null || telefonoNum.equals(""))){
		telefonoNum = "-";
	}
	if ((faxNum == null || faxNum.equals(""))){
		faxNum = "-";
	}
	if ((email == null || email.equals(""))){
		email = "-";
	}
	if ((notiEmail == null || notiEmail.equals(""))){
		notiEmail = "-";
	}
	if ((banco == null || banco.equals(""))){
		banco = "-";
	}
	if ((numeroCuenta == null || numeroCuenta.equals(""))){
		numeroCuenta = "-";
	}
	if ((tipoCuenta == null || tipoCuenta.equals(""))){
		tipoCuenta = "-";
	}
	if ((dbcr == null || dbcr.equals(""))){
		dbcr = "-";
	}
	if ((moneda == null || moneda.equals(""))){
		moneda = "-";
	}
	if ((concepto == null || concepto.equals(""))){
		concepto = "-";
	}
	if ((montoMaximo == null || montoMaximo.equals(""))){
		montoMaximo = "-";
	}
	if ((fechaIni == null || fechaIni.equals(""))){
		fechaIni = "-";
	}
	if ((fechaFin == null || fechaFin.equals(""))){
		fechaFin = "-";
	}
	if ((estado == null || estado.equals(""))){
		estado = "-";
	}
	if ((codigoretorno == null || codigoretorno.equals(""))){
		codigoretorno = "-";
	} 
	// Runs after the placeholder checks because trim on null would throw NullPointerException;
	// e.g. "ABC  " becomes "ABC". String.trim removes characters up to the space character, not
	// every Unicode whitespace.
	tipoId = tipoId.trim();
	numeroId = numeroId.trim();
	nombre = nombre.trim();
	nombreContacto = nombreContacto.trim();
	cargoContacto = cargoContacto.trim();
	direccion = direccion.trim();
	pais = pais.trim();
	ciudad = ciudad.trim();
	departamento = departamento.trim();
	telefonoNum = telefonoNum.trim();
	faxNum = faxNum.trim();
	email = email.trim();
	notiEmail = notiEmail.trim();
	banco = banco.trim();
	numeroCuenta = numeroCuenta.trim();
	tipoCuenta = tipoCuenta.trim();
	dbcr = dbcr.trim();
	moneda = moneda.trim();
	concepto = concepto.trim();
	montoMaximo = montoMaximo.trim();
	fechaIni = fechaIni.trim();
	fechaFin = fechaFin.trim();
	estado = estado.trim();
	codigoretorno = codigoretorno.trim();
	}        

}
