/*
 * Reads, replaces and renders one configuration row of WEB_PARAMETROS_VENTANA, keyed by NOMBRE,
 * which describes a popup message window. consultaParametros returns the row's columns in a
 * Hashtable plus a CODRES status; actualizarDatos takes a Hashtable with the same keys and writes
 * it back. generarVentana reads the row named MENSAJE and, when ESTADO is S, builds a script
 * defining a JavaScript function that opens and fills the popup. Table values pass through attr
 * and js before they go into that script. Each database method takes its own connection from
 * WBaseDatos.tomarConexionSy and closes it before returning.
 */
package meldato.pswitch;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Objects;

import meldato.web.WBaseDatos;
import meldato.web.WGeneral;

/**
 * Componente que permite administrar una ventana para mensajes de error en el portal
 * Se puede activar o desactivar al generar el script
 */
public class SMensajesPortal
{
  /**
    * Método para recuperar un parametro de un portal para una ventana
    */
  public static Hashtable consultaParametros( String nombre )
  {
    // The connection belongs to this call: it is closed at the end of the try and again in
    // finally, where a second close of a closed JDBC connection does nothing.
    Connection conexion = WBaseDatos.tomarConexionSy();

    String sql = "SELECT \tNOMBRE, ESTADO, TITULO_ICONO, "
               + "TITULO_TIPO_LETRA, "
               + "TITULO_TAMA_LETRA, "
               + "TITULO_ESTILO, "
               + "TITULO_ALINEACION, "
               + "TITULO_COLOR_LETRA, "
               + "TITULO_COLOR_FONDO, "
               + "TITULO_MEN_E, "
               + "TITULO_MEN_I, "
               + "MENSAJE_TIPO_LETRA, "
               + "MENSAJE_TAMA_LETRA, "
               + "MENSAJE_ESTILO, "
               + "MENSAJE_ALINEACION, "
               + "MENSAJE_COLOR_LETRA, "
               + "MENSAJE_COLOR_FONDO, "
               + "MENSAJE_MEN_E, "
               + "MENSAJE_MEN_I, "
               + "ALTO, "
               + "ANCHO FROM WEB_PARAMETROS_VENTANA WHERE NOMBRE = ?";

    // Only the SQL text with its placeholder is logged, not the name searched for.
    WGeneral.log("Select propiedades ventana "+sql);
    Hashtable parametros = new Hashtable(20,5f);
    // CODRES starts as 00 and ends as 25 when no row matched or 50 when the query threw; on 50 the
    // map may already hold some column values.
    parametros.put("CODRES","00");

    String cadena = "";
    boolean encontrado = false;
    PreparedStatement sentencia=null;
    try {
      sentencia = conexion.prepareStatement(sql);
      sentencia.setString(1,nombre);

      ResultSet resultados = sentencia.executeQuery();
      // If several rows share the name, each one overwrites the keys of the one before, so the
      // last row the query returns wins.
      while(resultados.next()) {
        // NOMBRE and ESTADO fall back to ND and N when null, and the other columns to an empty text,
        // because a Hashtable takes no null; an ESTADO of N makes generarVentana return null.
        parametros.put("NOMBRE",(resultados.getString(1)==null?"ND":resultados.getString(1)));
        parametros.put("ESTADO",(resultados.getString(2)==null?"N":resultados.getString(2)));
        parametros.put("TITULO_ICONO",Objects.toString(resultados.getString(3),""));
        parametros.put("TITULO_TIPO_LETRA",Objects.toString(resultados.getString(4),""));
        parametros.put("TITULO_TAMA_LETRA",Objects.toString(resultados.getString(5),""));
        parametros.put("TITULO_ESTILO",Objects.toString(resultados.getString(6),""));
        parametros.put("TITULO_ALINEACION",Objects.toString(resultados.getString(7),""));
        parametros.put("TITULO_COLOR_LETRA",Objects.toString(resultados.getString(8),""));
        parametros.put("TITULO_COLOR_FONDO",Objects.toString(resultados.getString(9),""));
        parametros.put("TITULO_MEN_E",Objects.toString(resultados.getString(10),""));
        parametros.put("TITULO_MEN_I",Objects.toString(resultados.getString(11),""));
        parametros.put("MENSAJE_TIPO_LETRA",Objects.toString(resultados.getString(12),""));
        parametros.put("MENSAJE_TAMA_LETRA",Objects.toString(resultados.getString(13),""));
        parametros.put("MENSAJE_ESTILO",Objects.toString(resultados.getString(14),""));
        parametros.put("MENSAJE_ALINEACION",Objects.toString(resultados.getString(15),""));
        parametros.put("MENSAJE_COLOR_LETRA",Objects.toString(resultados.getString(16),""));
        parametros.put("MENSAJE_COLOR_FONDO",Objects.toString(resultados.getString(17),""));
        parametros.put("MENSAJE_MEN_E",Objects.toString(resultados.getString(18),""));
        parametros.put("MENSAJE_MEN_I",Objects.toString(resultados.getString(19),""));
        parametros.put("ALTO",Objects.toString(resultados.getString(20),""));
        parametros.put("ANCHO",Objects.toString(resultados.getString(21),""));
        encontrado = true;
      }
    conexion.close();
    } catch(Exception ex) { System.out.println("error "+ex+" "+sql); parametros.put("CODRES","50"); return parametros; }
    finally { try { sentencia.close(); } catch(Exception e) {} try { conexion.close(); } catch(Exception e) {} }
    // Reached only when the query did not throw, so 25 never replaces a 50.
    if( encontrado == false )
      parametros.put("CODRES","25");
    return parametros;
  }

  /**
    * Método para actualizar los parametros de una ventana 
    */
  public static String actualizarDatos( Hashtable d )
  {
    // Replaces the row for d's NOMBRE by deleting it and then inserting, in one transaction. Returns
    // 00 on success, 20 when the insert changed no row, 10 when the delete threw and 20 when the
    // insert or the commit threw; a failure rolls back, so the old row stays.
    Connection conexion = WBaseDatos.tomarConexionSy();
    String sql = null;
    String sqlDelete = null;
    String codigo = "00";
    int i = 0;
    int j = -1;

    // If d has no NOMBRE, the delete compares with SQL NULL and removes nothing, while the insert
    // below writes the four-letter text null, because ""+null gives "null".
    String nombre=(String)d.get("NOMBRE");

    PreparedStatement sentencia=null;
    PreparedStatement sentenciaDelete=null;
    try {
      // Borrar primero
   
      sqlDelete = "DELETE "
                + "FROM WEB_PARAMETROS_VENTANA "
                + "WHERE ( NOMBRE = ? )";
   
      sentenciaDelete = conexion.prepareStatement(sqlDelete);
      sentenciaDelete.setString(1,nombre);
      // Auto-commit is switched off before the delete runs, so the delete and the insert commit or
      // roll back together.
      conexion.setAutoCommit(false);
      // j counts deleted rows and stays -1 until the delete has run; it is only consulted in the catch.
      j = sentenciaDelete.executeUpdate();

      // Insertar despues

      sql =   "INSERT INTO WEB_PARAMETROS_VENTANA ("
            + " NOMBRE, "
            + "\tESTADO, "
            + "\tTITULO_ICONO, "
            + "\tTITULO_TIPO_LETRA, "
            + "\tTITULO_TAMA_LETRA, "
            + "\tTITULO_ESTILO, "
            + "\tTITULO_ALINEACION, "
            + "\tTITULO_COLOR_LETRA, "
            + "\tTITULO_COLOR_FONDO, "
            + "\tTITULO_MEN_E, "
            + "\tTITULO_MEN_I, "
            + "\tMENSAJE_TIPO_LETRA, "
            + "\tMENSAJE_TAMA_LETRA, "
            + "\tMENSAJE_ESTILO, "
            + "\tMENSAJE_ALINEACION, "
            + "\tMENSAJE_COLOR_LETRA, "
            + "\tMENSAJE_COLOR_FONDO, "
            + "\tMENSAJE_MEN_E, "
            + "\tMENSAJE_MEN_I, "
            + "\tALTO, "
            + "\tANCHO"
            + " ) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      sentencia = conexion.prepareStatement(sql);
      // Each value goes through ""+, so a missing key is stored as the text null rather than as
      // SQL NULL.
      sentencia.setString(1,""+d.get("NOMBRE"));
      sentencia.setString(2,""+d.get("ESTADO"));
      sentencia.setString(3,""+d.get("TITULO_ICONO"));
      sentencia.setString(4,""+d.get("TITULO_TIPO_LETRA"));
      sentencia.setString(5,""+d.get("TITULO_TAMA_LETRA"));
      sentencia.setString(6,""+d.get("TITULO_ESTILO"));
      sentencia.setString(7,""+d.get("TITULO_ALINEACION"));
      sentencia.setString(8,""+d.get("TITULO_COLOR_LETRA"));
      sentencia.setString(9,""+d.get("TITULO_COLOR_FONDO"));
      sentencia.setString(10,""+d.get("TITULO_MEN_E"));
      sentencia.setString(11,""+d.get("TITULO_MEN_I"));
      sentencia.setString(12,""+d.get("MENSAJE_TIPO_LETRA"));
      sentencia.setString(13,""+d.get("MENSAJE_TAMA_LETRA"));
      sentencia.setString(14,""+d.get("MENSAJE_ESTILO"));
      sentencia.setString(15,""+d.get("MENSAJE_ALINEACION"));
      sentencia.setString(16,""+d.get("MENSAJE_COLOR_LETRA"));
      sentencia.setString(17,""+d.get("MENSAJE_COLOR_FONDO"));
      sentencia.setString(18,""+d.get("MENSAJE_MEN_E"));
      sentencia.setString(19,""+d.get("MENSAJE_MEN_I"));
      sentencia.setString(20,""+d.get("ALTO"));
      sentencia.setString(21,""+d.get("ANCHO"));
      i = sentencia.executeUpdate();
      // The commit still runs after a 20 here, so the delete is kept even though no row was
      // inserted.
      if( i == 0 )
        codigo = "20";
      conexion.commit();
      // Auto-commit is turned back on so the connection is left in its default mode after the
      // transaction.
      conexion.setAutoCommit(true);
    conexion.close();
    } catch(Exception ex) { try { conexion.rollback(); conexion.setAutoCommit(true); } catch(Exception e) {} if( j < 0 ) codigo = "10"; else codigo = "20"; System.out.println("error SClientesDesconexion"+ex); ex.printStackTrace();
                            } finally { try { sentencia.close(); } catch(Exception e) {} try { sentenciaDelete.close(); } catch(Exception e) {} try { conexion.close(); } catch(Exception e) {} }
    return codigo;
  }

  /**
    * Método para generar el script de la ventana informativa
    */
  public static String generarVentana( char tipo )
  {
    // The row is always the one named MENSAJE; tipo only chooses between its _E and _I texts: E
    // takes the _E columns, and any other character takes the _I columns.
    Hashtable d = consultaParametros("MENSAJE");
    String salida = null;

    String estado=null;
    String icono=null;
    String tituloTipoLetra=null;
    String tituloTamaLetra=null;
    String tituloEstilo=null;
    String tituloAlineacion=null;
    String tituloColorLetra=null;
    String tituloColorFondo=null;
    String tituloMenE=null;
    String tituloMenI=null;
    String mensajeTipoLetra=null;
    String mensajeTamaLetra=null;
    String mensajeEstilo=null;
    String mensajeAlineacion=null;
    String mensajeColorLetra=null;
    String mensajeColorFondo=null;
    String mensajeMenE=null; 
    String mensajeMenI=null; 
    String alto=null;
    String ancho=null;

    // consultaParametros never returns null; an unmatched name or a failed read (CODRES other than
    // 00) gives null here.
    if( d!=null && "00".equals(d.get("CODRES")) )
      {
      estado = (String)d.get("ESTADO");
      // Only the exact text S enables the window; any other ESTADO, including the N default,
      // returns null.
      if( estado!=null && estado.equals("S"))
        {
        icono=(String)d.get("TITULO_ICONO");
        tituloTipoLetra=(String)d.get("TITULO_TIPO_LETRA");
        tituloTamaLetra=(String)d.get("TITULO_TAMA_LETRA");
        tituloEstilo=(String)d.get("TITULO_ESTILO");
        tituloAlineacion=(String)d.get("TITULO_ALINEACION");
        tituloColorLetra=(String)d.get("TITULO_COLOR_LETRA");
        tituloColorFondo=(String)d.get("TITULO_COLOR_FONDO");
        tituloMenE=(String)d.get("TITULO_MEN_E");
        tituloMenI=(String)d.get("TITULO_MEN_I");
        mensajeTipoLetra=(String)d.get("MENSAJE_TIPO_LETRA");
        mensajeTamaLetra=(String)d.get("MENSAJE_TAMA_LETRA");
        mensajeEstilo=(String)d.get("MENSAJE_ESTILO");
        mensajeAlineacion=(String)d.get("MENSAJE_ALINEACION");
        mensajeColorLetra=(String)d.get("MENSAJE_COLOR_LETRA");
        mensajeColorFondo=(String)d.get("MENSAJE_COLOR_FONDO");
        mensajeMenE=(String)d.get("MENSAJE_MEN_E"); 
        mensajeMenI=(String)d.get("MENSAJE_MEN_I"); 
        alto=(String)d.get("ALTO");

        ancho=(String)d.get("ANCHO");

        // Both stay empty when the style code is not 1 to 8, and then the title or message text is
        // left out of the page.
        String formatoTitulo="";
        String formatoMensaje="";
        salida="<script language=\"JavaScript\">\n";
        salida=salida + "function ventanaInformativa()\n"; 
        salida=salida + "{\n"; 
        salida=salida + "var ventana;\n"; 
        salida=salida + "var tituEstilo = \""+js(tituloEstilo)+"\";\n"; 
        salida=salida + "var mensEstilo = \""+js(mensajeEstilo)+"\";\n"; 
        salida=salida + "var tituMensaje = \""+js(attr(tipo=='E'?tituloMenE:tituloMenI))+"\";\n"; 
        salida=salida + "var mensMensaje = \""+js(attr(tipo=='E'?mensajeMenE:mensajeMenI))+"\";\n"; 
        salida=salida + "var icono = \""+js(attr(icono))+"\";\n"; 
        // tituloEstilo cannot be null here because consultaParametros stores empty text for null
        // columns. The quotes in formatoTitulo close and reopen the surrounding JavaScript string,
        // so code 2 gives "<strong>"+tituMensaje+"</strong>" and splices in the variable's value.
        if(tituloEstilo.equals("1")) formatoTitulo="\"+tituMensaje+\""; // normal
        if(tituloEstilo.equals("2")) formatoTitulo="<strong>\"+tituMensaje+\"</strong>";
        if(tituloEstilo.equals("3")) formatoTitulo="<em>\"+tituMensaje+\"</em>";
        if(tituloEstilo.equals("4")) formatoTitulo="<u>\"+tituMensaje+\"</u>";
        if(tituloEstilo.equals("5")) formatoTitulo="<strong><em>\"+tituMensaje+\"</em></strong>";
        if(tituloEstilo.equals("6")) formatoTitulo="<em><u>\"+tituMensaje+\"</u></em>";
        if(tituloEstilo.equals("7")) formatoTitulo="<strong><u>\"+tituMensaje+\"</u></strong>";
        if(tituloEstilo.equals("8")) formatoTitulo="<strong><em><u>\"+tituMensaje+\"</u></em></strong>";
        // Message styles use the same codes as the title: 1 plain, 2 bold, 3 italic, 4 underlined,
        // and 5 to 8 the combinations shown.
        if(mensajeEstilo.equals("1")) formatoMensaje="\"+mensMensaje+\""; // normal
        if(mensajeEstilo.equals("2")) formatoMensaje="<strong>\"+mensMensaje+\"</strong>";
        if(mensajeEstilo.equals("3")) formatoMensaje="<em>\"+mensMensaje+\"</em>";
        if(mensajeEstilo.equals("4")) formatoMensaje="<u>\"+mensMensaje+\"</u>";
        if(mensajeEstilo.equals("5")) formatoMensaje="<strong><em>\"+mensMensaje+\"</em></strong>";
        if(mensajeEstilo.equals("6")) formatoMensaje="<em><u>\"+mensMensaje+\"</u></em>";
        if(mensajeEstilo.equals("7")) formatoMensaje="<strong><u>\"+mensMensaje+\"</u></strong>";
        if(mensajeEstilo.equals("8")) formatoMensaje="<strong><em><u>\"+mensMensaje+\"</u></em></strong>";
        // The popup page is built as one JavaScript expression: string literals on separate lines
        // joined by +, assigned to ventana.
        salida=salida + "ventana=\"<html>\"\n";
        salida=salida + "+\"<head>\"\n";
        salida=salida + "+\"<title>Mensaje</title>\"\n";				
        salida=salida + "+\"<meta http-equiv='Content-Type' content='text/html; charset=iso-8859-1'>\"\n";
        salida=salida + "+\"</head>\"\n";
        salida=salida + "+\"<body leftmargin='0' topmargin='0' marginwidth='0' marginheight='0'>\"\n";
        salida=salida + "+\"<table width='"+js(attr(ancho))+"' border=1 cellpadding=2 bordercolor=#98A3C9 bgcolor=#E0E3EF cellspacing=0>\"\n";
        salida=salida + "+\"<tr bordercolor=#98A3C9>\"\n";
        salida=salida + "+\"<td align='"+js(attr(tituloAlineacion))+"' valign='top' bgcolor='"+js(attr(tituloColorFondo))+"'>\"\n";
        salida=salida + "+\"<font color='"+js(attr(tituloColorLetra))+"' size='"+js(attr(tituloTamaLetra))+"' face='"+js(attr(tituloTipoLetra))+"'>\"\n";
        // The icon name is added to the /images/ path at run time from the icono variable, which
        // already holds the attr-escaped value.
        salida=salida + "+\"<img src='/images/\"+icono+\"' width='32' height='32'>"+formatoTitulo+"\"\n";
        salida=salida + "+\"</font>\"\n";
        salida=salida + "+\"</td>\"\n";
        salida=salida + "+\"</tr>\"\n";
        salida=salida + "+\"<tr bordercolor=#98A3C9>\"\n";
        salida=salida + "+\"<td bgcolor='"+js(attr(mensajeColorFondo))+"' >\"\n";
        salida=salida + "+\"<p align='"+js(attr(mensajeAlineacion))+"'>\"\n";
        salida=salida + "+\"<font color='"+js(attr(mensajeColorLetra))+"' size='"+js(attr(mensajeTamaLetra))+"' face='"+js(attr(mensajeTipoLetra))+"'>\"\n";
        salida=salida + "+\""+formatoMensaje+"</font>\"\n";
        salida=salida + "+\"</p>\"\n";
        salida=salida + "+\"</td>\"\n";
        salida=salida + "+\"</tr>\"\n";
        salida=salida + "+\"</table>\"\n";
        salida=salida + "+\"</body>\"\n";
        salida=salida + "+\"</html>\";\n";
        // ancho and alto go in as quoted strings, and JavaScript subtraction turns them into
        // numbers: an availWidth of 1280 and ancho 400 give (1280-400)/2 = 440. Empty text counts
        // as 0, and non-numeric text gives NaN.
        salida=salida + "var PosX = (screen.availWidth - \""+js(ancho)+"\")/2;\n";
        salida=salida + "var PosY = (screen.availHeight - \""+js(alto)+"\")/2;\n";
        // Opening with the window name msgVentana reuses a browser window already open under that
        // name; msgVentana is assigned without var, so it becomes a global.
        salida=salida + "msgVentana=open(\"\",\"msgVentana\",\"menu=0,width=\"\n";
        salida=salida + "+\""+js(ancho)+"\"\n";
        salida=salida + "+\",height=\"\n";
        salida=salida + "+\""+js(alto)+"\"\n";
        salida=salida + "+\",top=\"+PosY+\",left=\"+PosX+\"\");\n";
        salida=salida + "msgVentana.document.write(ventana); \n";
        salida=salida + "}\n";
        // The script only defines ventanaInformativa; the page that includes it has to call the
        // function to open the window.
        salida=salida + "</script>\n";
        }
      }
    return salida;
  }

  private static String js( String s )
  {
    String v = String.valueOf(s);
    StringBuffer b = new StringBuffer(v.length());
    for( int k = 0; k < v.length(); k++ )
      {
      char c = v.charAt(k);
      if( c < 0x20 || c == '\\' || c == '"' || c == '\'' || c == '<' || c == '>' || c == '&' || c == '/' || c == 0x2028 || c == 0x2029 )
        b.append("\\u").append(Integer.toHexString(0x10000 | c).substring(1));
      else
        b.append(c);
      }
    return b.toString();
  }

  /**
   * Escapes the five HTML-significant characters for use in a quoted attribute; null becomes
   * "null". For example, a'b yields a&#39;b.
   */
  private static String attr( String s )
  {
    String v = String.valueOf(s);
    StringBuffer b = new StringBuffer(v.length());
    for( int k = 0; k < v.length(); k++ )
      {
      char c = v.charAt(k);
      // Each input character is checked once, so text that is already escaped is escaped again:
      // &amp; becomes &amp;amp;.
      if( c == '&' ) b.append("&amp;");
      else if( c == '<' ) b.append("&lt;");
      else if( c == '>' ) b.append("&gt;");
      else if( c == '"' ) b.append("&quot;");
      else if( c == '\'' ) b.append("&#39;");
      else b.append(c);
      }
    return b.toString();
  }

  /**
   * Prints each value read for the name Prueba, including CODRES, in the Hashtable's unspecified
   * order.
   */
  public static void main( String []x )
  {
    Hashtable d = consultaParametros("Prueba");
    Enumeration valores = d.elements();

    while( valores.hasMoreElements() )
      {
      // The cast holds because consultaParametros stores only String values.
      String valor = (String)valores.nextElement();
      System.out.println("Respuesta "+valor);
      }
  }
}
