/*
 * Records audit rows in two history tables through connections taken from
 * WBaseDatos.tomarConexionSy. One table logs each monetary operation of a web session. The other
 * counts accesses to public components. Each method opens, uses and closes its own connection,
 * logs any database error through WGeneral.log, and never throws to its caller.
 */
package meldato.web;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.util.Hashtable;

public class WEstadistica 
{
    /**
     * Inserts one row into HIS_SESION_MONETARIAS for a session operation, with origin and
     * destination fields. It returns true once executeUpdate finishes and false if any step
     * throws. Every value, including VALOR, is bound as a string.
     */
    public static boolean registraMonetaria(String parSesionWeb,
                                            String parServicio, String parProceso,
                                            String parEmpresaOpeOriginal,String parProductoOpeOriginal,
                                            String parSubProductoOpeOriginal, 
                                            String parAnexoOpeOriginal,String parNumeroOpeOriginal,
                                            String parEmpresaOpeDestino,
                                            String parProductoOpeDestino,
                                            String parSubProductoOpeDestino, 
                                            String parAnexoOpeDestino, 
                                            String parNumeroOpeDestino, 
                                            String parDescripcion, 
                                            String parValor, 
                                            String parCanal, 
                                            String parCuentaInscritaOriginal, 
                                            String parCuentaInscritaDestino) 
    {
        
        Hashtable datosOriginal = new Hashtable(5,2);
        
        WGeneral.consultaDatosSesion(parSesionWeb);
        
        PreparedStatement psSentenciaSQL = null;
        Connection conexion = WBaseDatos.tomarConexionSy();
        String sSentenciaSQL = "";
        
        sSentenciaSQL = "INSERT INTO HIS_SESION_MONETARIAS (";
        sSentenciaSQL += " SESION_WEB, FEC_INS, CODIGO_SERVICIO, CODIGO_PROCESO, EMPRESA_OPE_ORI, ";
        sSentenciaSQL += "  PRODUCTO_OPE_ORI, SUBPRODUCTO_OPE_ORI, ANEXO_OPE_ORI, NUMERO_OPE_ORI, ";
        sSentenciaSQL += "  EMPRESA_OPE_DES, PRODUCTO_OPE_DES, SUBPRODUCTO_OPE_DES, ANEXO_OPE_DES, ";
        sSentenciaSQL += "  NUMERO_OPE_DES, DESCRIPCION, VALOR, CANAL, CUENTA_INSCRITA_ORI, ";
        // The database fills FEC_INS itself with getDate(), so the 19 columns take only 18
        // placeholders. That is why parameter 2 is the service code, not the date.
        sSentenciaSQL += "  CUENTA_INSCRITA_DES ) VALUES (?,getDate(),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)" ;

        // This logs only the statement text with its placeholders. The bound values are never
        // written out.
        WGeneral.log(sSentenciaSQL);
        
        try 
        {
            psSentenciaSQL = conexion.prepareStatement(sSentenciaSQL);
            psSentenciaSQL.setString(1,parSesionWeb);
            psSentenciaSQL.setString(2,parServicio);
            psSentenciaSQL.setString(3,parProceso);
            psSentenciaSQL.setString(4,parEmpresaOpeOriginal);
            psSentenciaSQL.setString(5,parProductoOpeOriginal);
            psSentenciaSQL.setString(6,parSubProductoOpeOriginal);
            psSentenciaSQL.setString(7,parAnexoOpeOriginal);
            psSentenciaSQL.setString(8,parNumeroOpeOriginal);            
            psSentenciaSQL.setString(9,parEmpresaOpeDestino);
            psSentenciaSQL.setString(10,parProductoOpeDestino);
            psSentenciaSQL.setString(11,parSubProductoOpeDestino);
            psSentenciaSQL.setString(12,parAnexoOpeDestino);
            psSentenciaSQL.setString(13,parNumeroOpeDestino);
            psSentenciaSQL.setString(14,parDescripcion);
            psSentenciaSQL.setString(15,parValor);
            psSentenciaSQL.setString(16,parCanal);
            psSentenciaSQL.setString(17,parCuentaInscritaOriginal);
            psSentenciaSQL.setString(18,parCuentaInscritaDestino);
                        
            psSentenciaSQL.executeUpdate();

        } catch (Exception e) 
        {
            WGeneral.log("ERROR SQL( HIS_SESION_MONETARIAS )" + e);
            WGeneral.log(sSentenciaSQL);
           
            // Returning here still runs the finally block, so the statement and connection are
            // closed on both paths.
            return false;
        } finally 
        {
            // Each close has its own try, so a failure closing the statement does not stop the
            // connection from being closed.
            try
            {
                psSentenciaSQL.close();
                
            }catch(Exception e)
            {}
            
            try
            {
                conexion.close();
               
            }catch(Exception e)
            {}
            
        }
        return true;
    }
    /**
     * Registro de los datos en la tabla HIS_PARTE_PUBLICA. USada para contabilizar
     * Las consultas a la parte publica
     * @param sTComponente Tipo de Componente
     * @param sNComponente Nombre del Componente
     * @param sCanal Canal
     */
    public static void registroDaseDatosEstadistica(String sTComponente,String sNComponente,String sCanal) 
    {
        Connection conexion = null; 
        PreparedStatement ps = null;
        String[] julianas = WManipularFecha.fecs();
        // The timestamp is formatted in Java from WManipularFecha.fecs(). Elements 2, 1 and 0 are
        // joined by slashes, and elements 3, 4 and 5 are joined by colons after a space. It is
        // bound as text.
        String sFecha = julianas[2]+"/"+julianas[1]+"/"+julianas[0]+" "+julianas[3]+":"+julianas[4]+":"+julianas[5] ;
        String sql = "";
        sql = "INSERT INTO HIS_PARTE_PUBLICA (FECHA, TIPO_COMPONENTE, NOM_COMPONENTE, CANAL) VALUES (?,?,?,?)" ;
       
       
        try 
        {
            conexion = WBaseDatos.tomarConexionSy();
            
            ps = conexion.prepareStatement(sql);
            ps.setString(1,sFecha);
            ps.setString(2,sTComponente);
            ps.setString(3,sNComponente);
            ps.setString(4,sCanal);
            
            // The statement and connection are closed on the success path. The finally block
            // closes the connection again, inside a try that ignores any error.
            ps.execute();
            ps.close();
            conexion.close();
        } catch (Exception e) 
        {
            // The error is written both to WGeneral.log and to standard output. It is not
            // rethrown, so the caller cannot tell whether the row was stored.
            WGeneral.log("Error DB registroDaseDatosEstadistica PARTE PUBLICA"+e);
            System.out.println("Error DB registroDaseDatosEstadistica PARTE PUBLICA" + e);
        } finally 
        {
            try
            {
                conexion.close();
            }catch(Exception e)
            {}
            
        }
    }
    
    
}
