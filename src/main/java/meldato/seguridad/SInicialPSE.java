/*
 * Authenticates online-banking users against a remote security service and loads the session data
 * it returns into the web session tables. Each public entry point builds a pipe-separated request,
 * sends it through SESocket.seguridad under a four-digit transaction code, and passes a successful
 * reply to procesaTramaRespuesta. That method splits the reply on "~" and writes the user row,
 * products, applications, lots and groups through one shared connection. It reports the outcome as
 * a TIPORESPUESTA value in the returned Hashtable. Passwords are sent as "Z" plus the output of
 * encode, which splits the text into numeric blocks and raises each to the power e modulo a fixed
 * public key.
 */
package meldato.seguridad;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.security.SecureRandom;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Hashtable;
import java.util.Random;
import java.util.Vector;

import meldato.encapsulado.DatosLogUsuario;
import meldato.pswitch.SESocket;
import meldato.pswitch.SEncripcion;
import meldato.web.WGeneral;
import meldato.web.WManejaBase;
import meldato.web.WManipularString;

public class SInicialPSE {
	/**
	 * Decimal modulus used by encode. pub_key is its BigInteger form, and the zero check in encode
	 * compares against it.
	 */
	private static final String publicKey = "54685931082019161843910523960298182166295565631942967078549217539513339893317";
	private static final BigInteger pub_key = new BigInteger(publicKey);

	
	/**
	 * Number of decimal digits each character code is left-padded to, and also the number of
	 * characters packed into one block by padding.
	 */
	private static int chunk_size = 8;
	
	/**
	 * Separator placed between the decimal cipher blocks in the string that encode returns.
	 */
	private static String cipher_delimiter = "l";
	/**
	 * Public exponent used in the modPow of each block.
	 */
	private static BigInteger e = BigInteger.valueOf(17);
	/**
		valida el usuario contra el servidor de seguridad
		@param pide tipo y numero de identificacion del cliente
		@param pusu tipo y numero de identificacion del usuario
		@param pcla clave digitada por el usuario
		@param dirOrigen direccion de origen de la peticion
		@param direccionIP si no es nula se agrega al final de la trama
	**/
	public static Hashtable validarUsuario(String pide, String pusu,  String pcla,String dirOrigen, String direccionIP){
		// The "Z" prefix is placed before the encrypted password. The same prefix is used for
		// every password encoded in this class.
		String encriptedPassword = "Z"+encode(pcla);
		Hashtable htres = new Hashtable(5,2);
		String usuario = "";
		
		// A null pide, or one starting with a space, yields a user id that repeats pusu on both
		// sides of the underscore. For example, pide "123" and pusu "456" give "U123_456". A null
		// pide with pusu "456" gives "U456_456".
		if(pide!=null && pide.charAt(0)!=' '){
			usuario = "U"+pide+"_"+pusu;
		}
		else{
			usuario = "U"+pusu+"_"+pusu;
		}
		// The request has the fields flag "1", user id, encrypted password, pide, and the fixed
		// "01", with the IP appended as a sixth field when given.
		String tramaEnviar = "1|"+usuario+"|"+encriptedPassword+"|"+pide+"|"+"01";
		if(direccionIP!=null)
			tramaEnviar = tramaEnviar+"|"+direccionIP;
		
		Hashtable respuesta = SESocket.seguridad("0100", tramaEnviar );
		// A null reply from the socket layer is passed to the caller as null, not as an INVALIDO
		// table.
		if( respuesta != null){
			htres = procesaTramaRespuesta(respuesta, usuario, null, dirOrigen);
		}
		else{	
			htres = null;
		}
		return htres;
	}

	/**
	 * Same request as validarUsuario but with flag "0" and the literal "_____" in the password
	 * field, so no password is encoded or sent. A successful reply goes through the same
	 * session-creating path.
	 */
	public static Hashtable validarUsuario2(String pide, String pusu, String dirOrigen){
		Hashtable htres = new Hashtable(5,2);
		String usuario = "";
		
		if(pide!=null && pide.charAt(0)!=' '){
			usuario = "U"+pide+"_"+pusu;
		}
		else{
			usuario = "U"+pusu+"_"+pusu;
		}
		String tramaEnviar = "0|"+usuario+"|_____|"+pide+"|"+"01";
		Hashtable respuesta = SESocket.seguridad("0100", tramaEnviar );
		if( respuesta != null){
			htres = procesaTramaRespuesta(respuesta, usuario, null, dirOrigen);
		}
		else{	
			htres = null;
		}
		return htres;
	}
	/**
	*  	Cambio de clave; los tipos 2 y 3 usan el usuario con prefijo T
	**/
	
	public static Hashtable cambioForzadoClave	(String sesion, String nuevaIngreso,   String anteriorTrans, String nuevaTrans, String tipo, String dirOrigen){
		Hashtable htres = new Hashtable(5,2);
		DatosLogUsuario datUsu = WGeneral.consultaDatosSesion(sesion);
		
		String usuario = " ";
		String autentica = "0";
		// Types "2" and "3" use the T-prefixed id and encode the new transaction password. Every
		// other type reuses nuevaIngreso as the old value and sends the literal "NADAMAS"
		// unencoded as the new transaction value.
		if(tipo.equals("2") || tipo.equals("3")){
			usuario = "T"+datUsu.numero_id_cli+"_"+datUsu.identificacion;
			autentica = "1";
			nuevaTrans = "Z"+encode(nuevaTrans);
		}else{
			usuario = "U"+datUsu.numero_id_cli+"_"+datUsu.identificacion;
			autentica = "0";
			anteriorTrans = nuevaIngreso;
			nuevaTrans = "NADAMAS";
		}

		// The encoding runs after the branch, so on the non-2/3 path it encrypts the nuevaIngreso
		// value copied into anteriorTrans.
		anteriorTrans = "Z"+encode(anteriorTrans);
		nuevaIngreso = "Z"+encode(nuevaIngreso);
		
		String tramaEnviar = "1|"+usuario+"|"+anteriorTrans+"|"+datUsu.sesion_seguridad+"|"+nuevaIngreso+"|"+anteriorTrans+"|"+nuevaTrans+"|"+tipo;
		Hashtable respuesta = SESocket.seguridad("0101", tramaEnviar );
		// The id is rewritten with a "U" prefix before processing the reply. The sesion argument
		// is non-null here, so procesaTramaRespuesta reuses that session and does not insert a
		// user row.
		usuario = "U"+usuario.substring(1);
		if( respuesta != null){
			htres = procesaTramaRespuesta(respuesta, usuario, sesion,dirOrigen);
		}
		else{	
			htres = null;
		}
		return htres;
	}
	
	/**
	 * Sends transaction "0121" for the session's user with the fixed flag "N" and the stored
	 * security session. The reply is processed against the existing web session.
	 */
	public static Hashtable envioConfirmacionContrato(String sesion, String dirOrigen){
		Hashtable htres = new Hashtable(5,2);
		DatosLogUsuario datUsu = WGeneral.consultaDatosSesion(sesion);
		String usuario = "U"+datUsu.numero_id_cli+"_"+datUsu.identificacion;
		String trama = "0|"+usuario+"|N|"+datUsu.sesion_seguridad;
		Hashtable respuesta = SESocket.seguridad("0121", trama );
		if( respuesta != null){
			htres = procesaTramaRespuesta(respuesta, usuario, sesion, dirOrigen);
		}
		else{	
			htres = null;
		}
		return htres;
	}
	


	private static Hashtable procesaTramaRespuesta(Hashtable respuesta, String usuario, String sesion, String dirOrigen){
		Hashtable htres = new Hashtable(5,2);
					System.out.println("********** en procesaTramaTRespuesta en SInicialPSE");	
		String responseCode = (String) respuesta.get("RESPONSECODE"); 
		String tramaRespuesta = (String) respuesta.get("TRAMARESPUESTA");
					System.out.println("********** responseCode: "+responseCode);
					System.out.println("********** responseCode: "+responseCode);
					System.out.println("********** TRAMA RTA: "+tramaRespuesta);
		// Any code other than "00" ends processing before the database is touched. The table then
		// carries only TIPORESPUESTA and CODRESPUESTA.
		if(!responseCode.equals("00")){//problemas
			htres.put("TIPORESPUESTA", "INVALIDO");
			htres.put("CODRESPUESTA", responseCode);
			return htres;
		}		
		// Segment 0 holds the user fields split on "|". Segments 1 to 4, when present, hold
		// products, applications, lots and groups.
		Vector vrespuesta = WManipularString.separadores(tramaRespuesta,"~"); //En teoria not null
		Vector datosUsuario = WManipularString.separadores((String)vrespuesta.get(0),"|");
		Connection con = WManejaBase.tomarConexion();
		String sesionWeb = null;
		// A null sesion marks a fresh login. A session row is created first, so the early returns
		// that follow still carry SESION.
		if(sesion==null){ //identificacion
			sesionWeb = insertarDatosSesionUsuario(datosUsuario, con, usuario, dirOrigen);
			if(sesionWeb==null){ //la sesion no quedo escrita
				WManejaBase.cerrar(con, null, null);
				return null;
			}
			//Verifica contrato
			String aceptoContrato = (String)datosUsuario.get(15);
			// Field 15 is the contract flag and field 4 the banking type. Only "N" together with
			// "PER" stops the login before the password-change check.
			String banca = (String)datosUsuario.get(4);

			htres.put("SESION", sesionWeb);
			htres.put("NOMBREUSU", datosUsuario.get(7));
			if(aceptoContrato.equals("N") && banca.equals("PER")){
				WManejaBase.cerrar(con, null, null);
				htres.put("TIPORESPUESTA", "ANTESDEACEPTARCONTRATO");
				return htres;
			}

		}
		else{
			sesionWeb = sesion;
			htres.put("SESION", sesionWeb);
		}	
		// Field 1 values "1", "2" or "3" become "CAMBIO1" to "CAMBIO3". No products are loaded in
		// that case.
		String cambiarClave= (String)datosUsuario.get(1);
		if(cambiarClave.equals("1") || cambiarClave.equals("2") || cambiarClave.equals("3")){
			WManejaBase.cerrar(con, null, null);
			htres.put("TIPORESPUESTA", "CAMBIO"+cambiarClave);
			return htres;
		}
		// With fewer than four "~" segments, the reply has no product, application and lot data to
		// load.
		if(vrespuesta.size()<4){
			WManejaBase.cerrar(con, null, null);
			htres.put("TIPORESPUESTA", "FIRMAYA_CLAVEYA");
			return htres;
		}
		Vector datosProducto = WManipularString.separadores((String)vrespuesta.get(1), "^","|");
		Vector	datosAplicativo = WManipularString.separadores((String)vrespuesta.get(2), "^", "|");
		insertarDatosSesionProductos(sesionWeb, datosProducto, con);
		insertarDatosSesionServicios(sesionWeb, datosAplicativo, con);
		// A lot or group segment equal to "0" means none are sent. The group segment is also
		// optional and is only read when a fifth segment exists.
		if(!((String)vrespuesta.get(3)).equals("0")){
			Vector datosLote = WManipularString.separadores((String)vrespuesta.get(3), "^","|");
			insertarDatosSesionLotes(sesionWeb, datosLote, con);
		}
		if(vrespuesta.size()>4 && !((String)vrespuesta.get(4)).equals("0")){
			Vector datosGrupo = WManipularString.separadores((String)vrespuesta.get(4),"^","|");
			insertarDatosSesionGrupos(sesionWeb, datosGrupo, con);
		}
		htres.put("TIPORESPUESTA", "NORMAL");
		try{
			con.close();
		}
		catch (Exception e){
			WGeneral.log("error SInicial.procesaTramaRespuesta "+e);
		}
		WManejaBase.cerrar(con, null, null);
		return htres;
	}
	
	/**
	 * Builds a new web session id, writes the user row, and returns the session read back by the
	 * security session number. The returned value comes from whatever row matches sesionSeg, so a
	 * null means no matching row was found.
	 */
	public  static String insertarDatosSesionUsuario(Vector datosUsuario, Connection con, String pusuario, String dirOrigen ){
		 int posunder = pusuario.indexOf("_");
		 Random r = new SecureRandom();
		 // Takes the two characters before and after the underscore, then random digits. For
		 // "U123_456", posunder is 4, giving "23" + "45" + the absolute random long. At least two
		 // characters are needed on each side of the underscore.
		 String sesionWeb = pusuario.substring(posunder-2, posunder)+pusuario.substring(posunder+1, posunder+3)+Math.abs(r.nextLong());
		 String sesionSeg = (String)datosUsuario.get(2);
			System.out.println("sesionSeg "+sesionSeg);
		 String query = 
		 "INSERT INTO WEB_SESION_DATOS ( "+
		 "SESION_WEB, SESION_SEGURIDAD, CODIGO_TIPO_USU, TIPO_BANCA, TIPO_ID, IDENTIFICACION, NOMBRE, ES_ADMINISTRADOR, "+
		 "IDIOMA, TIPO_ID_CLI, NUMERO_ID_CLI, SI_CLAVE_TRANS, FEC_ULTIMO_INGRESO, NOM_CLIENTE, CENTRO_COSTO, "+
		 "EMAIL, URL_ORIGEN, CANAL, FEC_INICIO, FEC_ULTIMA "+
		 ") VALUES "+
		 "(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,getDate(),getDate())";
		 PreparedStatement ps = null;
		 try{
			ps = con.prepareStatement(query);
			ps.setString(1, sesionWeb);
			// Field 2 must be numeric, because it is stored as a BigDecimal and later queried the
			// same way.
			ps.setBigDecimal(2, new BigDecimal(sesionSeg));
			ps.setString(3,""+datosUsuario.get(3));
			ps.setString(4,""+datosUsuario.get(4));
			ps.setString(5,""+datosUsuario.get(5));
			ps.setString(6,""+datosUsuario.get(6));
			ps.setString(7,""+datosUsuario.get(7));
			ps.setString(8,""+datosUsuario.get(8));
			ps.setString(9,""+datosUsuario.get(9));
			ps.setString(10,""+datosUsuario.get(10));
			ps.setString(11,""+datosUsuario.get(11));
			ps.setString(12,""+datosUsuario.get(12));
			ps.setString(13,""+datosUsuario.get(13));
			ps.setString(14,""+datosUsuario.get(14));    
			// Field 15, the contract flag, is not stored. Parameters 15 and 16 take fields 16 and
			// 19, so the reply needs at least 20 user fields.
			ps.setString(15,""+datosUsuario.get(16));
			ps.setString(16,""+datosUsuario.get(19));
			ps.setString(17,""+dirOrigen);
			Hashtable tablaConfiguracion = WGeneral.leerArchivoConfiguracion("Configuracion.ini", "Consultas");
			String servidor = (String) tablaConfiguracion.get("Servidor");
			// The channel is 1 when the origin contains "www", and 2 when it contains the first
			// three characters of the Servidor entry from Configuracion.ini. Otherwise it is 3.
			// dirOrigen must be non-null here.
			int canal = 3;
			if(dirOrigen.indexOf("www")!=-1) canal = 1;
			else if (dirOrigen.indexOf(servidor.substring(0,3))!=-1) canal = 2;
			ps.setInt(18,canal);
			ps.executeUpdate();
		}
		catch (Exception e){
			WGeneral.log("error SInicial.insertarDatosSesionUsuario "+e  );
			e.printStackTrace();
		}
		finally {
			try {
				ps.close();
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
		return consultarSesionWeb (con,sesionSeg);
	}		
	
	/**
	 * Inserts one row per product unless the session already has products. This keeps a repeated
	 * call on the same session from duplicating them. sesionWeb is bound once, since bound
	 * parameters persist across executions.
	 */
	private static void insertarDatosSesionProductos(String sesionWeb, Vector datosProductos, Connection con){
		String ceros = "000";
		Random ran = new Random();
		if(yaTieneProductos(con, sesionWeb)) return;
		PreparedStatement ps = null;
		try{
			String query = "INSERT INTO WEB_SESION_PRODUCTOS ( "+
		 	"SESION_WEB, SECUENCIA_OPE, EMPRESA_OPE, PRODUCTO_OPE, SUBPRODUCTO_OPE, ANEXO_OPE, "+
		 	"NUMERO_OPE, FIRMA_ASIGNADA,   "+ 
		 	"TIPO_MOVIMIENTO, SALDO, MONEDA, ESTADO, TIENE_RECAUDO, FEC_VIGENCIA, MONTO_MAXIMO "+
			") VALUES "+
			"(?,?,?,?,?,"+
		 	"?,?,?,"+
		 	"?,?,?,?,?,?,? "+
		 	")";
			ps = con.prepareStatement(query);
			ps.setString(1, sesionWeb);
			Vector producto = null;
			for(int i=0; i<datosProductos.size(); i++){
				boolean banapl = true;
				producto = (Vector) datosProductos.get(i);
				// SECUENCIA_OPE is a digit from 1 to 9, the row index padded to three digits, and
				// a random 0 to 999 padded to three digits. For index 5, first digit 7 and random
				// 42, that gives "7005042".
				String suno = String.valueOf(Math.abs(ran.nextInt()%9)+1);
				String sdos = ceros.substring(String.valueOf(i).length())+i;
				int ale = Math.abs(ran.nextInt()%1000);
				String stres = ceros.substring(String.valueOf(ale).length())+ale;
				suno = suno+sdos+stres;
				long nl = Long.parseLong(suno);
				ps.setLong(2, nl);
				int numParametro = 3;
				// Fields 1 to 13 map to parameters 3 to 15. Field 0 is never read, field 7 is
				// skipped, and field 11 fills two parameters. Field 8 therefore lands in
				// TIPO_MOVIMIENTO.
				for(int j=1; j<producto.size()&&j<14; j++){
					if(j==7)continue;
					// A balance of "ND" is stored as -9999. A balance starting with '*' binds
					// nothing and drops the whole row.
					if(j==9) {
						String saldo = (String)producto.get(j);
						if(saldo.equals("ND"))
							ps.setLong(numParametro++, -9999);
						else if(saldo.charAt(0)=='*')
							banapl = false;
						else 
							ps.setDouble(numParametro++, Double.parseDouble(saldo));
					}
					else if(j==11){
						// A state such as "A-S" is split into ESTADO "A" and TIENE_RECAUDO "S".
						// Without a dash, TIENE_RECAUDO is the empty string.
						String estado = (String)producto.get(j);
						String tieneRecaudo = "";
						if(estado.indexOf("-")!=-1){
							tieneRecaudo = estado.substring(estado.indexOf("-")+1);
							estado = estado.substring(0, estado.indexOf("-"));
						}
						ps.setString(numParametro++,estado);
						ps.setString(numParametro++,tieneRecaudo);
					}
					else 
						ps.setString(numParametro++,(String)producto.get(j));
				}
				if(banapl) ps.executeUpdate();
			}
		}
		catch (SQLException e){
			WGeneral.log("Error DB SInicial.insertarDatosSesionProductos "+e);
		}
		WManejaBase.cerrar(null, ps, null);
	}
	
	/**
	 * Each application's fields fill the parameters in order starting at 1. The third parameter is
	 * then set to the session, so two fields per entry fill CODIGO_SERVICIO and COD_PROCESO.
	 */
	private static void insertarDatosSesionServicios(String sesionWeb, Vector datosAplicativos, Connection con){
		PreparedStatement ps = null;
		String query = "INSERT INTO WEB_SESION_APLICATIVOS (  "+
		 "CODIGO_SERVICIO, COD_PROCESO,SESION_WEB "+
		 ") VALUES "+
		 "( ?,?,? )" ;
		try{
			ps = con.prepareStatement(query);
			ps.setString(1, sesionWeb);
		
			Vector aplicativo = null;
			for(int i=0; i<datosAplicativos.size(); i++){
				aplicativo = (Vector) datosAplicativos.get(i);
				for(int j=0; j<aplicativo.size(); j++){
					ps.setString(j+1, (String)aplicativo.get(j));
				}
					ps.setString(3,sesionWeb);
				ps.executeUpdate();
			}
		}
		catch (SQLException e){
			WGeneral.log("Error DB SInicial.insertarDatosSesionServicios "+e );
		}
		finally{
			try {
				ps.close();
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}	
		WManejaBase.cerrar(null, ps, null);
	}
	
	/**
	 * Inserts each lot, using its first field as CODIGO_LOTE and its second as NOMBRE_LOTE. The
	 * loop keeps the last lot's code for the dependency update that follows.
	 */
	private static void insertarDatosSesionLotes(String sesionWeb, Vector datosLotes, Connection con){
		PreparedStatement ps = null;
		
		String query = "INSERT INTO WEB_SESION_LOTES ( "+
		 "CODIGO_LOTE, NOMBRE_LOTE, SESION_WEB "+
		 ") VALUES "+
		 "(?,?,? )";
		
		try{
			ps = con.prepareStatement(query);
			Vector lote = null;
			String desLote=null;
			for(int i=0; i<datosLotes.size(); i++){
				lote = (Vector) datosLotes.get(i);
				for(int j=0; j<lote.size(); j++){
					if(j==0){
						desLote =(String)lote.get(j);
						ps.setString(j+1, desLote);						
					}else					
					ps.setString(j+1, (String)lote.get(j));
				}
				ps.setString(3,sesionWeb);
				ps.executeUpdate();
			}
			
			// DEPENDENCIA_ACTIVA receives the code of the last lot in the list. With an empty list
			// it is bound to null.
			String queryActualizaDependencia = "UPDATE WEB_SESION_DATOS SET DEPENDENCIA_ACTIVA= ? WHERE SESION_WEB = ?"; 
			ps.close();
			ps = con.prepareStatement(queryActualizaDependencia);
			ps.setString(1, desLote);
			ps.setString(2,sesionWeb);	
			ps.executeUpdate();
		}
		catch (SQLException e){
			WGeneral.log("Error DB SInicial.insertarDatosSesionLotes "+e );
		}
		finally{
			try {
				ps.close();
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}	
		
		WManejaBase.cerrar(null, ps, null);
		 
	}

	
	/**
	 * Each group's first field becomes CODIGO_GRUPO, and the second parameter is always
	 * overwritten with the session.
	 */
	private static void insertarDatosSesionGrupos(String sesionWeb, Vector datosGrupos, Connection con){
		PreparedStatement ps = null;
		String query = "INSERT INTO WEB_SESION_GRUPOS ( "+
		 " CODIGO_GRUPO,SESION_WEB "+
		 ") VALUES "+
		 "(?,? )";
		try{
			ps = con.prepareStatement(query);
			Vector grupo = null;
			for(int i=0; i<datosGrupos.size(); i++){
				grupo = (Vector) datosGrupos.get(i);
				for(int j=0; j<grupo.size(); j++){
					ps.setString(j+1, (String)grupo.get(j));
				}
				ps.setString(2,sesionWeb);
				ps.executeUpdate();
			}
		}
		catch (SQLException e){
			WGeneral.log("Error DB SInicial.insertarDatosSesionGrupos "+e);
		}
		WManejaBase.cerrar(null, ps, null);
	}


	/**
	 * Runs the given SQL text as-is on a plain Statement. Errors are logged together with the
	 * statement and not rethrown.
	 */
	private static void ejecutarUpdate(Connection con, String comandoSql){
		Statement stmt = null;
		
		try{
			stmt = con.createStatement();
			stmt.executeUpdate(comandoSql);
		}
		catch (Exception e){
			WGeneral.log("error SInicial.ejecutarUpdate "+e+" "+comandoSql);
		}
		WManejaBase.cerrar(null, stmt, null);
	}
	
	/**
	 * Reads SESION_WEB for a security session number. Only the first matching row is used.
	 */
	private static String consultarSesionWeb(Connection con, String sesionSeguridad){
		ResultSet rs = null;
		String query = "SELECT SESION_WEB FROM WEB_SESION_DATOS  WHERE SESION_SEGURIDAD=?";  
		String sesionweb = null;
		PreparedStatement stmt = null;
		try{
			stmt = con.prepareStatement(query);
			stmt.setBigDecimal(1, new BigDecimal(sesionSeguridad));
			rs= stmt.executeQuery();
			// With no matching row, getString on the unpositioned cursor throws. The catch then
			// leaves the result null.
			rs.next();
			sesionweb = rs.getString(1);
		}
		catch (Exception e){
			WGeneral.log("error SInicial.consultarSesionWeb "+e+" "+query);
		}
		finally {
			try {
				stmt.close();
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
		WManejaBase.cerrar(null, stmt, rs);
		return sesionweb;
	}
	
	private static boolean yaTieneProductos(Connection con, String sesionWeb){
		PreparedStatement stmt = null;
		ResultSet rs = null;
		String query = "SELECT SESION_WEB FROM WEB_SESION_PRODUCTOS  WHERE SESION_WEB = ?";  
		try{
			stmt = con.prepareStatement(query);
			stmt.setString(1,sesionWeb);
			rs= stmt.executeQuery();
			if(rs.next()){
				WManejaBase.cerrar(null, stmt, rs);
				return true;
			}
			else {
				WManejaBase.cerrar(null, stmt, rs);
				return false;
			}
		}
		catch (Exception e){
			// A failing lookup reports false, so the caller goes on to insert products.
			WGeneral.log("error SInicial.yaTieneProductos "+e+" "+query);
			WManejaBase.cerrar(null, stmt, rs);
			return false;
		}
	}	
	
	/**
	 * Sends a login for fixed test identifiers and prints the response type and user name. It
	 * assumes the service answers, since a null reply would fail on get.
	 */
	public static void main(String[] args) {
		Hashtable respuesta=validarUsuario("123", "456","22222", "",null);
		System.out.println("Respuesta "+respuesta.get("TIPORESPUESTA"));
		System.out.println("Nombre "+respuesta.get("NOMBREUSU"));
	}
	

	/**
	 * Encrypts the text block by block with the public key
	 */
	public static String encode(String text) {
		// return error message if public key is not available
		if (pub_key.compareTo(BigInteger.ZERO) == 0) {
			// The key is a fixed non-zero constant, so this branch is reached only if pub_key is
			// changed to zero.
			return "ERROR: public key is not generated!";
		}

		// pad your text
		BigInteger[] bi_arr = padding(text);

		// Blocks are joined in padding order, the random first block included, as decimal numbers
		// separated by cipher_delimiter.
		String cipher = "";
		BigInteger c;
		for (int i = 0; i < bi_arr.length; i++) {
			BigInteger bi = bi_arr[i];
			// CIPHER_TEXT = (PLAIN_TEXT)^e mod n
			c = bi.modPow(e, pub_key);

			// concat the encrypted block to get the cipher
			if (cipher.compareTo("") == 0) {
				cipher = c.toString();
			} else {
				cipher = cipher.concat(cipher_delimiter);
				cipher = cipher.concat(c.toString());
			}
		}

		return cipher;
	}
	
	//Consultar el tipo de documento
	public static java.util.Hashtable consultarTipoDocumento(String cliente,String usuario,String clave) {
			
		// Unlike the login methods, a null socket reply returns this empty table rather than null.
		java.util.Hashtable retorno = new java.util.Hashtable();
		java.util.Hashtable respuesta = null;
		
		String id  = "";
		String pcla  = "";
		String trama  = "";
		
		id = "U"+cliente+"_"+usuario;
		// The password is encrypted with SEncripcion.encripta, not encode, and carries no "Z"
		// prefix.
		pcla = SEncripcion.encripta(clave);
		trama = "1|"+id
				+"|"+pcla
				+"|"+cliente
				+"|41";    //Consulta del tipo de documento
		
		// Transaction "0170" with operation "41" returns four "|" fields. These are the client's
		// document type and number, then the user's document type and number.
		respuesta = SESocket.seguridad("0170",trama);
		
		if(respuesta != null){
			
			if(respuesta.get("RESPONSECODE").equals("00")){
				
				trama = (String)respuesta.get("TRAMARESPUESTA");
				
				//HT Respuesta
				Vector valores = WManipularString.separadores(trama,"|");

				retorno.put("TIPORESPUESTA","VALIDO");
				retorno.put("TDOCCLIENTE",valores.get(0));
				retorno.put("DOCCLIENTE" ,valores.get(1));
				retorno.put("TDOCUSUARIO",valores.get(2));
				retorno.put("DOCUSUARIO" ,valores.get(3));
			}else{

				retorno.put("TIPORESPUESTA","INVALIDO");
				retorno.put("CODRESPUESTA",respuesta.get("RESPONSECODE"));
			}
		}

		return retorno;

	}

	
	/**
	 * Splits the text into numeric blocks, preceded by a random first block
	 */
	private static BigInteger[] padding(String text) {
		
		// The block count is ceil(length / 8) + 1, the extra block being the random first one. A
		// 10-character text gives 1 + 1 + 1 = 3. An empty text yields only the random block.
		int text_len = text.length();
		int bi_arr_len = (text_len / chunk_size) + ((text_len % chunk_size == 0) ? 0 : 1) + 1;
		BigInteger[] bi_arr = new BigInteger[bi_arr_len];
		int bi_arr_counter = 0, chunk_counter = 0;
		String chunk_str = new String();
		
		// pad 1st row
		String first_row = "";
		Random r = new SecureRandom();
		// Random numbers below 100000000 are appended until there are at least 65 digits. The
		// result is then cut to exactly 65.
		while (first_row.length() < 65) {
			int rm = r.nextInt(100000000);
			String rm_str = String.valueOf(rm);
			first_row = first_row.concat(rm_str);
		}
		first_row = first_row.substring(0, 65);
		bi_arr[bi_arr_counter] = new BigInteger(first_row);
		bi_arr_counter++;
		
		// encode plain text
		for (int i = 0; i < text_len; i++) {
			char ch = text.charAt(i);
			int code = ch;
			String code_str = String.valueOf(code);
			int code_str_len = code_str.length();
			// Position of the character within its block. After the loop it holds the position of
			// the last character, which the tail padding starts from.
			chunk_counter = (i % chunk_size);
		
			// Each character's numeric code is left-padded to eight digits, so 'A' (65) becomes
			// "00000065".
			for (int j = 0; j < (chunk_size - code_str_len); j++) {
				code_str = "0".concat(code_str);
			}
			
			// Each block starts with "1" so that the zero-padded first code keeps its leading
			// zeros when parsed. A full block of eight codes is 65 digits.
			if (chunk_counter == 0){
				chunk_str = "1".concat(code_str);
			}else if (chunk_counter < (chunk_size - 1)) {
				chunk_str = chunk_str.concat(code_str);
			} else if (chunk_counter == (chunk_size - 1)) {
				chunk_str = chunk_str.concat(code_str);
				bi_arr[bi_arr_counter] = new BigInteger(chunk_str);
				bi_arr_counter++;
			}
		}
		
		// others
		if (text_len % chunk_size != 0) {
			// For a partial last block, eight zeros are appended for each position from
			// chunk_counter to 7. A 3-character tail has chunk_counter 2, so six groups of zeros
			// are appended.
			for (int k = chunk_counter; k < chunk_size; k++) {
				for (int m = 0; m < chunk_size; m++) {
					chunk_str = chunk_str.concat("0");
				}
			}
			bi_arr[bi_arr_counter] = new BigInteger(chunk_str);
		}
		
		return bi_arr;
	}

}
