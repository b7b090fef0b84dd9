package meldato.seguridad;

import java.util.Hashtable;

import meldato.encapsulado.DatosLogUsuario;
import meldato.pswitch.SESocket;
import meldato.web.WGeneral;

//Este Bean busca dar la capacidad de registrar administradores desde el portal

public class ESobreflex{
  String sesion;

  public ESobreflex(String sesion){
    this.sesion=sesion;
  }

  public String registraClaveAudioAdm(String nuevaClaveAudio){
    String ret = "1"; // por defecto en malo
    //bueno, tomemos la informacion de los usuarios
    DatosLogUsuario datUsu =  WGeneral.consultaDatosSesion(sesion);
    
    String usuario=" ";
    usuario = "U"+datUsu.numero_id_cli+"_"+datUsu.identificacion;
    
    String nuevaIngreso="Z" + SInicialPSE.encode(nuevaClaveAudio);
    
    String tramaEnviar = "0"+"|"+
    usuario+"|"+
    "N"+"|"+
    datUsu.sesion_seguridad+"|"+
    nuevaIngreso;
    
    Hashtable respuesta=null;
    
    respuesta = SESocket.seguridad("0173",tramaEnviar);
    
    if (respuesta != null)
    {
      String responseCode =(String) respuesta.get("RESPONSECODE");
      if (responseCode.equals("00")){ //va bien
        ret = "0";
      }else{
        // regrese el codigo de error
        ret = responseCode;
      }
    }
    return ret;
  }
  
  public String registraAdminitrador(
    String tipoIdNuevoAdmon, String idNuevoAdmon, String claveAudio, String claveInternet,
    String nombres, String apellidos, String cargo, String telefono, String celular, String email){

    String ret = "1"; // por defecto en malo
    //bueno, tomemos la informacion de los usuarios
    DatosLogUsuario datUsu =  WGeneral.consultaDatosSesion(sesion);
    
    String usuario=" ";
    usuario = "U"+datUsu.numero_id_cli+"_"+datUsu.identificacion;
    
    String sclaveAudio="Z" + SInicialPSE.encode(claveAudio);
    
    String sclaveInternet="Z" + SInicialPSE.encode(claveInternet);
    
    String tramaEnviar = "0"+"|"+
    usuario+"|"+
    "N"+"|"+
    datUsu.sesion_seguridad+"|"+
    sclaveAudio+"|"+
    sclaveInternet+"|"+
    tipoIdNuevoAdmon+"|"+
    idNuevoAdmon+"|"+
    nombres+"|"+
    apellidos+"|"+
    email;
    
    Hashtable respuesta=null;
    
    respuesta = SESocket.seguridad("0174",tramaEnviar);
    
    if (respuesta != null)
    {
      String responseCode =(String) respuesta.get("RESPONSECODE");
      if (responseCode.equals("00")){ //va bien
        ret = "0";
      }else{
        // regrese el codigo de error
        ret = responseCode;
      }
    }
    return ret;

  }
}
