/*
 * Holds the result of a checking-account detail query as public strings and normalizes three of
 * them in the constructor. The status is trimmed, cut to three characters and mapped to a Spanish
 * label, the numeric currency code becomes COP or USD, and a missing overdraft limit becomes "0".
 * Callers read the public fields directly and can reassign them after construction.
 */
package meldato.encapsulado;

import java.io.Serializable;

/**
 * Clase que contiene los datos del Detalle de Cuenta Corriente
 */
public class DatosDetalleCuentaCorriente implements Serializable {
	
   /**
    * Each field keeps the caller's string unless the constructor rewrites it; only estado, moneda
    * and cupoSobregiro are changed.
    */
   public String codRes;
   public String saldoActual;
   public String saldoCanjeAyer;
   public String saldoDisponible;
   public String cupoSobregiro;
   public String diasSobregiro;
   public String pagoMinimo;
   public String moneda;
   public String estado;
   public String tasaSobregiro;
   public String tieneRecaudo;
   public String saldoCanjeHoy;
    
  /**
   * Obtiene
   * .- Saldo Actual
   * .- Saldo canje ayer
   * .- Saldo Disponible
   * .- Cupo Sobregiro
   * .- Dias Sobregiro
   * .- Pago Minimo
   * .- Moneda
   * .- Estado
   * .- Tasa Sobregiro
   * .- Tiene recaudo?
   * .- Saldo Canje hoy
   */
  public DatosDetalleCuentaCorriente(
  String inCodRes,  
  String inSaldoActual,
  String inSaldoCanjeAyer,
  String inSaldoDisponible,
  String inCupoSobregiro,
  String inDiasSobregiro,
  String inPagoMinimo,
  String inMoneda,
  String inEstado,
  String inTasaSobregiro,
  String inTieneRecaudo,
  String inSaldoCanjeHoy
  ){
  
      codRes=inCodRes;
      saldoActual=inSaldoActual;
      saldoCanjeAyer=inSaldoCanjeAyer;
      saldoDisponible=inSaldoDisponible;
      cupoSobregiro=inCupoSobregiro;
      diasSobregiro=inDiasSobregiro;
      pagoMinimo=inPagoMinimo;
      moneda=inMoneda;
      estado=inEstado;
      tasaSobregiro=inTasaSobregiro;
      tieneRecaudo=inTieneRecaudo;
      saldoCanjeHoy=inSaldoCanjeHoy;

      // Solo los primeros 3 caracteres
      if(estado!=null){
      	estado=estado.trim();
      	// Cutting to three characters lets full words match the short forms below: " Activa "
      	// trims to "Activa", becomes "Act" and then "Activo". Two-digit codes such as "12" are
      	// shorter than three characters and pass through unchanged.
      	if(estado.length() >= 3)
      		estado=estado.substring(0,3);
      }else
      	estado="ND";
      
      // Estado de la cuenta...
      if(estado!=null){
      	// The checks are independent ifs, not else-if, but a rewritten label never equals a later
      	// code, so at most one rewrite applies. An unknown value such as "XYZ" is left as is. A
      	// null input already became "ND" above, so this guard always passes.
      	if(estado.equals("1") || estado.equals("Act"))
          estado="Activo";

        if(estado.equals("2"))
          estado="Confiscada";

        if(estado.equals("3"))
          estado="Cerrada";

        if(estado.equals("4"))
          estado="Devuelta";

        if(estado.equals("5"))
          estado="Embargada";

        if(estado.equals("6"))
          estado="Activo Efectivo";

        if(estado.equals("7"))
          estado="Activo Cheque";

        if(estado.equals("8") || estado.equals("Ina"))
          estado="Inactivo";

        if(estado.equals("9"))
          estado="Nuevo";

        if(estado.equals("10"))
          estado="Por Anular";

        if(estado.equals("11"))
          estado="Fecha Valor";

        if(estado.equals("12"))
          estado="Sin fondos";

        if(estado.equals("13"))
          estado="Anulada";

        if(estado.equals("14"))
          estado="Vencida";

        if(estado.equals("15"))
          estado="Protegida";

        if(estado.equals("16"))
          estado="Renovacion Pendiente";

        if(estado.equals("17"))
          estado="Restringida";

        if(estado.equals("18"))
          estado="Cerrmemo";
       }     	
      
      // Moneda en que se opero
      if(moneda!=null){
       	// Only "170" and "245" are translated; any other code, and null, stays as given.
       	if(moneda.equals("170"))
          moneda="COP";
          
        if(moneda.equals("245"))
          moneda="USD";
      }
      
      // Validar cupoSobregiro
      if(cupoSobregiro==null)
      	cupoSobregiro="0";
      else if(cupoSobregiro.equals("null"))
      	cupoSobregiro="0";
      else if(cupoSobregiro.equals(""))
      	cupoSobregiro="0";
      	
  }  
}
