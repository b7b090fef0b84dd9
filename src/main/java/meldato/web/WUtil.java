/*
 * Builds servlet redirects and boxed HTML notes. redirect reads the Consultas section of
 * Configuracion.ini, resolves an origin URL for logging, then sends a relative redirect to
 * pagina?parametros and logs any failure instead of throwing it. Each notas method fetches
 * localized text through WGeneral.tomarMultilenguaje twice: once for the given module and page,
 * for the body text under token, and once for module "00" page "PaginaMensaje", for the "Nota"
 * title.
 */
package meldato.web;

import com.helmgroup.util.HashMultilen;

import java.util.Hashtable;

import javax.servlet.http.HttpServletResponse;

import meldato.encapsulado.DatosLogUsuario;

public class WUtil {

	/**
	 * Passes "/servlet/PaginaMensaje" as origen, not as the target page. It is non-empty and not
	 * "S", so it goes through the session lookup; if that returns null, the path itself becomes
	 * url_origen.
	 */
	public static void redirect(HttpServletResponse response,
			String pagina, String parametros) {
		String ruta = "/servlet/PaginaMensaje";
		redirect(response, ruta, pagina, parametros);
	}

	public static void redirect(HttpServletResponse response,
			String pagina, String parametros, String origen) {

		String url_origen = "";
		Hashtable configuracion = WGeneral.leerArchivoConfiguracion("Configuracion.ini", "Consultas");
		String ServidorIntranet = (String)configuracion.get("ServidorIntranet");
		String Dominio = (String)configuracion.get("Dominio");
		// Only warns, and only when both keys are missing; execution continues, so url_origen can
		// end up null and be logged as "null".
		if(ServidorIntranet==null && Dominio==null){
			String msg="\n**********ADVERTENCIA************* \n";
			msg+="---->>> CONFIGURAR Archivo "+"CONFIGURACION.INI"+"\n";
			msg+="---->>> FALTA \n";
			msg+="---->>> [Consultas]\n";
			msg+="---->>> ... \n";
			msg+="---->>> ServidorIntranet="+"http://ZZZZZZZ"+"\n";
			msg+="---->>> Dominio="+"http://XXXXXXX"+"\n";
			WGeneral.log(msg);
		}
		
		// "S" selects the intranet server. Any other non-empty value is treated as a session key,
		// falling back to the value itself. Null or empty selects Dominio.
		if(origen!=null && !origen.equals("")){
			if(origen.equals("S")){
				url_origen = ServidorIntranet;
			}else{
				DatosLogUsuario datoslogusuario = WGeneral.consultaDatosSesion(origen);
				if(datoslogusuario!= null){
					url_origen = datoslogusuario.url_origen;
				}else{
					url_origen = origen;
				}
			}
			
		}else{
			url_origen = Dominio;
		}
		
		// url_origen only appears in the log; the redirect itself is relative
		try {
			WGeneral.log("url " + url_origen + pagina + "?" + parametros);
			// The '?' is always appended: pagina "/a.jsp" with parametros "x=1" gives
			// "/a.jsp?x=1", and with "" gives "/a.jsp?".
			response.sendRedirect(pagina + "?" + parametros);
		} catch (Exception e) {
			WGeneral.log("Error sendredirect " + e);
		}
	}

	public static String notas(String codmodulo, String pagina, String token, char sustoken) {
		HashMultilen hmsc = new HashMultilen(WGeneral.tomarMultilenguaje(codmodulo, pagina, sustoken));
		HashMultilen hmsc2 = new HashMultilen(WGeneral.tomarMultilenguaje("00", "PaginaMensaje", sustoken));
		String salida="";
		salida = "<table width=600 align=center border=1 cellpadding=2 bordercolor=#98A3C9 bgcolor=#E0E3EF cellspacing=0>"+
			"<tr bordercolor=#98A3C9> "+
			"<td colspan=2 bgcolor=#98A3C9  CLASS=titulo > "+hmsc2.get("Nota")+"</td>"+
			"</tr>" +
			"<tr bordercolor=#98A3C9> "+
			"<td colspan=2 height=56><font face=\"Arial, Helvetica, sans-serif\" size=\"2\" color=\"#000000\"> "+hmsc.get(token)+"</font></td>"+
			"</tr>" +
			"<tr bordercolor=#98A3C9> "+
			"<td colspan=2 height=12 bgcolor=\"#9999CC\">&nbsp;</td>"+
			"</tr>" +
			"</table>";
		return salida;
	}

	/**
	 * IZQ, CEN and DER map to left, center and right. Any other code leaves the body cell without
	 * an align attribute, and a null alineacion throws NullPointerException.
	 */
	public static String notas(String codmodulo, String pagina, String token, char sustoken, String ancho, String alineacion) {
		HashMultilen hmsc = new HashMultilen(WGeneral.tomarMultilenguaje(codmodulo, pagina, sustoken));
		HashMultilen hmsc2 = new HashMultilen(WGeneral.tomarMultilenguaje("00", "PaginaMensaje", sustoken));
		String atributoAlineacion = "";
		if (alineacion.equals("IZQ"))
			atributoAlineacion = "align=\"left\"";
		if (alineacion.equals("CEN"))
			atributoAlineacion = "align=\"center\"";
		if (alineacion.equals("DER"))
			atributoAlineacion = "align=\"right\"";

		String salida="";
		// ancho is inserted verbatim, so "80%" or "600" both work, whereas the other overload
		// fixes the width at 600.
		salida = "<table width=" + ancho + " align=center border=1 cellpadding=2 bordercolor=#98A3C9 bgcolor=#E0E3EF cellspacing=0>"+
			"<tr bordercolor=#98A3C9> "+
			"<td colspan=2 bgcolor=#98A3C9  CLASS=titulo > "+hmsc2.get("Nota")+"</td>"+
			"</tr>" +
			"<tr bordercolor=#98A3C9> "+
			"<td colspan=2 height=56 " +atributoAlineacion+ "><font face=\"Arial, Helvetica, sans-serif\" size=\"2\" color=\"#000000\"> "+hmsc.get(token)+"</font></td>"+
			"</tr>" +
			"<tr bordercolor=#98A3C9> "+
			"<td colspan=2 height=12 bgcolor=\"#9999CC\">&nbsp;</td>"+
			"</tr>" +
			"</table>";
		return salida;
	}
}
