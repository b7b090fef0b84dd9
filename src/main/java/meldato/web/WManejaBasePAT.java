package meldato.web;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ResourceBundle;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.sql.DataSource;

/**
 *  Clase que maneja las conexiones de la Capa Web con la base de datos PAT
 *  por medio del DataSource JNDI configurado.
 */
public class WManejaBasePAT{

	private static DataSource cache = null;
	private static Context context = null;

	private static String jndiName = null;
	    

    static 
	{
	    try 
		{
	      ResourceBundle props = ResourceBundle.getBundle("properties.Datasources");

			// Uses the "jndiDSPAT" key. If loading fails, cache stays null and every tomarConexion
			// returns null after logging.
			jndiName = props.getString("jndiDSPAT");
		  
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
		// Any failure here, including a null cache, is logged and null is returned.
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
      WGeneral.log("Error WManejaBasePAT.dejarConexion "+e);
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
      if (rs != null)	rs.close();
      if (st != null) st.close();
      // The connection is released through WManejaBase.dejarConexion. Calling it loads
      // WManejaBase, and with it the Portal DataSource lookup, if that has not happened yet.
    } catch (Exception e) {
      System.out.println("Error WManejaBasePAT.cerrar "+e);
    } finally {
      if (con != null) WManejaBase.dejarConexion(con);
    }
  }

}
