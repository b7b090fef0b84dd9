package meldato.web;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ResourceBundle;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.sql.DataSource;

/**
 *  Clase que maneja las conexiones de la Capa Web con la base de datos del Portal
 *  por medio del DataSource JNDI configurado.
 */
public class WManejaBase{

	private static DataSource cache = null;
	private static Context context = null;

	private static String jndiName = null;
	    

    /**
     * Runs once, when the class loads. If the bundle key or the JNDI lookup fails, cache stays
     * null.
     */
    static 
	{
	    try 
		{
	      ResourceBundle props = ResourceBundle.getBundle("properties.Datasources");

			jndiName = props.getString("jndiDSPortal");
		  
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
		// With a null cache this throws NullPointerException, which is logged, and the caller
		// receives null.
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
    try
    {
      con.close();
    } 
    catch (Exception e) 
    {
      WGeneral.log("WManejaBase.tomarConexion"+" Error "+"WManejaBase.dejarConexion "+e);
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
      // Closes in order: result set, statement, then connection. An exception from the result set
      // skips the statement's close; the connection is released in finally all the same.
      if (rs != null)	rs.close();
      if (st != null) st.close();
    } catch (Exception e) {
      System.out.println("WManejaBase.tomarConexion"+" Error "+"WManejaBase.cerrar "+e);
    } finally {
      if (con != null) dejarConexion(con);
    }
  }
}
