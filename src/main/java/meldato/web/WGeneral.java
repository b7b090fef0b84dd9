package meldato.web;

import bcr.util.cache.WebEmpresaGrupoCM;
import bcr.util.cache.WebEmpresaGrupoVO;
import bcr.util.cache.WebMensajesMultilenguajeCM;
import bcr.util.cache.WebMensajesMultilenguajeVO;
import bcr.util.cache.WebMultilenguajeCM;
import bcr.util.cache.WebMultilenguajeVO;
import bcr.util.cache.WebOpcionesObligacionCM;
import bcr.util.cache.WebOpcionesObligacionVO;
import bcr.util.cache.WebParametrosMonedasCM;
import bcr.util.cache.WebParametrosMonedasVO;
import bcr.util.cache.WebProductoCM;
import bcr.util.cache.WebProductoVO;

import com.helmgroup.portal.Capitalize;

import java.io.EOFException;
import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.math.BigDecimal;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpUtils;

import properties.AcquiringCodesProperties;

import meldato.encapsulado.DatosLogUsuario;
import meldato.encapsulado.DatosOpcionObligacion;
import meldato.encapsulado.DatosResumenProductos;

/**
 *	Clase WGeneral metodos de utilidades generales para toda la aplicacion
 *
 */
public class WGeneral {
    
    /**
     * Prefix of the daily general log file; log appends the date from WManipularFecha.fecDMY and
     * ".txt" to it, so any directory part and separator belong in the property value itself.
     */
    private static String salidaLogFile;
    /**
     * Prefix of the daily frame-trace log written by logTramas, combined with the date and ".txt"
     * in the same way as salidaLogFile.
     */
    private static String nomArchivoLogTramas;
    /**
     * Prefix of the daily log written by logPublica, built the same way as the other two log
     * prefixes.
     */
    private static String nomArchivoLogPublica;
    /**
     * Directory prefix that leerArchivoConfiguracion puts directly before the requested file name,
     * with nothing in between, so the property must end with a separator for the two to form a
     * valid path.
     */
    private static String nomArchivosPortal;
    
    static{
        // Runs once when the class initializes; a failure while reading the properties is only
        // printed, so class loading still succeeds and any field not yet assigned stays null for
        // every later call.
        try{
            salidaLogFile 		    = AcquiringCodesProperties.appProperties.getProperty("logSalidaFile");
            nomArchivoLogTramas 	= AcquiringCodesProperties.appProperties.getProperty("logTramasFile");
            nomArchivoLogPublica	= AcquiringCodesProperties.appProperties.getProperty("logPublicaFile");
            nomArchivosPortal		= AcquiringCodesProperties.appProperties.getProperty("directorioArchivosPortal");
            
        }catch (Exception ex){
            ex.printStackTrace();
        }
    }
    
    
    /**
     *	Metodo que retorna una hashtable con los productos afectables por DEBITO
     *	@param sesionWeb String
     *	@param indicadorSaldo boolean que indica si se incluyen los saldos de los productos.
     *	@return Hashtable
     */
    public static Hashtable productosDebito(String sesionWeb, boolean indicadorSaldo){
        // Capacity 5 with load factor 2 lets the table hold ten entries before it rehashes; the
        // other product lists below use the same sizing.
        Hashtable htres = new Hashtable(5, 2);
        Connection con  = null;
        PreparedStatement stmt    = null;
        ResultSet rs    = null;
        // Joins the session's products to the catalog on company, product and subproduct to get
        // the catalog description, keeping only movement types D and A; the ORDER BY does not
        // carry over to the result because a Hashtable keeps no insertion order.
        String query    = "SELECT S.SECUENCIA_OPE, S.EMPRESA_OPE, P.PRO_DESC_PROD, P.COD_FAMILIA," +
                " S.NUMERO_OPE, S.SALDO, S.ESTADO, S.PRODUCTO_OPE, S.SUBPRODUCTO_OPE, S.ANEXO_OPE, S.MONEDA" +
                " FROM WEB_SESION_PRODUCTOS S, WEB_PRODUCTO P " +
                " WHERE S.EMPRESA_OPE = P.EMPR_COD " +
                " AND S.PRODUCTO_OPE = P.PRO_COD_PRO " +
                " AND S.SUBPRODUCTO_OPE = P.PRO_SUB_PRO " +
                " AND S.SESION_WEB = ? " +
                " AND S.TIPO_MOVIMIENTO IN ('D','A')" +
                " ORDER BY P.PRO_COD_PRO";
        
        try{
            con = WManejaBase.tomarConexion();
            stmt = con.prepareStatement(query);
            stmt.setString(1, sesionWeb);
            rs = stmt.executeQuery();
            String prodes  = null;
            String numope  = null;
            // Each row becomes one entry keyed by SECUENCIA_OPE, so two rows with the same
            // sequence leave only the later label.
            while (rs.next()){
                String secope 	= rs.getString(1);
                prodes 			= rs.getString(3).toUpperCase();
                numope 			= rs.getString(5);
                // The label shows only the last four characters of the number, e.g. description
                // "ahorros" with number "0012345678" gives "AHORROS *****5678"; a null column or a
                // number shorter than four characters throws and ends the loop.
                htres.put(secope, prodes + " *****"+ numope.substring(numope.length()-4) );
            }
        }catch (Exception e){
            log("WGeneral error " +e+ " " +query);
        }finally{
            // Releases connection, statement and result set on every path, including after the
            // catch has run.
            WManejaBase.cerrar(con,stmt,rs);
        }
        return htres;
    }
    
    /**
     *	Metodo que retorna una hashtable con los productos afectables por DEBITO
     *	@param sesionWeb String
     *	@param indicadorSaldo boolean que indica si se incluyen los saldos de los productos.
     *	@param servicio String
     *	@param proceso String
     *	@return Hashtable
     */
    public static Hashtable productosDebito(String sesionWeb, boolean indicadorSaldo, String servicio, String proceso){
        Hashtable htres = new Hashtable(5, 2);
        Connection con  = null;
        PreparedStatement stmt    = null;
        ResultSet rs    = null;
        String query    = "";
        String prodes   = null;
        String numope   = null;
        String saldo    = null;
        // The session row decides whether movement types are filtered; dlu.tipo_banca is read
        // directly, so the session id must belong to a row that consultaDatosSesion can find.
        DatosLogUsuario dlu = WGeneral.consultaDatosSesion( sesionWeb );
        
        //Para banca distinta de personal se restringe el tipo de movimiento
        String otraCondicion = "";
        // Only banking type PER skips the movement filter, so personal-banking users see products
        // of every movement type while other banking types see only D and A.
        if( !dlu.tipo_banca.equals("PER")){
            otraCondicion = " AND S.TIPO_MOVIMIENTO IN ('D','A')";
        }
        
        // Narrows the list to product codes AHO, CTE, CRT and CRP and drops rows whose SALDO
        // equals -9999, on top of the movement filter built above.
        query = "SELECT S.SECUENCIA_OPE, S.EMPRESA_OPE, P.PRO_DESC_PROD, P.COD_FAMILIA," +
                " S.NUMERO_OPE, S.SALDO, S.ESTADO, S.PRODUCTO_OPE, S.SUBPRODUCTO_OPE, S.ANEXO_OPE, S.MONEDA " +
                " FROM WEB_SESION_PRODUCTOS S, WEB_PRODUCTO P " +
                " WHERE S.EMPRESA_OPE = P.EMPR_COD " +
                " AND S.PRODUCTO_OPE = P.PRO_COD_PRO " +
                " AND P.PRO_COD_PRO IN ('AHO','CTE','CRT','CRP') " +
                " AND S.SUBPRODUCTO_OPE = P.PRO_SUB_PRO " +
                " AND S.SESION_WEB = ? "+
                otraCondicion + 
                " AND S.SALDO <> -9999" +
                " ORDER BY P.PRO_COD_PRO";
        
        try{
            con = WManejaBase.tomarConexion();
            stmt = con.prepareStatement(query);
            stmt.setString(1, sesionWeb);
            rs = stmt.executeQuery();
            while (rs.next()){
                String secope 	= rs.getString(1);
                prodes 			= rs.getString(3).toUpperCase();
                numope 			= rs.getString(5);
                saldo 			= rs.getString(6);
                // Keyed by SECUENCIA_OPE like the two-argument overload, but the label inserts "
                // No. " and, when indicadorSaldo is true, appends "___$" followed by
                // WManipularString.formatoValor(saldo, 2); without the balance a row reads, for
                // example, "CORRIENTE No. *****5678".
                htres.put(
                        secope, 
                        prodes + 
                        " No. *****"+numope.substring(numope.length()-4)+
                        (indicadorSaldo ? "___$"+WManipularString.formatoValor(saldo,2) : "")
                        );
            }
        }catch (Exception e){
            log("WGeneral error " +e+ " " +query);
        }finally{
            WManejaBase.cerrar(con,stmt,rs);
        }
        return htres;
    } // fin productosDebito
    
    /**
     *	Metodo que retorna una hashtable con los productos afectables por DEBITO
     *	Sin embargo esta opcion es para saber si esta en el proceso.
     *	@param sesionWeb String
     *	@param indicadorSaldo boolean si se incluyen los saldos de los productos.
     *	@param nombreproceso string nombre de la aplicacion por la cual se debe buscar
     *	@return Hashtable
     */
    public static Hashtable productosDebito(String sesionWeb, boolean indicadorSaldo, String nombreproceso){
        Hashtable htres = new Hashtable(5, 2);
        Connection con  = null;
        PreparedStatement stmt    = null;
        ResultSet rs    = null;
        String prodes   = null;
        String numope   = null;
        String saldo    = null;
        String query    = "";
        DatosLogUsuario dlu = WGeneral.consultaDatosSesion( sesionWeb );
        
        //Para banca distinta de personal se restringe el tipo de movimiento
        String otraCondicion = "";
        // Same banking-type rule as the four-argument overload: only PER drops the movement
        // filter.
        if( !dlu.tipo_banca.equals("PER")){
            otraCondicion = " AND S.TIPO_MOVIMIENTO IN ('D','A')";
        }
        
        
        // nombreproceso becomes part of the SQL text rather than a bound parameter, so it must
        // name a column of WEB_SESION_PRODUCTOS or WEB_PRODUCTO that holds 'S' for rows usable in
        // that process; a name the database does not know makes the query fail, which is logged
        // and yields an empty table.
        query = "SELECT S.SECUENCIA_OPE, S.EMPRESA_OPE, P.PRO_DESC_PROD, P.COD_FAMILIA," +
                " S.NUMERO_OPE, S.SALDO, S.ESTADO, S.PRODUCTO_OPE, S.SUBPRODUCTO_OPE, S.ANEXO_OPE, S.MONEDA" +
                " FROM WEB_SESION_PRODUCTOS S, WEB_PRODUCTO P " +
                " WHERE S.EMPRESA_OPE = P.EMPR_COD " +
                " AND S.PRODUCTO_OPE = P.PRO_COD_PRO " +
                " AND " + nombreproceso +"= 'S' " +
                " AND S.SUBPRODUCTO_OPE = P.PRO_SUB_PRO " +
                " AND S.SESION_WEB = ? " +
                otraCondicion + 
                " AND S.SALDO <> -9999" +
                " ORDER BY P.PRO_COD_PRO";
        
        try{
            con = WManejaBase.tomarConexion();
            stmt = con.prepareStatement(query);
            stmt.setString(1, sesionWeb);
            rs = stmt.executeQuery();
            while (rs.next()){
                String secope 	= rs.getString(1);
                prodes 			= rs.getString(3).toUpperCase();
                numope 			= rs.getString(5);
                saldo 			= rs.getString(6);
                // Same label format and SECUENCIA_OPE key as the four-argument overload.
                htres.put(
                        secope, 
                        prodes + 
                        " No. *****"+numope.substring(numope.length()-4)+
                        (indicadorSaldo ? "___$"+WManipularString.formatoValor(saldo,2) : "")
                        );
            }
        }catch (Exception e){
            log("WGeneral error " +e+ " " +query);
        }finally{
            WManejaBase.cerrar(con,stmt,rs);
        }
        return htres;
    }//fin productosDebito
    /**
     *	Metodo que retorna un vector con las opciones de una obligacion
     *	@param sesionWeb String
     *	@param drp DatosResumenProductos
     *	@return Vector
     */
    public static Vector opcionesObligacionDEPRECATE(String sesionWeb, DatosResumenProductos drp){
        // Reads the options straight from WEB_OPCIONES_OBLIGACION for the company, product and
        // subproduct held in drp; with no ORDER BY, the vector follows whatever order the database
        // returns.
        Vector vres = new Vector(5, 2);
        Connection con  = null;
        PreparedStatement stmt    = null;
        ResultSet rs    = null;
        String query    = "SELECT COD_OPCION, DESCRIPCION, TRX_SWITCH, POS_EN_TRX, " +
                "APLICA_OTRO_VALOR, TRX_SWITCH_APL, METODO_JAVA, ES_INFORMATIVO, FORMATO, COD_PARTICULAR " +
                " FROM WEB_OPCIONES_OBLIGACION " +
                " WHERE EMP = ? " +
                " AND PRODUCTO = ? " +
                " AND SUBPRODUCTO = ? ";
        
        try{
            con = WManejaBase.tomarConexion();
            stmt = con.prepareStatement(query);
            stmt.setString(1, drp.codEmpresa);
            stmt.setString(2, drp.codProducto);
            stmt.setString(3, drp.codSubPro);
            rs = stmt.executeQuery();
            String codopcion    = null;
            String descripcion  = null;
            String trx_switch   = null;
            String pos_en_trx   = null;
            String otro_valor   = null;
            String trx_swt_apl  = null;
            String metodo_java  = null;
            String esInformativo = null;
            String formato = null;
            String codParticular = null;
            int i = 0;
            // Columns are read by position, so the select list must stay in the same order as the
            // DatosOpcionObligacion constructor arguments.
            while (rs.next()){
                codopcion 	    = rs.getString(1);
                descripcion 	= rs.getString(2);
                trx_switch 		= rs.getString(3);
                pos_en_trx 		= rs.getString(4);
                otro_valor 		= rs.getString(5);
                trx_swt_apl 	= rs.getString(6);
                metodo_java 	= rs.getString(7);
                esInformativo 	= rs.getString(8);
                formato			=  rs.getString(9);
                codParticular   = rs.getString(10);
                
                // add(i++, ...) always inserts at the current size, so it appends exactly as add
                // would.
                vres.add(i++, new DatosOpcionObligacion(codopcion,
                                               descripcion,
                                               trx_switch,
                                               pos_en_trx,
                                               otro_valor,
                                               trx_swt_apl,
                                               metodo_java,
                                               esInformativo,
                                               formato,
                                               codParticular ));
                
            }
        }catch (Exception e){
            log("WGeneral-opcionesObligacion error " +e+ " " +query);
        }finally{
            WManejaBase.cerrar(con,stmt,rs);
        }
        return vres;
    }
    
    /**
     *	Metodo que retorna un vector con las opciones de una obligacion
     *	@param sesionWeb String
     *	@param drp DatosResumenProductos
     *	@return Vector
     */
    public static Vector opcionesObligacion(String sesionWeb, DatosResumenProductos drp){
        Vector vres = new Vector(5, 2);
        // The cache maps a composite key to a Vector of WebOpcionesObligacionVO, so no database
        // connection is opened here.
        Hashtable hreg = WebOpcionesObligacionCM.getInstance().getHWebOpcionesObligacion();
        // Key is company, product and subproduct joined with "#", e.g. "014#CTE#001"; a lookup
        // succeeds only when the cache holds exactly this composite string.
        String llaveBuscar = drp.codEmpresa + "#" + 
                             drp.codProducto + "#" +
                             drp.codSubPro;
        // A missing key returns an empty vector rather than null, the same result the database
        // version gives when no rows match.
        Vector vreg = (Vector) hreg.get(llaveBuscar);
        if (vreg == null)
            return vres;
        int nvres = 0;
        // Copies each cached record field by field into a new DatosOpcionObligacion in the cached
        // order, so callers get the same object type and field order as from
        // opcionesObligacionDEPRECATE.
        for (int i = 0; i < vreg.size(); i++) {
            WebOpcionesObligacionVO regOpcionesObligacion = (WebOpcionesObligacionVO)vreg.get(i);
          
            String codopcion 	    = regOpcionesObligacion.getCodOpcion();
            String descripcion 	    = regOpcionesObligacion.getDescripcion();
            String trx_switch 		= regOpcionesObligacion.getTrxSwitch();
            String pos_en_trx 		= regOpcionesObligacion.getPosEnTrx();
            String otro_valor 		= regOpcionesObligacion.getAplicaOtroValor();
            String trx_swt_apl 	    = regOpcionesObligacion.getTrxSwitchApl();
            String metodo_java 	    = regOpcionesObligacion.getMetodoJava();
            String esInformativo 	= regOpcionesObligacion.getEsInformativo();
            String formato			= regOpcionesObligacion.getFormato();
            String codParticular    = regOpcionesObligacion.getCodParticular();
            
            vres.add(
                nvres++, 
                new DatosOpcionObligacion(
                    codopcion,
                    descripcion,
                    trx_switch,
                    pos_en_trx,
                    otro_valor,
                    trx_swt_apl,
                    metodo_java,
                    esInformativo,
                    formato,
                    codParticular
                )
            );
        }
        return vres;
    } // fin metodo opcionesObligacion
    
    /**
     *	Metodo que retorna una hashtable con los productos afectables por DEBITO
     *	@param sesionWeb String
     *	@param indicadorSaldo boolean si se incluyen los saldos de los productos.
     *	@return Hashtable
     */
    public static Hashtable productosDebitoSolicitudes(String sesionWeb, boolean indicadorSaldo){
        Hashtable htres = new Hashtable(5, 2);
        Connection con  = null;
        PreparedStatement stmt    = null;
        ResultSet rs    = null;
        String query    = "";
        String prodes   = null;
        String numope   = null;
        String saldo    = null;
        DatosLogUsuario dlu = WGeneral.consultaDatosSesion( sesionWeb );
        
        //Para banca distinta de personal se restringe el tipo de movimiento
        String otraCondicion = "";
        // Same banking-type rule as the other product lists: PER sees every movement type.
        if( !dlu.tipo_banca.equals("PER")){
            otraCondicion = " AND S.TIPO_MOVIMIENTO IN ('D','A')";
        }
        
        
        // Unlike the four-argument productosDebito, CRP is not among the accepted product codes
        // here.
        query = "SELECT S.SECUENCIA_OPE, S.EMPRESA_OPE, P.PRO_DESC_PROD, P.COD_FAMILIA," +
                " S.NUMERO_OPE, S.SALDO, S.ESTADO, S.PRODUCTO_OPE, S.SUBPRODUCTO_OPE, S.ANEXO_OPE, S.MONEDA" +
                " FROM WEB_SESION_PRODUCTOS S, WEB_PRODUCTO P " +
                " WHERE S.EMPRESA_OPE = P.EMPR_COD " +
                " AND S.PRODUCTO_OPE = P.PRO_COD_PRO " +
                " AND P.PRO_COD_PRO IN ('AHO','CTE','CRT') " +
                
                " AND S.SUBPRODUCTO_OPE = P.PRO_SUB_PRO " +
                " AND S.SESION_WEB = ? "+
                otraCondicion + 
                " AND S.SALDO <> -9999" +
                " ORDER BY P.PRO_COD_PRO";
        
        try{
            con = WManejaBase.tomarConexion();
            stmt = con.prepareStatement(query);
            stmt.setString(1, sesionWeb);
            rs = stmt.executeQuery();
            while (rs.next()){
                prodes 			= rs.getString(3).toUpperCase();
                numope 			= rs.getString(5);
                saldo 			= rs.getString(6);
                // Keyed by description plus full number instead of sequence, e.g. "AHORROS No.
                // 0012345678" mapping to "AHORROS No. *****5678", so two rows with the same
                // description and number collapse into one entry and the unmasked number travels
                // in the key.
                htres.put(
                    prodes + " No. " + numope, 
                    prodes + " No. *****"+numope.substring(numope.length()-4)+
                    (indicadorSaldo ? "___$" + WManipularString.formatoValor(saldo, 2): "")
                );
            }
            
        }catch (Exception e){
            log("WGeneral-productosDebitoSolicitudes error " +e+ " " +query);
        }finally{
            WManejaBase.cerrar(con,stmt,rs);
        }
        return htres;
    }

    /**
     *	Metodo que retorna una hashtable con los productos afectables por CREDITO
     *	@param sesionWeb String
     *	@param indicadorSaldo boolean si se incluyen los saldos de los productos.
     *	@return Hashtable
     */
    public static Hashtable productosCredito(String sesionWeb, boolean indicadorSaldo){
        Hashtable htres = new Hashtable(5, 2);
        Connection con  = null;
        PreparedStatement stmt    = null;
        ResultSet rs    = null;
        // Same join and label as the two-argument productosDebito, but for movement types C and A.
        String query    = "SELECT S.SECUENCIA_OPE, S.EMPRESA_OPE, P.PRO_DESC_PROD, P.COD_FAMILIA," +
                " S.NUMERO_OPE, S.SALDO, S.ESTADO, S.PRODUCTO_OPE, S.SUBPRODUCTO_OPE, S.ANEXO_OPE, S.MONEDA" +
                " FROM WEB_SESION_PRODUCTOS S, WEB_PRODUCTO P " +
                " WHERE S.EMPRESA_OPE = P.EMPR_COD " +
                " AND S.PRODUCTO_OPE = P.PRO_COD_PRO " +
                " AND S.SUBPRODUCTO_OPE = P.PRO_SUB_PRO " +
                " AND S.SESION_WEB = ? " +
                " AND S.TIPO_MOVIMIENTO IN ('C','A') ORDER BY P.PRO_COD_PRO";
        
        try{
            con = WManejaBase.tomarConexion();
            stmt = con.prepareStatement(query);
            stmt.setString(1, sesionWeb);
            rs = stmt.executeQuery();
            String prodes = null;
            String numope = null;
            while (rs.next()){
                String secope 	= rs.getString(1);
                prodes 			= rs.getString(3).toUpperCase();
                numope 			= rs.getString(5);
                // Same masked label as the debit list, keyed by SECUENCIA_OPE.
                htres.put(secope, prodes + " *****"+ numope.substring(numope.length()-4) );
            }
            
        }catch (Exception e){
            log("WGeneral-productosCredito error " +e+ " " +query);
        }finally{
            WManejaBase.cerrar(con,stmt,rs);
        }
        return htres;
    }
    
    /**
     *	Metodo que retorna una hashtable con los productos afectables por CREDITO
     *	@param sesionWeb String
     *	@param indicadorSaldo boolean que indica si se incluyen los saldos de los productos.
     *	@param nombreproceso String nombre de la aplicacion por la cual se debe buscar
     *	@return Hashtable
     */
    public static Hashtable productosCredito(String sesionWeb, boolean indicadorSaldo, String nombreproceso){
        Hashtable htres = new Hashtable(5, 2);
        Connection con  = null;
        PreparedStatement stmt    = null;
        ResultSet rs    = null;
        String query    = "";
        String prodes   = null;
        String numope   = null;
        String saldo    = null;
        DatosLogUsuario dlu = WGeneral.consultaDatosSesion( sesionWeb );
        
        //Para banca distinta de personal se restringe el tipo de movimiento
        String otraCondicion = "";
        // For banking types other than PER, the process name PSEEstablecimiento, compared ignoring
        // case, additionally accepts movement type S; every other process gets C and A only, and
        // PER gets no movement filter.
        if( !dlu.tipo_banca.equals("PER")){
            if(nombreproceso.equalsIgnoreCase("PSEEstablecimiento"))
                otraCondicion = " AND S.TIPO_MOVIMIENTO IN ('C','A','S')";   
            else
                otraCondicion = " AND S.TIPO_MOVIMIENTO IN ('C','A')";
        }
        
        
        // nombreproceso serves twice: as the PSEEstablecimiento switch above and as the column
        // name inserted into the SQL, which must hold 'S' for eligible rows.
        query = "SELECT S.SECUENCIA_OPE, S.EMPRESA_OPE, P.PRO_DESC_PROD, P.COD_FAMILIA," +
                " S.NUMERO_OPE, S.SALDO, S.ESTADO, S.PRODUCTO_OPE, S.SUBPRODUCTO_OPE, S.ANEXO_OPE, S.MONEDA" +
                " FROM WEB_SESION_PRODUCTOS S, WEB_PRODUCTO P " +
                " WHERE S.EMPRESA_OPE = P.EMPR_COD " +
                " AND S.PRODUCTO_OPE = P.PRO_COD_PRO " +
                " AND " + nombreproceso +"= 'S' " +
                " AND S.SUBPRODUCTO_OPE = P.PRO_SUB_PRO " +
                " AND S.SESION_WEB = ? " +
                otraCondicion + 
                " AND S.SALDO <> -9999" +
                " ORDER BY P.PRO_COD_PRO";
        
        try{
            con = WManejaBase.tomarConexion();
            stmt = con.prepareStatement(query);
            stmt.setString(1, sesionWeb);
            rs = stmt.executeQuery();
            while (rs.next()){
                String secope 	= rs.getString(1);
                prodes 			= rs.getString(3).toUpperCase();
                numope 			= rs.getString(5);
                saldo 			= rs.getString(6);
                htres.put(
                        secope, 
                        prodes + 
                        " No. *****"+numope.substring(numope.length()-4)+
                        (indicadorSaldo ? "___$"+WManipularString.formatoValor(saldo,2) : "")
                        );
            }
        }catch (Exception e){
            log("WGeneral-productosCredito error " +e+ " " +query);
        }finally{
            WManejaBase.cerrar(con,stmt,rs);
        }
        return htres;
    } //fin productosCredito
    
    /**
     *	Metodo que retorna una hashtable con los productos afectables por CREDITO
     *	@param sesionWeb String
     *	@param indicadorSaldo boolean que indica si se incluyen los saldos de los productos.
     *	@param servicio String
     *	@param proceso String
     *	@return Hashtable
     */
    public static Hashtable productosCredito(String sesionWeb, boolean indicadorSaldo, String servicio, String proceso){
        Hashtable htres = new Hashtable(5, 2);
        Connection con  = null;
        PreparedStatement stmt    = null;
        ResultSet rs    = null;
        String query    = "";
        String prodes   = null;
        String numope   = null;
        String saldo    = null;
        DatosLogUsuario dlu = WGeneral.consultaDatosSesion( sesionWeb );
        
        //Para banca distinta de personal se restringe el tipo de movimiento
        String otraCondicion = "";
        // Same banking-type rule; for credit lists non-PER users are limited to movement types C
        // and A.
        if( !dlu.tipo_banca.equals("PER")){
            otraCondicion = " AND S.TIPO_MOVIMIENTO IN ('C','A')";
        }
        
        
        // Accepts AHO, CTE and CRT as in productosDebitoSolicitudes, rather than the four codes
        // used by the matching four-argument debit overload.
        query = "SELECT S.SECUENCIA_OPE, S.EMPRESA_OPE, P.PRO_DESC_PROD, P.COD_FAMILIA," +
                " S.NUMERO_OPE, S.SALDO, S.ESTADO, S.PRODUCTO_OPE, S.SUBPRODUCTO_OPE, S.ANEXO_OPE, S.MONEDA" +
                " FROM WEB_SESION_PRODUCTOS S, WEB_PRODUCTO P " +
                " WHERE S.EMPRESA_OPE = P.EMPR_COD " +
                " AND S.PRODUCTO_OPE = P.PRO_COD_PRO " +
                " AND P.PRO_COD_PRO IN ('AHO','CTE','CRT') " +
                " AND S.SUBPRODUCTO_OPE = P.PRO_SUB_PRO " +
                " AND S.SESION_WEB = ? " +
                otraCondicion + 
                " AND S.SALDO <> -9999" +
                " ORDER BY P.PRO_COD_PRO";
        
        try{
            con = WManejaBase.tomarConexion();
            stmt = con.prepareStatement(query);
            stmt.setString(1, sesionWeb);
            rs = stmt.executeQuery();
            while (rs.next()){
                String secope 	= rs.getString(1);
                prodes 			= rs.getString(3).toUpperCase();
                numope 			= rs.getString(5);
                saldo 			= rs.getString(6);
                htres.put(
                        secope, 
                        prodes + 
                        " No. *****"+numope.substring(numope.length()-4)+
                        (indicadorSaldo ? "___$"+WManipularString.formatoValor(saldo,2) : "")
                        );
            }
        }catch (Exception e){
            log("WGeneral-productosCredito error " +e+ " " +query);
        }finally{
            WManejaBase.cerrar(con,stmt,rs);
        }
        return htres;
    }


    /**
     *	Metodo para borrar un file del directorio.
     *	@param nombreFile String nombre del file(con la ruta)
     *	@return boolean si existia el file.
     */
    public static boolean borrarFile(String nombreFile){
        File f = new File(nombreFile);
        // The result reports whether the file existed before the call; the boolean returned by
        // delete is not checked, so true alone does not show the file is gone.
        if (f.exists()){
            f.delete();
            return true;
        }
        return false;
    }
    /**
     *	Metodo para verificar si el usuario tiene una sesion activa valida en la aplicacion.
     *	@param id_sesion_web String
     *	@return boolean
     */
    public static boolean validarSesion(String id_sesion_web){
        boolean valor = false;
        Connection con  = null;
        PreparedStatement stmt    = null;
        PreparedStatement stmt2    = null;
        ResultSet rs    = null;
        String query    = null;
        
        String paraQuien = null;
        // Loads the session row first to learn the user type; a missing session ends the check
        // with false before any timeout query runs.
        DatosLogUsuario dlu = WGeneral.consultaDatosSesion(id_sesion_web);
        if (dlu == null)
            return valor;
        
        // User type W is limited by TIEMPO_SESION_WEB minutes since FEC_INICIO; every other type,
        // such as operator type O, uses TIEMPO_SESION_OPERADOR.
        if ( dlu.codigo_tipo_usu.equals("W") ) {
            paraQuien = " AND getdate() < dateadd(minute, " +
                    "(SELECT TIEMPO_SESION_WEB FROM WEB_PARAMETROS), " + 
                    "FEC_INICIO) ";
        } else {
            paraQuien = " AND getdate() < dateadd(minute, " +
                        "(SELECT TIEMPO_SESION_OPERADOR FROM WEB_PARAMETROS), " + 
                        "FEC_INICIO) ";            
        }
        
        // Two windows must both hold: less than TIEMPO_INACTIVIDAD minutes since FEC_ULTIMA and
        // less than the total limit chosen above since FEC_INICIO; e.g. with an inactivity limit
        // of 15 and FEC_ULTIMA at 10:00 the session stays valid until 10:15 unless the total limit
        // ends first. getdate and dateadd tie the query to the SQL Server dialect.
        query = "SELECT SESION_WEB FROM WEB_SESION_DATOS " + 
                " WHERE SESION_WEB = ? " + 
                " AND getdate() < dateadd(minute, " +
                        "(SELECT TIEMPO_INACTIVIDAD FROM WEB_PARAMETROS), " +
                        "FEC_ULTIMA) " +
    			paraQuien;

        try{
            con = WManejaBase.tomarConexion();
            stmt = con.prepareStatement(query);
            stmt.setString(1, id_sesion_web);
            rs = stmt.executeQuery();
            // A match refreshes FEC_ULTIMA on the same connection, which restarts the inactivity
            // window; the total-session window keeps counting from FEC_INICIO.
            if (rs.next() ){
                // Actualiza la fecha de ultimo acceso.
                query = "UPDATE WEB_SESION_DATOS SET FEC_ULTIMA=GETDATE() WHERE SESION_WEB = ?";
                stmt2 = con.prepareStatement(query);
                stmt2.setString(1, id_sesion_web);
                stmt2.execute();
                
                valor = true;
            }
        }catch (Exception e){
            log("WGeneral-validarSesion error " +e+ " " +query);
        }finally{
            // stmt2 is created only when the session matched, so its close is wrapped on its own
            // and any exception from it is ignored before the shared resources are released.
            try {
                stmt2.close();
            } catch (Exception e) { }
            WManejaBase.cerrar(con,stmt,rs);
        }
        return valor;
    }
    /**
     *	Metodo que verifica en la base de datos si el usuario puede acceder a un proceso
     *	de una opcion.
     *	@param sesionweb String
     *	@param aplicacion String
     *	@param proceso String
     *	@return boolean
     */
    public static boolean validarAccesoProceso(String sesionweb, String aplicacion, String proceso){
    	// Delegates entirely to validarAccesoProcesoTEMPO, so both methods always give the same
    	// answer.
    	return validarAccesoProcesoTEMPO(sesionweb, aplicacion, proceso);
    }
    /**
     *	Metodo que verifica en la base de datos si el usuario puede acceder a un proceso
     *	de una opcion.
     *	@param sesionweb String
     *	@param aplicacion String
     *	@param proceso String
     *	@return boolean
     */
    public static boolean validarAccesoProcesoTEMPO(String sesionweb, String aplicacion, String proceso){
        DatosLogUsuario dlu = WGeneral.consultaDatosSesion( sesionweb );
        Connection con  = null;
        PreparedStatement stmt    = null;
        ResultSet rs    = null;
        // No session row means no access.
        if (dlu == null)
            return false;

        //Si es Operador tiene acceso a todo
        if (dlu.codigo_tipo_usu.equals("O"))
            return true;
            
        boolean valor = false;
        // Other users need a row in WEB_SESION_APLICATIVOS matching session, service code and
        // process code; a query failure is logged and treated as no access.
        String query = "SELECT SESION_WEB  FROM WEB_SESION_APLICATIVOS " +
                " WHERE SESION_WEB = ? " +
                " AND CODIGO_SERVICIO = ? " +
                " AND COD_PROCESO = ? ";
        
        try{
            con = WManejaBase.tomarConexion();
            stmt = con.prepareStatement(query);
            stmt.setString(1, sesionweb);
            stmt.setString(2, aplicacion);
            stmt.setString(3, proceso);
            rs = stmt.executeQuery();
            if (rs.next()){
                valor = true;
            }
        }catch (Exception e){
            log("WGeneral-validarAccesoProcesoTEMPO error " +e+ " " +query);
        }finally{
            WManejaBase.cerrar(con,stmt,rs);
        }
        return valor;
    }
    /**
     *	Metodo que ingresa en la tabla HIS_SESION_SERVICIO_PROCESO que se realizo un servicio.
     *	Servicio es la aplicacion a la cual se podra acceder.
     *	@param sesionWeb String
     *	@param aplicacion String
     *	@param proceso String
     *	@param secProducto String
     *	@return boolean
     */
    public static boolean registraAccesoProceso(String sesionWeb, String aplicacion, String proceso, String secProducto) {
        Connection con  = null;
        PreparedStatement stmt    = null;
        ResultSet rs    = null;
        // The session row is used here only to supply the channel.
        DatosLogUsuario dlu = WGeneral.consultaDatosSesion( sesionWeb );
        
        String query = "INSERT INTO HIS_SESION_SERVICIO_PROCESO " +
            " ( CODIGO_SERVICIO, CODIGO_PROCESO, SESION_WEB, SECUENCIA_OPE, FEC_INS, CANAL)" +
            " VALUES (?, ?, ?, ?, getDate(), ?)";
        
        //Se especifica el canal por defecto, o se toma de la sesion.
        int canal = 1;
        try{
            // Any failure, such as a missing session, a null channel or non-numeric text, is
            // swallowed and keeps the default channel.
            canal = Integer.parseInt(dlu.canal);
        }catch(Exception e){}
        
        try{
            con = WManejaBase.tomarConexion();
            stmt = con.prepareStatement(query);
            stmt.setString(1, aplicacion);
            stmt.setString(2, proceso);
            stmt.setString(3, sesionWeb);
            // A null secProducto is stored as SQL NULL; text that is not a number makes BigDecimal
            // throw, which the catch below logs, and no row is inserted.
            stmt.setBigDecimal(4, secProducto == null ? null : new BigDecimal(secProducto));
            stmt.setInt(5, canal);
            stmt.executeUpdate();            
        }catch (Exception e){
            log("WGeneral-registraAccesoProceso error " +e+ " " +query);
        }finally{
            WManejaBase.cerrar(con,stmt,rs);
        }
        // The result is true in every case, so a failed insert shows up only in the log.
        return true;
    }
    /**
     *	Metodo que retorna los procesos del menu; actualmente devuelve valores fijos.
     *	@param sesionweb String
     *	@param aplicacion String
     *	@return Hashtable
     */
    public static Hashtable cargarProcesosMenu(String sesionweb, String aplicacion){
        Hashtable htres = new Hashtable(5, 2);
        htres.put("1","1");
        htres.put("2","2");
        return htres;
    }
    
    /**
     *	Metodo que retorna el menu HTML; actualmente vacio.
     *	@param sesionweb String
     *	@param aplicacion String
     *	@return StringBuffer
     */
    public static StringBuffer armaMenu(String sesionweb, String aplicacion){
        
        StringBuffer sbres = new StringBuffer();
        return sbres;
    }
    
    /**
     *	Metodo que arma una hashtable con las etiquetas en EE en español.
     *	@param aplicacion
     *	@param pagina
     *	@param idioma
     *	@return Hashtable
     */
    public static Hashtable tomarMultilenguajeDEPRECATE(String aplicacion, String pagina, char idioma){
        Hashtable htres = new Hashtable(11, 3);
        Connection con  = null;
        PreparedStatement stmt    = null;
        ResultSet rs    = null;
        String cualcampo = null;
        // Only 'E' and 'I' select a column; any other idioma leaves cualcampo null, the SQL then
        // names a column called null, the query fails and an empty table is returned after
        // logging.
        if (idioma == 'E'){
            //Español
            cualcampo = "ESPANOL";
        }else if (idioma == 'I'){
            //Ingles
            cualcampo = "INGLES";
        }
        // The language column is concatenated into the SQL text because a column name cannot be a
        // bound parameter; application and page are bound.
        String query = "SELECT LABEL," + cualcampo +
                " FROM WEB_MULTILENGUAJE " +
                " WHERE APLICACION= ?" +
                " AND PAGINA = ? ";
        
        try{
            con = WManejaBase.tomarConexion();
            stmt = con.prepareStatement(query);
            stmt.setString(1, aplicacion);
            stmt.setString(2, pagina);
            rs = stmt.executeQuery();
            while (rs.next()){
                String label = rs.getString(1);
                String valor = rs.getString(2);
                // A row without a translation falls back to its label, so each label found yields
                // an entry.
                if (valor == null)
                    valor = label;
                htres.put(label, valor);
            }
        }catch (Exception e){
            log("WGeneral-tomarMultilenguaje error " +e+ " " +query);
        }finally{
            WManejaBase.cerrar(con,stmt,rs);
        }
        return htres;
    }

    /**
     *	Metodo que arma una hashtable con las etiquetas en EE en español.
     *	@param aplicacion
     *	@param pagina
     *	@param idioma
     *	@return Hashtable
     */
    public static Hashtable tomarMultilenguaje(String aplicacion, String pagina, char idioma){
        Hashtable htres = new Hashtable(11, 3);
        // Reads from the multilingual cache instead of WEB_MULTILENGUAJE, so no connection is
        // opened.
        Hashtable hreg = WebMultilenguajeCM.getInstance().getHWebMultilenguaje();
        // Key is application and page joined with "#", e.g. "04#nombresSesion" as used by
        // consultaNombresSesion; an unknown key yields an empty table.
        String llaveBuscar = aplicacion + "#" + pagina;
        Vector vreg = (Vector) hreg.get(llaveBuscar);
        if (vreg != null){
            for (int i = 0; i < vreg.size(); i++) {
                WebMultilenguajeVO regMultilenguaje = (WebMultilenguajeVO) vreg.get(i);
                String label = regMultilenguaje.getLabel();
                // The value always comes from getEspanol and then passes through
                // Capitalize.CapInit; unlike tomarMultilenguajeDEPRECATE there is no fallback to
                // the label when the text is null.
                String valor = regMultilenguaje.getEspanol();
                valor = Capitalize.CapInit(valor);
                htres.put(label, valor);
            }
        }
        return htres;
    }

    /**
     *	Metodo que arma una hashtable con las etiquetas en EE en español.
     *	@param aplicacion
     *	@param pagina
     *	@param idioma
     *	@return Hashtable
     */
    public static Hashtable tomarMultilenguajeSol(String aplicacion, String pagina, char idioma){
        Hashtable htres = new Hashtable(11, 3);
        Connection con  = null;
        PreparedStatement stmt    = null;
        ResultSet rs    = null;
        String cualcampo = null;
        if (idioma == 'E'){
            //Español
            cualcampo = "ESPANOL";
        }else if (idioma == 'I'){
            //Ingles
            cualcampo = "INGLES";
        }
        // Same query shape as tomarMultilenguajeDEPRECATE, against WEB_MULTILENGUAJE_SOLICITUD,
        // with the same 'E'/'I' column choice.
        String query = "SELECT LABEL," + cualcampo +
                " FROM WEB_MULTILENGUAJE_SOLICITUD " +
                " WHERE APLICACION = ? " +
                " AND PAGINA = ?" ;
        
        try{
            con = WManejaBase.tomarConexion();
            stmt = con.prepareStatement(query);
            stmt.setString(1, aplicacion);
            stmt.setString(2, pagina);
            rs = stmt.executeQuery();
            while (rs.next()){
                String label = rs.getString(1);
                String valor = rs.getString(2);
                if (valor == null)
                    valor = label;
                // Both key and value are trimmed, so callers look labels up without padding.
                htres.put(label.trim(), valor.trim());
            }
        }catch (Exception e){
            log("WGeneral-tomarMultilenguajeSol error " +e+ " " +query);
        }finally{
            WManejaBase.cerrar(con,stmt,rs);
        }
        return htres;
    }
    
    /**
     *	Metodo que retorna un mensaje multilenguaje.
     *	@param codigo String
     *	@param idioma char
     *	@param aplicacion String
     *	@param proceso String
     *	@return String
     */
    public static String tomarMensajeMultilenguajeDEPRECATE(String codigo, char idioma, String aplicacion, String proceso){
        Connection con  = null;
        PreparedStatement stmt    = null;
        ResultSet rs    = null;
        String valor = null;
        String cualcampo = null;
        if (idioma == 'E'){
            //Español
            cualcampo = "ESPANOL";
        }else if (idioma == 'I'){
            //Ingles
            cualcampo = "INGLES";
        }
        String query = "SELECT LABEL," + cualcampo +
                " FROM WEB_MENSAJES_MULTILENGUAJE WHERE APLICACION= ?" +
                " AND CODIGO = ?";
        
        // The PROCESO clause and its third parameter are added under the same null test, which
        // keeps the number of placeholders equal to the number of bound values.
        if( proceso != null ) {
            query = query + " AND PROCESO = ? ";
        }
        
        try{
            con = WManejaBase.tomarConexion();
            stmt = con.prepareStatement(query);
            stmt.setString(1, aplicacion);
            stmt.setString(2, codigo);
            if( proceso != null ) {
                stmt.setString(3, proceso);
            }
            
            rs = stmt.executeQuery();
            // Only the first row is used; when none exists getString throws, the catch logs it and
            // the method returns null.
            rs.next();
            String label = rs.getString(1);
            valor = rs.getString(2);
            // A null translation falls back to the label of that row.
            if (valor == null)
                valor = label;
        }catch (Exception e){
            log("WGeneral-tomarMensajeMultilenguaje error " +e+ " " +query);
        }finally{
            WManejaBase.cerrar(con,stmt,rs);
        }
        return valor;
    }
    
    /**
     *	Metodo que retorna un mensaje multilenguaje.
     *	@param codigo String
     *	@param idioma char
     *	@param aplicacion String
     *	@param proceso String
     *	@return String
     */
    public static String tomarMensajeMultilenguaje(String codigo, char idioma, String aplicacion, String proceso){
        String res = null;
        Hashtable hreg = WebMensajesMultilenguajeCM.getInstance().getHWebMensajesMultilenguaje();
        // Key is application and message code joined with "#"; an unknown key returns null at
        // once, without capitalization.
        String llaveBuscar = aplicacion + "#" + codigo;
        Vector vreg = (Vector) hreg.get(llaveBuscar);
        if (vreg == null)
            return null;
        // The first cached entry is the answer when no process is given or no entry matches the
        // process.
        WebMensajesMultilenguajeVO regMensajesMultilenguaje = (WebMensajesMultilenguajeVO) vreg.get(0);
        String label = regMensajesMultilenguaje.getLabel();
        res = regMensajesMultilenguaje.getEspanol();
        // With a process, every entry is scanned and the last one whose process equals it wins;
        // e.g. entries (process "01", "Hola") and (process "02", "Adios") give "Adios" for "02"
        // and fall back to "Hola" for "09".
        if (proceso != null  && vreg != null) {
            for (int i = 0; i < vreg.size(); i++) {
                regMensajesMultilenguaje = (WebMensajesMultilenguajeVO) vreg.get(i);
                String sproceso = regMensajesMultilenguaje.getProceso();
                if(sproceso.equals(proceso)) {
                    label = regMensajesMultilenguaje.getLabel();
                    res = regMensajesMultilenguaje.getEspanol();
                }
            }
        }
        // A null Spanish text falls back to the label of the chosen entry before capitalization.
        if (res == null) {
            res = label;
        }
        res = Capitalize.CapInit(res);
        return res;
    }
    
    /**
     *	Metodo que arma una hashtable con las etiquetas en EE en español.
     *	@param aplicacion
     *	@param pagina
     *	@return Hashtable
     */
    public static Hashtable tomarMultilenguajeCorreo(String aplicacion, String pagina){
        Hashtable htres = new Hashtable(11, 3);
        String cualcampo = null;
        Connection con  = null;
        PreparedStatement stmt    = null;
        ResultSet rs    = null;
        
        // Only the Spanish column is read from WEB_CORREO_MULTILENGUAJE; a null value falls back
        // to the label as with the page labels.
        cualcampo = "ESPANOL";
        String query = "SELECT LABEL," + cualcampo +
                " FROM WEB_CORREO_MULTILENGUAJE " +
                " WHERE APLICACION= ? " +
                " AND PAGINA = ? ";
        try{
            con = WManejaBase.tomarConexion();
            stmt = con.prepareStatement(query);
            stmt.setString(1, aplicacion);
            stmt.setString(2, pagina);
            rs = stmt.executeQuery();
            while (rs.next()){
                String label = rs.getString(1);
                String valor = rs.getString(2);
                if (valor == null)
                    valor = label;
                htres.put(label, valor);
            }
        }catch (Exception e){
            log("WGeneral-tomarMultilenguajeCorreo error " +e+ " " +query);
        }finally{
            WManejaBase.cerrar(con,stmt,rs);
        }
        return htres;
    }
    
    /**
     *	Metodo que carga en una hashtable los tipos de identificacion.
     *	@return Hashtable
     */
    public static Hashtable tiposIdentificacion(){
        // Keys are identification-type codes as strings; values use HTML numeric character
        // references for accented letters, so they can be written into pages as they are.
        Hashtable htres = new Hashtable(11, 3);
        htres.put("11","NIT Persona Natural");
        htres.put("8","Fideicomiso");
        htres.put("1","C&#233dula Ciudadan&#237a");
        htres.put("2","C&#233dula Extranjer&#237a");
        htres.put("4","Tarjeta de Identidad");   
        htres.put("5","Pasaporte");
        htres.put("6","Tarjeta Seguro Social");
        htres.put("7","Soc. Extranj. sin NIT");
        htres.put("9","C&#243digo Empleado");
        htres.put("10","Grupo Econ&#233mico");
        htres.put("17","Pase Diplom&#225tico");
        htres.put("15","Sucursal");
        htres.put("3","NIT");
        
        
        
        return htres;
    }
    
    /**
     *	Metodo que carga en una hashtable los tipos de identificacion para el caso de pagos a terceros
     *	@return Hashtable
     */
    public static Hashtable tiposIdentificacionPagoTercero(){
        // This set uses its own codes starting at "0", so a code such as "1" names a different
        // document type here than in tiposIdentificacion and the two tables cannot be used
        // interchangeably.
        Hashtable htres = new Hashtable(11, 3);
        htres.put("0"	,"Cedula Ciudadania");
        htres.put("1"	,"Tarjeta Identidad");
        htres.put("2","Cedula Extranjeria");
        htres.put("3","Numero Identificacion Tributaria");
        return htres;
    }
    
    /**
     *	Hashtable que carga las paises solo para terceros.
     *	@param aplicativo
     *	@return Hashtable
     */
    public static Hashtable paises(String aplicativo){
        Hashtable htres = new Hashtable(11, 3);
        htres.put("CO","Colombia");
        return htres;
    }
    
    
    /**
     *	Hashtable que carga las Monedas.
     *	@param aplicativo
     *	@return Hashtable
     */
    public static Hashtable monedas(String aplicativo){
        Hashtable htres = new Hashtable(11, 3);
        htres.put("127","COP-Peso Colombiano");
        return htres;
    }
    
    /**
     *	Hashtable que carga los tipos de cuenta.
     *	@param aplicativo
     *	@return Hashtable
     */
    public static Hashtable tiposCuenta(String aplicativo){
        // Fixed two account types; the two-argument overload adds Paycard depending on the
        // third-party type.
        Hashtable htres = new Hashtable(11, 3);
        htres.put("1","Corriente");
        htres.put("2","Ahorros");
        return htres;
    }
    
    /**
     *	Vector con las filiales de un grupo.
     *	@param aplicativo
     *	@return Vector
     */
    public static Vector filialesGrupoDEPRECATE(String aplicativo){
        Vector vres = new Vector(11, 3);
        Connection con  = null;
        PreparedStatement cs    = null;
        ResultSet rs     = null;

        // Builds "code|description" strings ordered by ORDEN, so callers split on "|" to get the
        // company code and its name.
        String query = "SELECT EMPRESA_OPE, DESCRIPCION FROM WEB_EMPRESA_GRUPO ORDER BY ORDEN " ;
                
        try{
        	con = WManejaBase.tomarConexion();
            cs = con.prepareStatement(query);
            rs = cs.executeQuery();
            int i = 0;
            while (rs.next()){
                vres.add(i++, (rs.getString(1) + "|" + rs.getString(2)));
            }
        }catch (Exception e){
            log("WGeneral-filialesGrupo error " +e+ " " +query);
        }finally{
            WManejaBase.cerrar(con,cs,rs);
        }
        return vres;
    }
    
    /**
     *	Vector con las filiales de un grupo.
     *	@param aplicativo
     *	@return Vector
     */
    public static Vector filialesGrupo(String aplicativo){
        Vector vres = new Vector(11, 3);
        // Cached company list; a null vector from the cache yields an empty result.
        Vector vreg = WebEmpresaGrupoCM.getInstance().getVWebEmpresaGrupo();
        int nvres = 0;
        if (vreg != null) {
            for (int i = 0; i < vreg.size(); i++) {
                WebEmpresaGrupoVO regEmpresaGrupo = (WebEmpresaGrupoVO) vreg.get(i);
                String empresaope = regEmpresaGrupo.getEmpresaOpe();
                String descripcion = regEmpresaGrupo.getDescripcion();
                // Same "code|description" format as filialesGrupoDEPRECATE, in the order the cache
                // holds the records.
                vres.add(nvres++, empresaope + "|" + descripcion);
            }
        }
        return vres;
    }
    
    /**
     *	Hashtable con las filiales de un grupo.
     *	@param aplicativo
     *	@return Hashtable
     */
    public static Hashtable filialesGrupoHashDEPRECATE(String aplicativo){
        Hashtable hres = new Hashtable(11, 3);
        Connection con  = null;
        PreparedStatement cs    = null;
        ResultSet rs     = null;

        // Maps company code to description; the ORDER BY has no effect on the Hashtable, and a
        // repeated code keeps the last description.
        String query = "SELECT EMPRESA_OPE, DESCRIPCION FROM WEB_EMPRESA_GRUPO ORDER BY ORDEN " ;

        try{
            con = WManejaBase.tomarConexion();
            cs = con.prepareStatement(query);
            rs = cs.executeQuery();
            while (rs.next()){
                hres.put(rs.getString(1), rs.getString(2));
            }
        }catch (Exception e){
            log("WGeneral-filialesGrupoHash error " +e+ " " +query);
        }finally{
            WManejaBase.cerrar(con,cs,rs);
        }
        return hres;
    }

    /**
     *	Hashtable con las filiales de un grupo.
     *	@param aplicativo
     *	@return Hashtable
     */
    public static Hashtable filialesGrupoHash(String aplicativo){
        Hashtable hres = new Hashtable(11, 3);
        // Cache-backed version of the same code-to-description map; a null vector from the cache
        // yields an empty table.
        Vector vreg = WebEmpresaGrupoCM.getInstance().getVWebEmpresaGrupo();
        if (vreg != null){
            for (int i = 0; i < vreg.size(); i++) {
                WebEmpresaGrupoVO regEmpresaGrupo = (WebEmpresaGrupoVO) vreg.get(i);
                String empresaope = regEmpresaGrupo.getEmpresaOpe();
                String descripcion  = regEmpresaGrupo.getDescripcion();
                hres.put(empresaope, descripcion);
            }
        }
        return hres;
    }
    
    /**
     *	Consulta mediante procedimiento almacenado si el usuario tiene una sesion.
     *	@param identificacion
     *	@param usuario
     *	@return boolean
     */
    public static boolean tieneSesionSP(String identificacion, String usuario){
        Connection con  = null;
        CallableStatement cs    = null;
    	ResultSet rs     = null;
        
        // Calls SP_EXISTE_SESION with identification and user as inputs and two VARCHAR outputs;
        // only the first output is read.
        String query = "{call SP_EXISTE_SESION(?,?,?,? )}";

        try{
            con = WManejaBase.tomarConexion();
            cs = con.prepareCall(query);
            cs.setString(1, identificacion);
            cs.setString(2, usuario);
            cs.registerOutParameter(3, java.sql.Types.VARCHAR);
            cs.registerOutParameter(4, java.sql.Types.VARCHAR);
            cs.execute();
            String respuesta = cs.getString(3);
	    	
            // Any answer other than null or "N" counts as an existing session; returning from
            // inside the try still runs the finally that releases the connection.
            return respuesta != null && ! respuesta.equals("N");
        }catch (Exception e){
            log("WGeneral-tieneSesionSP error " + e + " " + query);
            // A failed call reports that no session exists.
            return false;
        }finally{
            WManejaBase.cerrar(con,cs,rs);
        }
    }

    /**
     *	Consulta si el usuario tiene una sesion activa.
     *	@param idCliente
     *	@param identificacion
     *	@return boolean
     */
    public static boolean tieneSesion(String idCliente, String identificacion){
        Connection con  = null;
        PreparedStatement cs    = null;
        ResultSet rs     = null;
        
        // Matches on IDENTIFICACION and NUMERO_ID_CLI, requires activity within TIEMPO_INACTIVIDAD
        // minutes, and finds rows only when SESION_UNICA_USUARIO is 'S', so with single-session
        // mode off the answer is false.
        String query = "SELECT SESION_WEB FROM WEB_SESION_DATOS " +
        	"WHERE IDENTIFICACION = ? " +
        	"AND NUMERO_ID_CLI = ? " +
        	"AND GETDATE() < DATEADD(minute, (SELECT TIEMPO_INACTIVIDAD FROM WEB_PARAMETROS), FEC_ULTIMA) " +
        	"AND 'S' = (SELECT SESION_UNICA_USUARIO FROM WEB_PARAMETROS)";
        
        try{
            con = WManejaBase.tomarConexion();
            cs = con.prepareStatement(query);
            // The first method argument, idCliente, is matched against NUMERO_ID_CLI and the
            // second, identificacion, against IDENTIFICACION, the reverse of the order in which
            // they are bound.
            cs.setString(1, identificacion);
            cs.setString(2, idCliente);

            rs = cs.executeQuery();
            
            return (rs.next());
        }catch (Exception e){
            log("WGeneral-tieneSesion error " +e+ " " +query);
            // On a database error the method answers true, treating the user as already having a
            // session.
            return true;
        }finally{
            WManejaBase.cerrar(con,cs,rs);
        }
    }
    
    /**
     *	Metodo que escribe un mensaje en el archivo de log diario.
     *	@param mensaje String
     */
    public static void log(String mensaje){
        String fechaH = null;
        RandomAccessFile file = null;
        // The date string from fecDMY with "_" picks the file name, so each day's messages go to a
        // separate file.
        fechaH = WManipularFecha.fecDMY("_" , false);

        try{
            file = new RandomAccessFile(salidaLogFile+fechaH+".txt","rw");
            // Seeking to the current length turns the read-write open into an append; the file is
            // created when it does not exist.
            file.seek(file.length());

            // Each line starts with the timestamp from fecYMDHMSM; writeBytes keeps only the low
            // eight bits of each character, so characters beyond Latin-1 are not preserved.
            file.writeBytes(WManipularFecha.fecYMDHMSM() + " " + mensaje + "\n");
            file.close();
        }catch (Exception e){
            // Errors go to standard output because log cannot report its own failure through
            // itself.
            System.out.println("WGeneral-log error " + e);
        }
    }
    
    /**
     *	Metodo para escribir en un archivo específicado que sea dueno del uso
     *  para el archivo del proceso.
     *	@param nomFile String
     *  @param mensaje 
     */
    public static boolean archivoTercero(String nomFile, String mensaje){
        RandomAccessFile file = null;
        try{
            file = new RandomAccessFile(nomFile,"rw");
            file.seek(file.length());
            // Appends the message and a newline to the named file, creating it when needed, with
            // the same single-byte encoding as log.
            file.writeBytes(mensaje + "\n");
        }catch (Exception e){
            log("Error Grabando Archivo Tercero " + nomFile + " " + e);
            // Both the error path and the normal path return true, so the result does not tell
            // whether the write succeeded.
            return true;
        }finally {
        	// The finally closes the file on both paths; a close failure is logged rather than
        	// thrown.
        	try {
				file.close();
			} catch (Exception e1) {
				log("Error Cerrando Archivo Tercero " + nomFile + " " + e1);
			}
        }
        return true;
    }

    /**
     *	Metodo para escribir en el archivo de trazo de tramas en formato ubicado en el .properties
     *	@param mensaje String
     */
    public static void logTramas(String mensaje){
        String fechaH = null;
        RandomAccessFile file = null;
        fechaH = WManipularFecha.fecDMY("_" , false);
		// Masks selected frame fields before anything is written, so the masked form is what
		// reaches the trace file.
		mensaje = reemplazaPassword(mensaje, 3);
		
        try{
            file = new RandomAccessFile(nomArchivoLogTramas+fechaH+".txt","rw");
            file.seek(file.length());

            file.writeBytes(WManipularFecha.fecYMDHMSM() + " " + mensaje + "\n");
            file.close();
        }catch (Exception e){
            // Failures are reported through the general log.
            log("WGeneral-logTramas error " + e);
        }
    }
    
    /**
     *	Metodo para escribir en el archivo de trazo de LogPublico en formato ubicado en el .properties
     *	@param mensaje String
     */
    public static void logPublica(String mensaje){
        String fechaH = null;
        RandomAccessFile file = null;
        fechaH = WManipularFecha.fecDMY("_" , false);

        try{
            // Same daily-append scheme as log, using the public-log prefix.
            file = new RandomAccessFile(nomArchivoLogPublica+fechaH+".txt","rw");
            file.seek(file.length());

            file.writeBytes(WManipularFecha.fecYMDHMSM() + " " + mensaje + "\n");
            file.close();
        }catch (Exception e){
            log("WGeneral-logPublica error " + e);
        }
    }
    
    /**
     *	Metodo que retorna un objeto de tipo DatosLogUsuario desde
     *	una sesion de usuario.
     *	@param idSesionWeb
     *	@return DatosLogUsuario
     */
    public static DatosLogUsuario consultaDatosSesion(String idSesionWeb){
        DatosLogUsuario res = null;
        Connection con  = null;
        PreparedStatement stmt    = null;
        ResultSet rs    = null;
        // Selects 21 columns whose order must match the parameter order of the DatosLogUsuario
        // constructor, because values are passed by position.
        String query    = "SELECT SESION_WEB, SESION_SEGURIDAD, TIPO_BANCA, CODIGO_TIPO_USU, TIPO_ID," +
                " IDENTIFICACION, TIPO_ID_CLI, NUMERO_ID_CLI, NOMBRE, ES_ADMINISTRADOR," +
                " IDIOMA, FEC_INICIO, SI_CLAVE_TRANS, NOM_CLIENTE, FEC_ULTIMO_INGRESO," +
                " DEPENDENCIA_ACTIVA, FEC_ULTIMA, URL_ORIGEN, CENTRO_COSTO, CANAL," +
                " SI_TOKEN_INGRESO" +
                " FROM WEB_SESION_DATOS WHERE SESION_WEB = ?";
        
        try{
            con = WManejaBase.tomarConexion();
            stmt = con.prepareStatement(query);
            stmt.setString(1, idSesionWeb);
            rs = stmt.executeQuery();
            // Only the first matching row is used; no row or any error leaves the result null,
            // which callers such as validarSesion test for.
            if (rs.next()){
                res = new DatosLogUsuario(rs.getString(1),
                                               rs.getString(2),
                                               rs.getString(3),
                                               rs.getString(4),
                                               rs.getString(5),
                                               rs.getString(6),
                                               rs.getString(7),
                                               rs.getString(8),
                                               rs.getString(9),
                                               rs.getString(10),
                                               rs.getString(11),
                                               rs.getString(12),
                                               rs.getString(13),
                                               rs.getString(14),
                                               rs.getString(15),
                                               rs.getString(16),
                                               rs.getString(17),
                                               rs.getString(18),
                                               rs.getString(19),
                                               rs.getString(20),
                                               rs.getString(21));
            }
        }catch (Exception e){
            log("WGeneral-consultaDatosSesion error " +e+ " " +query);
        }finally{
            WManejaBase.cerrar(con,stmt,rs);
        }
        return res;
    }
    
    
    /**
     *	Tipos de banca
     *	@return Hashtable
     */
    public static Hashtable tiposBanca(){
        // Keys are TIPO_BANCA codes; "PER" is the code the product lists test to skip their
        // movement filter.
        Hashtable hres = new Hashtable(11, 3);
        hres.put("MUL","BANCA MULTINACIONAL");
        hres.put("COR","BANCA CORPORATIVA");
        hres.put("EMP","BANCA EMPRESARIAL");
        hres.put("PER","BANCA PERSONAL");
        hres.put("SIN","SIN DEFINIR");
        return hres;
    }

    /**
     *	Empresas del grupo (CODIGO DE EMPRESA)
     *	@return Hashtable
     */
    public static Hashtable empresaGrupo(){
        // Fixed company codes with display names; "SIN" is the undefined entry, as in tiposBanca.
        Hashtable hres = new Hashtable(11, 3);
        hres.put("014","ENTIDAD ALFA");
        hres.put("P14","ENTIDAD ALFA EXTERIOR");
        hres.put("087","ARRENDADORA ALFA");
        hres.put("U14","ENTIDAD BETA");
        hres.put("002","FIDUCIARIA BETA");
        hres.put("SIN","SIN DEFINIR");
        return hres;
    }
    
    /**
     *	Metodo que retorna un String con la informacion de usuario navegando.
     *	@param idSesionWeb
     *	@return String
     */
    public static String consultaNombresSesion(String idSesionWeb, char idioma){
        // Labels for application "04", page "nombresSesion" come from the cache and supply the
        // caption of the date cell.
        Hashtable multilen = WGeneral.tomarMultilenguaje("04", "nombresSesion",idioma);
        String nomUsuario = "";
        String nomCliente = "";
        String tipoBanca = "";
        Connection con  = null;
        PreparedStatement stmt    = null;
        ResultSet rs    = null;
        String query    = "SELECT  NOMBRE, NOM_CLIENTE, TIPO_BANCA " +
                "FROM WEB_SESION_DATOS WHERE SESION_WEB = ?";
        
        // The three name fields start empty, so a missing session row still produces markup, with
        // blank names in the non-PER layout.
        String res = "";
        try{
            con = WManejaBase.tomarConexion();
            stmt = con.prepareStatement(query);
            stmt.setString(1, idSesionWeb);
            rs = stmt.executeQuery();
            if (rs.next()){
                nomUsuario = rs.getString(1);
                nomCliente = rs.getString(2);
                tipoBanca = rs.getString(3);
            }
        }catch (Exception e){
            log("WGeneral-consultNombresSesion error " +e+ " " +query);
        }finally{
            WManejaBase.cerrar(con,stmt,rs);
        }    
        
        // PER shows the user's name and the date; every other banking type adds the client name
        // first, splitting the width 35/35/30 instead of 70/30.
        if (tipoBanca.equals("PER")){
            res = "<TABLE ALIGN=CENTER WIDTH=100% >" +
                  "<TR>" +
                  "<TD VALIGN=TOP CLASS=tituloNombres WIDTH=70%>" + nomUsuario + "</TD>" +
                  "<TD VALIGN=TOP CLASS=tituloNombres WIDTH=30%>" + multilen.get("Fecha y hora local") + "  " +
                        WManipularFecha.fecDMY12("/", true)+"</TD>" +
                "</TR>" +
                "</TABLE>";
        }else {
            res = "<TABLE ALIGN=CENTER WIDTH=100% >" +
                  "<TR>" +
                  "<TD VALIGN=TOP CLASS=tituloNombres WIDTH=35%>"+nomCliente+"</TD>" +
                  "<TD VALIGN=TOP CLASS=tituloNombres WIDTH=35%>"+nomUsuario+"</TD>" +
                  "<TD VALIGN=TOP CLASS=tituloNombres WIDTH=30%>" + multilen.get("Fecha y hora local") + "  " +
                  WManipularFecha.fecDMY12("/", true)+"</TD>" +
                "</TR>" +
                "</TABLE>";
        }
        return res;
    }
    
    /**
     *	Metodo que retorna un mensaje multilenguaje.
     *	@param codigo String
     *	@param idioma char
     *	@return String
     */
    public static String tomarMensajeMultilenguaje(String codigo, char idioma){
        String valor = null;
        String cualcampo = null;
        Connection con  = null;
        PreparedStatement stmt    = null;
        ResultSet rs    = null;
        if (idioma == 'E'){
            //Español
            cualcampo = "ESPANOL";
        }else if (idioma == 'I'){
            //Ingles
            cualcampo = "INGLES";
        }
        // Reads from MULTILENGUAJE with the application fixed to "MEN", using the message code as
        // the PAGINA value.
        String query = "SELECT LABEL," + cualcampo +
                " FROM MULTILENGUAJE "+
                " WHERE APLICACION='" + "MEN" + "'"+
                " AND PAGINA = ? ";
        try{
            con = WManejaBase.tomarConexion();
            stmt = con.prepareStatement(query);
            stmt.setString(1, codigo);
            rs = stmt.executeQuery();
            // Only the first row is read; when none exists getString throws and the method returns
            // null after logging.
            rs.next();
            String label = rs.getString(1);
            valor = rs.getString(2);
            if (valor == null)
                valor = label;
        }catch (Exception e){
            log("WGeneral-tomarMensajeMultilenguaje error " +e+ " " +query);
        }finally{
            WManejaBase.cerrar(con,stmt,rs);
        }
        return valor;
    }

    /**
     *	Hashtable que carga los tipos de cuenta.
     *	@param aplicativo
     *	@param tipotercero
     *	@return Hashtable
     */
    public static Hashtable tiposCuenta(String aplicativo, String tipotercero){
        Hashtable htres = new Hashtable(11, 3);
        // "T" gives current and savings accounts, "P" gives Paycard only, "A" gives all three, and
        // any other value an empty table; e.g. "A" yields keys 1, 2 and 3.
        if (tipotercero.equals("T") || tipotercero.equals("A")){
            htres.put("1","Corriente");
            htres.put("2","Ahorros");
        }
        if (tipotercero.equals("P") || tipotercero.equals("A")){
            htres.put("3","Paycard");
        }
        return htres;
    }
    
    /**
     *	Sexo
     *	@return Hashtable
     */
    public static Hashtable sexo(){
        Hashtable htres = new Hashtable(11, 3);
        htres.put("MAS","Masculino");
        htres.put("FEM","Femenino");
        return htres;
    }

    /**
     *	Tipo debito credito
     *	@return Hashtable
     */
    public static Hashtable debitocredito(){
        Hashtable htres = new Hashtable(11, 3);
        htres.put("1","Debito");
        htres.put("2","Credito");
        return htres;
    }
    
    /**
     * Formatos de archivo
     *	@return Hashtable
     */
    public static Hashtable formatosArchivo(String aplicativo){
        Hashtable htres = new Hashtable(11, 3);
        // Keys equal their display values except for the last entry, whose key and display text
        // differ.
        htres.put("JdEdwards"		    ,"JdEdwards");
        htres.put("Siigo"			,"Siigo");
        htres.put("Pricewaterhouse"	,"Pricewaterhouse");
        htres.put("XML"				,"XML");
        htres.put("CSS"				,"CSS");
        htres.put("MSDOS"			,"MSDOS");
        htres.put("Formato Banco de Credito"			,"Formato Entidad Alfa");
        return htres;
    }
    
    /**
     *	El Estado de la Paycard
     *	@return Hashtable
     */
    public static Hashtable estadoPaycard(String aplicativo){
        Hashtable htres = new Hashtable(11, 3);
        htres.put("C","Creacion");
        htres.put("M","Modificacion Datos");
        htres.put("R","Retiro del Empleado o Bloqueo Definitivo");
        htres.put("T","Bloqueo Temporal");
        htres.put("D","Desbloqueada");
        return htres;
    }

    /**
     *	Areas para las solicitudes.
     *	@return Hashtable
     */
    public static Hashtable areasSolicitudes(){
        Hashtable htres = new Hashtable(11, 3);
        htres.put("1","Area Cliente");
        htres.put("2","Area Publica");
        htres.put("3","Ambas");
        return htres;
    }

    /**
     *	Metodo que consulta los lotes para un cliente..
     *	@param idSesionWeb String
     *	@return Hashtable
     */
    public static Hashtable consultaLotesUsuario(String idSesionWeb){
        Hashtable htcon = new Hashtable(11, 3);
        Connection con  = null;
        PreparedStatement stmt    = null;
        ResultSet rs    = null;
        // Maps each batch code to its name for the session; a repeated code keeps the last name.
        String query    = "SELECT CODIGO_LOTE, NOMBRE_LOTE FROM WEB_SESION_LOTES " +
                "WHERE SESION_WEB = ?";
        
        try{
            con = WManejaBase.tomarConexion();
            stmt = con.prepareStatement(query);
            stmt.setString(1, idSesionWeb);
            rs = stmt.executeQuery();
            while (rs.next()){
                htcon.put(rs.getString(1), rs.getString(2));
            }
        }catch (Exception e){
            WGeneral.log("WGeneral-consultaLotesUsuario error " +e+ " " +query);
        }finally{
            WManejaBase.cerrar(con,stmt,rs);
        }
        return htcon;
    }
    
    /**
     *	Metodo que almacena en un vector todos los archivos de un directorio especifico.
     *	@param path
     *	@return Vector
     */
    public static Vector archivosDir(String path){
        Vector vArchivosPath = new Vector(20, 3);
        
        File fd = new File(path);
        // listFiles returns null when the path is not a directory or cannot be read, and the
        // method passes that on as null.
        File[] files = fd.listFiles();
        if (files == null)
            return null;
        String[] nomfiles = new String[files.length];
        int i = 0;
        int j = 0;
        for (;i < files.length; i++){
            // Only regular files that are not hidden are kept, packed at the front of nomfiles
            // with j counting them.
            if (files[i].isFile() && !files[i].isHidden())
                nomfiles[j++] = files[i].getName();
        }
        // A directory with no qualifying files also returns null, so null covers both a missing
        // and an empty directory.
        if (j==0)
            return null;
        
        // Copies the kept names in the order listFiles gave them, which the File API does not
        // guarantee to be sorted.
        for (i = 0; i< j; i++){
            vArchivosPath.add(i, nomfiles[i]);
        }
        return vArchivosPath;
    }
    
    /**
     *	Metodo que carga la configuracion contenida en un archivo. formato:
     *  [Etiqueta_general_1]
     *  campo1=valor1
     *  campo2=valor2
     *  ....
     *  
     *  [Etqueta_General_N]
     *  campo1_N=valor_N
     *	@param archivo
     *	@param etiqueta
     *	@return Hashtable
     */
    public static Hashtable leerArchivoConfiguracion(String archivo, String etiqueta){
        Hashtable tabla = new Hashtable(12, 3);
        String linea = "";
        String sEtiqueta = "";
        String sValor = "";
        RandomAccessFile file = null;
        
        try {
            // The path is the portal directory prefix plus the name with no separator added; a
            // missing file raises an IOException that is logged, leaving the table empty.
            file = new RandomAccessFile(nomArchivosPortal + archivo,"r");
            // RandomAccessFile.readLine turns each byte into one character, so the file is read as
            // single-byte text.
            while ((linea = file.readLine()) != null){
                // The section header must equal "[" + etiqueta + "]" exactly, with no surrounding
                // spaces and the same letter case.
                if (linea.equals("[" + etiqueta + "]")){
                    // Reads key=value lines after the header until the first line without "=",
                    // such as a blank line or the next header; the outer scan then continues, so a
                    // later section with the same name adds entries and overrides earlier keys.
                    while( (linea = file.readLine()) != null ){
                        int num = -1;
                        if( linea!=null )
                            num = linea.indexOf("=");
                        if (num != -1){
                            // The split is at the first "=", so "a=b=c" stores key "a" with value
                            // "b=c"; neither side is trimmed, so "clave = v" gives key "clave "
                            // and value " v".
                            sEtiqueta = linea.substring(0, num);
                            sValor = linea.substring(num + 1, linea.length());
                            tabla.put(sEtiqueta, sValor);
                        }else{
                            break;
                        }
                    }
                }
            }
            file.close();
        }catch (EOFException eof) {
            WGeneral.log("WGeneral-leerArchivoConfiguracion " + eof);
        }catch (IOException f) {
            WGeneral.log("WGeneral-leerArchivoConfiguracion error " + f);
        }
        
        return tabla;
    }
    
         
    /**
     *	Metodo para invocar un procedimiento almacenado
     *	arma la invocacion con la cantidad de parametros en el string.
     *	@param nombre 	Nombre del procedimiento
     *	@param parametros 	Parametros que recibe el procedimiento
     *	@param conexion		Definicion de conexion "Portal"
     *	@return ResultSet	
     */
    public static ResultSet ejecucionProcedimientoAlmacenado(String nombre, String parametros, String conexion) throws java.sql.SQLException {
        Connection 		 con	= null;
        CallableStatement  stmt   = null;
        ResultSet               rs      = null;
        
        try {
            // conexion must be "Portal", the only name that obtains a connection in this method.
            if (conexion.equals("Portal")) {
    			con = WManejaBase.tomarConexion();            	
            }
            // Name and parameter text go verbatim into the JDBC call escape, e.g. nombre "SP_X"
            // and parametros "('A', 1)" give "{call SP_X ('A', 1)}", so parametros must carry its
            // own parentheses and quoting.
            String sentenceSQL = "{call "+nombre + " " + parametros+"}";
            stmt = con.prepareCall(sentenceSQL);
            // On success the open ResultSet is returned while its statement and connection stay
            // open, so releasing them falls to the caller.
            rs = stmt.executeQuery();
        }catch (SQLException se) {
            // On a SQLException the details are logged, the resources are closed, and null is
            // returned because rs was never assigned.
            log(se.getMessage());
            log(" " + se.getErrorCode());
            log(se.getSQLState());
            log(se.getLocalizedMessage());
            WManejaBase.cerrar(con,stmt,rs);
        }
        return rs;
    }

    /**
     *	verifica si la peticion es hacia una maquina segura
     *	retorna false si no es por security
     *	@param rq
     *	@return boolean
     */
    public static boolean esPorMaquinaSegura(HttpServletRequest rq){
        // HttpUtils.getRequestURL rebuilds the request URL from scheme, host, port and path,
        // without the query string.
        String urlReq = HttpUtils.getRequestURL(rq).toString();
        // The server name comes from the ServidorSeguro key in section [Consultas] of
        // Configuracion.ini, read from disk on every call.
        Hashtable ht = leerArchivoConfiguracion("Configuracion.ini","Consultas");
        String servidor = (String)ht.get("ServidorSeguro");
        return (urlReq.startsWith("https://" + servidor));
    }
    
    /**
     * Compares the first five characters of the rebuilt request URL with the exact lowercase text
     * "https": an https request yields "https" and true, while an http request yields "http:" and
     * false.
     */
    public static boolean esPeticionHttps(HttpServletRequest rq){
        String urlReq = HttpUtils.getRequestURL(rq).toString();
        String esHttps = urlReq.substring(0,5);
        return (esHttps.equals("https"));
    }
       
    public static String reemplazaPassword(String trama, int posicion){
		int i=1;
		String tramaLista = "";
		String tramaOri = trama;
		boolean claveTrama = false;
		// StringTokenizer skips empty fields, so "a||b" comes back as "a|b", and an empty frame
		// makes the first nextToken throw NoSuchElementException.
		StringTokenizer st = new StringTokenizer(trama, "|");

		// The first field is copied unchanged; i numbers the following fields from 1.
		tramaLista = st.nextToken();

		while (st.hasMoreTokens()) {
			claveTrama = false;
			trama = st.nextToken();
			
			// Field 2 is masked when the frame contains "Env\t" and any code of the longer list;
			// fields 4 and 5 only for the three codes of the shorter list. Codes are searched in
			// the whole original frame, not only in its first field.
			if (i == 2){
				if(tramaOri.indexOf("Env\t") != -1 &&
						(tramaOri.indexOf("\t0100\t")!=-1 ||
						 tramaOri.indexOf("\t0125\t")!=-1 ||
						 tramaOri.indexOf("\t0102\t")!=-1 ||			// Consulta 
						 tramaOri.indexOf("\t1100\t")!=-1 ||			// Cambio clave
						 tramaOri.indexOf("\t1301\t")!=-1 ||			// Debito
						 tramaOri.indexOf("\t1302\t")!=-1 ||
						 tramaOri.indexOf("\t1303\t")!=-1 ||
						 tramaOri.indexOf("\t1501\t")!=-1 ||
						 tramaOri.indexOf("\t1101\t")!=-1 ||			// Envio de data
						 tramaOri.indexOf("\t1102\t")!=-1 ||
						 tramaOri.indexOf("\t1103\t")!=-1 ||
						 tramaOri.indexOf("\t1104\t")!=-1 ||
						 tramaOri.indexOf("\t1105\t")!=-1 ||
						 tramaOri.indexOf("\t1106\t")!=-1 ||
						 tramaOri.indexOf("\t1114\t")!=-1 ||			// Certificados
						 tramaOri.indexOf("\t1115\t")!=-1 ||
						 tramaOri.indexOf("\t1116\t")!=-1 ||
						 tramaOri.indexOf("\t0131\t")!=-1)){
					claveTrama = true;
				}
			} else if (i == 4 || i == 5) {
				if(tramaOri.indexOf("Env\t") != -1 &&
						(tramaOri.indexOf("\t0100\t")!=-1 ||
						 tramaOri.indexOf("\t0125\t")!=-1 ||
						 tramaOri.indexOf("\t0102\t")!=-1 )){
					
					claveTrama = true;
				}
			}
			if (claveTrama) {
				trama = "***";
			}
			// The sample in main,
			// "Env\t000000000001\t0100\t1|U1234567890_0000001|12345|1234567890|01", becomes
			// "Env\t000000000001\t0100\t1|U1234567890_0000001|***|1234567890|***" because code
			// 0100 appears in both lists.
			tramaLista += "|"+trama;

			i++;
		}
		
		return tramaLista;
    }
    
	/**
	 * Prints the masked form of a sample frame to standard output.
	 */
	public static void main(String[] s) {
		String trama = "Env\t000000000001\t0100\t1|U1234567890_0000001|12345|1234567890|01";
		System.out.println(WGeneral.reemplazaPassword(trama, 3));		
	}

	public static ResultSet ejecucionProcedimientoAlmacenadoTransfer(int consecutivo, int tipo)
    {
        Connection con  = null;
        PreparedStatement stmt    = null;
        ResultSet rs    = null;
        String query    = "";
        
        // tipo 1 reads TBL_TR_GENERA_MVTO; any other value reads TBL_TR_GENERA_TERCERO.
        if(tipo == 1)
            query    = "SELECT registro FROM TBL_TR_GENERA_MVTO WHERE num_consecutivo = ? ";
        else
            query    = "SELECT registro FROM TBL_TR_GENERA_TERCERO WHERE num_consecutivo = ?";

        try{
            // Uses WBaseDatos.tomarConexionSy rather than the portal connection used elsewhere in
            // this class.
            con = WBaseDatos.tomarConexionSy();
            stmt = con.prepareStatement(query);
            stmt.setInt(1, consecutivo);

            // The open ResultSet is returned with its statement and connection still open, so
            // closing them falls to the caller; on error they are closed here and null is
            // returned.
            rs = stmt.executeQuery();
        }catch (Exception e){
            WGeneral.log("WGeneral-ejecucionProcedimientoAlmacenadoTransfer error " +e+ " " +query);
            WManejaBase.cerrar(con,stmt,rs);
        }
        return rs;
    }

    /**
     *	Metodo que consulta si un producto y numero de Productos del cliente
     *	tambien se puede debitar
     *	@param sesionWeb String
     *	@param productoOpe String
     *	@param numeroOpe String
     *	@return boolean
     */
    public static boolean productosDebitoCliente(String sesionWeb, String productoOpe, String numeroOpe){
        boolean valor = false;
        Connection con  = null;
        PreparedStatement stmt    = null;
        ResultSet rs    = null;
        // True when the session holds the given product code and number with movement type D or A;
        // NUMERO_OPE must match exactly, so the full number is needed, not a "*****1234" label.
        String query    = "SELECT S.SECUENCIA_OPE" +
                " FROM WEB_SESION_PRODUCTOS S, WEB_PRODUCTO P " +
                " WHERE S.EMPRESA_OPE = P.EMPR_COD " +
                " AND S.PRODUCTO_OPE = P.PRO_COD_PRO " +
                " AND S.SUBPRODUCTO_OPE = P.PRO_SUB_PRO " +
                " AND S.SESION_WEB = ?" +
                " AND S.TIPO_MOVIMIENTO IN ('D','A')" +
                " AND S.PRODUCTO_OPE = ?" +
                " AND S.NUMERO_OPE = ?";
        try{
            con = WManejaBase.tomarConexion();
            stmt = con.prepareStatement(query);
            stmt.setString(1, sesionWeb);
            stmt.setString(2, productoOpe);
            stmt.setString(3, numeroOpe);
            rs = stmt.executeQuery();
            if (rs.next()){
                valor = true;
            }else{
                valor = false;
            }
        }catch (Exception e){
            WGeneral.log("WGeneral-productosDebitoCliente error " +e+ " " +query);
        }finally{
            WManejaBase.cerrar(con,stmt,rs);
        }
        return valor;
    } // fin metodo productosDebitoCliente
    
    /**
     *	Metodo que consulta si un producto y numero de Productos del cliente
     *	tambien se puede creditar
     *	@param sesionWeb String
     *	@param productoOpe String
     *	@param numeroOpe String
     *	@return boolean
     */
    public static boolean productosCreditoCliente(String sesionWeb, String productoOpe, String numeroOpe){
        boolean valor = false;
        Connection con  = null;
        PreparedStatement stmt    = null;
        ResultSet rs    = null;
        // Same check as productosDebitoCliente but for movement types C and A; any query error is
        // logged and answers false.
        String query    = "SELECT S.SECUENCIA_OPE" +
                " FROM WEB_SESION_PRODUCTOS S, WEB_PRODUCTO P " +
                " WHERE S.EMPRESA_OPE = P.EMPR_COD " +
                " AND S.PRODUCTO_OPE = P.PRO_COD_PRO " +
                " AND S.SUBPRODUCTO_OPE = P.PRO_SUB_PRO " +
                " AND S.SESION_WEB = ?" +
                " AND S.TIPO_MOVIMIENTO IN ('C','A')" +
                " AND S.PRODUCTO_OPE = ?" +
                " AND S.NUMERO_OPE = ?";
        try{
            con = WManejaBase.tomarConexion();
            stmt = con.prepareStatement(query);
            stmt.setString(1, sesionWeb);
            stmt.setString(2, productoOpe);
            stmt.setString(3, numeroOpe);
            rs = stmt.executeQuery();
            if (rs.next()){
                valor = true;
            }else{
                valor = false;
            }
        }catch (Exception e){
            WGeneral.log("WGeneral-productosCreditoCliente error " +e+ " " +query);
        }finally{
            WManejaBase.cerrar(con,stmt,rs);
        }
        return valor;
    } // fin metodo productosCreditoCliente
    
    /**
     *	Metodo que retorna una hashtable con los productos del banco
     *	que se pueden inscribir en el portal
     *	@return Hashtable
     */
    public static Hashtable productosBancoInscripcion(){
        Hashtable htres = new Hashtable(5, 2);
        Connection con  = null;
        Statement stmt    = null;
        ResultSet rs    = null;
        // Has no parameters, so a plain Statement is enough.
        String query    = "SELECT PRO_DESC_PROD, EMPR_COD, PRO_COD_PRO, PRO_SUB_PRO " +
                " FROM WEB_PRODUCTO " +
                " WHERE ES_INSCRIBIBLE = 'S' " +
                " ORDER BY PRO_COD_PRO";
        try{
            con = WManejaBase.tomarConexion();
            stmt = con.createStatement();
            rs = stmt.executeQuery(query);
            String prodes = null;
            String proope = null;
            String empope = null;
            String subope = null;
            while (rs.next()){
                prodes = rs.getString(1).toUpperCase();
                empope = rs.getString(2);
                proope = rs.getString(3);
                subope = rs.getString(4);
                // Key is company, product and subproduct, each trimmed and joined with "|", e.g.
                // "014|AHO|001", mapping to the uppercased description; trimming keeps padded
                // column values from producing keys with spaces.
                htres.put(empope.trim() + "|" + proope.trim() + "|" + subope.trim(), prodes);
            }
        }catch (Exception e){
            WGeneral.log("WGeneral-productosBancoInscripcion error " +e+ " " +query);
        }finally{
            WManejaBase.cerrar(con,stmt,rs);
        }
        return htres;
    } // fin productosBancoInscripcion
    
    /**
     *	Metodo que retorna un vector con los tipos de monedas
     *	que se van a presentar en el resumen de productos
     *	@return Vector
     */
    public static Vector monedasResumenProductosDEPRECATE(){
        Vector vRespuesta = new Vector(5, 2);
        Connection con  = null;
        Statement stmt    = null;
        ResultSet rs    = null;
        // Keeps only currencies with PRESENTE_WEB = 'S', ordered by ORDEN, each as a "code|name"
        // string.
        String query    = "SELECT COD_MONEDA, NOMBRE FROM WEB_PARAMETROS_MONEDAS " +
                "WHERE PRESENTE_WEB ='S' " +
                "ORDER BY ORDEN";
        try{
            con = WManejaBase.tomarConexion();
            stmt = con.createStatement();
            rs = stmt.executeQuery(query);
            String cod_moneda = null;
            String nombre = null;
            int i = 0;
            while (rs.next()){
                cod_moneda = rs.getString(1);
                nombre = rs.getString(2);
                vRespuesta.add(i++, cod_moneda + "|" + nombre) ;
            }
        }catch (Exception e){
            WGeneral.log("WGeneral-monedasResumenProductos error " +e+ " " +query);
        }finally{
            WManejaBase.cerrar(con,stmt,rs);
        }
        return vRespuesta;
    } // fin monedasResumenProductos
    /**
     * Returns the same "code|name" strings as monedasResumenProductosDEPRECATE, copied from every
     * record of WebParametrosMonedasCM in its order; a null vector from the cache yields an empty
     * result.
     */
    public static Vector monedasResumenProductos(){
        Vector vres = new Vector(20, 5);
        Vector vreg = WebParametrosMonedasCM.getInstance().getVWebParametrosMonedas();
        int nvres = 0;
        if (vreg != null) {
            for (int i = 0; i < vreg.size(); i++) {
                WebParametrosMonedasVO regParametrosMonedas = (WebParametrosMonedasVO) vreg.get(i);
                String codMoneda = regParametrosMonedas.getCodMoneda();
                String nombre = regParametrosMonedas.getNombre();
                vres.add(nvres++, codMoneda + "|" + nombre);
            }
        }
        return vres;
    }
    
    /**
     *	Metodo que convierte un String de un valor con ".00" a un 
     *	String de formato "SSSS00"
     *	@param valor String
     *	@return String
     */
    public static String valorTransaccion(String valor){
        int posPunto = -1;
        // Converts a decimal string to digits with two implied decimals, truncating extra digits:
        // "150" gives "15000", "150.5" gives "15050" and "150.756" gives "15075".
        posPunto = valor.indexOf(".");
        if (posPunto == -1){
            //No se encontro el punto, se le agregan dos ceros
            valor = valor + "00";
        }else{
            //Se encontro el punto se toman los dos numeros despues del punto.
            valor = valor + "00";
            // Appending "00" before cutting guarantees two characters after the point, e.g.
            // "150.5" becomes "150.500" and then "150" + "50"; "150." likewise becomes "15000"
            // without a special case.
            valor = valor.substring(0, posPunto) + valor.substring(posPunto +1, posPunto + 3);
        }
        
        return valor;
    }
    
    /**
     *	Metodo que retorna la descripcion de un producto.
     *	@param codope String
     *	@return String
     */
    public static String descripcionProductoDEPRECATE(String codope){
        Connection con  = null;
        PreparedStatement stmt    = null;
        ResultSet rs    = null;
        // Looks up by product code only; when several subproducts share the code the last row read
        // wins, and no row leaves the empty string.
        String query = "SELECT PRO_DESC_PROD FROM WEB_PRODUCTO "+
            "WHERE PRO_COD_PRO = ?"
            ;
        String descripcion = "";
        try{
            con = WManejaBase.tomarConexion();
            stmt = con.prepareStatement(query);
            stmt.setString(1, codope.trim());
            rs = stmt.executeQuery();
            while (rs.next()){
                descripcion = rs.getString(1);
            }
        }catch (Exception e){
            WGeneral.log("WGeneral-descripcionProducto error " +e+ " " +query);
        }finally{
            WManejaBase.cerrar(con,stmt,rs);
        }
        return descripcion;
    }
    
    /**
     *	Metodo que retorna la descripcion de un producto.
     *	@param codope String
     *	@return String
     */
    public static String descripcionProducto(String codope){
        String res = "";
        Hashtable hreg = WebProductoCM.getInstance().getHWebProducto();
        // Cache keyed by the trimmed product code; an unknown code returns the empty string, as
        // the database version does.
        WebProductoVO regProducto = (WebProductoVO)hreg.get(codope.trim());
        if( regProducto!=null ){
            res = regProducto.getProDescProd();
        }
        return res;
    }    
}
