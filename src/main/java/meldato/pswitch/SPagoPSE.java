/*
 * Runs PSE payments and transactional-key checks against the switch, and keeps the outcome on the
 * instance. realizarPago converts the amount, encodes the key, builds a frame of four segments
 * separated by "&#" and sends it through SESocket.nodoTransferencias. realizarPagoDual and
 * validaClaveTransaccional first check a second key through SESocket.seguridad with service
 * "0131". Each call returns a Vector whose slot 0 is a response code and also sets codRespuesta,
 * referencia, mensaje and siContinua, so the getters are read after a call. Paths that end on a
 * timeout or a null reply return without touching those fields, so they keep the values of the
 * previous call.
 */
package meldato.pswitch;

import java.util.Collection;
import java.util.Hashtable;
import java.util.Vector;

import meldato.encapsulado.DatosLogUsuario;
import meldato.encapsulado.DatosResumenProductos;
import meldato.seguridad.SInicialPSE;
import meldato.web.WConsultaProductos;
import meldato.web.WEstadistica;
import meldato.web.WGeneral;

public class SPagoPSE
{
  private String codRespuesta;
  private String referencia;
  private String mensaje;
  /**
   * Starts false on a new instance. A successful payment doesn't reset it, so it keeps whatever an
   * earlier failure left.
   */
  private boolean siContinua;
  

  public SPagoPSE()
  {
  }

  /**
   * Returns [code, route, code] on failure, ["00", authorization code] on success, and
   * ["TIM","01","TIM"] when the node gives no reply.
   */
  public Collection realizarPago(String sesion
    , String secProducto
    , String clavet
    , String valorReal
    , String trazabilitycode
    , String establecimiento)
  {
    Vector res = new Vector(10, 3);
    Hashtable hres = null;
    String causal = "";
    String exento3xMil = "0";
  
    // valor sin separador decimal y con dos decimales para el nodo
    int pospun = valorReal.indexOf(".");
    // Worked values: "1500.5" gives "15005" plus a padded "0", so "150050". "12.345" keeps two
    // decimals as "1234". "12." pads to "1200".
    String valorNodo;
    if (pospun != -1)
    {
      valorNodo = valorReal.substring(0, pospun);
      String sDec = valorReal.substring(pospun + 1);
      int i = 0;
      // The do-while copies at most two decimal digits, so a third or later digit is dropped
      // rather than rounded.
      if (sDec.length() > 0) do
      {
        valorNodo = valorNodo + sDec.charAt(i);
      } while (++i < 2 && i < sDec.length());
      for (; i < 2; i++)
      {
        valorNodo = valorNodo + "0";
      }
    }
    else
    {
      // With no point, "1500" becomes "150000" for the node and "1500.00" for the security frame
      // and the statistics.
      valorNodo = valorReal + "00";
      valorReal = valorReal + ".00";
    }
    
    DatosResumenProductos drp = WConsultaProductos.consultaProductoSesion(secProducto, sesion);
    DatosLogUsuario dlog = WGeneral.consultaDatosSesion(sesion);
  
    //String para el nodo de clavet
    clavet = "Z" + SInicialPSE.encode(clavet);
    
    //String con contenidos para trama de seguridad
    String tramaSeguridad =
      "1"
        + "|T"
        + dlog.numero_id_cli + "_" + dlog.identificacion
        + "|"
        + clavet
        + "|"
        + dlog.sesion_seguridad
        + "|"
        + drp.codProducto
        + "|"
        + drp.codSubPro
        + "|"
        + drp.codOpe
        + "|PSE "
        + "|PSE"
        + "|"
        + valorReal;
    
    //Datos del certificado para la trama de seguridad
    String tramaCertificado = "";
  
    // In the free-text fields, pipes become spaces and "&#" becomes "& #", so user text can't
    // split a field or end a segment early.
    String tramaOrigen =
      "PHO"
        + "|"
        + drp.codProducto
        + "|"
        + drp.codOpe
        + "|"
        + trazabilitycode.replace('|', ' ').replaceAll("&#", "& #")
        + "|"
        + //Descripcion
      "Pago PSE "
        + establecimiento.replace('|', ' ').replaceAll("&#", "& #")
        + "|"
        + //valorIva
      "0"
        + "|"
        + causal
        + "|"
        + exento3xMil;
   
    //Datos para la trama de mensaje de destino
    String tramaDestino = "";
  
    // The segments are joined and also closed by "&#". The certificate and destination segments
    // stay empty.
    String trama =
      tramaSeguridad
        + "&#"
        + tramaCertificado
        + "&#"
        + tramaOrigen
        + "&#"
        + tramaDestino
        + "&#";
    
    // Service "1106" gets the frame, the amount in cents and the client number. A null reply is
    // read as a timeout.
    hres = SESocket.nodoTransferencias("1106", trama, valorNodo, dlog.numero_id_cli);
    
    if (hres == null)
    {
      //hubo timeout
      res.add(0, "TIM");
      res.add(1, "01");
      res.add(2, "TIM");
      return res; 
    }
    
    //leemos los datos
    String codRes = (String) hres.get("RESPONSECODE");
    codRes = codRes.trim();
    String referenceNumber = (String)hres.get("AUTHCODE");
  
    String tramares = (String) hres.get("TRAMARESPUESTA");
    
    if (!codRes.equals("00"))
    {
      // A missing TRAMARESPUESTA is read as "91". That value has no dash, so the else branch
      // answers with route "01".
      tramares = (tramares == null ? "91" : tramares);
      
      // Text after the last pipe is cut off before the route and code are looked for.
      int posPipe = tramares.lastIndexOf("|");
      if (posPipe != -1)
      {
        tramares = tramares.substring(0, posPipe);
      }
      int posGuion = tramares.indexOf("-");
      int posGuion2 = tramares.lastIndexOf("-");
      
      // This needs two distinct dashes: the route is up to four characters before the first dash,
      // and the code is everything after the last one. For example, "ERR|0018-X-91|Z" is cut to
      // "ERR|0018-X-91", which gives route "0018" and code "91".
      if (posGuion != -1 && posGuion != posGuion2)
      {
        String codRou = tramares.substring(Math.max(0, posGuion - 4), posGuion);
        codRes = tramares.substring(posGuion2 + 1, tramares.length());
        codRes = codRes.trim();
        res.add(0, codRes);
        res.add(1, codRou);
        res.add(2, codRes);
      }
      else
      {
        res.add(0, codRes);
        res.add(1, "01");
        res.add(2, codRes);
      }
    }
    else
    {
      //registrar suma en recaudos
      WEstadistica.registraMonetaria(
        sesion, "06", "00", drp.codEmpresa, drp.codProducto, drp.codSubPro, 
        drp.anexo, drp.codOpe, "", "", "", "", "", "", valorReal, dlog.canal, "0", "0");
        
      // A success, already recorded as a monetary statistic above, gets a Vector with only two
      // slots.
      res.add(0, codRes);
      res.add(1, referenceNumber);
    }
    
    codRespuesta = codRes;
    if (codRes.equals("00"))
    {
      // On success mensaje is cleared, but siContinua is left as it was.
      referencia = referenceNumber;
      mensaje = null;
    }
    else
    {
      referencia = null;
      // On every failure path here, slot 1 holds the route, either parsed or the fixed "01".
      String rout = (String) res.get(1);
      String men = WGeneral.tomarMensajeMultilenguaje(codRes, 'E', "04", rout);
      mensaje = men + "(" + rout + "-" + codRes + ")";
      // Only route "0018" lets the user continue.
      if (rout.equals("0018"))
        siContinua = true;
      else siContinua = false;
  
      // Replaces the null set above with an ACH code derived from the route and the response code.
      referencia = traduceACH(rout, codRes);
    }
    return res;
  }
  
  // retorna los siguientes datos:
  // codRespuesta = codigo respuesta de audioweb
  // referencia = referencia del a aplicacion ACH
  // mensaje = mensaje a mostrar el usuario
  // siContinua = si se debe permitir continuar
  //
  
  public String getCodRespuesta()
  {
    return codRespuesta;
  }
  public String getReferencia()
  {
    return referencia;
  }
  
  public String getMensaje()
  {
    return mensaje;
  }
  public boolean getSiContinua()
  {
    return siContinua;
  }
  
  
  /**
   * Examples: route "0018" gives "00012", or "00010" when the code is "91". Route "0020" gives
   * "00005", or "00011" when the code is "39". Any other route, "01" included, gives "00010".
   */
  private String traduceACH(String rout, String cod )
  {
    String ret;
    if (rout.equals("0018"))
    {
      ret = "00012";
      if (rout.equals("0018") && cod.equals("91"))
        ret = "00010";
    }
    else if (rout.equals("0020"))
    {
      ret = "00005";
      if (rout.equals("0020") && cod.equals("39"))
        ret = "00011";
    }
    else ret = "00010";
    
    return ret;
  }

  /**
   * Checks the second user's key, and only when that check answers "00" does it run realizarPago
   * with the first user's key.
   */
  public Collection realizarPagoDual(String sesion
    , String secProducto
    , String clavet
    , String valorReal
    , String trazabilitycode
    , String establecimiento
    , String id_usuario2
    , String clavet2)
  {
    Vector res = new Vector(10, 3);
    Hashtable respuesta = null;

    DatosLogUsuario dlog = WGeneral.consultaDatosSesion(sesion);
    // When the second user is the session user, the switch isn't called and a local reply of "03"
    // is used instead.
    if (!dlog.identificacion.equals(id_usuario2))
    {
      //String para el nodo de clavet
      clavet2 = "Z" + SInicialPSE.encode(clavet2);
      
      //codigo para validar la segunda clave con el neutron
      String tramaEnviar = "1|T"+dlog.numero_id_cli+"_"+id_usuario2+"|"+clavet2+"|UsuarioTransacciones";
      respuesta = SESocket.seguridad("0131",tramaEnviar);
    }
    else
    {
      respuesta = new Hashtable(3,2f);
      respuesta.put("RESPONSECODE","03");
    }
    
    if (respuesta != null)
    {
      String responseCode = (String) respuesta.get("RESPONSECODE");
      // Any reply other than "00" becomes "03" or "02" with the fixed route "0018", so siContinua
      // is true and referencia is "00012".
      if (!responseCode.equals("00"))
      {
        String codRes = "02";
        if (responseCode.equals("03"))
          codRes = "03";
        
        String rout = "0018";
        codRespuesta = codRes;
        String men = WGeneral.tomarMensajeMultilenguaje(codRes, 'E', "04", rout);
        mensaje = men + "(" + rout + "-" + codRes + ")";
        if (rout.equals("0018"))
          siContinua = true;
        else siContinua = false;
        
        referencia = traduceACH(rout, codRes);
        res.add(0, codRes);
        res.add(1, "01");
        res.add(2, codRes);
        return res;
      }
      
      return realizarPago(sesion, secProducto, clavet,
                                     valorReal, trazabilitycode,
                                     establecimiento);
    }
    else
    {
      // With no reply from the security service the result is ["91","01","91"] and the fields stay
      // unchanged.
      res.add(0, "91");
      res.add(1, "01");
      res.add(2, "91");
      return res;
    }
  }

  /**
   * Runs the same key check as realizarPagoDual but without the payment. A "00" reply sets only
   * codRespuesta and returns an empty Vector.
   */
  public Vector validaClaveTransaccional(String idCliente,String idUsuario, String clavet)
  {
    Vector res = new Vector(10, 3);
    Hashtable respuesta = null;
    
    //String para el nodo de clavet
    clavet = "Z" + SInicialPSE.encode(clavet);
    
    //codigo para validar la segunda clave con el neutron
    String tramaEnviar = "1|T"+idCliente+"_"+idUsuario+"|"+clavet+"|UsuarioTransacciones";
    respuesta = SESocket.seguridad("0131",tramaEnviar);
    
    if (respuesta != null)
    {
      String responseCode = (String) respuesta.get("RESPONSECODE");
      codRespuesta = responseCode;
      if (!responseCode.equals("00"))
      {
        String codRes = "02";
        if (responseCode.equals("03"))
          codRes = "03";
        
        String rout = "0018";
        codRespuesta = codRes;
        String men = WGeneral.tomarMensajeMultilenguaje(codRes, 'E', "04", rout);
        mensaje = men + "(" + rout + "-" + codRes + ")";
        if (rout.equals("0018"))
          siContinua = true;
        else siContinua = false;
        
        referencia = traduceACH(rout, codRes);
        res.add(0, codRes);
        res.add(1, "01");
        res.add(2, codRes);
      }
    }
    else
    {
      res.add(0, "91");
      res.add(1, "01");
      res.add(2, "91");
    }
    
    return res;
  }

}
