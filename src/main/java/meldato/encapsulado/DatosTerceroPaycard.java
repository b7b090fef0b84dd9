/*
 * Carries 27 text values in public fields and normalizes them in its constructor with two passes:
 * any null or empty argument is replaced by "-", then every field is trimmed. Because the
 * placeholder pass runs first, no field is null once construction finishes, though later direct
 * writes to the public fields skip both passes. Instances are Serializable and expose no other
 * behaviour.
 */
package meldato.encapsulado;

import java.io.Serializable;

public class DatosTerceroPaycard implements Serializable { 
	public String tipoId ;
	public String numeroId ;
	public String cargoEmpleado ;
	public String primerApellido ;
	public String segundoApellido ;
	public String primerNombre ;
	public String segundoNombre ;
	public String oficinaVisa ;
	public String pais ;
	public String ciudad ;
	public String departamento ;
	public String direccion ;
	public String nombreTarjeta ;
	public String telefonoNum ;
	public String email ;
	public String notiEmail ;
	public String banco ;
	public String numeroCuenta ;
	public String tipoCuenta ;
	public String dbcr ;
	public String moneda ;
	public String concepto ;
	/**
	 * Stored as text with no numeric check, so it may hold "-" or any string that callers must
	 * parse themselves.
	 */
	public String montoMaximo ;
	/**
	 * Kept as the given text, trimmed, with no format check; fechaIni and fechaFin are not
	 * compared to each other here.
	 */
	public String fechaIni ;
	public String fechaFin ;
	public String estado ;
	public String codigoretorno ;
	 /**
	  * Takes 27 String arguments by position; an argument put in the wrong slot compiles silently
	  * and lands in the wrong field, so callers must follow this exact order, e.g. primerApellido
	  * and segundoApellido come before primerNombre and segundoNombre.
	  */
	 public DatosTerceroPaycard(String tipoIdIn,String numeroIdIn,String cargoEmpleadoIn,String primerApellidoIn,String segundoApellidoIn,String primerNombreIn,String segundoNombreIn,String oficinaVisaIn,String paisIn,String ciudadIn,String departamentoIn,String direccionIn,String nombreTarjetaIn,String telefonoNumIn,String emailIn,String notiEmailIn,String bancoIn,String numeroCuentaIn,String tipoCuentaIn,String dbcrIn,String monedaIn,String conceptoIn,String montoMaximoIn,String fechaIniIn,String fechaFinIn,String estadoIn,String codigoretornoIn){
	 	tipoId = tipoIdIn;
	 	 numeroId = numeroIdIn;
	 	 cargoEmpleado = cargoEmpleadoIn;
	 	 primerApellido = primerApellidoIn;
	 	 segundoApellido = segundoApellidoIn;
	 	 primerNombre = primerNombreIn;
	 	 segundoNombre = segundoNombreIn;
	 	 oficinaVisa = oficinaVisaIn;
	 	 pais = paisIn;
	 	 ciudad = ciudadIn;
	 	 departamento = departamentoIn;
	 	 direccion = direccionIn;
	 	 nombreTarjeta = nombreTarjetaIn;
	 	 telefonoNum = telefonoNumIn;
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
	// Each check replaces null or exactly "" with "-"; the null test comes first so equals is
	// never called on null. Input of only whitespace, e.g. " ", passes the check and becomes ""
	// after trimming, so "-" alone does not mark every blank input.
	if ((tipoId == null || tipoId.equals(""))){
		tipoId = "-";
	}
	if ((numeroId == null || numeroId.equals(""))){
		numeroId = "-";
	}
	if ((cargoEmpleado == null || cargoEmpleado.equals(""))){
		cargoEmpleado = "-";
	}
	if ((primerApellido == null || primerApellido.equals(""))){
		primerApellido = "-";
	}
	if ((segundoApellido == null || segundoApellido.equals(""))){
		segundoApellido = "-";
	}
	if ((primerNombre == null || primerNombre.equals(""))){
		primerNombre = "-";
	}
	if ((segundoNombre == null || segundoNombre.equals(""))){
		segundoNombre = "-";
	}
	if ((oficinaVisa == null || oficinaVisa.equals(""))){
		oficinaVisa = "-";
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
	if ((direccion == null || direccion.equals(""))){
		direccion = "-";
	}
	if ((nombreTarjeta == null || nombreTarjeta.equals(""))){
		nombreTarjeta = "-";
	}
	if ((telefonoNum == null || telefonoNum.equals(""))){
		telefonoNum = "-";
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
	// Trimming must come after the placeholder checks above, since trim on a null argument would
	// throw NullPointerException; for example, " CO " becomes "CO" and "-" stays "-".
	tipoId = tipoId.trim();
	numeroId = numeroId.trim();
	cargoEmpleado = cargoEmpleado.trim();
	primerApellido = primerApellido.trim();
	segundoApellido = segundoApellido.trim();
	primerNombre = primerNombre.trim();
	segundoNombre = segundoNombre.trim();
	oficinaVisa = oficinaVisa.trim();
	pais = pais.trim();
	ciudad = ciudad.trim();
	departamento = departamento.trim();
	direccion = direccion.trim();
	nombreTarjeta = nombreTarjeta.trim();
	telefonoNum = telefonoNum.trim();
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
