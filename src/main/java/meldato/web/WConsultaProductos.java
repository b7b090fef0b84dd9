/*
 * Reads the products bound to a web session and the product catalog, and turns the rows into
 * DatosResumenProductos or DatosProducto objects. Session queries join WEB_SESION_PRODUCTOS with
 * the WEB_PRODUCTO catalog on company, product and subproduct. The catalog-only queries read
 * WEB_PRODUCTO alone. Every method takes its own connection from WManejaBase.tomarConexion, logs
 * any exception through WGeneral.log instead of throwing it, and closes its resources with
 * WManejaBase.cerrar in a finally block. So a failure yields whatever was built before it: a
 * partly filled collection, or null for single lookups. The methods share no state and may be
 * called in any order.
 */
package meldato.web;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.Hashtable;
import java.util.Vector;

import meldato.encapsulado.DatosProducto;
import meldato.encapsulado.DatosResumenProductos;

public class WConsultaProductos 
{
    /**
     * Returns the session's products as a Vector in catalog ORDEN order, or an empty Vector when
     * the session has no rows. Each element carries the masked number as its fourth argument and
     * the full number as its eighth. If any row throws (for example a null or empty description,
     * or a number shorter than four characters), reading stops there. The rows already added are
     * still returned.
     */
    public static Vector consultaListadoProductos(String parSesionWeb) 
    {
        Vector vPro = null;
        DatosResumenProductos empProd = null;
        Connection conexion = WManejaBase.tomarConexion();
        PreparedStatement psSentenciaSQL = null;
        ResultSet rsResultados = null;
        String sSentenciaSQL = "";
        
        // Each session row keeps only the catalog entry with the same company, product and
        // subproduct, so a session product with no catalog entry is left out of the list.
        sSentenciaSQL += "SELECT S.SECUENCIA_OPE, S.EMPRESA_OPE, P.PRO_DESC_PROD, P.COD_FAMILIA, S.NUMERO_OPE, S.SALDO, S.ESTADO, S.PRODUCTO_OPE, S.SUBPRODUCTO_OPE, S.ANEXO_OPE, S.MONEDA, S.MONTO_MAXIMO ";
        sSentenciaSQL += " FROM WEB_SESION_PRODUCTOS S, WEB_PRODUCTO P ";
        sSentenciaSQL += " WHERE S.EMPRESA_OPE = P.EMPR_COD ";
        sSentenciaSQL += " AND S.PRODUCTO_OPE = P.PRO_COD_PRO ";
        sSentenciaSQL += " AND S.SUBPRODUCTO_OPE = P.PRO_SUB_PRO ";
        sSentenciaSQL += " AND S.SESION_WEB = ? ";
        sSentenciaSQL += "ORDER BY P.ORDEN ";
        
        // Initial capacity 11, growing by 3 elements each time it fills.
        vPro = new Vector(11,3);
        int c=0;
        String sSwitchLista = null;
        
        try 
        {
            psSentenciaSQL = conexion.prepareStatement(sSentenciaSQL);
            psSentenciaSQL.setString(1, parSesionWeb);
            rsResultados = psSentenciaSQL.executeQuery();
            
            String sSec = "";
            String sEmp = "";
            String sDes = "";
            String sNot = "";
            String sNoe = "";
            String sAct = "";
            String sIna = "";
            String sEst = "";
            String sOpe = "";
            String sPro = "";
            String sSub = "";
            String sTip = "";
            String sMon = "";
            String sFirma = "";
            String sMonto = "";
            String sRecaudo = "";
            
            while (rsResultados.next()) 
            {
                sSec = rsResultados.getString(1);       //secuencia
                sEmp = rsResultados.getString(2);       //empresa
                // The description is lowercased and then only its first character is uppercased.
                // For example "CUENTA DE AHORROS" becomes "Cuenta de ahorros". An empty
                // description makes charAt(0) throw, which ends the loop through the catch below.
                sDes = rsResultados.getString(3).toLowerCase();  
                sDes = Character.toString(sDes.charAt(0)).toUpperCase() + sDes.substring(1);       //descripcion
                sNot = rsResultados.getString(5);       //numero de operacion
                // The sixteenth constructor argument is always empty in this method.
                sNoe = "";                              //encriptado
                sAct = "";                              //activo
                sIna = "";                              //inactivo
                 
                // The balance is compared as text, so only the exact string "-9999.00" skips the
                // balance. A value such as "-9999" would still be copied.
                sSwitchLista = rsResultados.getString(6);//evalua importe
                
                if (!sSwitchLista.equals("-9999.00"))//tiene importe
                {
                    // COD_FAMILIA decides which field gets the balance. "ACT" puts it in sAct, and
                    // any other value puts it in sIna, so at most one of the two is ever
                    // non-empty.
                    if (rsResultados.getString(4).equals("ACT"))//cuenta activa
                    {
                        sAct = rsResultados.getString(6);//activo
                    }else//cuentaInactiva
                    {
                        sIna = rsResultados.getString(6);//inactivo
                    }   
                }
 
                sEst = rsResultados.getString(7);       //estado
                // sOpe keeps the unmasked number, while the fourth constructor argument gets the
                // masked form.
                sOpe = sNot;                            //numero de operacion
                sPro = rsResultados.getString(8);       //producto
                sSub = rsResultados.getString(9);       //subproducto
                sTip = rsResultados.getString(10);       //anexo
                sMon = rsResultados.getString(11);    //moneda
                sFirma = "";  
                sMonto = rsResultados.getString(12);
                sRecaudo = "";
               
                //el numero se muestra enmascarado con sus ultimos cuatro digitos
                empProd = new  DatosResumenProductos(sSec,sEmp,sDes,"*****" + sNot.substring(sNot.length()-4, sNot.length()),sIna,
                                                     sAct,sEst,sOpe,sPro,sSub,
                                                     sTip,sMon,sFirma,sRecaudo,
                                                     sMonto,sNoe);
                // c always equals the current size, so this appends to the end and keeps the
                // query's ORDEN order. For example, the fourth row read goes to index 3.
                vPro.add(c++,empProd); 
                
            }
            //fin del ciclo leer
        }catch (Exception e) 
        {
            // Only the exception text is logged. The caller cannot tell a failure from a short
            // list, except by the missing rows.
            WGeneral.log("WConsultaProductos.consultaListadoProductos error " + e);
        } finally 
        {
            WManejaBase.cerrar(conexion, psSentenciaSQL, rsResultados);
        }
        
        return vPro;
    }
    
    
    /**
     * Groups the same session products as consultaListadoProductos by currency. It returns a
     * Hashtable from currency code to a Vector of DatosResumenProductos, with each vector in ORDEN
     * order. If the query returns no rows, or fails before the first row, the table is empty.
     */
    public static Hashtable consultaListadoProductosPorMoneda(String parSesionWeb) 
    {
        
        Vector vPro = null;
        Hashtable hDatos = null;
        DatosResumenProductos empProd = null;
        Connection conexion = WManejaBase.tomarConexion();
        PreparedStatement psSentenciaSQL = null;
        ResultSet rsResultados = null;
        String sSentenciaSQL = "";
        
        sSentenciaSQL += "SELECT S.SECUENCIA_OPE, S.EMPRESA_OPE, P.PRO_DESC_PROD, P.COD_FAMILIA, S.NUMERO_OPE, S.SALDO, S.ESTADO, S.PRODUCTO_OPE, S.SUBPRODUCTO_OPE, S.ANEXO_OPE, S.MONEDA, S.MONTO_MAXIMO ";
        sSentenciaSQL += " FROM WEB_SESION_PRODUCTOS S, WEB_PRODUCTO P ";
        sSentenciaSQL += " WHERE S.EMPRESA_OPE = P.EMPR_COD ";
        sSentenciaSQL += " AND S.PRODUCTO_OPE = P.PRO_COD_PRO ";
        sSentenciaSQL += " AND S.SUBPRODUCTO_OPE = P.PRO_SUB_PRO ";
        sSentenciaSQL += " AND S.SESION_WEB = ? ";
        sSentenciaSQL += "ORDER BY P.ORDEN ";
        
        vPro = new Vector(11,3);
        int c=0;
        String sSwitchLista = null;
        
        // The second Hashtable argument is a load factor of 3.0, not an increment.
        hDatos = new Hashtable(5,3);
        // This first vector is never stored. Each row below either makes a fresh vector or fetches
        // the one already stored for its currency.
        Vector vDatos = new Vector(10,3);
                  
        try 
        {
            psSentenciaSQL = conexion.prepareStatement(sSentenciaSQL);
            psSentenciaSQL.setString(1, parSesionWeb);
            rsResultados = psSentenciaSQL.executeQuery();
            
            String sSec = "";
            String sEmp = "";
            String sDes = "";
            String sNot = "";
            String sNoe = "";
            String sAct = "";
            String sIna = "";
            String sEst = "";
            String sOpe = "";
            String sPro = "";
            String sSub = "";
            String sTip = "";
            String sMon = "";
            String sFirma = "";
            String sMonto = "";
            String sRecaudo = "";
 
            while (rsResultados.next()) 
            {
               
     
                sSec = rsResultados.getString(1);           //secuencia
                sEmp = rsResultados.getString(2);           //empresa
                // The description is capitalized the same way as in consultaListadoProductos. For
                // example "TARJETA" becomes "Tarjeta".
                sDes = rsResultados.getString(3).toLowerCase();  
                sDes = Character.toString(sDes.charAt(0)).toUpperCase() + sDes.substring(1);
         
                // Masking keeps the last four characters, so "00123456789" becomes "*****6789".
                sNot = rsResultados.getString(5);           //enmascarado
                // sNot is masked at this point, so sOpe below re-reads column 5 to get the
                // unmasked number.
                sNot = "*****" + sNot.substring(sNot.length()-4, sNot.length());
                sAct = "";                                  //activo
                sIna = "";                                  //inactivo
                 
                sSwitchLista = rsResultados.getString(6);//evalua importe
                
                // As in the plain list, the balance goes to sAct when COD_FAMILIA is "ACT" and to
                // sIna otherwise. A balance whose text is exactly "-9999.00" leaves both empty.
                if (!sSwitchLista.equals("-9999.00"))//tiene importe
                {
                    if (rsResultados.getString(4).equals("ACT"))//cuenta activa
                    {
                        sAct = rsResultados.getString(6);//activo
                    }else//cuentaInactiva
                    {
                        sIna = rsResultados.getString(6);//inactivo
                    }   
                }

                sEst = rsResultados.getString(7);           //estado
                sOpe = rsResultados.getString(5);               //numero de operacion
                sPro = rsResultados.getString(8);           //producto
                sSub = rsResultados.getString(9);           //subproducto
                sTip = rsResultados.getString(10);          //anexo
                sMon = rsResultados.getString(11);        //moneda
                
                // Rewriting the code "170" to "COP" makes rows stored as "170" and rows stored as
                // "COP" share one group key. Every other currency code is used exactly as read.
                if(sMon.equals("170"))
                {
                    sMon = "COP";
                }
               
                sFirma = "";  
                sMonto = rsResultados.getString(12);
                sRecaudo = "";
                
                //Agrupar los productos por moneda
                
                if(hDatos.get(sMon)==null)//Vector Nuevo
                {
                    vDatos = new Vector(5,3);
                    // The sixteenth argument is passed as an empty string here, just as sNoe is in
                    // the plain list.
                    empProd = new  DatosResumenProductos(sSec,sEmp,sDes,sNot,sIna,
                        sAct,sEst,sOpe,sPro,sSub,sTip,sMon,sFirma,
                        sRecaudo,sMonto,"");
                    vDatos.add(0,empProd);
                    hDatos.put(sMon,vDatos);
                }else//Obetener Vector Existente
                {
                    vDatos = (Vector) hDatos.get(sMon);
                    empProd = new  DatosResumenProductos(sSec,sEmp,sDes,sNot,sIna,
                        sAct,sEst,sOpe,sPro,sSub,sTip,sMon,sFirma,
                        sRecaudo,sMonto,"");
                    vDatos.add(vDatos.size(),empProd);
                    // The vector is already mutated in place, so putting it back leaves the table
                    // the same.
                    hDatos.put(sMon,vDatos);
                }
                
                               
            }
            //fin del ciclo leer
            
            
        }catch (Exception e) 
        {
            WGeneral.log("WConsultaProductos.consultaListadoProductosPorMoneda error " + e);
        } finally 
        {
            WManejaBase.cerrar(conexion, psSentenciaSQL, rsResultados);
        }
        
        
        
        return hDatos;
    }
    
    
    
    
    /**
     * Looks up one session product by its sequence number. It returns a DatosResumenProductos
     * built with the seventeen-argument constructor, or null when nothing matches or any step
     * fails.
     */
    public static DatosResumenProductos  consultaProductoSesion(String parSecuencia,String parSesionWeb) 
    {
        
        DatosResumenProductos empProd = null;
        Connection conexion = WManejaBase.tomarConexion();
        PreparedStatement psSentenciaSQL = null;
        ResultSet rsResultados = null;
        String sSentenciaSQL = "";
        
        sSentenciaSQL += "SELECT S.SECUENCIA_OPE, S.EMPRESA_OPE, P.PRO_DESC_PROD, P.COD_FAMILIA, S.NUMERO_OPE, S.SALDO, S.ESTADO, S.PRODUCTO_OPE, S.SUBPRODUCTO_OPE, S.ANEXO_OPE, S.MONEDA, S.FIRMA_ASIGNADA, S.TIENE_RECAUDO, S.MONTO_MAXIMO, S.FEC_VIGENCIA ";
        sSentenciaSQL += " FROM WEB_SESION_PRODUCTOS S, WEB_PRODUCTO P ";
        sSentenciaSQL += " WHERE S.EMPRESA_OPE = P.EMPR_COD ";
        sSentenciaSQL += " AND S.PRODUCTO_OPE = P.PRO_COD_PRO ";
        sSentenciaSQL += " AND S.SUBPRODUCTO_OPE = P.PRO_SUB_PRO ";
        // This query has no ORDER BY, so if several rows matched, which one is read first depends
        // on the database.
        sSentenciaSQL += " AND S.SESION_WEB = ? AND S.SECUENCIA_OPE = ?";
  
        int c=0;
        String sSwitchLista = null;
        
        try 
        {
            psSentenciaSQL = conexion.prepareStatement(sSentenciaSQL);
            psSentenciaSQL.setString(1, parSesionWeb);
            // The sequence is bound as a BigDecimal. A non-numeric parSecuencia makes the
            // BigDecimal constructor throw NumberFormatException, which is caught, and null is
            // returned.
            psSentenciaSQL.setBigDecimal(2,new BigDecimal(parSecuencia));
            rsResultados = psSentenciaSQL.executeQuery();
            
            String sSec = "";
            String sEmp = "";
            String sDes = "";
            String sNot = "";
            String sAct = "";
            String sIna = "";
            String sEst = "";
            String sPro = "";
            String sSub = "";
            String sTip = "";
            String sMon = "";
            String sFirma = "";
            String sRecaudo = "";
            String sMonto = "";
            String sFecVigencia = "";
            String sIdentificaTieneCuenta="";
   
            // Only the first row is read. With no row, empProd stays null.
            if (rsResultados.next()) 
            {
                sSec = rsResultados.getString(1);       //secuencia
                sEmp = rsResultados.getString(2);       //empresa
                // Unlike the other lookups, the description is passed on with the case the
                // database stored.
                sDes = rsResultados.getString(3);       //descripcion
                sNot = rsResultados.getString(5);       //numero de operacion
                sAct = "";                              //activo
                sIna = "";                              //inactivo
     
                sSwitchLista = rsResultados.getString(6);//evalua importe
                
                // The balance goes to sAct or sIna by COD_FAMILIA, and exact text "-9999.00"
                // leaves both empty, the same rule used in the lists.
                if (!sSwitchLista.equals("-9999.00"))//tiene importe
                {
                    if (rsResultados.getString(4).equals("ACT"))//cuenta activa
                    {
                        sAct = rsResultados.getString(6);//activo
                    }else//cuentaInactiva
                    {
                        sIna = rsResultados.getString(6);//inactivo
                    }   
                }
 
                sEst = rsResultados.getString(7);       //estado
                sPro = rsResultados.getString(8);                      //producto
                sSub = rsResultados.getString(9);       //subproducto
                sTip = rsResultados.getString(10);       //Anexo        
                sMon = rsResultados.getString(11);       //tipo - moneda
                sFirma = rsResultados.getString(12);
                sRecaudo = rsResultados.getString(13);  
                sMonto = rsResultados.getString(14);
                // FEC_VIGENCIA is read only here. The other lookups pass an empty validity date.
                sFecVigencia = rsResultados.getString(15);
                
                // The flag is "S" only for product codes CTE, AHO and CRT, and "N" for any other
                // code. A null product code makes equals throw, so the method returns null.
                if( sPro.equals("CTE") || sPro.equals("AHO") || sPro.equals("CRT"))
                {
                    sIdentificaTieneCuenta ="S";
                }else{
                    sIdentificaTieneCuenta ="N";
                }
                
         
                // The full number goes in the eighth position and the masked form in the fourth,
                // matching the layout the list methods use.
                empProd = new  DatosResumenProductos(sSec,sEmp,sDes,"*****" + sNot.substring(sNot.length()-4, sNot.length()),sIna,
                                                     sAct,sEst,sNot,sPro,sSub,sTip,
                                                     sMon,sFirma,sRecaudo,
                                                     sMonto,sFecVigencia,
                                                     sIdentificaTieneCuenta);
            }
        }catch (Exception e) 
        {
            WGeneral.log("WConsultaProductos.consultaProductoSesion error " + e);
        } finally 
        {
            WManejaBase.cerrar(conexion, psSentenciaSQL, rsResultados);
        }
        return empProd;
    }
    

    /**
     * Finds a session product by its business key: company, product, subproduct and operation
     * number within the session. It returns the first match built with the sixteen-argument
     * constructor, or null when nothing matches or an exception occurs.
     */
    public static DatosResumenProductos  consultaProducto(String parSesionWeb,String parEmp,
                                                          String parPro,String parSub,String parNum) 
    {
        DatosResumenProductos empProd = null;
        Connection conexion = WManejaBase.tomarConexion();
        PreparedStatement psSentenciaSQL = null;
        ResultSet rsResultados = null;
        String sSentenciaSQL = "";
        
        
        sSentenciaSQL += "SELECT S.SECUENCIA_OPE, S.EMPRESA_OPE, P.PRO_DESC_PROD, P.COD_FAMILIA, S.NUMERO_OPE, S.SALDO, S.ESTADO, S.PRODUCTO_OPE, S.SUBPRODUCTO_OPE, S.ANEXO_OPE, S.MONEDA, S.FIRMA_ASIGNADA, S.TIENE_RECAUDO, S.MONTO_MAXIMO ";
        sSentenciaSQL += " FROM WEB_SESION_PRODUCTOS S, WEB_PRODUCTO P ";
        sSentenciaSQL += " WHERE S.EMPRESA_OPE = P.EMPR_COD ";
        sSentenciaSQL += " AND S.PRODUCTO_OPE = P.PRO_COD_PRO ";
        sSentenciaSQL += " AND S.SUBPRODUCTO_OPE = P.PRO_SUB_PRO ";
        sSentenciaSQL += " AND S.SESION_WEB = ?";
        sSentenciaSQL += " AND S.EMPRESA_OPE = ? AND S.PRODUCTO_OPE = ?";
        // NUMERO_OPE is compared with the unmasked parNum, so a masked number taken from a list
        // result would not match.
        sSentenciaSQL += " AND S.SUBPRODUCTO_OPE = ? AND S.NUMERO_OPE = ?";
        
        
        int c=0;
        String sSwitchLista = null;
        
        try 
        {
            psSentenciaSQL = conexion.prepareStatement(sSentenciaSQL);
            psSentenciaSQL.setString(1, parSesionWeb);
            psSentenciaSQL.setString(2,parEmp);
            psSentenciaSQL.setString(3,parPro);
            psSentenciaSQL.setString(4,parSub);
            psSentenciaSQL.setString(5,parNum);
            rsResultados = psSentenciaSQL.executeQuery();
            
            String sSec = "";
            String sEmp = "";
            String sDes = "";
            String sNot = "";
            String sAct = "";
            String sIna = "";
            String sEst = "";
            String sPro = "";
            String sSub = "";
            String sTip = "";
            String sMon = "";
            String sFirma = "";
            String sRecaudo = "";
            String sMonto = "";
            String sFecVigencia = "";
   
            if (rsResultados.next()) 
            {
                sSec = rsResultados.getString(1);       //secuencia
                sEmp = rsResultados.getString(2);       //empresa
                sDes = rsResultados.getString(3).toLowerCase();  
                // The description is capitalized the same way as in the list methods. An empty
                // description throws and leaves the result null.
                sDes = Character.toString(sDes.charAt(0)).toUpperCase() + sDes.substring(1);       //descripcion
                sNot = rsResultados.getString(5);       //numero de operacion
                sAct = "";                              //activo
                sIna = "";                              //inactivo
     
                sSwitchLista = rsResultados.getString(6);//evalua importe
                
                if (!sSwitchLista.equals("-9999.00"))//tiene importe
                {
                    if (rsResultados.getString(4).equals("ACT"))//cuenta activa
                    {
                        sAct = rsResultados.getString(6);//activo
                    }else//cuentaInactiva
                    {
                        sIna = rsResultados.getString(6);//inactivo
                    }   
                }
 
                sEst = rsResultados.getString(7);       //estado
                sPro = rsResultados.getString(8);       //producto
                sSub = rsResultados.getString(9);       //subproducto
                sTip = rsResultados.getString(10);       //Anexo        
                sMon = rsResultados.getString(11);       //tipo - moneda
                sFirma = rsResultados.getString(12);
                sRecaudo = rsResultados.getString(13);  
                sMonto = rsResultados.getString(14);
                // The validity date is not selected by this query, so it is always passed as
                // empty.
                sFecVigencia = "";
         
                empProd = new  DatosResumenProductos(sSec,sEmp,sDes,"*****" + sNot.substring(sNot.length()-4, sNot.length()),sIna,
                                                     sAct,sEst,sNot,sPro,sSub,sTip,
                                                     sMon,sFirma,sRecaudo,
                                                     sMonto,sFecVigencia);
             
            }
            
        }catch (Exception e) 
        {
            WGeneral.log("WConsultaProductos.consultaProducto error " + e);
        } finally 
        {
            WManejaBase.cerrar(conexion, psSentenciaSQL, rsResultados);
        }
        return empProd;
    }
    
    
    
    /**
     * Reads one catalog entry from WEB_PRODUCTO by company, product and subproduct, without any
     * session. It returns null when no row matches or the query fails.
     */
    public static DatosProducto datosProducto(String parEmp,String parPro,String parSub) 
    {
        DatosProducto empProd = null;
        Connection conexion = WManejaBase.tomarConexion();
        PreparedStatement psSentenciaSQL = null;
        ResultSet rsResultados = null;
        String sSentenciaSQL = "";
        
        sSentenciaSQL += "SELECT APLICATIVO, EMPR_COD, PRO_COD_PRO, PRO_SUB_PRO, PRO_DESC_PROD, COD_FAMILIA, ";
        sSentenciaSQL += " CAUSAL, TIPO_CUENTA_MADRE, CUENTA_MADRE ";
        sSentenciaSQL += " FROM WEB_PRODUCTO ";
        sSentenciaSQL += " WHERE EMPR_COD = ? AND PRO_COD_PRO = ? ";
        sSentenciaSQL += " AND PRO_SUB_PRO = ?" ;
         int c=0;
        
        try 
        {
            psSentenciaSQL = conexion.prepareStatement(sSentenciaSQL);
            psSentenciaSQL.setString(1, parEmp);
            psSentenciaSQL.setString(2, parPro);
            psSentenciaSQL.setString(3, parSub);
            rsResultados = psSentenciaSQL.executeQuery();
            
            String sAplicativo = "";
            String sEmpresa = "";
            String sProducto = "";
            String sSubproducto = "";
            String sDescripcion = "";
            String sCodFamilia = "";
            String sCausal = "";
            String sTipoCuentaMadre = "";
            String sCuentaMadre = "";
               
            // Only the first matching row is mapped. Columns are copied as read, including nulls.
            if (rsResultados.next()) 
            {
                sAplicativo = rsResultados.getString(1);         //Aplicativo
                sEmpresa = rsResultados.getString(2);            //Empresa
                sProducto= rsResultados.getString(3);            //Producto
                sSubproducto = rsResultados.getString(4);        //Sub Producto
                sDescripcion = rsResultados.getString(5);        //Descripcion
                sCodFamilia = rsResultados.getString(6);         //Familia
                sCausal = rsResultados.getString(7);             //Causal
                sTipoCuentaMadre = rsResultados.getString(8);    //Tipo cuenta madre
                sCuentaMadre = rsResultados.getString(9);        //Cuenta madre
                
                // The constructor gets the nine columns in SELECT order.
                empProd = new  DatosProducto(sAplicativo,sEmpresa,sProducto,sSubproducto,sDescripcion,sCodFamilia,sCausal, sTipoCuentaMadre, sCuentaMadre);
                
            }
        }catch (Exception e) 
        {
            WGeneral.log("WConsultaProductos.datosProducto error " + e);
        } finally 
        {
           WManejaBase.cerrar(conexion, psSentenciaSQL, rsResultados);
        }
        return empProd;
    }
    
    
    
    /**
     * Builds a map of the whole catalog from the key "product|subproduct" to its description. For
     * example, product "AHO" with subproduct "01" is stored under "AHO|01".
     */
    public static Hashtable productoDescripcion() 
    {
        Hashtable 
        hPro = new Hashtable(20,3);
        //Connection
        Connection conexion = WManejaBase.tomarConexion();
        Statement stSentenciaSQL = null;
        ResultSet rsResultados = null;
        String sSentenciaSQL = "";
        sSentenciaSQL += "SELECT PRO_COD_PRO, PRO_SUB_PRO, PRO_DESC_PROD ";
        sSentenciaSQL += "FROM WEB_PRODUCTO ";
        
         int c=0;
        try 
        {
            stSentenciaSQL = conexion.createStatement();
            // A plain Statement is enough here because the query binds no parameters.
            rsResultados = stSentenciaSQL.executeQuery(sSentenciaSQL);
            String sCodPro = "";
            String sSubPro = "";
            String sDesPro = "";
            
            while (rsResultados.next()) 
            {
                sCodPro = rsResultados.getString(1);
                sSubPro = rsResultados.getString(2);
                sDesPro = rsResultados.getString(3);
                
                // If two rows share a key, the later row's description overwrites the earlier one.
                // A null description makes Hashtable.put throw, which ends the loop with the
                // entries stored so far.
                hPro.put(sCodPro+"|"+sSubPro,sDesPro);
            }
        }catch (Exception e) 
        {
            WGeneral.log("WConsultaProductos.productoDescripcion error " + e);
        } finally 
        {
          // This is the cerrar overload taking a Statement rather than a PreparedStatement.
          WManejaBase.cerrar(conexion, stSentenciaSQL, rsResultados);
        }
        return hPro;
    }


    public static void main(String[] args) 
    {
    }
    
}
