/*
 * Builds the menu entries a web session may see, reading from the portal database through
 * WManejaBase. Each public method takes its own connection, loads label translations into a
 * Hashtable keyed by label, then reads service/process or application rows and names each row by
 * its translation when one exists, falling back to the row's own name. Results come back as a
 * Vector in query order. tomarAplicativos also keeps only rows present in the session's privilege
 * map from tomarAplicativosSesion, which opens a second connection while the first is still held.
 * Query failures are logged and whatever was collected so far is returned.
 */
package meldato.web;

import java.util.Hashtable;
import java.util.Vector;

import meldato.encapsulado.DatosRama;
import meldato.encapsulado.DatosServiciosUsuario;

/**
* Clase que consulta los aplicativos y privilegios disponibles para el usuario
*/
public class WInicial
{

 /**
 * Retorna un Vector con los aplicativos de los servicios que tiene asignado el usuario
 * @param sesion Identificador de la sesion
 * @parameter tipoIdioma Idioma de despliegue de etiquetas
 * @parameter codigoTipoUsuario Código del tipo de usuario
 * @parameter aplicaAdmor Indicador de aplicativos de administrador
 */
 
public static java.util.Vector tomarAplicativos(String sesion,char tipoIdioma,String codigoTipoUsuario,String aplicaAdmor){
 // Vector(11, 3) starts with capacity 11 and grows by 3; for the Hashtable the 3 is a load factor,
 // so the table rehashes only once it holds more than three times its capacity.
 java.util.Vector   aplicativos   = new Vector(11, 3);
 java.util.Hashtable etiquetas     = new Hashtable(11, 3);
 java.sql.Connection con = null;
 java.sql.Statement st = null;
 java.sql.PreparedStatement ps = null;
 java.sql.ResultSet rs = null;
 con = WManejaBase.tomarConexion();
 String sql=null;
 String idioma=null;
 // Only 'E' and 'I' are mapped to a language column; any other value leaves idioma null, and that
 // null is concatenated into the query text.
 if(tipoIdioma=='E')
   idioma = "ESPANOL";
 else if(tipoIdioma=='I') 
   idioma = "INGLES";
 // The column name is spliced into the text rather than bound, because JDBC parameters can carry
 // values but not column names; only the two fixed literals above can reach it.
 sql = "SELECT LABEL,"+idioma+" FROM WEB_MULTILENGUAJE "+
 			 "WHERE APLICACION='00' AND PAGINA ='OPCIONES MENU'";

 try
 {
  st = con.createStatement();
  rs = st.executeQuery(sql);
  while(rs.next()){
		String label   = rs.getString(1);
		String traduccion = rs.getString(2);
		// A missing translation falls back to the label itself, which keeps null values out of the
		// Hashtable, since Hashtable.put throws on null.
		if (traduccion==null)traduccion = label;							

		etiquetas.put(label,traduccion);
	}
 }catch(Exception e){WGeneral.log(" WInicial.tomarAplicativos error1 "+e);}

 // Rows flagged 'N' always qualify; passing aplicaAdmor "S" adds rows flagged 'S', while passing
 // "N" yields only the 'N' rows.
 sql = "SELECT CODIGO_SERVICIO, COD_PROCESO, IMAGEN, NOMBRE_PROCESO, URL, "+  
			 "ORDEN, ES_VISIBLE, APLICA_ADMOR "+ 
 		   "FROM WEB_SERVICIO_PROCESO "+
		   " WHERE CODIGO_TIPO_USU = ? "+
	     " AND APLICA_ADMOR IN ('N',?) "+ 
		   " ORDER BY ORDEN";
 try
 {
  ps = con.prepareStatement(sql);
  ps.setString(1,codigoTipoUsuario);
  ps.setString(2,aplicaAdmor);
  
  rs = ps.executeQuery();
  int i = 0;
  // The privilege map is rebuilt on every call; it is fetched after the main query has run, so
  // both connections are open at once.
  Hashtable secuencias = tomarAplicativosSesion(sesion);
  while(rs.next()){
  	String codigoServicio   = rs.getString(1);
  	String codigoProceso    = rs.getString(2);
  	String imagen           = rs.getString(3);
  	String nombreProceso    = rs.getString(4);
  	String url              = rs.getString(5);
  	String orden            = rs.getString(6);
  	String esVisible        = rs.getString(7);
  	String aplicaAdmors     = rs.getString(8);
		// Keys join service and process codes, e.g. "14" and "02" give "1402", the same form used
		// by tomarAplicativosSesion and by the label table.
		String codServicioPro   = codigoServicio+codigoProceso; 

		// A translated label takes precedence; NOMBRE_PROCESO is stored only when no label row
		// matched, so the lookup below never returns null for this key.
		if (etiquetas.get(codServicioPro)==null){
			etiquetas.put(codServicioPro,nombreProceso);
		}			
		// A row is kept when the session holds its key, except service "14" when user type is "O",
		// aplicaAdmor is "N" and the URL contains "dom"; for example "1402" with URL "/dom/alta"
		// is dropped for that operator.
		if(	secuencias.get(codServicioPro)!=null && //Verifica privilegio
		  !( codigoServicio.equals("14") &&					//No se debe mostrar el Servicio de Conexion al Domicilio
					codigoTipoUsuario.equals("O") &&				//Si es operador
					aplicaAdmor.equals("N") && url.contains("dom") ) ){			
			 // i always equals the current size, so each entry is appended in ORDEN order.
			 aplicativos.add(i++,new DatosServiciosUsuario(codigoServicio,codigoProceso,(String)etiquetas.get(codServicioPro),orden,esVisible,codigoTipoUsuario,url,imagen,aplicaAdmors));
		}
   }

 }catch(Exception e){WGeneral.log(" WInicial.tomarAplicativos error2 "+e);}
 finally{
   // ps is closed separately because cerrar accepts only one statement; st from the label query is
   // handed to cerrar along with the connection.
   try{ps.close();}catch(Exception ee){}
   WManejaBase.cerrar(con,st,rs);
 }
 return aplicativos;

}

/**
 * Non-admin form: passing "N" restricts the query to rows flagged 'N'.
 */
public static java.util.Vector tomarAplicativos(String sesion,char tipoIdioma,String codigoTipoUsuario){
	return tomarAplicativos(sesion,tipoIdioma,codigoTipoUsuario,"N");
}

/**
 * Returns the session's service+process keys mapped to "S"; callers only test whether a key is
 * present.
 */
private static Hashtable  tomarAplicativosSesion(String sesion)
{
 java.util.Hashtable   aplicativos  = new Hashtable(11, 3);
 java.sql.Connection con = null;
 java.sql.PreparedStatement st = null;
 java.sql.ResultSet rs = null;
 con = WManejaBase.tomarConexion();
 // Bound parameter; an unknown session yields an empty map, which hides every row in
 // tomarAplicativos.
 String sql="SELECT CODIGO_SERVICIO, COD_PROCESO FROM WEB_SESION_APLICATIVOS WHERE SESION_WEB = ?";
 try
 {
  st = con.prepareStatement(sql);
  st.setString(1,sesion);
  rs = st.executeQuery();
  while(rs.next()){

  	String codigoServicio = rs.getString(1);
  	String codigoProceso = rs.getString(2);
	aplicativos.put(codigoServicio+codigoProceso,"S");
  }

 }catch(Exception e){WGeneral.log(" WInicial.tomarAplicativosSesion error "+e);}
 finally{
   WManejaBase.cerrar(con,st,rs);
 }
 return aplicativos;

}

/**
 * Retorna un Vector con los aplicativos visibles que puede tener un usuario en Crear Nuevo
 * @parameter tipoIdioma Idioma de despliegue de etiquetas
 */
 
public static java.util.Vector tomarAplicativosCrearUsuario(String aplicaAdmor,char tipoIdioma){
 java.util.Vector   aplicativos   = new Vector(11, 3);
 java.util.Hashtable etiquetas     = new Hashtable(11, 3);
 java.sql.Connection con = null;
 java.sql.Statement st = null;
 java.sql.PreparedStatement ps = null;
 java.sql.ResultSet rs = null;
 con = WManejaBase.tomarConexion();
 String sql=null;
 String idioma=null;
 if(tipoIdioma=='E')
   idioma = "ESPANOL";
 else if(tipoIdioma=='I') 
   idioma = "INGLES";
 sql = "SELECT LABEL,"+idioma+" FROM WEB_MULTILENGUAJE "+
 			 "WHERE APLICACION='00' AND PAGINA ='OPCIONES MENU' ";

 try
 {
  st = con.createStatement();
  rs = st.executeQuery(sql);
  while(rs.next()){
		String label   = rs.getString(1);
		String traduccion = rs.getString(2);
		if (traduccion==null)traduccion = label;							

		etiquetas.put(label,traduccion);
	}
 }catch(Exception e){WGeneral.log(" WInicial.tomarAplicativosCrearUsuario error1 "+e);}

 // Fixed to user type 'W' and visible rows only, sorted by service then process rather than by
 // ORDEN; no session privilege check is applied.
 sql = "SELECT CODIGO_SERVICIO, COD_PROCESO, IMAGEN, NOMBRE_PROCESO, URL, "+  
			 "ORDEN, ES_VISIBLE, APLICA_ADMOR "+ 
 		   "FROM WEB_SERVICIO_PROCESO "+
		   " WHERE CODIGO_TIPO_USU ='W' "+ 
		   " AND APLICA_ADMOR IN ('N',?)"+ 
		   " AND ES_VISIBLE = 'S' "+  
		   " ORDER BY CODIGO_SERVICIO, COD_PROCESO";  
 try
 {
  ps = con.prepareStatement(sql);
  ps.setString(1,aplicaAdmor);
  rs = ps.executeQuery();
  int i = 0;
  while(rs.next()){
  		String codigoServicio   = rs.getString(1);
  		String codigoProceso    = rs.getString(2);
  		String imagen           = rs.getString(3);
  		String nombreProceso    = rs.getString(4);
  		String url              = rs.getString(5);
  		String orden            = rs.getString(6);
  		String esVisible        = rs.getString(7);
  		String aplicaAdmors     = rs.getString(8);
		String codServicioPro   = codigoServicio+codigoProceso; 

		if (etiquetas.get(codServicioPro)==null){
			etiquetas.put(codServicioPro,nombreProceso);
		}			
		
		// The user type is stored as the literal "W", matching the query filter.
		aplicativos.add(i++,new DatosServiciosUsuario(codigoServicio,codigoProceso,(String)etiquetas.get(codServicioPro),orden,esVisible,"W",url,imagen,aplicaAdmors));
   }

 }catch(Exception e){WGeneral.log(" WInicial.tomarAplicativosCrearUsuario error2 "+e);}
 finally{
   try{ps.close();}catch(Exception e1){e1.printStackTrace();}
   WManejaBase.cerrar(con,st,rs);
 }
 return aplicativos;

}

/**
 * Retorna un Vector con todos los aplicativos que puede tener un usuario en Crear Nuevo
 * @parameter tipoIdioma Idioma de despliegue de etiquetas
 */
 
public static java.util.Vector tomarTodosAplicativosCrearUsuario(String aplicaAdmor,char tipoIdioma){
 java.util.Vector   aplicativos   = new Vector(11, 3);
 java.util.Hashtable etiquetas     = new Hashtable(11, 3);
 java.sql.Connection con = null;
 java.sql.Statement st = null;
 java.sql.PreparedStatement ps = null;
 java.sql.ResultSet rs = null;
 con = WManejaBase.tomarConexion();
 String sql=null;
 String idioma=null;
 if(tipoIdioma=='E')
   idioma = "ESPANOL";
 else if(tipoIdioma=='I') 
   idioma = "INGLES";
 sql = "SELECT LABEL,"+idioma+" FROM WEB_MULTILENGUAJE "+
 			 "WHERE APLICACION='00' AND PAGINA ='OPCIONES MENU' ";

 try
 {
  st = con.createStatement();
  rs = st.executeQuery(sql);
  while(rs.next()){
		String label   = rs.getString(1);
		String traduccion = rs.getString(2);
		if (traduccion==null)traduccion = label;							

		etiquetas.put(label,traduccion);
	}
 }catch(Exception e){WGeneral.log(" WInicial.tomarTodosAplicativosCrearUsuario error1 "+e);}

 // Same as the visible-only variant but without the ES_VISIBLE filter, so hidden processes are
 // listed too.
 sql = "SELECT CODIGO_SERVICIO, COD_PROCESO, IMAGEN, NOMBRE_PROCESO, URL, "+  
			 "ORDEN, ES_VISIBLE, APLICA_ADMOR "+ 
 		   "FROM WEB_SERVICIO_PROCESO "+
		   " WHERE CODIGO_TIPO_USU ='W' "+ 
		   " AND APLICA_ADMOR IN ('N',?) "+  
		   " ORDER BY CODIGO_SERVICIO, COD_PROCESO";  
 try
 {
  ps = con.prepareStatement(sql);
  ps.setString(1,aplicaAdmor);
  rs = ps.executeQuery();
  int i = 0;
  while(rs.next()){
  		String codigoServicio   = rs.getString(1);
  		String codigoProceso    = rs.getString(2);
  		String imagen           = rs.getString(3);
  		String nombreProceso    = rs.getString(4);
  		String url              = rs.getString(5);
  		String orden            = rs.getString(6);
  		String esVisible        = rs.getString(7);
  		String aplicaAdmors     = rs.getString(8);
		String codServicioPro   = codigoServicio+codigoProceso; 

		if (etiquetas.get(codServicioPro)==null){
			etiquetas.put(codServicioPro,nombreProceso);
		}			
		
		aplicativos.add(i++,new DatosServiciosUsuario(codigoServicio,codigoProceso,(String)etiquetas.get(codServicioPro),orden,esVisible,"W",url,imagen,aplicaAdmors));
   }

 }catch(Exception e){WGeneral.log(" WInicial.tomarTodosAplicativosCrearUsuario error2 "+e);}
 finally{
   try{ps.close();}catch(Exception ee){}
   WManejaBase.cerrar(con,st,rs);
 }
 return aplicativos;

}

 /**
 * Retorna tantos Vectores de aplicativos como cantidad de Opciones como tiene el usuario
 * @param sesion Identificador de la sesion
 * @param tipoIdioma Idioma de desplegado de etiquetas
 * @return Vector conteniendo tantos otros vectores como opciones ( dando el nombre de la opcion, la url, el nivel al cual pertenece
 * captado de sus respectivo codigo en la base de datos, imagen y la secuencia que le es asignada para efectos de privilegios )
 */
public static java.util.Vector tomarAplicativosARBOL(String sesion,char tipoIdioma){
 
		String tipoUsuario = null;
 java.util.Vector   aplicativos   = new Vector(11, 3);
 java.util.Hashtable etiquetas     = new Hashtable(11, 3);
 java.sql.Connection con = null;
 java.sql.PreparedStatement st = null;
 java.sql.ResultSet rs = null;
 con = WManejaBase.tomarConexion();
 String sql=null;
 String idioma=null;
 if(tipoIdioma=='E')
   idioma = "ESPANOL";
 else if(tipoIdioma=='I') 
   idioma = "INGLES";
 // The session's user type selects both the label page and the application rows read below.
 sql = "SELECT TIPO_USUARIO FROM SESION_DATOS  WHERE SESION_WEB = ?";
 try{
  st = con.prepareStatement(sql);
  st.setString(1,sesion);
  rs = st.executeQuery();
	// If the session has no row, getString throws, the error is logged and tipoUsuario stays null
	// for the later queries.
	rs.next();
	tipoUsuario = rs.getString(1);
 }catch(Exception e){WGeneral.log( " WInicial.tomarAplicativosARBOL error1 "+e );}
 sql =	"SELECT LABEL,"+idioma+" FROM MULTILENGUAJE "+ 
 			 " WHERE APLICACION='00' AND PAGINA = ?";
 try{
  // Closes the previous statement and result set but passes null for the connection so it is
  // reused for the next query.
  WManejaBase.cerrar(null,st,rs);
  st = con.prepareStatement(sql);
  // The page name carries the user type, e.g. type "W" reads labels from page "OPCIONES MENUW".
  String pagina = "OPCIONES MENU" + tipoUsuario;
  st.setString(1,pagina);
  rs = st.executeQuery();
  while(rs.next()){
						String label   = rs.getString(1);
						String traduccion = rs.getString(2);
						if (traduccion==null)traduccion = label;							
						etiquetas.put(label,traduccion);
	}
 }catch(Exception e){
   WGeneral.log( " WInicial. error "+e );
 }
 
 // Rows come back ordered by NIVEL so the Vector lists levels in ascending order.
 sql = "SELECT CODIGO, IMAGEN, DESCRIPCION, URL, NIVEL, SECUENCIA "+
 		   "FROM APLICACION  WHERE TIPO_USUARIO= ?"+
 		   "  ORDER BY NIVEL";
 try{
  WManejaBase.cerrar(null,st,rs);
  st = con.prepareStatement(sql);
  st.setString(1,tipoUsuario);
  rs = st.executeQuery();
  int i = 0;
  while(rs.next()){
    String codigo = rs.getString(1);
    String imagen = rs.getString(2);
    String descripcn = rs.getString(3);
    String url = rs.getString(4);
    String nivel = rs.getString(5);
    String secuencia = rs.getString(6);
		// Here the label key is CODIGO alone, not a service+process pair.
		if (etiquetas.get(codigo)==null){
			etiquetas.put(codigo,descripcn);
		}
   	// SECUENCIA is carried into each DatosRama so it can be matched against the keys from
   	// tomarPrivilegiosAplicativos.
   	aplicativos.add(i++,new DatosRama((String)etiquetas.get(codigo),url,nivel,imagen,secuencia));
  }
 }
 catch(Exception e){
   WGeneral.log(" WInicial.tomarAplicativosARBOL error2 "+e);
 }
 finally{
   WManejaBase.cerrar(con,st,rs);
 }
 return aplicativos;
}
// Mediante esta funcion se obtienen los diferentes privilegios que posee el usuario por sesion
  public static java.util.Hashtable tomarPrivilegiosAplicativos(String sesion)
  {
    java.util.Hashtable   aplicativos  = new Hashtable(11, 3);
    java.sql.Connection con = null;
    java.sql.PreparedStatement st = null;
    java.sql.ResultSet rs = null;
    con = WManejaBase.tomarConexion();
    // Reads every application sequence granted to the session.
    String sql="SELECT SECUENCIA_APLICACION FROM SESION_APLICACION  WHERE SESION_WEB = ?";
    try
    {
	st = con.prepareStatement(sql);
	st.setString(1,sesion);
	rs = st.executeQuery();
	while(rs.next())
	{
		String secuencia  = rs.getString(1);
		// Key and value are the same sequence string, so the map acts as a set; a duplicate row
		// simply overwrites its entry.
		aplicativos.put(secuencia,secuencia);
	}
    }
    catch(Exception e){WGeneral.log(" WInicial.tomarPrivilegiosAplicativos error "+e);}
    finally{
      WManejaBase.cerrar(con,st,rs);
    }
    return aplicativos;
  }
  
  // mediante este metodo se almacena la dependencia escogida por el usuario en el momento del login
  public static int definirDependencia(String sesion,String dependencia)
  {
	java.sql.Connection con = WManejaBase.tomarConexion();
	java.sql.PreparedStatement st = null;
	// 99 is returned whenever the update throws; 0 means executeUpdate completed, even if no
	// session row matched and nothing changed.
	int result = 99;
	String sql="UPDATE WEB_SESION_DATOS SET DEPENDENCIA_ACTIVA = ?  WHERE SESION_WEB = ?";
	try
    	{
		st = con.prepareStatement(sql);
		st.setString(1,dependencia);
		st.setString(2,sesion);
		st.executeUpdate();
		result = 0;
    	}
    	catch(Exception e){}
    	// Reached on both paths because the catch swallows the exception, so the connection and
    	// statement are released either way.
    	WManejaBase.cerrar(con,st,null);
    	return result;
  }  
  
}
