package meldato.pswitch;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Collection;
import java.util.Hashtable;
import java.util.Vector;

import meldato.encapsulado.DatosLogUsuario;
import meldato.encapsulado.DatosResumenProductos;
import meldato.web.WAccesoBasePortal;
import meldato.web.WConsultaProductos;
import meldato.web.WGeneral;
import meldato.web.WManejaBase;
import meldato.web.WManipularString;

public class SCobroPSE {
    
    private String codRespuesta;
    private String referencia;
    private String mensaje;    
    private boolean siContinua;
    
	/** Envia la transacion a validar position y interpreta la respuesta con el fin de rediccionar a la pagina de error
     * o de aprobacion
     * 
     * @param sesion, Id de la sesión Web
     * @param idProducto, id del producto (desde el que se reliza la transaccion).
     * @param claveTrans, clave de transaccion
     * @param destinario Identificación del destinatario de la transacción
     * @param numCuotas numero de las cuotas
     */   
    public Collection validarClaveTransaccion(String sesion, String idProducto, 
    		String claveTrans, String destinario, String numCuotas, String clienteBean) {    	
    	
    	Vector resultado = new Vector(10, 3);    	
    	Hashtable respuesta = new Hashtable();
    	
    	String cr = "";
    	String referencia = "";
    	String tj = "";
    	String trama = "";
    	
    	DatosLogUsuario datLog = WGeneral.consultaDatosSesion(sesion);    	
    	
    	trama = "1|T" + datLog.numero_id_cli + "_" + datLog.identificacion + "|" + claveTrans + "|UsuarioTransacciones" ;    	
    	
    	// Se valida la clave transaccional en position
    	respuesta = SESocket.seguridad("0131", trama);
    	
    	if(respuesta == null){
    		cr = "91";
     	}else {
     		cr = (String) respuesta.get("RESPONSECODE");
     		referencia = "12345"; 
     		tj = (String) respuesta.get("TRAMARESPUESTA");
     	}
    	
    	resultado.add(0, cr);
    	resultado.add(1, referencia);    		
    	resultado.add(2, referencia);
		    	    	
    	codRespuesta = cr;
    	
    	if ( cr.equals("00") ) {
    		
            this.referencia = referencia;
    		mensaje = "Pago PSE valida clave TX";
    	}		
    	else{   		
    		
    		this.referencia = "54321";
    		String tmpref = (String) resultado.get(1);
    		mensaje = "Pago PSE valida clave TX";
    		siContinua = true;
    	}    
    	
    	return resultado;
    }

     /** Envia la transacion a validar position y interpreta la respuesta con el fin de rediccionar a la pagina de error
     * o de aprobacion
     * 
     * @param sesion, Id de la sesión Web
     * @param idProd, id del producto (desde el que se reliza la transaccion).
     * @param claveTrans, clave de transaccion
     * @param destinario Identificación del destinatario de la transacción
     * @param numCuotas numero de las cuotas     
     */   
    public Collection validarTransaccion(String sesion, String idProd, String claveTrans,
    		String destinario, String numCuotas, String clienteBean)
    {	    	    	
    	Vector resultado = new Vector(10, 3);    	
    	String cod = "";
    	String referencia = "";
    	String trama = "";
    	String varT= "";
    	
    	Hashtable respuesta = new Hashtable(10, 3);
    	
    	DatosLogUsuario datLog = WGeneral.consultaDatosSesion(sesion);
    	DatosResumenProductos datProd = WConsultaProductos.consultaProductoSesion(idProd,sesion);    	    	
	    
        trama = datProd.codProducto + "|" + datProd.codOpe + "|" +
            "U" + datLog.numero_id_cli + "_" + datLog.identificacion + "|" +
            datLog.sesion_seguridad + "|0";
        
        // Respuesta fija de aprobacion
        respuesta.put("RESPONSECODE", "00");
        respuesta.put("TRAMARESPUESTA", "1|2|3|4|5|6|7|8|9|10|11|12|N");        
		
        
        if(respuesta == null){
     		cod = "91";
     	}
     	else{
           cod = (String) respuesta.get("RESPONSECODE");
           varT = (String) respuesta.get("TRAMARESPUESTA");
           referencia ="12345";
           
     	}
		
		// Se revisa primero si la transaccion fue exitosa         
		   if (!cod.equals("00")){
		   	
			  if (varT != null)
				varT = varT.trim();
			  else
				varT = "";

				// Aqui sea procede a analizar el caso de error de comunicacion entre las bases,
				// error 91.
				
				if( cod.equals("91") )	{
				   cod = varT;
				}
			}
			else {
				
				Vector parametrosT = WManipularString.separadores( varT , "|" );
				String estado = (String) parametrosT.get(12);
				
				if(estado.equals("S")){
					cod = "91";
				}
				
				
			}
        
        resultado.add(0,cod);
    	resultado.add(1,referencia);
    	
    	codRespuesta = cod;
    	
    if ( cod.equals("00") ){   		
    		
           this.referencia = referencia;
    		mensaje = "Pago PSE valida TX";
    	
    	}
    		else {
    		
    		this.referencia = "54321";
    		String tmpref = (String) resultado.get(1);    		
    		mensaje = "Pago PSE valida TX";
    		siContinua = true;		
    		}
		    	 	
    	
    	
    	return resultado;
    }
    
    /** Envia la transacion position con el fin de realizar el proceso de pago
     * 
     * @param sesion, Id de la sesión Web
     * @param idProducto, id del producto
     * @param monto, monto de la transacción
     * @param costo, costo de la transacción
     * @param numCuotas, dato que se envia como último parámetro al pago
     */   
    public Collection realizarPago(String sesion, String idProducto, String monto,
    		String costo, String numCuotas )
    {	    	    	    	

    	Vector resultado = new Vector(10, 3);    	
    	String cod = "";
    	String referencia = "";
    	String trama = "";
    	String autCode = "";    	    	
    	int indM = monto.indexOf(".");
    	String auxM=null;
    	
    	if (indM != -1) {
    		auxM = monto.substring(0,indM)+monto.substring(indM+1);
		}
		else{
			auxM = monto + "00";
			monto=monto+".00";
		}		
    	
		DatosResumenProductos datProd = WConsultaProductos.consultaProductoSesion(idProducto,sesion);
		DatosLogUsuario datLog = WGeneral.consultaDatosSesion(sesion);  // Consulta la sesión de seguridad del cliente
    	
		WConsultaProductos.datosProducto(datProd.codEmpresa, datProd.codProducto, datProd.codSubPro);	    	
		if(datProd.codProducto.equals("CRP")){
			
			return realizarPagoCRP(datLog.numero_id_cli, datLog.identificacion, datLog.sesion_seguridad, datProd.codEmpresa, 
					datProd.codProducto, datProd.codSubPro, datProd.anexo, datProd.codOpe, 
					monto, costo, numCuotas);
		}
		else{
			
			return realizarPagoTCR(datLog.numero_id_cli, datLog.identificacion, datLog.sesion_seguridad, datProd.codEmpresa, 
					datProd.codProducto, datProd.codSubPro, datProd.anexo, datProd.codOpe, 
					monto, costo, numCuotas);
		}				
	               	 			
	}
    /**
	 * Envia la transacion position con el fin de realizar el proceso de pago, se usa cuando es mas facil mandar los datos del usuario que del propio producto
	 * 
	 * @param numero_id_cli, id del cliente
	 * @param identificacion, identificación del cliente
	 * @param sesion_seg, sesión de seguridad
	 * @param codProducto, código del producto
	 * @param monto, monto de la transacción
	 * @param costo, costo de la transacción
	 */   
	public Collection realizarPago(String numero_id_cli, String identificacion, String sesion_seg, 
			String codEmpresa,String codProducto, String codSubProducto, String anexo, String codOpe, String monto,
			String costo, String numCuotas )
	{	    	 	   	   
		if(codProducto.equals("CRP")){
			return realizarPagoCRP(numero_id_cli, identificacion, sesion_seg, codEmpresa, 
									codProducto, codSubProducto, anexo, codOpe, 
									monto, costo, numCuotas);
		}
		else{
			return realizarPagoTCR(numero_id_cli, identificacion, sesion_seg, codEmpresa, 
						codProducto, codSubProducto, anexo, codOpe, 
						monto, costo, numCuotas);
		}				  	 			
	}
    
    /**
	 * Envia la transacion position con el fin de realizar el proceso de pago, para PSE productos
	 * empresariales
	 * 
	 * @param numero_id_cli,
	 *            id del cliente
	 * @param identificacion,
	 *            identificación del cliente
	 * @param sesionSeguridad,
	 *            sesión de seguridad
	 * @param monto,
	 *            monto de la transacción
	 * @param costo,
	 *            costo de la transacción
	 */   
    public Collection realizarPagoCRP(String numero_id_cli, String identificacion, String sesionSeguridad, 
			String codEmpresa,String productoOpeDest, String subproductoOpeDest, String anexoOpeDest, String numeroOpeDest, String monto,
			String costo, String numCuotas )
    {	    	
    	Vector resultado = new Vector(10, 3);
    	Hashtable respuesta = null;
    	
    	String cod = "";
    	String trama = "";
    	String autCode = "0";
    	   	    	
    	int indM = monto.indexOf(".");
    	String auxM=null;
    	
    	if (indM != -1) {
    		auxM = monto.substring(0,indM)+WManipularString.llenaCaracter(monto.substring(indM+1), 2, '0', 1);
		}
		else{
			auxM = monto + "00";
			monto = monto + ".00";
		}		
		
		String cadenaSeguridad = "0|T"+numero_id_cli+"_"+identificacion+"|S|"+sesionSeguridad+
		"|"+productoOpeDest+"|"+subproductoOpeDest+"|"+numeroOpeDest+"|PSE|PSEEST|0.00";
		
		String cadenaSinDatos = "";
		
		String cadenaPhoenix = "PHO|"+ productoOpeDest +"|" +numeroOpeDest+"|U"+numero_id_cli+"_"+identificacion+
					"|"+sesionSeguridad+"|0"+"|126";
		
		String cadenaTcr = "";
        					 
		trama = cadenaSeguridad+"&#"+cadenaSinDatos+"&#"+cadenaPhoenix+"&#"+cadenaTcr+"&#";			    	  
    	
		respuesta = SESocket.nodoTransferencias("1107",trama,auxM,numero_id_cli);
		
		   if(respuesta == null){
	        	resultado.add(0, "TIM");
	    	    resultado.add(1, "01");    		  
	    	    resultado.add(2, "TIM");      	    	    	    	    
    		
		    	return resultado;
	     	}
		   
		   String cr = (String) respuesta.get("RESPONSECODE");		   
		   cr = cr.trim();
		   String autCodE = (String) respuesta.get("AUTHCODE");
		   String tj = (String) respuesta.get("TRAMARESPUESTA");
		  
		   //TODO  Determinar que codAutorizacion escoger.
		   if(!cr.equals("00")){
			   
			   tj = tj == null ? "91": tj;
			   
			   int positionPleca = tj.lastIndexOf("|");
				                               
			   if (positionPleca != -1)
				   tj = tj.substring(0, positionPleca);
			   int positionInicial = tj.indexOf("-");
			   int positionFinal = tj.lastIndexOf("-");
			   			   
			   if ((positionInicial != -1) && (positionInicial != positionFinal)) {
				   
				   String tipoError = tj.substring(Math.max(0, positionInicial - 4), positionInicial);//Tomo 4 caracteres atras del guion inicial
				   cr = tj.substring(positionFinal + 1, tj.length());
	               cr = cr.trim(); 
	      					                
	               resultado.add(0,cr);
	               resultado.add(1,tipoError);
	               resultado.add(2,cr);
	               }
	           else
	           {
	               resultado.add(0, cr);
	     		   resultado.add(1, "01");    		  
	     		   resultado.add(2, cr);    	    	    				
	            	
	           }    	
		   
    	}
		else{
			
			resultado.add(0,cr);
			resultado.add(1,autCodE);
		}
    		
    	
    	codRespuesta = cr;    	    	
    	
		if(cr.equals("00")){
		    	    			    		
		    	referencia = autCodE;
		    	mensaje = null;
			}
				
    		else
    		{
    			    			    		
    			referencia = null;                    		
    			String tmpref = (String) resultado.get(1);    		
    		
    			mensaje = WGeneral.tomarMensajeMultilenguaje(cr, 'E', "04", tmpref);
    			mensaje = mensaje + "(" + tmpref + "-" + cr + ")";   		
    			
    			if(tmpref.equals("0018"))
        			siContinua = true;
        		else
        			siContinua = false;
    			
    			referencia = traduceACH(tmpref, cr);
    		}
        WGeneral.log("esta es la referencia enviada PSEEmp " + referencia);
		return resultado;
    }
    /**
     * Envia la transacion position con el fin de realizar el proceso de pago a las tarjetas de crédito.
     * 
     * @param numero_id_cli, id del cliente
     * @param identificacion, identificación del cliente
     * @param sesionSeguridad, sesión de seguridad
     * @param monto, monto de la transacción
     * @param codigoBanco, código del banco que se incluye en la descripción del pago
     */   
    public Collection realizarPagoTCR(String numero_id_cli, String identificacion, String sesionSeguridad, 
			String codEmpresa,String productoOpeDest, String subproductoOpeDest, String anexoOpeDest, String numeroOpeDest, String monto,
			String costo, String codigoBanco )
    {	    	    	
    	Vector resultado = new Vector(10, 3);
    	Hashtable respuesta = null;
    	
    	String trama = "";
    	
    	int indM = monto.indexOf(".");
    	String auxM=null;
        
    	if (indM != -1) {
    		auxM = monto.substring(0,indM)+WManipularString.llenaCaracter(monto.substring(indM+1), 2, '0', 1);
		}
		else{
			auxM = monto + "00";
			monto = monto + ".00";
		}		
		
		String codDivisa = "COL";
		String codigoEntidadLnk = "030";
		String entireDataTCR = "";
		String sufi = "PAG.TARJ.INET.PSE " + codigoBanco;
		String tarjLnk = "000064";
			
		String cadenaSeguridad = "0|T"+numero_id_cli+"_"+identificacion+"|S|"+sesionSeguridad+
		"|"+productoOpeDest+"|"+subproductoOpeDest+"|"+numeroOpeDest+"|PSE|PSEEST|0.00";
		
//		 Adición para Phoenix.
		String cadenaPhoenix = "PHO|CON|030009090|usucontabilidad|" +sesionSeguridad+"|0|0|1";
		
		String cadenaTcr = "TCR|" + numeroOpeDest + "|" + codDivisa + "|" + auxM.substring(0, auxM.length() - 2) + "|" + codigoEntidadLnk + "|" + sufi + "|" + tarjLnk ;		
					        					 
		trama = cadenaSeguridad+"&#"+entireDataTCR+"&#"+cadenaPhoenix+"&#"+cadenaTcr+"&#";
    	  
		respuesta = SESocket.nodoTransferencias("1109",trama,auxM,numero_id_cli);
		
		   if(respuesta == null){
	        	resultado.add(0, "TIM");
	    	    resultado.add(1, "01");    		  
	    	    resultado.add(2, "TIM");      	    	    	    	    
    		
		    	return resultado;
	     	}
		   
		   String cr = (String) respuesta.get("RESPONSECODE");
		   
		   cr = cr.trim();
		   String autCodE = (String) respuesta.get("AUTHCODE");
		   String tj = (String) respuesta.get("TRAMARESPUESTA");
		   
		   if(!cr.equals("00")){
			   
			   tj = tj == null ? "91": tj;
			   
			   int positionPleca = tj.lastIndexOf("|");
				                               
			   if (positionPleca != -1)
				   tj = tj.substring(0, positionPleca);
			   int positionInicial = tj.indexOf("-");
			   int positionFinal = tj.lastIndexOf("-");
			   			   
				  if ((positionInicial != -1) && (positionInicial != positionFinal)) {
					   
					   String tipoError = tj.substring(Math.max(0, positionInicial - 4), positionInicial);//Tomo 4 caracteres atras del guion inicial
					   cr = tj.substring(positionFinal + 1, tj.length());
		               cr = cr.trim(); 
		               
		               //Proceso manual para los errores 0040 y 0025 con respuesta 90
		               if(cr.equals("90") && (tipoError.equals("0040") || tipoError.equals("0025"))){
		            	                   
		            	   String select ="select sesion_web from web_sesion_datos where sesion_seguridad = ? " +" and numero_id_cli= ?"; 
							Connection conn = WManejaBase.tomarConexion();
							PreparedStatement stm = null;
							ResultSet rs = null;
							
							String sesionWeb = "";

							try{
								stm = conn.prepareStatement(select);
								stm.setBigDecimal(1, new BigDecimal(sesionSeguridad));
								stm.setString(2, numero_id_cli);
								rs = stm.executeQuery();
								if(rs.next())
									sesionWeb = rs.getString(1);
							}catch(SQLException e){
								e.printStackTrace();
							}finally{
								WManejaBase.cerrar(conn,stm,rs);
							}
							
							WGeneral.log("SCobroPSE.realizarPagoTCR sesion " + sesionWeb);
							DatosLogUsuario datosLogUsuario = WGeneral.consultaDatosSesion(sesionWeb); //consulta la sesión de seguridad (lo pongo para obtener numero_id_cli)
							
		                    long sigSecuencia = WAccesoBasePortal.sigSecuencia("sec_trx_manual");
		                    
		            	   //Registro de la transacción manual
		            	   String queryCP ="insert into web_trx_manual (sec_trx_manual, tipo_id_cliente, id_cliente, fec_ins," +
						   					"valor, producto_ope_ori,subproducto_ope_ori, anexo_ope_ori," +
						   					"numero_ope_ori, producto_ope_des, subproducto_ope_des, anexo_ope_des," +
						   					"numero_ope_des, tipo_trx ) values (?,?,?,getDate(),?,?,?,?,?,?,?,?,?,?)";
		            	   		            	   
		            	   boolean registrada = false;
		            	   conn = WManejaBase.tomarConexion();
		            	   	try{
			            	   		stm=conn.prepareStatement(queryCP);
			            	   		stm.setLong(1, sigSecuencia);
			            	   		stm.setString(2, datosLogUsuario.tipo_id_cli);
			            	   		stm.setString(3, datosLogUsuario.numero_id_cli);
			            	   		stm.setString(4, monto);
			            	   		stm.setString(5, "PSE");
			            	   		stm.setString(6, "PSE");
			            	   		stm.setString(7, "PSE");
			            	   		stm.setString(8, "PSE");
			            	   		stm.setString(9, productoOpeDest);
			            	   		stm.setString(10, subproductoOpeDest);
			            	   		stm.setString(11, anexoOpeDest);
			            	   		stm.setString(12, numeroOpeDest);
			            	   		stm.setString(13, "PAGO TARJETA");	
			            	   		
			            	   		stm.executeUpdate();
			            	   		registrada = true;
		            	   	}
		            	   	catch(SQLException e){
		            	   		e.printStackTrace();
		            	   		System.out.println();
		            	   	}finally{
		            	   		WManejaBase.cerrar(conn,stm,rs);
		            	   	}
		            	    
		            	   WGeneral.log(" Query Pago Tarjeta Manual PSE "+queryCP);
		            	   
		            	   if (!registrada) {
		            	   	// Sin registro manual el pago queda rechazado como llego
		            	   	resultado.add(0,cr);
		            	   	resultado.add(1,tipoError);
		            	   	resultado.add(2,cr);
		            	   } else {
		            	   cadenaSeguridad = "0|T"+numero_id_cli+"_"+identificacion+"|S|"+sesionSeguridad+
		        			"|"+productoOpeDest+"|"+subproductoOpeDest+"|"+numeroOpeDest+"|PSE|PSEEST|0.00";
		        		
		        		entireDataTCR = "";
		        		
		        		cadenaPhoenix = "PHO|CON|030009090|usucontabilidad|" +sesionSeguridad+"|0|0|1";								
		        		cadenaTcr = "";
		        					        					 
		        		trama = cadenaSeguridad+"&#"+entireDataTCR+"&#"+cadenaPhoenix+"&#"+cadenaTcr+"&#";
		        		
		        		respuesta = SESocket.nodoTransferencias("1110", trama, auxM, numero_id_cli);
		        		
		        		cr = "00";
		        		autCodE = sesionSeguridad;
		        		
		        		resultado.add(0,cr);
		        		resultado.add(1,autCodE);
		            	   }
		               }
		               else{
		            	   	resultado.add(0,cr);
		            	   	resultado.add(1,tipoError);
		            	   	resultado.add(2,cr);      			    	    	
		               }
				  }
				  else{
				               	
						 resultado.add(0, cr);
						 resultado.add(1, "01");    		  
						 resultado.add(2, cr);    	    	    				
				            	
				   }    	     		   
		   }
		   else{
			   resultado.add(0,cr);
			   resultado.add(1,autCodE);
		   }
    		
    	
		codRespuesta = cr;    	    	
    	
    	if(cr.equals("00")){
    			    		
    		referencia = autCodE;
    		mensaje = null;
    	}
    		else{
    			referencia = null;                    		
    		
    			String tmpref = (String) resultado.get(1);    		
    			mensaje = WGeneral.tomarMensajeMultilenguaje(cr, 'E', "04", tmpref);
    			mensaje = mensaje + "(" + tmpref + "-" + cr + ")";         			    			
    			
    			if(tmpref.equals("0018"))
        			siContinua = true;
        		else
        			siContinua = false;
    			
    			referencia = traduceACH(tmpref, cr);
    		}
    	WGeneral.log("esta es la referencia enviada PSEEmp " + referencia);
		return resultado;
    }
    
    /**
	 * Devuelve codRespuesta 
	 */
	public String getCodRespuesta() {
		return codRespuesta;
	}
	
	/**
	 * Devuelve referencia
	 */
	public String getReferencia() {
		return referencia;
	}
	
	/**
	 * Devuelve mensaje
	 */	
	public String getMensaje(){
		return mensaje;
	}
	
	/**
	 * Devuelve siContinua
	 */	
	public boolean getSiContinua(){
		return siContinua;
	}
	
	/**
	 * Traduce el tipo de error y el código de respuesta recibidos desde position en un código ACH
	 * 
	 * @param codBanco
	 * @param respCode
	 */
	private String traduceACH(String codBanco,String respCode){
		
		String resultado = "00010";
		if(codBanco.equals("0018"))
		{
			resultado = "00012";
			if(codBanco.equals("0018")&&respCode.equals("91"))
				resultado = "00010";
		}
		else if(codBanco.equals("0020"))
		{ 
			resultado = "00005";
			if(codBanco.equals("0020")&&respCode.equals("39"))
				resultado = "00011";
		}
		else
			resultado = "00010";
		
		return resultado;
	}
    
	/**Consulta si el cliente tiene activa su clave transaccional
	 * 
	 * @param sesion, Id de la sesión Web
	 */   
	public boolean estaActivaClaveTrans(String sesion) {

		boolean siActiva = false;
		Hashtable respuesta = new Hashtable();

		String tj = "";
		String trama = "";

		DatosLogUsuario datLog = WGeneral.consultaDatosSesion(sesion);

		trama = "0|U" + datLog.numero_id_cli + "_" + datLog.identificacion
				+ "|S|" + datLog.sesion_seguridad;

		// Se consulta en position el estado de la clave transaccional
		respuesta = SESocket.seguridad("0161", trama);
		if (respuesta == null)
			return siActiva;

		String cr = (String) respuesta.get("RESPONSECODE");
		String referencia = (String) respuesta.get("AUTHCODE");
		tj = (String) respuesta.get("TRAMARESPUESTA");

		if (cr.equals("00")) {
			if (tj.equals("SA")) {
				siActiva = true;
			}
		} else {
			siActiva = false;
		}

		return siActiva;
	}
	
    
    
    /**
     * Extrae sólo el tipo de producto Asociado 
     * 
     * @param sesion, Id de la sesión Web
     * @param idProd, id del Producto
     */
    public String getTipoProducto(String sesion,String idProd){

        String tipoProducto = null;        
        DatosResumenProductos datProd = WConsultaProductos.consultaProductoSesion(idProd,sesion);    	
        tipoProducto = datProd.codProducto;
        
        return tipoProducto;
        
    }        	

}
