/*
 * Holds one record of 21 text values and normalizes them once, in the constructor: each argument
 * that is null or empty becomes "-", then every value is trimmed. After construction no field is
 * null, as long as nothing assigns to the public fields directly, because direct writes skip both
 * steps. The class is Serializable and has no methods beyond the constructor, so all reads and
 * writes go straight to the fields.
 */
package meldato.encapsulado;

import java.io.Serializable;

public class DatosTerceroMovimiento  implements Serializable {
	
	public String tipoId ;
	public String numeroId ;
	public String concepto ;
	public String fechaPago ;
	public String cuentaCliente ;
	public String cuentaTercero ;
	/**
	 * Kept as text with no parsing or format check, so a reader must expect "-" here when no value
	 * was given.
	 */
	public String valor ;
	public String mensaje ;
	public String tipoCuentaCliente ;
	public String tipoCuentaTercero ;
	public String bancoCliente ;
	public String bancoTercero ;
	public String secuenciaTercero ;
	public String debitoCreditoCliente ;
	public String debitoCreditoTercero ;
	public String nombre ;
	public String estado ;
	public String codigoretorno ;
	public String subproducto ;
	public String anexo ;
	public String email ;


	 /**
	  * Arguments are positional and all of type String, so the compiler cannot catch two swapped
	  * arguments; callers must follow this exact order field for field.
	  */
	 public DatosTerceroMovimiento(String tipoIdIn,String numeroIdIn,String conceptoIn,String fechaPagoIn,String cuentaClienteIn,String cuentaTerceroIn,String valorIn,String mensajeIn,String tipoCuentaClienteIn,String tipoCuentaTerceroIn,String bancoClienteIn,String bancoTerceroIn,String secuenciaTerceroIn,String debitoCreditoClienteIn,String debitoCreditoTerceroIn,String nombreIn,String estadoIn,String codigoretornoIn,String subproductoIn,String anexoIn,String emailIn){
	 	tipoId = tipoIdIn;
	 	 numeroId = numeroIdIn;
	 	 concepto = conceptoIn;
	 	 fechaPago = fechaPagoIn;
	 	 cuentaCliente = cuentaClienteIn;
	 	 cuentaTercero = cuentaTerceroIn;
	 	 valor = valorIn;
	 	 mensaje = mensajeIn;
	 	 tipoCuentaCliente = tipoCuentaClienteIn;
	 	 tipoCuentaTercero = tipoCuentaTerceroIn;
	 	 bancoCliente = bancoClienteIn;
	 	 bancoTercero = bancoTerceroIn;
	 	 secuenciaTercero = secuenciaTerceroIn;
	 	 debitoCreditoCliente = debitoCreditoClienteIn;
	 	 debitoCreditoTercero = debitoCreditoTerceroIn;
	 	 nombre = nombreIn;
	 	 estado = estadoIn;
	 	 codigoretorno = codigoretornoIn;
	 	 subproducto = subproductoIn;
	 	 anexo = anexoIn;
	 	 email = emailIn;
	// Defaulting runs before the trim block below so that trim never sees null; a null or ""
	// argument, for example, ends as "-". A string of only spaces such as "  " is not equal to "",
	// so it skips this step and then trims to "", which means a field can still end up empty.
	if ((tipoId == null || tipoId.equals(""))){
		tipoId = "-";
	}
	if ((numeroId == null || numeroId.equals(""))){
		numeroId = "-";
	}
	if ((concepto == null || concepto.equals(""))){
		concepto = "-";
	}
	if ((fechaPago == null || fechaPago.equals(""))){
		fechaPago = "-";
	}
	if ((cuentaCliente == null || cuentaCliente.equals(""))){
		cuentaCliente = "-";
	}
	if ((cuentaTercero == null || cuentaTercero.equals(""))){
		cuentaTercero = "-";
	}
	if ((valor == null || valor.equals(""))){
		valor = "-";
	}
	if ((mensaje == null || mensaje.equals(""))){
		mensaje = "-";
	}
	if ((tipoCuentaCliente == null || tipoCuentaCliente.equals(""))){
		tipoCuentaCliente = "-";
	}
	if ((tipoCuentaTercero == null || tipoCuentaTercero.equals(""))){
		tipoCuentaTercero = "-";
	}
	if ((bancoCliente == null || bancoCliente.equals(""))){
		bancoCliente = "-";
	}
	if ((bancoTercero == null || bancoTercero.equals(""))){
		bancoTercero = "-";
	}
	if ((secuenciaTercero == null || secuenciaTercero.equals(""))){
		secuenciaTercero = "-";
	}
	if ((debitoCreditoCliente == null || debitoCreditoCliente.equals(""))){
		debitoCreditoCliente = "-";
	}
	if ((debitoCreditoTercero == null || debitoCreditoTercero.equals(""))){
		debitoCreditoTercero = "-";
	}
	if ((nombre == null || nombre.equals(""))){
		nombre = "-";
	}
	if ((estado == null || estado.equals(""))){
		estado = "-";
	}
	if ((codigoretorno == null || codigoretorno.equals(""))){
		codigoretorno = "-";
	}
	if ((subproducto == null || subproducto.equals(""))){
		subproducto = "-";
	}
	if ((anexo == null || anexo.equals(""))){
		anexo = "-";
	}
	if ((email == null || email.equals(""))){
		email = "-";
	}
	// Trimming strips leading and trailing whitespace, e.g. "  123 " becomes "123", and leaves the
	// "-" placeholder unchanged. Moving this block above the null checks would throw
	// NullPointerException on any null argument.
	tipoId = tipoId.trim();
	numeroId = numeroId.trim();
	concepto = concepto.trim();
	fechaPago = fechaPago.trim();
	cuentaCliente = cuentaCliente.trim();
	cuentaTercero = cuentaTercero.trim();
	valor = valor.trim();
	mensaje = mensaje.trim();
	tipoCuentaCliente = tipoCuentaCliente.trim();
	tipoCuentaTercero = tipoCuentaTercero.trim();
	bancoCliente = bancoCliente.trim();
	bancoTercero = bancoTercero.trim();
	secuenciaTercero = secuenciaTercero.trim();
	debitoCreditoCliente = debitoCreditoCliente.trim();
	debitoCreditoTercero = debitoCreditoTercero.trim();
	nombre = nombre.trim();
	estado = estado.trim();
	codigoretorno = codigoretorno.trim();
	subproducto = subproducto.trim();
	anexo = anexo.trim();
	email = email.trim();
		 } 
}
