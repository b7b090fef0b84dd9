package meldato.pswitch;

import meldato.seguridad.SInicialPSE;

/**
 * SEncripcion es una Clase que permite encriptar un texto haciendo uso de la Clase RSA.
 * Es una clase que se utiliza para encriptar una cadena de CARACTERES mediante el llamado a otras clases.
 */
public class SEncripcion
{
  // Constantes	
      private static String publica = "54685931082019161843910523960298182166295565631942967078549217539513339893317";

  /**
   * Metodo que recibe como parametro un String que llama RSA el cual devuelve un String Encriptado.
   * @param texto String que contiene el String a encriptar.
   * @return el String Encriptado precedido de "Z"
   */
  public static String encripta( String texto )
  {
  // The result is always Z followed by the RSA of texto under the fixed public key, the same one
  // SInicialPSE.encode uses.
  return "Z" + SInicialPSE.encode( texto );
  }
  
  /**
   * Metodo que devuelve el String recibido sin encriptar.
   * @param texto String recibido.
   * @return el mismo String recibido
   */
  public static String encriptaN( String texto )
  {
  // Returns texto unchanged, with no Z prefix, unlike encripta.
  return texto;
  }
}
