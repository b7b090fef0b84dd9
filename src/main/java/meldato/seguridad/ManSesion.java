package meldato.seguridad;

import java.io.Serializable;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import meldato.encapsulado.DatosLogUsuario;
import meldato.encapsulado.DatosResumenProductos;
import meldato.pswitch.SESocket;
import meldato.web.WConsultaProductos;
import meldato.web.WGeneral;
import meldato.web.WManejaBase;
import meldato.web.WManipularString;

public class ManSesion implements Serializable{
// Esta clase se utilizara para dar seguridad a todos los portales que se publiquen.
  private String sesion;
  private String mensaje;
  private String codigo;

  public ManSesion(String sesion){
    this.sesion = sesion;
  }

  /**
   * Defaults are service "08", process "00" and no IP. The constructor without nit below passes
   * nit as null.
   */
  public ManSesion(String nit, String login, String clave){
    validar(nit, login, clave, "08", "00", null);
  }

  public ManSesion(String nit, String login, String clave, String ip, String servicio, String proceso){
    validar(nit, login, clave, servicio, proceso, ip);
  }

  public ManSesion(String login, String clave, String servicio, String proceso){
    validar(null, login, clave, servicio, proceso, null);
  }

  public ManSesion(String login, String clave){
    validar(null, login, clave, "08", "00", null);
  }

  public ManSesion(String login, String clave, String ip, String servicio, String proceso){
    validar(null, login, clave, servicio, proceso, ip);
  }

  /**
   * Clears all three fields first, so a failed attempt can't leave values from an earlier one.
   */
  private void validar(String nit, String login, String clave, String servicio, String proceso, String ip){
    // Validamos el usuario pero adicionalmente chequeamos que su servicio pse haya sido configurado
    mensaje = null;
    sesion = null;
    codigo = null;

    Hashtable ht = SInicialPSE.validarUsuario(nit, login, clave, "www.portal.example", ip);
    if (ht == null){ // sin respuesta del switch o sin sesion escrita
      mensaje = "No fue posible validar el usuario (91)";
      codigo = "91";
      return;
    }
    String tipoRespuesta = (String)ht.get("TIPORESPUESTA");
    System.out.println("******** EN MANSESION "+tipoRespuesta);

    // Both accepted states take the SESION value. On full success codigo and mensaje stay null.
    if (tipoRespuesta.equals("NORMAL") || tipoRespuesta.equals("FIRMAYA_CLAVEYA")){
      sesion = (String)ht.get("SESION");
      boolean esUsuPSE = false;
      if (servicio.equals("TODO")){
        esUsuPSE = true;
      }
      else {
        esUsuPSE = WGeneral.validarAccesoProcesoTEMPO(sesion, servicio, proceso);
      }
      // A failed access check discards the session id and sets code "79".
      if (!esUsuPSE){
        mensaje = "No tiene configurado el acceso a Boton de Pagos";
        sesion = null;
        codigo = "79";
      }
    }else if (tipoRespuesta.startsWith("CAMBIO")){
          // Any state starting with "CAMBIO" leaves sesion null and gives code "63".
          mensaje = "Debe cambiar su clave de Ingreso. Favor ingresar antes al Portal del Banco.(63)";
          codigo = "63";
    }else if (tipoRespuesta.equals("INVALIDO")){
      // The code is copied from CODRESPUESTA. "62" means blocked, "15" means invalid data or
      // device privilege, and anything else gets the generic message.
      String cod = (String)ht.get("CODRESPUESTA");
      codigo = cod;
      if (cod.equals("62"))
        mensaje = "Usuario bloqueado (" + cod + ")";
      else if (cod.equals("15"))
        mensaje = "Datos de ingreso inv\u00e1lidos, o privilegio en equipo no ha sido otorgado." + "(" + cod + ")";
      else
        mensaje = "Datos de ingreso invalidos (" + cod + ")";
    }else mensaje = "El estado de su usuario no permite B2B (" + tipoRespuesta + ")";
  }


  public static boolean esValido(String sesion){
    return WGeneral.validarSesion(sesion);
  }

  /**
   * The keys of the Hashtable that productosDebito returns for "debitoPSE" are product sequence
   * numbers. Each one is resolved to its summary, in the Hashtable's enumeration order, which is
   * unspecified.
   */
  public Collection tomarProductos(){
    ArrayList ares = new ArrayList();
    Hashtable ht = WGeneral.productosDebito(sesion, true, "debitoPSE");
  
    Enumeration enu = ht.keys();
  
    while (enu.hasMoreElements()){
      String codSec = (String)enu.nextElement();
      DatosResumenProductos drp = this.tomarDatosProducto(codSec);
      ares.add(drp);
    }
    return ares;
  }

  /**
   * Works like tomarProductos, but with the application code supplied by the caller.
   */
  public Collection tomarProductosGen(String aplicativo){
    ArrayList ares = new ArrayList();
    Hashtable ht = WGeneral.productosDebito(sesion, true, aplicativo);
  
    Enumeration enu = ht.keys();
  
    while (enu.hasMoreElements()){
      String codSec = (String)enu.nextElement();
      DatosResumenProductos drp = this.tomarDatosProducto(codSec);
      ares.add(drp);
    }
    return ares;
  }

  public DatosResumenProductos tomarDatosProducto(String secuenciaProducto){
    return WConsultaProductos.consultaProductoSesion(secuenciaProducto, sesion);
  }

  public String tomarIdSesion(){
    return sesion;
  }

  public String tomarMensaje(){
    return mensaje;
  }

  public String tomarCodigo(){
    return codigo;
  }

  public DatosLogUsuario consultaDatosSesion(){
    return WGeneral.consultaDatosSesion(sesion);
  }
  
  /**
   * Uses the argument, not the instance's session.
   */
  public DatosLogUsuario consultaDatosSesion(String sesion){
	    return WGeneral.consultaDatosSesion(sesion);
	  }

  /*
   *Respuesta: responseCode, authCode, tramaRespuesta
   *TRAMARESPUESTA: Dato01|Dato02...|DatoN
   */
  public String[] tomarDatosReferenciales(){
      DatosLogUsuario dlu = WGeneral.consultaDatosSesion(sesion);
      // The frame is "1", the client number, "consulta", the client id type and "01", sent as
      // service "0162".
      String tramaEnviar = "1|"+dlu.numero_id_cli+"|consulta|"+dlu.tipo_id_cli+"|"+"01";
      Hashtable respuesta = SESocket.seguridad("0162", tramaEnviar);
       
      if (respuesta != null){
          String responseCode =(String) respuesta.get("RESPONSECODE");
          String tramaRespuesta = (String) respuesta.get("TRAMARESPUESTA");
           
           
          // Only "00" yields data: TRAMARESPUESTA is split on pipes into an array. Any other code,
          // or no reply at all, gives null.
          if (responseCode.equals("00")){
              Vector vdatos = WManipularString.separadores(tramaRespuesta,"|");
              String[] datos = new String[vdatos.size()];
              for(int i = 0; i<vdatos.size(); i++ )
                  datos[i]=(String)vdatos.get(i);
              return datos;
          }
      }
      return null;
  }

  /**
   * Always returns true and contacts nothing.
   */
  public static boolean cerrarSesion() {
	  return true;
  }

/*
 * 	Metodo para borrar los datos de la session en web.
 */  
  public static void borrarSesion(DatosLogUsuario datosSesion, boolean siBorraSesionDatos){
    // The deletes run in order on one connection. An exception stops the remaining deletes and is
    // only logged.
    Connection con = WManejaBase.tomarConexion();
    String query = null;
    PreparedStatement st=null;
    
    try{
 //     Borra en la tabla web_sesion_datos
    	
    	if (siBorraSesionDatos){
    		query="DELETE WEB_SESION_DATOS WHERE SESION_WEB = ?";
    		st=con.prepareStatement(query);
    		st.setString(1,datosSesion.sesion_web);
    		st.executeUpdate();
    		// Each statement is closed before st is reused. The last one is handed to
    		// WManejaBase.cerrar in the finally block, together with the connection.
    		st.close();
    	}

//      Borra en la tabla web_sesion_productos
      
      query="DELETE WEB_SESION_PRODUCTOS WHERE SESION_WEB = ?";
      st=con.prepareStatement(query);
      st.setString(1,datosSesion.sesion_web);
      st.executeUpdate();
      st.close();
      
    
        // Borra en la tabla web_sesion_aplicativos
      query="DELETE WEB_SESION_APLICATIVOS WHERE SESION_WEB = ?";
      st=con.prepareStatement(query);
      st.setString(1,datosSesion.sesion_web);
      st.executeUpdate();
    }
    catch(Exception e){
      e.printStackTrace();
      System.out.println("error "+e+" "+query);
      WGeneral.log("error WCerrarSesion.borrar "+e);
    }finally{
      WManejaBase.cerrar(con,st,null);
    }
    
  }

}
