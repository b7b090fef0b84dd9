package meldato.encapsulado;

import java.io.Serializable;

import meldato.web.WManipularFecha;
import meldato.web.WManipularString;

/**
 * Clase que contiene los datos del Detalle de DAT
 */
public class DatosDetalleDat implements Serializable {
	
  public String codRes;
  public String descripcionTasa;
  public String montoInicial;
  public String fechaApertura;
  public String fechaVencimiento;
  public String interesPagado;
  public String interesAcumulado;
  public String modoLiquidacion;
  public String periodoLiquidacion;
  public String tasaNominal;
  public String tipoTasa;
  public String plazoEnDias;
  public String margen;
  public String fecProximoPagoInt;
  public String modalidadTasa;
  public String periodoTasa;
  public String numeroPeriodosCalculoTasa;
  public String fechaHoraVigencia;
  public String moneda;
  public String estado;

  // Para DAT virtual
  public String esVirtual;
  /**
   * Fields from formaPago to prodDestInt are only for virtual DAT data. The DatosResumenProductos
   * references are stored as passed.
   */
  public String formaPago;
  public DatosResumenProductos prodDestCapital;
  public String metodoPagoInt;
  public DatosResumenProductos prodDestInt;

  // Modalidad de liquidacion
  public String deceval=null;

  /**
   * nombreInversion, frecuenciaPagoInt and emisor are not constructor parameters. They are filled
   * only through their setters and stay null otherwise.
   */
  public String nombreInversion;
  public String frecuenciaPagoInt;
  public String emisor;
   
  /**
   * Leaves every field null, including estado and the dates, with no "ND" defaults and no code
   * translation. Callers fill it through the setters.
   */
  public DatosDetalleDat(){}
  
  /**
   * Obtiene:
   * .- Descripcion Tasa
   * .- Monto Inicial
   * .- Fecha Apertura
   * .- Fecha Vencimiento
   * .- Interes Pagado
   * .- Interes Acumulado
   * .- Modo Liquidacion
   * .- Periodo Liquidacion
   * .- Tasa Nominal
   * .- Tipo Tasa
   * .- Plazo en dias
   * .- Margen
   * .- Fecha proximo Pago de Interes
   * .- Modalidad de Tasa
   * .- Periodo de Tasa
   * .- Numero de periodos de calculo de Tasa
   * .- Fecha Hora Vigencia
   * .- Moneda
   * .- Estado  
   */
  public DatosDetalleDat(
  String inCodRes, 
  String inDescripcionTasa,
  String inMontoInicial,
  String inFechaApertura,
  String inFechaVencimiento,
  String inInteresPagado,
  String inInteresAcumulado,
  String inModoLiquidacion,
  String inPeriodoLiquidacion,
  String inTasaNominal,
  String inTipoTasa,
  String inPlazoEnDias,
  String inMargen,
  String inFecProximoPagoInt,
  String inModalidadTasa,
  String inPeriodoTasa,
  String inNumeroPeriodosCalculoTasa,
  String inFechaHoraVigencia,
  String inMoneda,
  String inEstado,
  // Campos para DAT Virtual
  String inEsVirtual,
  String inFormaPago,
  DatosResumenProductos inProdDestCapital,
  String inMetodoPagoInt,
  DatosResumenProductos inProdDestInt
  ){ 
 	 
  	
    // Asignar valores
  	codRes =inCodRes;
  	// Fields are stored as received. Only estado, moneda and the four dates are rewritten below. A
  	// null fechaHoraVigencia falls back to WManipularFecha.fecDMY("/", false), while the other
  	// null dates become "ND".
  	descripcionTasa =inDescripcionTasa;
  	montoInicial =inMontoInicial;
  	fechaApertura =inFechaApertura;
  	fechaVencimiento =inFechaVencimiento;
  	interesPagado =inInteresPagado;
  	interesAcumulado =inInteresAcumulado;
  	modoLiquidacion =inModoLiquidacion;
  	periodoLiquidacion =inPeriodoLiquidacion;
  	tasaNominal =inTasaNominal;
  	tipoTasa =inTipoTasa;
  	plazoEnDias =inPlazoEnDias;
  	margen =inMargen;
  	fecProximoPagoInt =inFecProximoPagoInt;
  	modalidadTasa =inModalidadTasa;
  	periodoTasa =inPeriodoTasa;
  	numeroPeriodosCalculoTasa =inNumeroPeriodosCalculoTasa;
  	fechaHoraVigencia =inFechaHoraVigencia;
  	moneda =inMoneda;
  	estado =inEstado;
  
  	// Solo como precaucion
  	if(estado!=null)
  		estado=estado.trim();
  	else 
  		estado="ND";
  		
    // Unlike the account details, estado here is trimmed but not cut to three characters. Only the
    // exact texts "Act" or "Ina" map to a label, so "Activo" is kept as is. Null was already
    // turned into "ND", so this check always passes.
    if(estado!=null){
      // These are independent ifs over the updated value. No produced label equals a later code,
      // so each input is translated at most once, and unmatched values are kept.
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
 
  // Moneda
  if(moneda!=null){
     // Only "170" and "245" are translated. Other codes and null are kept.
     if(moneda.equals("170"))
       moneda="COP";	
       
     if(moneda.equals("245"))
       moneda="USD";  
  }
  
  
  // Dar formato a la fecha de apertura
  if(fechaApertura!=null)
     fechaApertura=WManipularString.formatoFecha(fechaApertura,"yyyy-mm-dd","dd/mm/yyyy",false);
  else
  	fechaApertura="ND";
  
  // Dar formato a la fecha de vencimiento    
  if(fechaVencimiento!=null)
     fechaVencimiento=WManipularString.formatoFecha(fechaVencimiento,"yyyy-mm-dd","dd/mm/yyyy",false);
  else
  	fechaVencimiento="ND";
  
  // Dar formato a la fecha de vigencia
  if(fechaHoraVigencia!=null)
   	fechaHoraVigencia=WManipularString.formatoFecha(fechaHoraVigencia,"yyyy-mm-dd","dd/mm/yyyy",false);
  else
  	fechaHoraVigencia=WManipularFecha.fecDMY("/",false);
 	
 	// Fecha de proximo pago de interes    
  if(fecProximoPagoInt!=null)
     fecProximoPagoInt=WManipularString.formatoFecha(fecProximoPagoInt,"yyyy-mm-dd","dd/mm/yyyy",false);
  else
  	fecProximoPagoInt="ND";
  
  
  
  
      // Datos para DAT Virtual
      esVirtual = inEsVirtual;
      // These assignments do not depend on the date formatting above; only deceval depends on an
      // earlier field.
      formaPago = inFormaPago;
      prodDestCapital = inProdDestCapital;
      metodoPagoInt = inMetodoPagoInt;
      prodDestInt = inProdDestInt;  
      // deceval takes modoLiquidacion exactly as passed in, since modoLiquidacion is never
      // rewritten. Changing either one later through a setter does not update the other.
      deceval = modoLiquidacion;    
  
  }
	
   /**
    * Get de CodRes
    * @return String
    */
    public String getCodRes(){
    	return codRes;
    }

   /**
    * Set de CodRes
    */
    public void setCodRes(String inCodRes){
    	codRes=inCodRes;
    }
    
    /**
    * Get de DescripcionTasa
    * @return String
    */
    public String getDescripcionTasa(){
    	return descripcionTasa;
    }

   /**
    * Set de DescripcionTasa
    */
    public void setDescripcionTasa(String inDescripcionTasa){
    	descripcionTasa=inDescripcionTasa;
    } 
   
   

   /**
    * Get de Emisor
    * @return String
    */
    public String getEmisor(){
    	return emisor;
    }
    
   /**
    * Set de Emisor
    */
    public void setEmisor(String inEmisor){
    	emisor=inEmisor;
    }

  /**
    * Get de Estado
    * @return String
    */
    public String getEstado(){
    	return estado;
    }

   /**
    * Set de Estado
    */
    public void setEstado(String inEstado){
    	// The value is stored raw, with no trim and no code translation, so getEstado can return a
    	// code like "1" instead of "Activo".
    	estado=inEstado;
    }
    
   
   
   
   /**
    * Get de FechaApertura
    * @return String
    */
    public String getFechaApertura(){
    	return fechaApertura;
    }

   /**
    * Set de FechaApertura
    */
    public void setFechaApertura(String inFechaApertura){
    	// The text is stored without conversion to dd/mm/yyyy, unlike the value set by the
    	// constructor.
    	fechaApertura=inFechaApertura;
    }

    /**
    * Get de FechaHoraVigencia
    * @return String
    */
    public String getFechaHoraVigencia(){
    	return fechaHoraVigencia;
    }
    /**
    * Set de FechaHoraVigencia
    */
    public void setFechaHoraVigencia(String inFechaHoraVigencia){
    	fechaHoraVigencia=inFechaHoraVigencia;
    }
    
    // Get de fechaVencimiento
  public String getFechaVencimiento(){
    	return fechaVencimiento;
    }
   
    
    // Set de fechaVencimiento
  public void setFechaVencimiento(String inFechaVencimiento){
    	fechaVencimiento=inFechaVencimiento;
    }
    
    
    
    /**
    * Get de FecProximoPagoInt
    * @return String
    */
    public String getFecProximoPagoInt(){
    	return fecProximoPagoInt;
    }

   /**
    * Set de FecProximoPagoInt
    */
    public void setFecProximoPagoInt(String inFecProximoPagoInt){
    	fecProximoPagoInt=inFecProximoPagoInt;
    }
    
    
    /**
    * Get de FrecuenciaPagoInt
    * @return String
    */
    public String getFrecuenciaPagoInt(){
    	return frecuenciaPagoInt;
    }
    /**
    * Set de FrecuenciaPagoInt
    */
    public void setFrecuenciaPagoInt(String inFrecuenciaPagoInt){
    	frecuenciaPagoInt=inFrecuenciaPagoInt;
    }
    
    
   
    /**
    * Get de InteresAcumulado
    * @return String
    */
    public String getInteresAcumulado(){
    	return interesAcumulado;
    }

   /**
    * Set de InteresAcumulado
    */
    public void setInteresAcumulado(String inInteresAcumulado){
    	interesAcumulado=inInteresAcumulado;
    }
    
  /**
    * Get de InteresPagado
    * @return String
    */
    public String getInteresPagado(){
    	return interesPagado;
    }

   /**
    * Set de InteresPagado
    */
    public void setInteresPagado(String inInteresPagado){
    	interesPagado=inInteresPagado;
    }
    
  
  	/**
    * Get de Margen
    * @return String
    */
    public String getMargen(){
    	return margen;
    }

   /**
    * Set de Margen
    */
    public void setMargen(String inMargen){
    	margen=inMargen;
    }
    
   
   
     /**
    * Get de ModalidadTasa
    * @return String
    */
    public String getModalidadTasa(){
    	return modalidadTasa;
    }

   /**
    * Set de ModalidadTasa
    */
    public void setModalidadTasa(String inModalidadTasa){
    	modalidadTasa=inModalidadTasa;
    }
   
   /**
    * Get de ModoLiquidacion
    * @return String
    */
   public String getModoLiquidacion(){
    	return modoLiquidacion;
    }

   /**
    * Set de ModoLiquidacion
    */
   public void setModoLiquidacion(String inModoLiquidacion){
    	modoLiquidacion=inModoLiquidacion;
    }
    
    /**
    * Get de Moneda
    * @return String
    */
    public String getMoneda(){
    	return moneda;
    }

   /**
    * Set de Moneda
    */
    public void setMoneda(String inMoneda){
    	// No translation of "170" or "245" is done here, so getMoneda can return the raw code.
    	moneda=inMoneda;
    }
    
     
    
    /**
    * Get de MontoInicial
    * @return String
    */
    public String getMontoInicial(){
    	return montoInicial;
    }

   /**
    * Set de MontoInicial
    */
    public void setMontoInicial(String inMontoInicial){
    	montoInicial=inMontoInicial;
    }
   
   /**
    * Get de NombreInversion
    * @return String
    */
    public String getNombreInversion(){
    	return nombreInversion;
    }
    
   /**
    * Set de NombreInversion
    */
    public void setNombreInversion(String inNombreInversion){
    	nombreInversion=inNombreInversion;
    }
   
    
    
    
   

   /**
    * Get de NumeroPeriodosCalculoTasa
    * @return String
    */
    public String getNumeroPeriodosCalculoTasa(){
    	return numeroPeriodosCalculoTasa;
    }

   /**
    * Set de NumeroPeriodosCalculoTasa
    */
    public void setNumeroPeriodosCalculoTasa(String inNumeroPeriodosCalculoTasa){
    	numeroPeriodosCalculoTasa=inNumeroPeriodosCalculoTasa;
    }
    
  
   
    /**
    * Get de PeriodoLiquidacion
    * @return String
    */
    public String getPeriodoLiquidacion(){
    	return periodoLiquidacion;
    }
    
   /**
    * Set de PeriodoLiquidacion
    */
    public void setPeriodoLiquidacion(String inPeriodoLiquidacion){
    	periodoLiquidacion=inPeriodoLiquidacion;
    }

  
    
    /**
    * Get de PeriodoTasa
    * @return String
    */
    public String getPeriodoTasa(){
    	return periodoTasa;
    }

   /**
    * Set de PeriodoTasa
    */
    public void setPeriodoTasa(String inPeriodoTasa){
    	periodoTasa=inPeriodoTasa;
    }
    
   
   
   
    /**
    * Get de plazodedias
    * @return String
    */
    public String getPlazoEnDias(){
    	return plazoEnDias;
    }

   /**
    * Set de plazodedias
    */
    public void setPlazoEnDias(String inPlazoEnDias){
    	plazoEnDias=inPlazoEnDias;
    }
   
   
   
   /**
    * **************************************
    * Para DAT Virtuales
    * **************************************
    */
	public DatosResumenProductos getProdDestCapital(){
		return prodDestCapital;
	  }
	/**
	   * @param inProdDestCapital The prodDestCapital to set.
	   */
	public void setProdDestCapital(DatosResumenProductos inProdDestCapital){
		prodDestCapital = inProdDestCapital;
	}
	/**
	   * @return Returns the metodoPagoInt.
	   */
	public String getMetodoPagoInt(){
		// metodoPagoInt has no setter and is set only by the constructor.
		return metodoPagoInt;
	  }
  
	/**
	   * @return Returns the prodDestInt.
	   */
	public DatosResumenProductos getProdDestInt(){
		return prodDestInt;
	  }
	/**
	   * @param inProdDestInt The prodDestInt to set.
	   */
	public void setProdDestInt(DatosResumenProductos inProdDestInt){
		prodDestInt = inProdDestInt;
	  }
   
 
  
   /**
    * Get de TasaNominal
    * @return String
    */
    public String getTasaNominal(){
    	return tasaNominal;
    }

   /**
    * Set de TasaNominal
    */
    public void setTasaNominal(String inTasaNominal){
    	tasaNominal=inTasaNominal;
    }
    
   /**
    * Get de TipoTasa
    * @return String
    */
    public String getTipoTasa(){
    	return tipoTasa;
    }

   /**
    * Set de TipoTasa
    */
    public void setTipoTasa(String inTipoTasa){
    	tipoTasa=inTipoTasa;
    }
    
  
   // Get de Deceval
   public String getDeceval(){
   	 return deceval;
   }
   
   // Set de Deceval
   public void setDeceval(String inDeceval){
   	 // Changing deceval leaves modoLiquidacion as it was.
   	 deceval=inDeceval;
   }
   
   // Get de FormaPago
	public String getFormaPago(){
		return formaPago;
	}
   // Set de FormaPago
	public void setFormaPago(String inFormaPago){
		formaPago=inFormaPago;
	}

};
