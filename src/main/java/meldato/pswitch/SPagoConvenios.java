/*
 * Builds pipe-delimited request strings for agreement bill payments from the session's user and
 * product data, sends them through SESocket, and turns the reply's RESPONSECODE, AUTHCODE and
 * TRAMARESPUESTA entries into DetalleFactura objects, result codes or rows of paid bills. Every
 * live call first resolves the session through WGeneral.consultaDatosSesion, so the session must
 * already hold user data before these methods run. A null reply from the socket layer is reported
 * as "TIM" by the bill query, payment, insert and paid-bill listing, and as "91" by the two PSP
 * check methods. The only shared state is the page size used by the paid-bill listing.
 */
package meldato.pswitch;

import java.util.Hashtable;
import java.util.Vector;

import meldato.encapsulado.DatosConvenio;
import meldato.encapsulado.DatosLogUsuario;
import meldato.encapsulado.DatosPagoFactura;
import meldato.encapsulado.DatosPagosServicios;
import meldato.encapsulado.DatosProducto;
import meldato.encapsulado.DatosResumenProductos;
import meldato.encapsulado.DetalleFactura;
import meldato.web.WConsultaProductos;
import meldato.web.WEstadistica;
import meldato.web.WGeneral;
import meldato.web.WManipularString;

public class SPagoConvenios {

  /**
   * Number of rows requested per page of paid bills; with first row 1 the request covers rows 1 to
   * 20.
   */
  private static int NumeroLineas = 20;

    /**
     * Returns a DetalleFactura without contacting any system: response code "00", a fixed
     * authorization, and a trama chosen by exact match of idConvenio against seven agreement
     * codes, otherwise the default trama. The sesion argument is not used, and idConvenio must not
     * be null because equals is called on it.
     */
    public static DetalleFactura consultaValorFacturaDEMO(
          String sesion,
          String principal,
          String idConvenio) {

        String codRespuesta = "";
        String autorizacion = "";
        String trama = "";

        codRespuesta = "00";
        autorizacion = "00010220";
        trama = "000002500000123456789012345678";
        if (idConvenio.equals("400218"))
            trama =  "000110000000123456789012345678";
        if (idConvenio.equals("400467"))
            trama =  "000020000000123456789012345678";
        if (idConvenio.equals("400773"))
            trama =  "000030000000123456789012345678";
        if (idConvenio.equals("400837"))
            trama =  "000040000000123456789012345678";
        if (idConvenio.equals("401228"))
            trama =  "000050000000123456789012345678";
        if (idConvenio.equals("401578"))
            trama =  "000060000000123456789012345678";
        if (idConvenio.equals("401579"))
            trama =  "000070000000123456789012345678";

        DetalleFactura factura = new DetalleFactura(codRespuesta, trama, autorizacion, idConvenio,"",principal);

        return factura;

  }
  
    /**
     * Queries the bill value for an agreement through SESocket.transaccionPSP. A null reply gives
     * a DetalleFactura whose code is "TIM" with every other field null; a code other than "00"
     * keeps only the code; "00" carries trama, authorization, agreement and principal.
     */
    public static DetalleFactura consultaValorFactura(
          String sesion,
          String principal,
          String idConvenio) {

        Hashtable respuesta = null;

        String codRespuesta = "";
        String autorizacion = "";
        String trama = "";

        respuesta = SESocket.transaccionPSP(sesion, idConvenio,principal);
        if (respuesta==null){
          DetalleFactura factura = new DetalleFactura("TIM",null,null,null,null,null);
          return factura;
        }

        codRespuesta = (String)respuesta.get("RESPONSECODE");
        autorizacion = (String)respuesta.get("AUTHCODE");
        trama = (String)respuesta.get("TRAMARESPUESTA");

        DetalleFactura factura;

        // RESPONSECODE must be present in the reply, since equals is called on it directly.
        if (!codRespuesta.equals("00")) {
          factura = new DetalleFactura(codRespuesta,null,null,null,null,null);
        } else {
          factura = new DetalleFactura(codRespuesta, trama, autorizacion, idConvenio,"",principal);
        }

        return factura;

  }

  /**
   * Passes an empty additional field to the full method, where that field is read only on the RNS
   * route.
   */
  public static DetalleFactura pagoFactura(
      String modulotran,
      String idProducto,
      DatosConvenio datosConvenio,
      String idCuenta,
      String principal,
      String valorFactura,
      String nodo,
      String phoRef){

    return pagoFactura(modulotran,idProducto,datosConvenio,idCuenta,principal,valorFactura,nodo,"",phoRef);

  }

  
  /**
   * Pays a bill: builds header, PHO, SRB and TRF segments, picks a route from the product's
   * application and the agreement's flags, sends the joined trama through
   * SESocket.nodoTransferencias and converts the reply. Route codes are "1101" for an acquiring
   * PSP agreement, "1103" for an acquiring RNS agreement and "1102" for a non-acquiring one. nodo
   * is both the IP sent to the node and, on success, a field of the returned DetalleFactura.
   */
  public static DetalleFactura pagoFactura(
      String modulotran,
      String idProducto,
      DatosConvenio datosConvenio,
      String idCuenta,
      String principal,
      String valorFactura,
      String nodo,
      String adicional,
      String phoRef){

    String idConvenio = datosConvenio.codigo;
    String numSwitch = datosConvenio.codSistema;
    String textoConvenio = datosConvenio.nombre;
    String txtIP = nodo;
    String headTRX = "",
           trxPHO = "",
           trxTRF = "",
           trxSRB = "";

    String respuesta;
    String errorRespuesta;
    String autorizacion;
    String trama = "";
    DetalleFactura factura = null;
    Hashtable msgNodo = null;

    String srvSegCanal = "";
    
    
    // modulotran serves as the session key for both the user lookup and the product lookup, and is
    // also embedded in the TRF and PHO segments.
    DatosLogUsuario datosUsuario = WGeneral.consultaDatosSesion(modulotran);

    // SRB segment: agreement code padded with '0' to 9 characters, bill value padded to 30, then
    // the literal "ISP". It is sent on the PSP and non-acquiring routes but not on RNS.
    trxSRB = "SRB|" + WManipularString.llenaCaracter(idConvenio, 9, '0', 0) + 
             WManipularString.llenaCaracter(valorFactura, 30, '0', 0) + "ISP";

    DatosResumenProductos datosProducto = WConsultaProductos.consultaProductoSesion(idProducto, modulotran);
    DatosProducto producto = WConsultaProductos.datosProducto(datosProducto.codEmpresa, datosProducto.codProducto, datosProducto.codSubPro);

    // The account number goes into the header only in encrypted form; the plain value is not used
    // after this line.
    idCuenta = SEncripcion.encripta(idCuenta);
    
    //Definicion de trama completa
    headTRX = "1|T" + datosUsuario.numero_id_cli + "_" + datosUsuario.identificacion +
              "|" + idCuenta + "|" + datosUsuario.sesion_seguridad + 
              "|" + datosProducto.codProducto + "|" + datosProducto.codSubPro + "|" + datosProducto.codOpe+ "|PSP|" + idConvenio + "|" + principal;    

    // TRF segment names the product as product/subproduct/company and repeats value, principal,
    // security session and agreement code; every route sends it last.
    trxTRF = "TRF|" + datosUsuario.tipo_id + "|" + datosUsuario.numero_id_cli +
             "|U" + datosUsuario.numero_id_cli + "_" + datosUsuario.identificacion + "|" +
             modulotran + "|" + textoConvenio + "|" + datosProducto.codProducto + "/" + datosProducto.codSubPro +
             "/" + datosProducto.codEmpresa + "|" + datosProducto.codOpe + "|" + valorFactura + "|" + principal + "|" + datosUsuario.sesion_seguridad + "|" + idConvenio;
    

    // Only products whose application is exactly "PHO" reach a send. For other applications just
    // srvSegCanal is set, msgNodo stays null and the method returns the "TIM" DetalleFactura
    // below.
    if (!producto.aplicativo.equals("PHO")) {
      // Otros Aplicativos
      srvSegCanal = producto.causal;
    } else {
      // Aplicativo PHO
      
      String datosUsuarioId = datosUsuario.numero_id_cli;
      
       // Acquiring agreements are routed by comportamiento; a value other than "PSP" or "RNS"
       // sends nothing and also ends in "TIM".
       if (datosConvenio.esAdquiriente.equals("S")) {
        // Confirma si el convenio usa PSP o utiliza el banco
        if (datosConvenio.comportamiento.equals("PSP")) {
          
          // The id passed to nodoTransferencias is cut to its first 10 characters only on this
          // route; the other two routes pass the full client number.
          if (datosUsuarioId.length()>10)
            datosUsuarioId = datosUsuarioId.substring(0,10);
          
          String phoIDReferencia = phoRef;
          // An empty reference, or one of eighteen zeros, falls back to valorFactura. For
          // agreement "0001" the reference becomes valorFactura plus the last 10 characters of
          // that reference (a shorter one left-filled with zeros to 10), left-filled with zeros to
          // 18 and prefixed "01". For example, value "5000" and reference "1234567890" give
          // "50001234567890", then "000050001234567890", then "01000050001234567890", 20
          // characters in all.
          if (phoIDReferencia==null || phoIDReferencia.equals("") || phoIDReferencia.equals("000000000000000000"))
            phoIDReferencia = valorFactura;
          
            // Consulta Pago Factura vía PSP
            if (idConvenio.equals("0001")){
              // Referencia de 18 digitos con prefijo "01"
              phoIDReferencia = WManipularString.llenaCaracter(phoIDReferencia, 10, '0', 0);
              phoIDReferencia = valorFactura + phoIDReferencia.substring(phoIDReferencia.length()-10);
              // The loop only pads, so a concatenation already longer than 18 characters is kept
              // whole and the final reference then exceeds 20 characters.
              while (phoIDReferencia.length()<18)
                phoIDReferencia = "0" + phoIDReferencia;
              phoIDReferencia = "01" + phoIDReferencia;
            }
            
          // The PHO segment for PSP carries the resolved reference, the node IP and the
          // agreement's codSistema, ending in "|0".
          trxPHO = "PHO|" + 
                     datosProducto.codProducto + "|" + 
                     datosProducto.codOpe + "|U" + 
                     datosUsuario.numero_id_cli + "_" + 
                     datosUsuario.identificacion + "|" + modulotran + "|" + 
                     phoIDReferencia + "|" + txtIP + "|" + numSwitch + "|0";


            // Segments are joined with "&#"; the doubled "&#&#" after the header leaves an empty
            // segment between header and PHO.
            trama = headTRX + "&#&#" + trxPHO + "&#" + trxSRB + "&#" + trxTRF;
            msgNodo = SESocket.nodoTransferencias("1101",trama, txtIP, datosUsuarioId);
         } 
        else  if (datosConvenio.comportamiento.equals("RNS")) {
            // Consulta Pago Factura Cartera
           trxPHO = "PHO|" + 
                     datosProducto.codProducto + "|" + 
                     datosProducto.codOpe + "|U" + 
                     datosUsuario.numero_id_cli + "_" + 
                     datosUsuario.identificacion + "|" + modulotran + "|" +
                     numSwitch + "|0|0|" + adicional;

           // RNS sends no SRB segment: a second empty slot sits between PHO and TRF, and the PHO
           // segment ends with the adicional text instead of a reference and IP.
           trama = headTRX + "&#&#" + trxPHO + "&#&#" + trxTRF;
           // Pago de Factura via PGF
           msgNodo = SESocket.nodoTransferencias("1103",trama, txtIP, datosUsuarioId);
         }
      }
      else {
        // Director de transacciones
        
        trxPHO = "PHO|" + datosProducto.codProducto + "|" + datosProducto.codOpe + 
                 "|U" + datosUsuario.numero_id_cli + "_" + datosUsuario.identificacion + 
                 "|" + modulotran + "|" + datosConvenio.numeroSwitch + "|" + "" +
                 "|0";
        // The non-acquiring route uses the agreement's numeroSwitch rather than codSistema and
        // leaves the reference field empty.
        trama = headTRX + "&#&#" + trxPHO + "&#" + trxSRB + "&#" + trxTRF;
        // Pago de Factura via PGF
        msgNodo = SESocket.nodoTransferencias("1102",trama, txtIP, datosUsuarioId);
      }
    }

    // Reached with null both when the node gave no reply and when no route was taken.
    if (msgNodo==null){
          factura = new DetalleFactura("TIM",null,null,null,null,null);
          return factura;
    }

    respuesta = (String)msgNodo.get("RESPONSECODE");
    autorizacion = (String)msgNodo.get("AUTHCODE");
    trama = (String)msgNodo.get("TRAMARESPUESTA");

     // On failure the returned DetalleFactura carries only the code and the trama extract, and no
     // statistic is recorded.
     if (!respuesta.equals("00")) {
        //Distribucion de componentes de trama Error
        
        trama = (trama==null)? "91":trama;
        
        // The text after the last "|" is cut off. If at least two different dashes remain, the
        // code becomes the trimmed text after the last dash and trama becomes the (up to) four
        // characters before the first dash. For example, "ab1234-xyz- 51 |CE" gives code "51" and
        // trama "1234". With one dash or none, both are kept as received.

        // Verificar si existe control de errores
        int searchCE = trama.lastIndexOf("|");
        if (searchCE!=-1){
          trama = trama.substring(0,searchCE);
        }
        int searchTrama1 = trama.indexOf("-");
        int searchTrama2 = trama.lastIndexOf("-");

        if (searchTrama1 != -1) {
         if (searchTrama1 != searchTrama2) {
            // Obtiene error-trxcode-error reason
           errorRespuesta = trama.substring(searchTrama2 + 1, trama.length());
           // Math.max keeps the start at zero when fewer than four characters precede the first
           // dash, so "12-x-05" gives trama "12" and code "05".
           trama = trama.substring(Math.max(0, searchTrama1 - 4), searchTrama1);
           // Removiendo espacios en blancos
           errorRespuesta = errorRespuesta.trim();
           respuesta = errorRespuesta;

          }
        }

        factura = new DetalleFactura(respuesta,trama,null,null,null,null);

    } else {
          // On "00" the fields are response code, node IP, authorization, bill value, agreement
          // name and agreement code.
          factura = new DetalleFactura(respuesta,txtIP,autorizacion,valorFactura,textoConvenio,idConvenio);
          // Records the successful payment as a monetary statistic with the product's company,
          // product, subproduct, annex and operation codes plus the agreement name, principal and
          // user channel.
          WEstadistica.registraMonetaria(modulotran,"01","00",datosProducto.codEmpresa,datosProducto.codProducto,datosProducto.codSubPro,datosProducto.anexo,datosProducto.codOpe,"","","","0","", textoConvenio, principal, datosUsuario.canal, "0","0");
    }

    return factura;

  }

 
  /**
   * Records a bill payment with transaction "7801": the trama lists user id type and number, user
   * key, session, agreement name, product and operation codes, reference, bill number, value and
   * security session, ending in "|1". Returns the reply's RESPONSECODE, or "TIM" when there is no
   * reply.
   */
  public static String insertarPago(
          String sesion,
          String idProducto,
          DatosPagoFactura datosPago) {

        String numeroFactura = datosPago.numeroFactura;
        String nombreConvenio = datosPago.nombreConvenio;
        String valor = datosPago.valor;
        String referencia = datosPago.referencia;

        String respuesta = "";

        String trama = "";

        Hashtable mensajeTrama = null;

        DatosLogUsuario datosUsuario = WGeneral.consultaDatosSesion(sesion);

        DatosResumenProductos datosProducto = WConsultaProductos.consultaProductoSesion (idProducto,sesion);

        trama = datosUsuario.tipo_id + "|" + datosUsuario.numero_id_cli + "|" +
                "U" + datosUsuario.numero_id_cli + "_" + datosUsuario.identificacion + "|" + sesion +
                "|" + nombreConvenio + "|" + datosProducto.codProducto + "|" +
                datosProducto.codOpe + "|" + referencia + "|" + numeroFactura + "|" + valor + "|" + datosUsuario.sesion_seguridad + "|1";

        mensajeTrama = SESocket.transaccion("7801",trama);

        if (mensajeTrama==null) return "TIM";

        respuesta = (String)mensajeTrama.get("RESPONSECODE");

        return  respuesta;

  }

  
   public static boolean consultarPagoEfectuado(
      String sesion,
      String cuenta) {

   
        String uStatus = "0";
        boolean proceso = (uStatus.equals("1"))? true:false;

        return proceso;

  }

    /**
     * Checks a PSP payment with transaction "7804". The user key is "U" plus client number, "_"
     * and identification, so client "123" with identification "45" gives "U123_45"; the fields end
     * with "#" and the trama goes through llenaEspacios with 248. Returns the reply's code, or
     * "91" with no reply.
     */
    public static String consultarPagoEfectuadoPSP(
      String cuenta,
      String fecha,
      String nuip,
      String autCop,
      String sesion){
    
    Hashtable msgTrama = null;
    String trama;

    String codRespuesta = "";
    
    
    DatosLogUsuario datosUsuario = WGeneral.consultaDatosSesion(sesion);
    
        String tipo_id_cli = datosUsuario.tipo_id_cli;

    String identificacion = datosUsuario.identificacion;

    String numeroid = datosUsuario.numero_id_cli;
    String uTipoId = tipo_id_cli;
    String uIdent = numeroid;
    String uId = "U" + uIdent + "_" + identificacion;
   
    
    trama = 
        uId + "|" + 
        uTipoId + "|" + 
        uIdent + "|" + 
        fecha + "|" + 
        cuenta + "|" + 
        nuip + "|" + 
        autCop + "#";
        
    trama = WManipularString.llenaEspacios(trama,248);  

    msgTrama = SESocket.transaccion("7804",trama);

    if (msgTrama==null) return "91";

    codRespuesta = (String)msgTrama.get("RESPONSECODE");

    return codRespuesta;
  }

  
  /**
   * Lists paid bills one page at a time with transaction "7802". With no reply or a code other
   * than "00" the Vector holds a single DatosPagosServicios with "TIM" or that code; on "00" it
   * holds one element per returned row, possibly none.
   */
  public static Vector consultaFacturasPagadas(
          String sesion,
          int primNumPag,
          String desde,
          String hasta) {

        Vector total = new Vector(17,3);

        Hashtable mensajeTrama = new Hashtable(10,3);

        String codRespuesta = "";

        DatosLogUsuario datosUsuario = WGeneral.consultaDatosSesion(sesion);

        // Intercambia las dos primeras partes de la fecha
        int searchTrama = desde.indexOf("/");
        // desde and hasta each need at least two "/" separators: "AA/BB/CCCC" becomes
        // "BB/AA/CCCC", while a date with no "/" makes substring throw.
        int searchTrama2 = desde.indexOf("/",searchTrama+1);
        desde = desde.substring(searchTrama+1,searchTrama2) + "/" +   desde.substring(0,searchTrama) + "/" +  desde.substring(searchTrama2+1);

        searchTrama = hasta.indexOf("/");
        searchTrama2 = hasta.indexOf("/",searchTrama+1);
        hasta = hasta.substring(searchTrama+1,searchTrama2) + "/" +   hasta.substring(0,searchTrama) + "/" +  hasta.substring(searchTrama2+1);


        //Control de final para paginacion
        if (primNumPag==-1) primNumPag = 1;

        // A first row of -1 is treated as 1; a first row of 21 asks for rows 21 to 40.
        int ultNumPag = (primNumPag + NumeroLineas) - 1;
        
        // The trama sends user key, the swapped dates, the row range and a trailing "|1".
        String trama = "U" + datosUsuario.numero_id_cli + "_" + datosUsuario.identificacion + "|" + 
                desde + "|" + hasta + "|" + primNumPag + "|" + ultNumPag + "|1";
        

        mensajeTrama = SESocket.transaccion("7802",trama);
        
        if (mensajeTrama==null){
          total.add(0,new DatosPagosServicios("TIM",null,null,null,null,null,null,null,null));
          return total;
        }

        codRespuesta = (String)mensajeTrama.get("RESPONSECODE");
        trama = (String)mensajeTrama.get("TRAMARESPUESTA");

        if (!codRespuesta.equals("00")){
          total.add(0,new DatosPagosServicios(codRespuesta,null,null,null,null,null,null,null,null));
        } else {

          //Separar tramas en filas
          Vector totalFacturas = WManipularString.separadores(trama,"^", "|");

          // Product names are looked up by "product|company" keys.
          Hashtable mensajeNombres = WConsultaProductos.productoDescripcion();
          String replicaNombreProducto = "";

          for (int i=0; i < totalFacturas.size(); i++) {

            // Each row needs at least 12 fields; field 11 is the product key and field 5 the
            // product number.
            Vector unaFactura = (Vector)totalFacturas.get(i);
            
            //Determinacion de nombre de producto
            
            String crudoProdKey = (String)unaFactura.get(11);
            Vector semiPartesKey = WManipularString.separadores(crudoProdKey,"/");
            
            // A three-part key "a/b/c" is read as product a, company b and subproduct c; the name
            // is looked up by "a|b", and an absent name appears as the text "null" in the label.
            if (semiPartesKey.size()==3){
              String codSubPro = (String)semiPartesKey.get(2);
              String codProd   = (String)semiPartesKey.get(0);
              String codEmp    = (String)semiPartesKey.get(1);
              
              replicaNombreProducto = (String)mensajeNombres.get(codProd + "|" + codEmp);
              
              
            } else {
               // Any other key is shown as the first part returned by separadores.
               replicaNombreProducto = (String)semiPartesKey.get(0); 
            }
            
            
            String numProd = (String)unaFactura.get(5);
            // Masks all but the last four characters: "12345678" becomes "****5678"; a number
            // shorter than four characters makes substring throw.
            numProd = "****" + numProd.substring(numProd.length()-4);
            replicaNombreProducto = replicaNombreProducto + " " + numProd;
              

              // The reply code comes first, then fields 8, 6, 10, 7 and 9, the built label, and
              // fields 0 and 1, in that order.
              total.add(i,new DatosPagosServicios(codRespuesta,
                        (String)unaFactura.get(8),
                        (String)unaFactura.get(6),
                        (String)unaFactura.get(10),
                        (String)unaFactura.get(7),
                        (String)unaFactura.get(9),
                        replicaNombreProducto,
                        (String)unaFactura.get(0),
                        (String)unaFactura.get(1)
                        ));

          }
        }

        return total;

  }   

     // PSP
  public static String SiValorPagoFacturaPSP(
      String nUser,
      String uFecha,
      String numFactura,
      String valorFactura,
      String referencia,
      String valorPago,
      String sesion){
  
    
    // Sends a PSP payment value with transaction "7805": user key, client id type, client number,
    // date, user, bill number, bill value, reference and payment value, ending "#" and passed
    // through llenaEspacios with 248. Returns only the reply code, or "91" with no reply.
    DatosLogUsuario datosUsuario = WGeneral.consultaDatosSesion(sesion);
    
    int i=0;
    Hashtable respuesta = null;

    String codRespuesta;
    String autorizacion;
    String trama;

    String tipo_id = datosUsuario.tipo_id;
    String tipo_id_cli = datosUsuario.tipo_id_cli;
    
    String numero = datosUsuario.identificacion;
    String num_documento = datosUsuario.numero_id_cli;
    String clave = datosUsuario.sesion_seguridad;

    String datosUsuarioId = "U" + num_documento + "_" + numero;

    // The id type sent here is tipo_id_cli, as in the "7804" check, whereas the "7801" insert
    // sends tipo_id.
    trama =  datosUsuarioId + "|" + tipo_id_cli + "|" + num_documento + "|" +
            uFecha + "|" + nUser + "|" + numFactura + "|" + valorFactura + "|" +
            referencia + "|" + valorPago + "#";

    trama = WManipularString.llenaEspacios(trama,248);

    respuesta = SESocket.transaccion("7805",trama);

    if (respuesta==null) return "91";

    codRespuesta = (String)respuesta.get("RESPONSECODE");
    autorizacion = (String)respuesta.get("AUTHCODE");
    trama = (String)respuesta.get("TRAMARESPUESTA");

    return codRespuesta;
    
  }

}
