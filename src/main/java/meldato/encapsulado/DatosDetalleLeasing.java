/*
 * Holds a leasing detail query result: loan figures, account-manager contact, a message and a
 * Vector of per-installment data. All of it is kept as given except four dates. Those dates are
 * read with the "dd-mm-yyyy" pattern and rewritten through WManipularString.formatoFecha to
 * "dd/mm/yyyy", and each null date gets its own fallback.
 */
package meldato.encapsulado;

import java.io.Serializable;
import java.util.Vector;

import meldato.web.WManipularFecha;
import meldato.web.WManipularString;

/**
 * Clase que contiene los datos de Leasing Detallados
 */
public class DatosDetalleLeasing implements Serializable {
	
  public String codRes;
  public String valorPresente;
  public String numeroCuotasCausadas;
  public String numeroCuotasPendientes;
  public String fechaUltimoPago;
  public String fechaProximoVencimiento;
  public String diasMora;
  public String interesesMora;
  public String gerenteCuenta;
  public String emailGerente;
  /**
   * The currency is stored as received; unlike the other detail classes here, no "170"/"245"
   * translation is applied.
   */
  public String moneda;
  
  /**
   * fechaHoy is not reformatted, so it keeps whatever pattern the caller passed.
   */
  public String fechaHoy;
  public String valorCartera;
  public String fechaEstado;
  public String valorProximaCuota;
  public String fechaHoraVigencia;
  public String mensaje;
  
  // Vector de Datos...
  public Vector datosCuota;
  
  /**
   * Obtiene:
   * .- ValorPresente
   * .- NumeroCuotasCausadas
   * .- NumeroCuotasPendientes
   * .- FechaUltimoPago
   * .- FechaProximoVencimiento
   * .- DiasMora    
   * .- InteresesMora
   * .- GerenteCuenta
   * .- EmailGerente
   * .- Moneda
   * .- Fecha actual
   * .- Valor Cartera
   * .- Fecha Estado
   * .- Valor Proxima cuota
   * .- Fecha hora de vigencia
   * .- Mensaje
   * .- Vector con datos.
  */
  public DatosDetalleLeasing(
  String inCodRes,
  String inValorPresente,
  String inNumeroCuotasCausadas,
  String inNumeroCuotasPendientes,
  String inFechaUltimoPago,
  String inFechaProximoVencimiento,
  String inDiasMora,
  String inInteresesMora,
  String inGerenteCuenta,
  String inEmailGerente,
  String inMoneda,

  String inFechaHoy,
  String inValorCartera,
  String inFechaEstado,
  String inValorProximaCuota,
  String inFechaHoraVigencia,
  String inMensaje,
  Vector inDatosCuota
  ){
  
      codRes=inCodRes;
      valorPresente=inValorPresente;
      numeroCuotasCausadas=inNumeroCuotasCausadas;
      numeroCuotasPendientes=inNumeroCuotasPendientes;
      fechaUltimoPago=inFechaUltimoPago;
      fechaProximoVencimiento=inFechaProximoVencimiento;
      diasMora=inDiasMora;
      interesesMora=inInteresesMora;
      gerenteCuenta=inGerenteCuenta;
      emailGerente=inEmailGerente;
      moneda=inMoneda;
      
      // The assignment order differs from the parameter order, but each field still gets its
      // matching argument, e.g. inFechaHoy goes to fechaHoy.
      valorProximaCuota=inValorProximaCuota;
      fechaHoy=inFechaHoy;
      valorCartera=inValorCartera;
      fechaEstado=inFechaEstado;
      // The null fallbacks below differ by field: fechaUltimoPago and fechaProximoVencimiento
      // become "ND", fechaEstado becomes an empty string, and fechaHoraVigencia takes the value
      // returned by WManipularFecha.fecDMY("/",false).
      fechaHoraVigencia=inFechaHoraVigencia;
      mensaje=inMensaje;
      
      // The Vector reference is stored as passed, so later changes the caller makes to it are
      // visible here too. It is a raw type, so its element type depends only on whoever builds it.
      datosCuota=inDatosCuota;
      
      // Dar formato a la fecha ultimo pago
      if(fechaUltimoPago!=null) 
        fechaUltimoPago=
        WManipularString.formatoFecha(fechaUltimoPago,"dd-mm-yyyy","dd/mm/yyyy",false);
      else
         fechaUltimoPago="ND";
         
         
      // Dar formato a la fecha proximo vencimiento 
      if(fechaProximoVencimiento!=null)  
        fechaProximoVencimiento=
        WManipularString.formatoFecha(fechaProximoVencimiento,"dd-mm-yyyy","dd/mm/yyyy",false);
      else
         fechaProximoVencimiento="ND";
       
      // Dar formato a la fechaEstado
      if(fechaEstado!=null)
       	fechaEstado=
       	WManipularString.formatoFecha(fechaEstado,"dd-mm-yyyy","dd/mm/yyyy",false);
      else
       	fechaEstado="";   
       	
       // Dar formato a la fechaHoraVigencia
        if(fechaHoraVigencia!=null)
       	fechaHoraVigencia=
       	WManipularString.formatoFecha(fechaHoraVigencia,"dd-mm-yyyy","dd/mm/yyyy",false);
      else
       	fechaHoraVigencia=WManipularFecha.fecDMY("/",false);	
            


  }

};
