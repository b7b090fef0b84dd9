/*
 * Runs raw SQL against the database reached through WManejaBase, and also produces random numeric
 * identifiers from UUIDs. consultar and actualizar follow the same shape: take a connection, run
 * one statement, and close everything in finally. sigSecuencia relies on uuidNumeric for its
 * digits.
 */
package meldato.web;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.Statement;
import java.util.UUID;
import java.util.Vector;

/******************************************************************
* IClase: WAccesoBasePortal.java                                  *
*                                                                 *
* IDescripcion: Entrada a la base de datos                        *
*                                                                 *
* Se encarga de acceder a base de datos de clave y seguridad      *
******************************************************************/
public class WAccesoBasePortal
{
	/**
	 * Puts a header row of column names first, then one vector of string values per row; a failure
	 * part way through leaves the rows read so far.
	 */
	public static Vector consultar(String query)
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
			con=WManejaBase.tomarConexion();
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
			WGeneral.log("Error WConsultaBasePortal.consulta " +e); 
		}
		finally
		{
			WManejaBase.cerrar(con,stmt,rs);
		}

		if(res.equals("")) res=null;

		return res;
	}

	/**
	 * 0 is returned both when no row changed and when the statement failed.
	 */
	public static int actualizar(String query)
	{
		int res=0;
		Connection con    =null;
		Statement  stmt   =null;

		try
		{
			con=WManejaBase.tomarConexion();
			stmt=con.createStatement();
			res=stmt.executeUpdate(query);
		}
		catch(Exception e) 
		{ 
		  WGeneral.log("Error WConsultaBasePortal.consulta " +e); 
		}
		finally
		{
			WManejaBase.cerrar(con,stmt,null);
		}
		return res;
	}

	/** Metodo que obtiene un numero de secuencia a partir de los
         * digitos de un UUID aleatorio (el parametro no se usa)
         * @return secuencia
         */
        public static synchronized long sigSecuencia(final String nombreSecuencia)
        {
            long secuencia  = 0L;
            
            try
            {
                // Only digits remain, at most 32; keeping 16 stays below the 19-digit limit of
                // long, so parsing cannot overflow. If no digits survive, parsing the empty string
                // throws and 0 is returned.
                String uiid  = uuidNumeric();
                secuencia    = Long.valueOf(uiid.length()>=16?uiid.substring(0, 16):uiid);
            }
            catch( Exception e )
            {
                System.out.println( "error WAccesoBasePortal.sigSecuencia " + e );
                secuencia = 0;
            }
            return secuencia;
        }
        
        /**
         * Returns a random UUID as 32 hexadecimal characters with the four dashes removed.
         */
        public final static String uuid() 
	{
            String result = UUID.randomUUID().toString();
            result = result.replaceAll( "-", "" );
            return result;
        }

        public final static String uuidNumeric() 
	{
            String result = UUID.randomUUID().toString();

            // Removing letters leaves only decimal digits, so the length varies per call; for
            // example, hex text 4e0a gives 40.
            result = result.replaceAll( "-", "" ).replaceAll( "[a-zA-Z]+", "" );
            return result;
        }
}
