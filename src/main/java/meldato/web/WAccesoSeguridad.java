/*
 * Runs raw SQL against the database obtained from WManejaBaseSeg, with the same contract as the
 * other access classes: a query returns column names then rows, and an update returns a count.
 */
package meldato.web;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.Statement;
import java.util.Vector;

/******************************************************************
* IClase: WAccesoSeguridad.java                              *
*                                                                 *
* IDescripcion: Entrada a la base de datos                        *
*                                                                 *
* Se encarga de acceder a base de datos de clave y seguridad      *
******************************************************************/
public class WAccesoSeguridad
{
	/**
	 * Row 0 holds the column names and each further entry is one row of strings; any exception is
	 * logged and the partial vector is returned.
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
			con=WManejaBaseSeg.tomarConexion();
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
		catch(Exception e) { WGeneral.log("Error WAccesoBaseTransfer.consultar " +e); }
		finally
		{
			// Runs on both success and failure, handing the connection, statement and result set
			// back to WManejaBaseSeg.
			WManejaBaseSeg.cerrar(con,stmt,rs);
		}

			if(res.equals("")) res=null;

		return res;
	}

	/**
	 * Returns the affected row count, or 0 after a logged exception.
	 */
	public static int actualizar(String query)
	{
		int res=0;
		Connection con    =null;
		Statement  stmt   =null;

		try
		{
			con=WManejaBaseSeg.tomarConexion();
			stmt=con.createStatement();
			res=stmt.executeUpdate(query);
		}
		catch(Exception e) 
           { 
        	    WGeneral.log("Error WAccesoBaseTransfer.actualizar " +e); 
         	}
		finally
		{
			WManejaBaseSeg.cerrar(con,stmt,null);
		}
		return res;
	}
}
