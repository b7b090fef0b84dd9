package meldato.pswitch;

import java.util.Hashtable;

/**
 * SGeneral de clases reutilizables para los servlet 
 */
public class SGeneral
{
  /**
   * Ignores idUsuario and orden; always returns the same two entries keyed 1 and 2.
   */
  public static Hashtable productosDebito( String idUsuario, boolean orden )
  {
    // Simular lista de productos de un usuario
    Hashtable dprods = new Hashtable(5,2f);
    dprods.put("1","C.Corriente *****2341");
    dprods.put("2","C.Ahorros *****8039");

    return dprods;    
  }

}
