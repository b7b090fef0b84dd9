/*
 * Hands out pooled connections from a JNDI DataSource that is looked up once at class load,
 * keeping each thread's current connection in a ThreadLocal. Callers take a connection with one of
 * the three tomarConexion methods and release it with dejarConexion on the same thread.
 */
package meldato.web;

import java.sql.Connection;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.sql.DataSource;

import properties.AcquiringCodesProperties;

/******************************************************************
* IClase: WBaseDatos.java                                               *
*                                                                 *
* IDescripcion: Entrada a la base de datos                        *
*                                                                 *
* Se encarga de acceder a base de datos y manejar conexiones      *
******************************************************************/
public class WBaseDatos
{
	private static ThreadLocal<Connection> con=new ThreadLocal<Connection>();
	private static DataSource cache=null;

	private static Context context=null;
	private static String jndiName=null;

	static
	{
		try
	    {
            // If the property or the lookup fails, cache stays null and every later
            // tomarConexionSy returns null.
            jndiName=AcquiringCodesProperties.appProperties.getProperty("jndiDSPortal");
			context = new InitialContext();
			cache = (DataSource)context.lookup(jndiName);

		}
		catch (Exception ex){WGeneral.log("Error Inicializando la clase WManejaBase: " + ex.getMessage());}
	}


    public static Connection tomarConexion()
    {
        return tomarConexionSy();
   }
   public static Connection tomarConexionSyPro()
   {
        return tomarConexionSy();
   }
	public static Connection tomarConexionSy()
	{
        // Clearing first means a failed getConnection returns null rather than this thread's
        // previous connection.
        con.remove();
   	    try
	    {
            con.set(cache.getConnection());
   	    }
	    catch(Exception e){ System.out.println("WBaseDatos.tomarConexionSy Error "+e); }
	    return con.get();
	}

   /** Metodo que deja a la conexión en el pool de conexiones del servidor
    * 
    */
   public static void dejarConexion()
   {
      try
      {
         // Closes this thread's connection but leaves it in the ThreadLocal; with no prior
         // tomarConexion, the null is caught and printed.
         con.get().close();
      }
      catch(Exception e){ System.out.println("WBaseDatos.dejarConexion Error "+e); }
   }

}
