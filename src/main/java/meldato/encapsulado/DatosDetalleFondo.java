/*
 * Holds an investment-fund detail query result as public strings and normalizes some of them in
 * the constructor. Status codes or abbreviations become Spanish labels, and currency codes become
 * COP or USD. The validity and last-movement dates pass through WManipularString.formatoFecha with
 * "dd/mm/yyyy" as both the input and the output pattern, and "ND" is substituted when a date is
 * null.
 */
package meldato.encapsulado;

import java.io.Serializable;

import meldato.web.WManipularString;

/**
 * Clase que contiene los datos del Detalle de Fondo de Inversion
 */
public class DatosDetalleFondo implements Serializable {
	
  public String codRes;
  public String saldoDisponible;
  public String saldoCanje;
  public String saldoEncargo;
  public String totalRendimiento;
  public String rentabilidadDiaBruta;
  public String rentabilidadDiaNeta;
  public String comision;
  public String fechaUltimoMov;
  public String estado;
  public String totalRendimiDiaAnterior;
  public String fechaHoraVigencia;
  public String valorUnidad;
  public String moneda;
     
    
  /**
   * Obtienes:
   * .-	Saldo Disponible
   * .-	Saldo Canje
   * .-	Saldo Encargo
   * .-	Total Rendimiento
   * .-	Rentabilidad Dia Bruta
   * .-	Rentabilidad Dia Neta
   * .-	Comision
   * .-	Fecha Ultimo Mov
   * .-	Estado
   * .-	Total Rendimi Dia Anterior
   * .-	Fecha/Hora de Vigencia
   * .-	Valor Unidad
   * .- Moneda   
  */
  public DatosDetalleFondo(
  String inCodRes,
  String inSaldoDisponible,
  String inSaldoCanje, 	
  String inSaldoEncargo,
  String inTotalRendimiento,
  String inRentabilidadDiaBruta,
  String inRentabilidadDiaNeta,
  String inComision,
  String inFechaUltimoMov,
  String inEstado,
  String inTotalRendimiDiaAnterior,
  String inFechaHoraVigencia,
  String inValorUnidad,
  String inMoneda
  ){
      codRes=inCodRes;
      saldoDisponible=inSaldoDisponible;
      saldoCanje=inSaldoCanje;	
      saldoEncargo=inSaldoEncargo;
      totalRendimiento=inTotalRendimiento;
      rentabilidadDiaBruta=inRentabilidadDiaBruta;
      rentabilidadDiaNeta=inRentabilidadDiaNeta;
      comision=inComision;
      fechaUltimoMov=inFechaUltimoMov;
      // The status is only trimmed, not cut to three characters, so abbreviations must arrive
      // exactly as "Act", "Susp", "Bloq", "Can" or "Ina" to be mapped.
      estado=inEstado;
      totalRendimiDiaAnterior=inTotalRendimiDiaAnterior;
      fechaHoraVigencia=inFechaHoraVigencia;
      valorUnidad=inValorUnidad;
      moneda=inMoneda;
      
      // Solo como precaucion
      if(estado!=null)
        estado=estado.trim();
      else 
         estado="ND";
        
      // This guard is always true, since null was replaced by "ND" above. The ifs are independent,
      // but each rewritten label differs from every later key, so a value maps at most once: "3"
      // or "Bloq" gives "Bloqueado", while "7" is kept as "7".
      if(estado!=null){
         if(estado.equals("1") || estado.equals("Act"))
            estado="Activo";
        
         if(estado.equals("2") || estado.equals("Susp"))
            estado="Suspendido";
        
         if(estado.equals("3") || estado.equals("Bloq"))
             estado="Bloqueado";
             
         if(estado.equals("4") || estado.equals("Can"))
             estado="Cancelado";
             
         if(estado.equals("8") || estado.equals("Ina"))
             estado="Inactivo";       
      }
                   
      // Moneda
      if(moneda!=null){
         if(moneda.equals("170"))
           moneda="COP"; 
           
         // Codes other than "170" and "245", and null, are left untouched.
         if(moneda.equals("245"))
           moneda="USD";
      }

      // Dar formato a la fecha de vigencia     
      if(fechaHoraVigencia!=null)
         fechaHoraVigencia=
         WManipularString.formatoFecha(fechaHoraVigencia,"dd/mm/yyyy","dd/mm/yyyy",false);
      else
         fechaHoraVigencia="ND";
         
         
      // Dar formato a la fecha ultimo movimiento   
      if(fechaUltimoMov!=null)   
        fechaUltimoMov=
        WManipularString.formatoFecha(fechaUltimoMov,"dd/mm/yyyy","dd/mm/yyyy",false);
      else
         fechaUltimoMov="ND";     
  }

    
};
