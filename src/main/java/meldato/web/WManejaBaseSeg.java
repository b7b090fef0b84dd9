package meldato.web;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ResourceBundle;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.sql.DataSource;

/**
 *  Clase que maneja las conexiones de la Capa Web con la base de datos de Seguridad
 *  por medio del DataSource JNDI configurado.
 */
public class WManejaBaseSeg{

	private static DataSource cache = null;
	private static Context context = null;

	private static String jndiName = null;
	    

    static 
	{
	    try 
		{
	      ResourceBundle props = ResourceBundle.getBundle("properties.Datasources");

			// Uses the "jndiDSSeguridad" key. If loading fails, cache stays null and every later
			// tomarConexion logs the error and returns null.
			jndiName = props.getString("jndiDSSeguridad");
		  
			context = new InitialContext();
		    
			cache = (DataSource)context.lookup(jndiName);
			    	
	    }
		catch(Exception ex) 
		{
	      WGeneral.log("Error Inicializando la clase WManejaBase: " + ex.getMessage() );
	    }
		
	  }	
	  

  /**
   * Devuelve una conexion hacia la base de datos.
   * @return Connection
   */
  public static Connection tomarConexion() 
  {	
	Connection con = null;

	try 
	{
		// A null cache or a pool error is logged and null is returned, so callers must check
		// before use.
		con = cache.getConnection();
	}
	catch(Exception e) 
	{
		WGeneral.log("WManejaBase.tomarConexion"+" Error2 "+"WManejaBase.tomarConexion "+e);
	}
	return con;
  }

  /**
   * Devuelve una coneccion que habia sido tomado.
   * @param Connection
   */
  public static void dejarConexion(Connection con) 
  {
    try {
      con.close();
    } catch (Exception e) {
      WGeneral.log("Error WManejaBaseSeg.dejarConexion "+e);
    }
  }

  /**
   * Cierra los objetos creados para la coneccion.
   * Deja liberado los objetos.
   *
   * @param Connection
   * @param Statement
   * @param ResultSet
   */
  public static void cerrar(Connection con, Statement st, ResultSet rs)
  {
    try
    {
      // Closes in order: result set, statement, then this class's own dejarConexion. An exception
      // from the result set skips the statement's close; dejarConexion runs in finally.
      if (rs != null)	rs.close();
      if (st != null) st.close();
    } catch (Exception e) {
      System.out.println("Error WManejaBaseSeg.cerrar "+e);
    } finally {
      if (con != null) dejarConexion(con);
    }
  }

}
