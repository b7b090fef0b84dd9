package meldato.web;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ResourceBundle;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.sql.DataSource;

/**
 *  Clase que maneja las conexiones de la Capa Web con la base de datos de Negocio
 *  por medio del DataSource JNDI configurado.
 */
public class WManejaBaseNegocio{

	private static DataSource cache = null;
	private static Context context = null;

	private static String jndiName = null;
	    

    /**
     * Uses the "jndiDSNegocio" key. If loading fails, cache stays null for the whole life of the
     * class, and the log message names WManejaBase.
     */
    static 
	{
	    try 
		{
	      ResourceBundle props = ResourceBundle.getBundle("properties.Datasources");

			jndiName = props.getString("jndiDSNegocio");
		  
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
		// A null cache or a pool error is logged and null is returned, so callers must handle a
		// null connection.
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
      WGeneral.log("Error WManejaBaseNegocio.dejarConexion "+e);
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
      // Closes in order: result set, statement, then connection. A failure closing the result set
      // skips the statement and is printed to standard output; the connection closes in finally.
      if (rs != null)	rs.close();
      if (st != null) st.close();
    } catch (Exception e) {
      System.out.println("Error WManejaBaseNegocio.cerrar "+e);
    } finally {
      if (con != null) dejarConexion(con);
    }
  }
}
