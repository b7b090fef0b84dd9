package meldato.encapsulado;

import java.io.Serializable;

import meldato.web.WManipularString;

/**
 * Clase que contiene los datos del Detalle de Ahorros
 */
public class DatosDetalleCuentaAhorros implements Serializable{
	
	//  Codigo de respuesta al consultar
  public String codRes;
  
  //  Saldo actual de la cuenta
  public String saldoActual;
  
  //  Saldo canje de ayer
  public String saldoCanjeAyer;
  
  // Saldo disponible
  public String saldoDisponible;
  
  //  Intereses
  public String interes;
  
  //  Fecha y hora de vigencia
  public String fechaHoraVigencia;
  
  //  Moneda
  public String moneda;
  
  // Estado de la cuenta
  public String estado;
   
  //  Tasa de interes
  public String tasaInteres;
  
  //  Cadena que indica si tiene recaudo
  public String tieneRecaudo;
  
  //  Saldo canje de hoy
  public String saldoCanjeHoy;
       
  /**
   * Obtienes:   
   * .- Saldo Actual
   * .- Saldo Canje Ayer
   * .- Saldo Disponible
   * .- Interes
   * .- Fecha / Hora Vigencia
   * .- Moneda
   * .- Estado
   * .- tasaInteres
   * .- tieneRecaudo
   * .- saldoCanjeHoy 
   */
  public DatosDetalleCuentaAhorros(
  String inCodRes,
  String inSaldoActual,
  String inSaldoCanjeAyer,
  String inSaldoDisponible,
  String inInteres,
  String inFechaHoraVigencia,
  String inMoneda,
  String inEstado,
  String inTasaInteres,
  String inTieneRecaudo,
  String inSaldoCanjeHoy  
  ){
  
      // Fields are stored as received. Only estado, moneda and fechaHoraVigencia are rewritten
      // below; every other field keeps its input value, including null.
      codRes=inCodRes;
      saldoActual=inSaldoActual;
      saldoCanjeAyer=inSaldoCanjeAyer;
      saldoDisponible=inSaldoDisponible;
      interes=inInteres;
      fechaHoraVigencia=inFechaHoraVigencia;
      moneda=inMoneda;
      estado=inEstado;
      tasaInteres=inTasaInteres;
      tieneRecaudo=inTieneRecaudo;
      saldoCanjeHoy=inSaldoCanjeHoy;

      // Solo los primeros 3 caracteres
      if(estado!=null){
      	// Trimming must come before the cut. " Activo" becomes "Act" and then "Activo", but
      	// without the trim it would become " Ac" and match nothing. Shorter values such as "12"
      	// pass untouched.
      	estado=estado.trim();
      	if(estado.length() >= 3)
      		estado=estado.substring(0,3);
      }else
      	estado="ND";
      
      // Estado de la cuenta...
      if(estado!=null){
      	// These are separate ifs, not an else-if chain, so each test sees the result of the ones
      	// before it. This works only while no produced label equals a later code. An unmatched
      	// value stays as cut, e.g. "Bloqueado" stays "Blo". A null estado was already turned into
      	// "ND", which no test matches.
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
       	// Only "170" and "245" are translated. Any other code is kept as received, and null stays
       	// null.
       	if(moneda.equals("170"))
          moneda="COP";
          
        if(moneda.equals("245"))
          moneda="USD";
      }
                   
      // Dar formato a la fecha de vigencia     
      if(fechaHoraVigencia!=null)
          fechaHoraVigencia=WManipularString.formatoFecha(fechaHoraVigencia,"yyyy-mm-dd","dd/mm/yyyy",false);
      else
          fechaHoraVigencia="ND";
       
  }
  
}
