/*
 * Runs raw SQL against the transfer database through WManejaBaseTransfer and reports through
 * log4j. Loading the class configures log4j from AcquiringCodesProperties.logProperties, so
 * logging is set up before either method runs.
 */
package meldato.web;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.Statement;
import java.util.Properties;
import java.util.Vector;

import org.apache.log4j.Logger;
import org.apache.log4j.PropertyConfigurator;

import properties.AcquiringCodesProperties;

public class WAccesoTransfer
{
        private static Logger logger        = Logger.getLogger( WAccesoTransfer.class );
        // Propiedades del sistema
        private static transient Properties props = new Properties();

        // Se configura log4j
        static
        {
            try
            {
                // Log4j.properties
                PropertyConfigurator.configure( AcquiringCodesProperties.logProperties );
            }
            catch( Exception ex )
            {
                ex.printStackTrace();
            }
	}
        
	/**
	 * Returns the same header-then-rows vector as the other access classes; on error the partial
	 * vector is returned and is never replaced by null.
	 */
	public  static Vector consultar(String query)
	{
		Vector res=new Vector(20,5);
		Vector reg=new Vector(20,5);
		String nomcol="";
		Connection con    =null;
		Statement  stmt   =null;
	  	ResultSet  rs     =null;
	  	ResultSetMetaData rsmd=null;

		try
		{
            con=WManejaBaseTransfer.tomarConexion();
			stmt=con.createStatement();
			rs=stmt.executeQuery(query);
			rsmd = rs.getMetaData();
			int ncol=rsmd.getColumnCount();
			reg=new Vector(20,5);
			for(int i=1;i<=ncol;i++)
			{
			   nomcol=rsmd.getColumnName(i);
			   reg.add(nomcol);
			}
			res.add(reg);
			while (rs.next())
			{
		   		reg=new Vector(20,5);
		   		for(int i=1;i<=ncol;i++)
				{
					reg.add(rs.getString(i));
				}
				res.add(reg);
	      	}
		}
		catch(Exception e) 
           {
            logger.error( "ERROR Consultando datos en Base Transfer: "+e.getMessage() );        
           }
		finally
		{
			WManejaBaseTransfer.cerrar(con,stmt,rs);
		}

		
		return res;
	}

	public static int actualizar(String query)
	{
		int res=0;
		Connection con    =null;
		Statement  stmt   =null;

		try
		{
            // Logs the full SQL text at error level before running it, so every update is recorded
            // even if it later fails.
            logger.error( "Actualizando datos en Base Transfer: "+query );
            con=WManejaBaseTransfer.tomarConexion();
			stmt=con.createStatement();
			// The row count stays 0 if the connection or statement throws.
			res=stmt.executeUpdate(query);
		}
		catch(Exception e) 
           { 
           logger.error( "ERROR Actualizando datos en Base Transfer: "+e.getMessage() );  
         	}
		finally
		{
			WManejaBaseTransfer.cerrar(con,stmt,null);
		}
		return res;
	}
}
