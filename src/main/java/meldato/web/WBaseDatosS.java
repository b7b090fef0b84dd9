package meldato.web;

import java.sql.Connection;
import java.sql.Driver;
import java.sql.DriverManager;

/******************************************************************
* IClase: WBaseDatosS.java                                        *
*                                                                 *
* IDescripcion: Entrada a la base de datos                        *
*                                                                 *
* Se encarga de acceder a base de datos y manejar conexiones      *
******************************************************************/
public class WBaseDatosS
{
	static Connection con       =null;


	public static Connection tomarConexionSy(String server, String port, String bd)
	{

		try
		{

            con=null;
            Driver d=(Driver)Class.forName("com.sybase.jdbc2.jdbc.SybDriver").newInstance();
            DriverManager.registerDriver(d);
            con=DriverManager.getConnection("jdbc:sybase:Tds:"+server+":"+port+"/"+bd,"sa","");
			String url = "jdbc:odbc:basefinal";
            con=DriverManager.getConnection(url, "", "");

		}
		catch(Exception e){ System.out.println("Error "+e); }
		return con;
	}

	public static void dejarConexion()
	{
		try
		{
			con.close();
		}
		catch(Exception e){ System.out.println("Error "+e); }
	}

}
