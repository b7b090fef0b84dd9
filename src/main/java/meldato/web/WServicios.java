/*
 * Static helpers for the web layer of an online banking service. Some methods read the product
 * catalogue and client settings through WManejaBase and WManejaBaseSeg. Others register, list,
 * change the state of, or delete the client's accounts in seg_cliente_otrasCuentas. The rest send
 * pipe-delimited frames to a transaction switch through SESocket. Methods that need the client
 * look it up by session id with WGeneral.consultaDatosSesion, and the database methods open their
 * own connection and close it in finally. Most failures are logged and become a default value,
 * null, or a short response code, where "00" means success.
 */
package meldato.web;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.Collection;
import java.util.Hashtable;
import java.util.List;
import java.util.Vector;

import meldato.encapsulado.CuentaOtroBanco;
import meldato.encapsulado.DatosDetalleCdt;
import meldato.encapsulado.DatosDetalleDat;
import meldato.encapsulado.DatosDetalleTarjetaCreditoMaster;
import meldato.encapsulado.DatosLogUsuario;
import meldato.encapsulado.DatosResumenProductos;
import meldato.pswitch.SESocket;
import meldato.pswitch.STransacciones;

public class WServicios {
   
    
   /**
    * Returns one String[4] per WEB_PRODUCTO row whose column named by campo holds 'S', ordered by
    * PRO_COD_PRO. Each array holds company code, product code, subproduct and upper-cased
    * description, in that order. It returns an empty vector when campo is rejected or the query
    * fails.
    */
   public static Collection tomarProductosGrupo(String campo){
      Vector v = new Vector(5,2);
      Connection c = null;
      Statement s = null;
      ResultSet r = null;
	   int i=0;
      // El campo es un nombre de columna: solo se aceptan identificadores simples
      if (campo == null || !campo.matches("\\w+")) {
		WGeneral.log("WServicios.tomarProductosGrupo campo invalido " + campo);
		return v;
      }
      // campo is concatenated into the SQL because a column name cannot be bound as a parameter;
      // the \w+ check above limits it to letters, digits and underscores.
      String sql  = "SELECT PRO_DESC_PROD, EMPR_COD, PRO_COD_PRO, PRO_SUB_PRO  FROM WEB_PRODUCTO  WHERE " + campo + "= 'S' " +
			" ORDER BY PRO_COD_PRO";
	  try{
		c = WManejaBase.tomarConexion();
		s = c.createStatement();	
		r = s.executeQuery(sql);
		while ( r.next() ){
			// The array order differs from the SELECT order: column 1, the description, is moved
			// to the last slot.
			String[] aux= new String[4];
			aux[0]=r.getString(2);
			aux[1]=r.getString(3);
			aux[2]=r.getString(4);
			aux[3]=(r.getString(1)).toUpperCase();                 
			v.add(aux); 
		}
	  } catch ( Exception ex ) {
		WGeneral.log("WServicios.tomarProductosGrupo error " + ex +" "+sql);
	  }finally{
		WManejaBase.cerrar(c, s, r);
	  }
      return v;
   }
    
    
    /**
     * Answers whether the session's client has a row in seg_cliente_psedual with tiene_dual = 'S'.
     * Any query error is logged and the method returns false.
     */
    public static boolean tieneControlPseDual(String idSesion){
        boolean respuesta = false;
        Connection conex = null;
		PreparedStatement prst = null;
		ResultSet r = null;  
		int i;
       
		DatosLogUsuario datosLog = WGeneral.consultaDatosSesion(idSesion);
		String tipoID = datosLog.tipo_id_cli;
		String numID = datosLog.numero_id_cli;
		
		String sql = "SELECT id_cliente from seg_cliente_psedual " + 
				" WHERE tipo_id_cliente = ? " +
				" AND id_cliente = ? " +
				"AND tiene_dual ='S'";

		try {
		    conex = WManejaBaseSeg.tomarConexion();
			prst = conex.prepareStatement(sql);
			prst.setString(1, tipoID);
			prst.setString(2, numID);
		    r = prst.executeQuery();
		        
			// Finding one or more rows sets the flag; the row contents are not read.
			while (r.next()) {                            
				respuesta= true;
			}
		} catch ( Exception ex ) {
		   WGeneral.log("WServicios.tieneControlPseDual error " + ex +" "+sql);
	   }finally{
		   WManejaBaseSeg.cerrar(conex, prst, r); 
		
	   }
	   
	   return respuesta;
	   
    }


	/**
	 * Reads monto_doblepago_pse for the session's client from parametros_empresa and returns it as
	 * text, without converting it to a number.
	 */
	public static String valorValidacionPagoDoble(String idSesion){
        // This default is returned when the client has no parameter row or when the query fails.
        String respuesta = "2000000";
        Connection conex = null;
		PreparedStatement prst = null;
		ResultSet r = null;  
		int i;
       
		DatosLogUsuario datosLog = WGeneral.consultaDatosSesion(idSesion);
		String tipoID = datosLog.tipo_id_cli;
		String numID = datosLog.numero_id_cli;
		
		String sql = "SELECT monto_doblepago_pse "+
				"from parametros_empresa " +
				" WHERE tipo_id_cliente=? AND id_cliente = ?";

		try {
		    conex = WManejaBaseSeg.tomarConexion();
            prst = conex.prepareStatement(sql);
			prst.setString(1, tipoID);
			prst.setString(2, numID);
		    r = prst.executeQuery();
		        
			// Only the first row is used if several match.
			if (r.next()) {                            
				respuesta= r.getString(1);
			}
		} catch ( Exception ex ) {
		   WGeneral.log("WServicios.valorValidacionPagoDoble error " + ex +" "+sql);
	   }finally{
		   WManejaBaseSeg.cerrar(conex, prst, r);
	   }
	   
	   return respuesta;
	   
    }
    
    
   /**
    * Sends the frame "1|cabecera|consulta|identificacion|01" to the security service under code
    * "0162". On response code "00" it returns the reply split on "|" into an array. For example, a
    * reply "A|B|C" gives {"A","B","C"}. With no response or any other code it returns null.
    */
   public static String[] tomarDatosCliente(String identificacion,
          String cabecera){

      //Agregador de la transaccion
      String trama = "1|"+cabecera+"|consulta|"+
	     identificacion+"|"+"01";

     Hashtable respuesta=SESocket.seguridad("0162",trama);
	 if (respuesta != null){
		String codigo=(String)respuesta.get("RESPONSECODE");
		String aut=(String)respuesta.get("AUTHCODE");
		String tramaRespuesta=(String)respuesta.get("TRAMARESPUESTA");
      
		// AUTHCODE is read but not used in building the result.
		if(codigo.equals("00")){
			Vector v= WManipularString.separadores(tramaRespuesta,"|");
			String[ ] s= new String[v.size()];
			for(int j=0;j<v.size();j++){
				s[j]=(String)v.elementAt(j);
			}
			return s;
		}
      }
      return null;
   }

    /**
     * Registers a destination account for the session's client with state 'P' after checking the
     * user's key. It returns the key check's code when that is not "00". Otherwise it returns "1"
     * or "4" from the type-14 ownership check, "2" if the insert does not affect exactly one row
     * or throws, and "00" on success.
     */
    public static String insertarCuentaCliente(
      String idSesion,
      String cuenta,
      String alias,
      String tipoCta,
      String tipoTitular,
      String numeroIdentTitular,
      String nombreTitular,
      String codBancoDestino,
	  String sprod,
	  String clave)
    {
      String respuesta="00";

      Connection c = null;
      PreparedStatement s = null;
      int im = 0;
	  ResultSet r = null;

      DatosLogUsuario datosLog = WGeneral.consultaDatosSesion(idSesion);
      String tipoId=datosLog.tipo_id_cli;
      String numId=datosLog.numero_id_cli;
		
		
	  STransacciones trans = new STransacciones();
	  // The key check runs first, so no query or insert happens with a rejected key.
	  String rptClv=trans.validarClave(numId,datosLog.identificacion,clave);
	  if(!rptClv.equals("00"))return rptClv;
	  
	  
      // For any type other than "14" the check is skipped and the company and subproduct are
      // forced to "014" and "0". Only type "14" accounts are checked against cliente_producto.
      if(!tipoCta.equals("14")){
		  codBancoDestino = "014";
		  sprod = "0";
      }else{
		  // cuenta is matched against producto_ope and alias against numero_ope, so for type 14
		  // the pair identifies an existing product.
		  String sqlC="select id_cliente,numero_ope "+
		  		 "from cliente_producto where "+
		  		 " producto_ope=? and numero_ope= ?";
		WGeneral.log("INSCTAS "+sqlC);
		try {
			c = WManejaBaseSeg.tomarConexion();
			s = c.prepareStatement(sqlC);
			s.setString(1, cuenta);
			s.setString(2, alias);
			r = s.executeQuery();
			if (!r.next()) {
				respuesta = "1";
			}
			String idcliBD=r.getString(1);
			WGeneral.log("INSCTAS idcliBD " + idcliBD + " idfront " + numeroIdentTitular + " " + sqlC);

			// The stored client id must equal numeroIdentTitular exactly as strings, so a value
			// with leading zeros on only one side gives "4".
			if (idcliBD == null || !idcliBD.equals(numeroIdentTitular)) {
				respuesta = "4";		
			}

		} catch (Exception ex) {
			WGeneral.log("WServicios.insertarCuentaCliente error "
					+ ex + " " + sqlC);
			respuesta = "1";
		} finally {
			WManejaBaseSeg.cerrar(c, s, null);
		}
	}
	// Any code other than "00" from the ownership check stops here, before the insert.
	if(!respuesta.equals("00")) return respuesta;
	  

	// The eight leading placeholders fill tipo_id_cte through numero_id_titular in order. After
	// the literal 'C' and 'N', placeholders 9 and 10 fill empresa_ope and subproducto_ope.
	String sql =
        "INSERT INTO seg_cliente_otrasCuentas " +
          "( " +
          "estado, " +
          "fec_ins, " +
          "anexo_ope, " +
          "tipo_id_cte, " +
          "numero_id_cte, " +
          "codigo_banco, " +
          "tipo_cuenta, " +
          "numero_cuenta, " +
          "nombre_titular, " +
		  "tipo_id_titular,"+
          "numero_id_titular, " +
          "tipo_operacion, " +
		  "trespormil, "+
		  "empresa_ope, "+
		  "subproducto_ope "+
          ") " +
          "values" +
          " ('P', getdate(),'0', ?,?,?,?,?,?,?,?,'C','N',?,?)";

        try
        {
          System.out.println("PARAMS_INS "+tipoId+" "+numId+" "+tipoTitular+" "+numeroIdentTitular) ;
          
		  c = WManejaBaseSeg.tomarConexion();
          s = c.prepareStatement( sql );

		  // tipoId, numId, tipoTitular and numeroIdentTitular must be numeric. A
		  // NumberFormatException is caught below and returns "2".
		  s.setInt(1, Integer.parseInt(tipoId));
		  s.setBigDecimal(2, new BigDecimal(numId));
          s.setString(3, tipoCta);
          s.setString(4, cuenta);
          s.setString(5, alias);
          s.setString(6, nombreTitular);
          s.setInt(7, Integer.parseInt(tipoTitular));
		  s.setBigDecimal(8, new BigDecimal(numeroIdentTitular));
		  s.setString(9, codBancoDestino);
          s.setString(10, sprod);

          im = s.executeUpdate();

          // The insert is expected to create exactly one row, and any other count is reported as
          // "2".
          if(im !=1)respuesta="2";

        }catch (Exception e){

		System.out.println("Excepcion "+e.getStackTrace());
		
		WGeneral.log("WServicios.insertarCuentaCliente error "+ e +" "+sql);
		respuesta="2";
	 
        }finally{
		WManejaBaseSeg.cerrar(c, s, null);
        }

        return respuesta;

    }


/**
 * Registers an account directly in state 'A' and records the session's user in usu_act. The owner
 * checked and stored comes from tipoTitular/numeroIdentTitular rather than from the session. It
 * returns "3" if that owner has no user, "1"/"4" from the type-14 check, "2" on insert failure,
 * and "00" otherwise.
 */
public static String insertarCuentaClientexOpe(
      String idSesion,
      String cuenta,
      String alias,
      String tipoCta,
	  String tipoTitular,
	  String numeroIdentTitular,
      String tipoCtaOther,
      String numeroIdentFront,
      String codBanco,	 	 
	  String codBancoDestino,
	  String tresPorMil){ 

      String respuesta="00";
		
      Connection c = null;
      PreparedStatement s = null;
      int im = 0;
	  ResultSet r = null;

      DatosLogUsuario datosLog = WGeneral.consultaDatosSesion(idSesion);
      String identUsu=datosLog.identificacion;
	  // The owner whose user is checked and whose ids fill tipo_id_cte/numero_id_cte is the one
	  // passed in, not the session's client.
	  String TipoId=tipoTitular;
	  String NumId=numeroIdentTitular;


//VALIDACION USUARIO
	  
      String sqlCU = "select usuario from usuario where tipo_id_cliente= ?  and id_cliente= ?";

      try {
      	c = WManejaBaseSeg.tomarConexion();
        s = c.prepareStatement(sqlCU);
		 s.setString(1, TipoId);
		 s.setString(2, NumId);

         r = s.executeQuery();
         if (!r.next()) {
          	respuesta = "3";
                
          	}
       	 }catch (Exception ex) {
             WGeneral.log("WServicios.insertarCuentaCliente error "
	            + ex + " " + sqlCU);
             respuesta = "3";
         }finally {
            WManejaBaseSeg.cerrar(c, s, null);
        }       
	  
//FIN VALIDACION USUARIO

      if(!tipoCta.equals("14")){ 
		  // Non-14 accounts get company "014" and tresPorMil "0", as in insertarCuentaCliente.
		  codBancoDestino = "014";
		  tresPorMil = "0";
      }else{
		  String sqlC="select id_cliente,numero_ope from cliente_producto where  producto_ope= ?  and numero_ope= ?";
		  try {
			c = WManejaBaseSeg.tomarConexion();
			s = c.prepareStatement(sqlC);
			s.setString(1, cuenta);
			s.setString(2, alias);
			r = s.executeQuery();
			if (!r.next()) {
				respuesta = "1";
			}
			String idcliBD=r.getString(1);
			WGeneral.log("INSCTAS idcliBD " + idcliBD + " idfront " + numeroIdentFront + " " + sqlC);

			// Ownership is compared with numeroIdentFront here, and numeroIdentTitular is not used
			// for it.
			if (idcliBD == null || !idcliBD.equals(numeroIdentFront)) {
				respuesta = "4";		
			}

        } catch (Exception ex) {
            WGeneral.log("WServicios.insertarCuentaCliente error "
	            + ex + " " + sqlC);
            respuesta = "1";
          }finally{
            WManejaBaseSeg.cerrar(c, s, null);
          }
       }
       // If the user check failed and the type-14 check passed, respuesta still holds "3" and is
       // returned here.
       if(!respuesta.equals("00")) return respuesta;
	   
    // Placeholders 1 to 8 fill tipo_id_cte through numero_id_titular. Placeholders 9 to 11 fill
    // empresa_ope, subproducto_ope and usu_act, while fec_act takes the database time.
    String sql =
      "INSERT INTO seg_cliente_otrasCuentas " +
      "( " +
      "estado, " +
      "fec_ins, " +
      "anexo_ope, " +
      "tipo_id_cte, " +
      "numero_id_cte, " +
      "codigo_banco, " +
      "tipo_cuenta, " +
      "numero_cuenta, " +
      "nombre_titular, " +
      "tipo_id_titular,"+
      "numero_id_titular, " +
      "tipo_operacion, " +
      "trespormil, "+
      "empresa_ope, "+
      "subproducto_ope,"+
      "usu_act, "+
      "fec_act"+
      " ) " +
      "values" +
      " ('A', getdate(),'0',?,?,?,?,?,?,?,?,'C','N',?,?,?,getDate() )";
      try
      {
        System.out.println("PARAMS_INS xope"+TipoId+" "+NumId+" "+tipoCtaOther+" "+numeroIdentFront) ;
        
            c = WManejaBaseSeg.tomarConexion();
        s = c.prepareStatement( sql );
	
        // Placeholder 6 (codBanco) lands in nombre_titular, and 7 and 8 take tipoCtaOther and
        // numeroIdentFront as the holder's id type and number.
        s.setInt(1, Integer.parseInt(TipoId));
        s.setBigDecimal(2, new BigDecimal(NumId));
        s.setString(3, tipoCta);
        s.setString(4, cuenta);
        s.setString(5, alias);
        s.setString(6, codBanco);
        s.setInt(7, Integer.parseInt(tipoCtaOther));
        s.setBigDecimal(8, new BigDecimal(numeroIdentFront));
        s.setString(9, codBancoDestino);
        s.setString(10, tresPorMil);
        s.setString(11, identUsu);

        im = s.executeUpdate();

        if(im !=1){
          respuesta="2";
	}

	}catch (Exception e){

		System.out.println("Excepcion "+e.getStackTrace());
		
		WGeneral.log("WServicios.insertarCuentaCliente error "+ e +" "+sql);
		respuesta="2";

        }finally{
            WManejaBaseSeg.cerrar(c, s, null);
        }

        return respuesta;

    }


    /**
     * Lists the registered accounts as CuentaOtroBanco objects. It returns an empty list when
     * nothing matches or the query fails.
     */
    public static List consultaOtrasCuentasCliente(
    String idSesion,
    String estado,
	String tipoId,
	String numId)
    {
      Vector resultado = new Vector(4,1);

      Connection c = null;
      PreparedStatement s = null;
      ResultSet r = null;
	  // The session's client ids are used only when both ids are null. If one of them is given,
	  // the passed pair is used as is.
	  if((tipoId==null)&&(numId==null)){
      	DatosLogUsuario datosLog = WGeneral.consultaDatosSesion(idSesion);
      	tipoId = datosLog.tipo_id_cli;
     	numId = datosLog.numero_id_cli;
	  }
	  
	  // Con estado se filtra solo por estado; sin el, por el cliente
	  String mas="WHERE tipo_id_cte= ? AND numero_id_cte = ?";
	  if(estado!=null) mas="WHERE estado=? ";
	

	String sql =
          "SELECT " +
          "secuencia, " +
          "codigo_banco, "+
          "tipo_cuenta," +
          "numero_cuenta, "+
          "tipo_id_titular, " +
          "numero_id_titular, " +
          "nombre_titular, "+
          "tipo_id_cte, "+
          "numero_id_cte, "+
          "estado, "+
		  "empresa_ope, "+
		  "subproducto_ope,"+
		  "fec_ins "+
          "FROM seg_cliente_otrasCuentas "+mas;
    try
    {
		c = WManejaBaseSeg.tomarConexion();
		s = c.prepareStatement(sql);

		// The number of bound parameters follows the WHERE clause chosen above: one for state, two
		// for client. The client ids are bound as numbers, so they must be numeric text.
		if(estado!=null) s.setString(1, estado);
		else{
      		s.setBigDecimal(1, new BigDecimal(tipoId));
      		s.setBigDecimal(2, new BigDecimal(numId));
		}

		r = s.executeQuery();

        while(r.next()){

          // The thirteen columns go to the constructor in SELECT order, secuencia first and
          // fec_ins last.
          String sprod=r.getString(12);
          CuentaOtroBanco cuenta = new CuentaOtroBanco(
          r.getString(1),
          r.getString(2),
          r.getString(3),
          r.getString(4),
          r.getString(5),
          r.getString(6),
          r.getString(7),
          r.getString(8),
          r.getString(9),
          r.getString(10),
		  r.getString(11),
		  sprod,
		  r.getString(13)
          );

          resultado.add(cuenta);
			
        }
    }catch(Exception ex) {
		WGeneral.log("WServicios.consultaOtrasCuentasCliente error "+ex+" "+sql);
    }finally{
		WManejaBaseSeg.cerrar(c, s, r);
    }

      return resultado;
    }

    /**
     * Changes the state of the account with sequence codigo, or deletes it when estado is "E". It
     * returns "1" when a user who is not an operator asks for "A" or "R". It returns "2" when a
     * statement does not affect exactly one row or throws, and "00" otherwise.
     */
    public static String activarOtrasCuentasCliente(
    String idSesion,
    String codigo,
    String estado)
    {
      String respuesta="00";

      Connection c = null;
      PreparedStatement s = null;
      int im = 0;
	  String sql = null;

	DatosLogUsuario datosLog = WGeneral.consultaDatosSesion(idSesion);
        String codTipoUsu=datosLog.codigo_tipo_usu;
	// Only users of type "O" may set states "A" or "R". Others get "1" before any database access.
	if (!codTipoUsu.equals("O"))
          if (estado.equals("A") || estado.equals("R")) {
            respuesta = "1";
            return respuesta;
          }

	// Quien no es operador solo afecta las cuentas inscritas por su cliente
	String mas = codTipoUsu.equals("O") ? "" : " and tipo_id_cte = ? and numero_id_cte = ?";

	// Estado "E": la cuenta se copia a la tabla de borradas y luego se elimina
	if(estado.equals("E")) 
      sql ="insert into seg_cliente_otrasCtasBorradas select * from seg_cliente_otrasCuentas where secuencia = ?"+mas;
	else
       sql ="UPDATE seg_cliente_otrasCuentas "+
       "SET estado = ?, "+
        "fec_Act=getdate(), "+
        "Usu_Act= ? "+
       "WHERE secuencia = ?"+mas;
        try
        {
          c = WManejaBaseSeg.tomarConexion();
		  System.out.println("El string "+sql);
          s = c.prepareStatement( sql );

         // For "E" the sequence is the only leading parameter, and for updates it comes third
         // after the state and the acting user.
         if(estado.equals("E")) 
		 	s.setBigDecimal(1, new BigDecimal(codigo));
		 else{
	   		s.setString(1, estado);
	   		s.setString(2, datosLog.identificacion);
           	s.setBigDecimal(3, new BigDecimal(codigo));
		 }
		 // The client filter's parameters follow the leading ones. For example, an update binds
		 // state, user and sequence at 1 to 3, so the client type and number go at 4 and 5. For
		 // "E" they go at 2 and 3.
		 int n = estado.equals("E") ? 2 : 4;
		 if(mas.length() > 0){
			s.setInt(n, Integer.parseInt(datosLog.tipo_id_cli));
			s.setBigDecimal(n+1, new BigDecimal(datosLog.numero_id_cli));
		 }

          im = s.executeUpdate();

          if(im !=1){
            respuesta="2";
          }

		  // The delete runs on the same connection after the copy. It still runs when the copy
		  // affected no row, and in that case the result is already "2".
		  if(estado.equals("E")){ 
				sql = "DELETE seg_cliente_otrasCuentas WHERE secuencia= ?"+mas;
				s.close();
				s = c.prepareStatement( sql );
				 s.setBigDecimal(1, new BigDecimal(codigo));
				 if(mas.length() > 0){
					s.setInt(2, Integer.parseInt(datosLog.tipo_id_cli));
					s.setBigDecimal(3, new BigDecimal(datosLog.numero_id_cli));
				 }
          	   im = s.executeUpdate();
			   
			   if(im !=1){
            		respuesta="2";
          	}
	
		  }

        }catch (Exception e){
System.out.println("Error en WServicios..."+e.getMessage());
          e.printStackTrace();
          
            WGeneral.log("WServicios.activarOtrasCuentasCliente error "
            + e +" "+sql);
            respuesta="2";
		
        }finally{
			WManejaBaseSeg.cerrar(c, s, null);
        }

      return respuesta;

    }

	/**
	 * Casts the shared query's result; with cdtVirtual false it only ever builds a
	 * DatosDetalleDat.
	 */
	public static DatosDetalleDat consultarDatVirtual(String idSesion, String producto){
		return  (DatosDetalleDat) consultarInversionVirtual(idSesion, producto, false);
	}

	/**
	 * With cdtVirtual true the shared query only builds a DatosDetalleCdt, so this cast matches.
	 */
	public static DatosDetalleCdt consultarCdtVirtual(String idSesion, String producto){
		return  (DatosDetalleCdt) consultarInversionVirtual(idSesion, producto, true);
	}

	/**
	 * Queries the switch with code "0204" for the session's product and returns a CDT or DAT
	 * detail depending on cdtVirtual. Only the first constructor argument is filled when the call
	 * fails. It is "TIM" when there is no response, or the response code when that code is not
	 * "00".
	 */
	private static Object consultarInversionVirtual(String idSesion, String producto, boolean cdtVirtual)
	{
		DatosDetalleCdt cdtVR = null;
		DatosDetalleDat datVR = null;

		Hashtable respuesta = new Hashtable(10,3);
		  
		DatosLogUsuario datosLog = WGeneral.consultaDatosSesion(idSesion);
		DatosResumenProductos prod = WConsultaProductos.consultaProductoSesion(producto,idSesion);

		// The query frame is codProducto|codOpe|U<client number>_<user id>|idSesion|0.
		String datosConsulta=prod.codProducto+"|"+prod.codOpe+"|U"+datosLog.numero_id_cli+
		"_"+datosLog.identificacion+"|"+idSesion+"|0";
		

		String trama=prod.codEmpresa+"|"+prod.codSubPro+"|"+prod.codProducto+"|"+prod.codSubPro+"|"+
		prod.codOpe;

		respuesta=SESocket.transaccion("0204",datosConsulta);

		// A null response from the switch is reported with the code "TIM" and every other field
		// null.
		if(respuesta == null){

			if (cdtVirtual) cdtVR = new DatosDetalleCdt("TIM",null,null,null,null,null,null,null,null,
				  null,null,null,null,null,null,null,null,null,null,null,null,null,null,null,null);

			else datVR = new DatosDetalleDat("TIM",null,null,null,null,null,null,null,null,
				  null,null,null,null,null,null,null,null,null,null,null,null,null,null,null,null);

		}
		else{

			String codigo=(String)respuesta.get("RESPONSECODE");
			String tramaRespuesta=(String)respuesta.get("TRAMARESPUESTA");

			if(!codigo.equals("00")){

				// Solo el codigo 91 conserva el texto de la respuesta
				if (tramaRespuesta != null) tramaRespuesta = tramaRespuesta.trim();
				else tramaRespuesta = "";

				// For example, code "05" yields just "05", while code "91" yields "91" followed by
				// the trimmed reply text.
				if (!codigo.equals("91")) tramaRespuesta = "";

				if (cdtVirtual) cdtVR = new DatosDetalleCdt(codigo+tramaRespuesta,null,null,null,null,null,null,null,null,
					  null,null,null,null,null,null,null,null,null,null,null,null,null,null,null,null);
				else datVR = new DatosDetalleDat(codigo+tramaRespuesta,null,null,null,null,null,null,null,null,
					  null,null,null,null,null,null,null,null,null,null,null,null,null,null,null,null);
			}
			else{

					// The reply must hold at least 23 fields, since indexes up to 22 are read, or
					// elementAt throws.
					Vector v=WManipularString.separadores(tramaRespuesta,"|");

					// Posiciones 18/19 y 21/22: codigo y numero de las cuentas asociadas
					String codigoUno = (String)v.elementAt(18);
					String numeroUno = (String)v.elementAt(19);
					DatosResumenProductos prodUno = null;
					// The literal text "null" in the code field means no associated product, and
					// that product object stays null.
					if(!codigoUno.equals("null")){
						numeroUno=numeroUno.replaceAll("-","");

						// Dashes are removed and the shown number keeps only the last five digits.
						// For example, "123-456789" becomes "123456789" and is shown as
						// "*****56789". The number must have at least five characters after that.
						prodUno=new DatosResumenProductos(
						  "",
						  "014",
						  "",
						  "*****"+numeroUno.substring(numeroUno.length()-5),
						  "0.0",
						  "0.0",
						  "1",
						  numeroUno,
						  codigoUno,
						  "",
						  "",
						  "COP",
						  "",
						  "N",
						  "0.0","");
					}

                                        String codigoDos = (String)v.elementAt(21);
                                        String numeroDos = (String)v.elementAt(22);
					DatosResumenProductos prodDos = null;
					if(!codigoDos.equals("null")){
                                        	numeroDos = numeroDos.replaceAll("-","");
	
						prodDos=new DatosResumenProductos(
						  "",
						  "014",
						  "",
						  "*****"+numeroDos.substring(numeroDos.length()-5),
						  "0.0",
						  "0.0",
						  "1",
						  numeroDos,
						  codigoDos,
						  "",
						  "",
						  "COP",
						  "",
						  "N",
						  "0.0","");
					}

				// Fields 0 to 15 are passed in order, then null, "COP" and the session product's
				// state. Fields 16 and 17, the first associated product, field 20 and the second
				// associated product follow.
				if (cdtVirtual)  cdtVR = new DatosDetalleCdt(codigo,
	  			 (String)v.elementAt(0),
	  			 (String)v.elementAt(1),
	  			 (String)v.elementAt(2),
	  			 (String)v.elementAt(3),
	  			 (String)v.elementAt(4),
	  			 (String)v.elementAt(5),
	  			 (String)v.elementAt(6),
	  			 (String)v.elementAt(7),
	  			 (String)v.elementAt(8),
	  			 (String)v.elementAt(9),
	  			 (String)v.elementAt(10),
	  			 (String)v.elementAt(11),
	  			 (String)v.elementAt(12),
	  			 (String)v.elementAt(13),
	  			 (String)v.elementAt(14),
	  			 (String)v.elementAt(15),
	  			 null,
	  			 "COP",
	  			 prod.estado,
				 (String)v.elementAt(16),
				 (String)v.elementAt(17),
				 prodUno,
				 (String)v.elementAt(20),
				 prodDos);
				 else datVR = new DatosDetalleDat(codigo,
	  			 (String)v.elementAt(0),
	  			 (String)v.elementAt(1),
	  			 (String)v.elementAt(2),
	  			 (String)v.elementAt(3),
	  			 (String)v.elementAt(4),
	  			 (String)v.elementAt(5),
	  			 (String)v.elementAt(6),
	  			 (String)v.elementAt(7),
	  			 (String)v.elementAt(8),
	  			 (String)v.elementAt(9),
	  			 (String)v.elementAt(10),
	  			 (String)v.elementAt(11),
	  			 (String)v.elementAt(12),
	  			 (String)v.elementAt(13),
	  			 (String)v.elementAt(14),
	  			 (String)v.elementAt(15),
	  			 null,
	  			 "COP",
	  			 prod.estado,
				 (String)v.elementAt(16),
				 (String)v.elementAt(17),
				 prodUno,
				 (String)v.elementAt(20),
				 prodDos);
			}
		}
		if (cdtVirtual) return cdtVR;
		else return datVR;
	}

	/**
	 * Asks the switch (code "6601") for a credit card's detail. It returns null when there is no
	 * response or the code is not "00".
	 */
	public static DatosDetalleTarjetaCreditoMaster
		consultarDetalleTarjeta(String idSesion, String numeroTarjeta)
	{

		DatosDetalleTarjetaCreditoMaster dtCredito = null;
		Hashtable respuesta = new Hashtable(10,3);
		// The card number is appended to a fixed prefix; no other session data is sent.
		String trama="014|TCR|000|0|"+numeroTarjeta;

		respuesta=SESocket.transaccion("6601",trama);

		if(respuesta == null) return dtCredito;

		String codigo=(String)respuesta.get("RESPONSECODE");
		String tramaRespuesta=(String)respuesta.get("TRAMARESPUESTA");

		if(!codigo.equals("00")) return dtCredito;

		Vector v=WManipularString.separadores(tramaRespuesta,"|");

	  	// Fields 3 to 18 are passed first, and fields 2, 0 and 1 go last in that order. The reply
	  	// must hold at least 19 fields.
	  	dtCredito = new DatosDetalleTarjetaCreditoMaster(
			codigo,
			(String)v.elementAt(3),
			(String)v.elementAt(4),
			(String)v.elementAt(5),
			(String)v.elementAt(6),
			(String)v.elementAt(7),
			(String)v.elementAt(8),
			(String)v.elementAt(9),
			(String)v.elementAt(10),
			(String)v.elementAt(11),
			(String)v.elementAt(12),
			(String)v.elementAt(13),
			(String)v.elementAt(14),
			(String)v.elementAt(15),
			(String)v.elementAt(16),
			(String)v.elementAt(17),
			(String)v.elementAt(18),
			(String)v.elementAt(2),
			(String)v.elementAt(0),
			(String)v.elementAt(1));

	  	return dtCredito;
	}

	/**
	 * Returns false for any id.
	 */
	public static boolean estaPhoenixCierre(String id){
		return false;
	}

}
