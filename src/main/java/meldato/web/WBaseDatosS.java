/*
 * Opens a direct Sybase JDBC connection on each call and keeps it in a per-thread slot that
 * dejarConexion later closes.
 */
package meldato.web;

import java.sql.Connection;
import java.sql.Driver;
import java.sql.DriverManager;

import properties.AcquiringCodesProperties;

/******************************************************************
* IClase: WBaseDatosS.java                                        *
*                                                                 *
* IDescripcion: Entrada a la base de datos                        *
*                                                                 *
* Se encarga de acceder a base de datos y manejar conexiones      *
******************************************************************/
public class WBaseDatosS
{
	static ThreadLocal<Connection> con=new ThreadLocal<Connection>();


	public static Connection tomarConexionSy(String server, String port, String bd)
	{

		try
		{

            con.remove();
            // The driver is loaded and registered again on every call.
            Driver d=(Driver)Class.forName("com.sybase.jdbc2.jdbc.SybDriver").newInstance();
            DriverManager.registerDriver(d);
            // The URL takes the form jdbc:sybase:Tds:host:port/db, so db1, 5000 and ventas give
            // jdbc:sybase:Tds:db1:5000/ventas; the user and password come from usuarioBaseSy and
            // claveBaseSy.
            con.set(DriverManager.getConnection("jdbc:sybase:Tds:"+server+":"+port+"/"+bd,
                AcquiringCodesProperties.appProperties.getProperty("usuarioBaseSy"),AcquiringCodesProperties.appProperties.getProperty("claveBaseSy")));

		}
		catch(Exception e){ System.out.println("Error "+e); }
		// Returns null when any step failed, because the slot was cleared first.
		return con.get();
	}

	public static void dejarConexion()
	{
		try
		{
			con.get().close();
		}
		catch(Exception e){ System.out.println("Error "+e); }
	}

}
