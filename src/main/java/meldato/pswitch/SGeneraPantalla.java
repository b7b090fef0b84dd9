/*
 * Writes HTML fragments that list account, credit card, fund, AFC and national-collection
 * movements to a supplied PrintWriter, and also writes a complete "no movements" page. Each
 * rendering method loads its own label table through WGeneral.tomarMultilenguaje and escapes the
 * caller's operation number and dates with escaparHtml. It then writes a title row, a subtitle row
 * with the number and date range, and a row of column headings, followed by one row per Vector
 * element, cast to the Datos* type that method expects. The methods share no state with each
 * other. The two methods for today's national collection return how many detail rows they wrote,
 * and they treat tranCode "998" and "999" elements as total rows instead of detail rows.
 */
package meldato.pswitch;

import java.io.PrintWriter;
import java.util.Hashtable;
import java.util.Vector;

import javax.servlet.http.HttpServlet;

import meldato.encapsulado.DatosMovimientosAfc;
import meldato.encapsulado.DatosMovimientosCuentas;
import meldato.encapsulado.DatosMovimientosFondos;
import meldato.encapsulado.DatosMovimientosRecaudoNacionalAnterior;
import meldato.encapsulado.DatosMovimientosRecaudoNacionalHoy;
import meldato.encapsulado.DatosMovimientosTarjetaCredito;
import meldato.web.WGeneral;
import meldato.web.WManipularString;

/**
 * Every rendering method here is static and takes its writer as a parameter, so callers use the
 * class without an instance. None of the shown methods overrides a servlet request handler.
 */
public class SGeneraPantalla extends HttpServlet {

   /**
    * Replaces the five HTML-significant characters with entities and copies every other character
    * unchanged, so "a<b & 'c'" becomes "a&lt;b &amp; &#39;c&#39;". Each character is examined
    * once, so text that already holds an entity is escaped again: "&lt;" becomes "&amp;lt;". A
    * null input returns null, and string concatenation in the callers then prints it as "null".
    */
   private static String escaparHtml(String texto) {
      if (texto == null)
         return null;
      // The initial capacity is the input length, and the buffer grows as five-character entities
      // such as "&amp;" replace single characters.
      StringBuffer sb = new StringBuffer(texto.length());
      for (int k = 0; k < texto.length(); k++) {
         char c = texto.charAt(k);
         switch (c) {
            case '<': sb.append("&lt;"); break;
            case '>': sb.append("&gt;"); break;
            case '&': sb.append("&amp;"); break;
            case '"': sb.append("&quot;"); break;
            case '\'': sb.append("&#39;"); break;
            default: sb.append(c);
         }
      }
      return sb.toString();
   }
	/**
	 * The static methods below cannot reach this instance field; each of them writes only to its
	 * own out parameter.
	 */
	PrintWriter out;
	
//################################################################################################################
			/**
			* Despliega en pantalla la lista de movimientos de una cuenta.
			*/
//################################################################################################################
  	public static void listadoCuentas(PrintWriter out, char idioma, Vector vDatos, String tipoCuenta,String numOpe,String fechaDe,String fechaA){
        // Se toma el multilenguaje
      Hashtable multilen = WGeneral.tomarMultilenguaje("04","listadoCuentas",idioma); //Nombre programa
      // fechaDe and fechaA must not be null, because the subtitle test calls equals on them after
      // escaping and a null passes through escaparHtml unchanged. Callers pass empty strings to
      // leave out the date range.
      numOpe = escaparHtml(numOpe);
      fechaDe = escaparHtml(fechaDe);
      fechaA = escaparHtml(fechaA);

		// Se definen variables
      boolean flag = false;
      // The loop reuses this index; flag holds the row-striping state between iterations.
      int i = 0;
      // Stays empty when vDatos is empty, so the footer then shows the "Moneda" label followed by
      // nothing.
      String moneda = "";

      out.println("<table width=600 border=0 class=tabla align=center>");
      out.println("<tr class=titulo> ");
		
      // These tests are independent, so at most one title cell is written. ROT and CRP both use
      // the "Credito Rotativo" key. A tipoCuenta outside the five codes leaves the title row with
      // no cell, and a null tipoCuenta throws on the first equals call.
      if ( tipoCuenta.equals("AHO") )
         out.println("<td colspan=6 class=titulo align=center>"+ (String)multilen.get("Movimientos") +" - "+ (String)multilen.get("Cuenta de ahorros") +"</td>");
		
      if ( tipoCuenta.equals("CTE") )
         out.println("<td colspan=6 class=titulo align=center>"+ (String)multilen.get("Movimientos") +" - "+ (String)multilen.get("Cuenta corriente") +"</td>");
		
      if ( tipoCuenta.equals("SBR") )
         out.println("<td colspan=6 class=titulo align=center>"+ (String)multilen.get("Movimientos") +" - "+ (String)multilen.get("Sistema nacional de recuados") +"</td>");
 		
      if ( tipoCuenta.equals("ROT") )
         out.println("<td colspan=6 class=titulo align=center>"+ (String)multilen.get("Movimientos") +" - "+ (String)multilen.get("Credito Rotativo") +"</td>");
			
      if ( tipoCuenta.equals("CRP") )
         out.println("<td colspan=6 class=titulo align=center>"+ (String)multilen.get("Movimientos") +" - "+ (String)multilen.get("Credito Rotativo") +"</td>");
		
      out.println("</tr>");
      out.println("<tr class=subtitulo> ");
      // The number cell spans 2 columns and the date cell spans 4, which together cover the six
      // headings written below.
      out.println("<td colspan=2 class=subtitulo align=left>"+ (String)multilen.get("No.") +" "+ numOpe +"</td>");

      // The range is printed only when both dates are non-empty. If either one is empty, a blank
      // cell keeps the 2 + 4 column layout.
      if ( !fechaDe.equals("") && !fechaA.equals("") )
         out.println("<td colspan=4 class=subtitulo align=right>"+ (String)multilen.get("De") +": "+ fechaDe +"  "+ (String)multilen.get("A") +": "+ fechaA+"</td>");
      else
         out.println("<td colspan=4 class=subtitulo align=right>&nbsp;</td>");
		
      out.println("</tr>");
      out.println("<tr class=lineaTituloListado> ");
      out.println("<td width=100 >"+ (String)multilen.get("Fecha de registro") +"</td>");
      // These keys contain Unicode escapes and go to the table exactly as written, so they match
      // only entries stored with the same characters. A missing key makes Hashtable.get return
      // null, and the heading then shows "null".
      out.println("<td width=150 >"+ (String)multilen.get("Descripci\u00c3\u00b3n") +"</td>");
      out.println("<td width=100 >"+ (String)multilen.get("D\u00c3\u00a9bito") +"</td>");
      out.println("<td width=100 >"+ (String)multilen.get("Cr\u00c3\u00a9dito") +"</td>");
      out.println("<td width=100 >"+ (String)multilen.get("Referencia") +"</td>");
      out.println("<td width=50 >"+ (String)multilen.get("Ciudad") +"</td>");
		
      out.println("</tr>");

      // Each element must be a DatosMovimientosCuentas; any other type fails the cast with a
      // ClassCastException.
      for ( i=0; i<vDatos.size(); i++ ) {
			
         DatosMovimientosCuentas datosMovimiento = (DatosMovimientosCuentas)vDatos.get(i);
			
         // Only the first element sets the currency. Later elements are not compared, so the
         // footer always shows the first row's moneda.
         if ( i==0 )
	  moneda = datosMovimiento.moneda;
			
         String estilo;
			
         // Rows alternate, starting with "lineaNormal". With four rows the classes run normal,
         // resaltada, normal, resaltada, because each branch both picks the class and flips flag.
         if ( flag ) {
	  estilo = "lineaResaltada";
	  flag = false;
         } else {
	  estilo = "lineaNormal";
	  flag = true;
         }
			
         out.println("<tr class="+ estilo +"> ");
         // Keeps the first ten characters of fechaRegistro. A value shorter than ten characters
         // throws StringIndexOutOfBoundsException.
         out.println("<td width=100 align=center>"+ datosMovimiento.fechaRegistro.substring(0,10) +"</td>");
         out.println("<td width=150 align=left  >"+ escaparHtml(datosMovimiento.descripcion) +"</td>");
			
         // naturaleza "0" puts the amount in the fourth column, under the "Cr..." heading, and
         // leaves the third blank. "1" does the reverse. Any other value writes neither pair, so
         // that row has only four cells.
         if ( datosMovimiento.naturaleza.equals("0") ) {
	  out.println("<td width=100 align=right >&nbsp;</td>");
	  // The amount string goes through WManipularString.formatoValor with argument 2 before "$ "
	  // is prepended.
	  out.println("<td width=100 align=right >$ "+ WManipularString.formatoValor(datosMovimiento.monto,2) +"</td>");
         }
			
         if ( datosMovimiento.naturaleza.equals("1") ) {
	  out.println("<td width=100 align=right >$ "+ WManipularString.formatoValor(datosMovimiento.monto,2) +"</td>");
	  out.println("<td width=100 align=right >&nbsp;</td>");
         }
			
         // The reference is escaped like the description; ciudad on the next line is written as it
         // arrives.
         out.println("<td width=100 align=left   >"+ escaparHtml(datosMovimiento.referencia) +"</td>");
         out.println("<td width=50 align=left   >"+ datosMovimiento.ciudad +"</td>");
			
         out.println("</tr>");
		
      }
		
      // The currency footer is a separate table placed under the listing, so it does not depend on
      // the listing's column count.
      out.println("</table> ");
      out.println("<table width=600 border=0 class=tabla align=center >");
      out.println("<tr CLASS=lineaSubTotal>");
      out.println("<td CLASS=texFormulario>");
      out.println( (String)multilen.get("Moneda") +": "+ moneda +"<br>" );
      out.println("</td>");
      out.println("</tr>");
      out.println("</table>");
		
   }
  
  //################################################################################################################
			/**
			* Despliega en pantalla la lista de movimientos de tarjeta de credito.
			*/
//################################################################################################################
   public static void listadoTarjetaCredito(PrintWriter out, char idioma, Vector vDatos, String numOpe,String fechaDe,String fechaA){
        // Se toma el multilenguaje
      Hashtable multilen = WGeneral.tomarMultilenguaje("04","listadoTarjetaCredito",idioma); //Nombre programa
      // Same null rule as the account listing: fechaDe and fechaA must be non-null strings, and
      // empty strings hide the range.
      numOpe = escaparHtml(numOpe);
      fechaDe = escaparHtml(fechaDe);
      fechaA = escaparHtml(fechaA);
		
      boolean flag = false;
      int i = 0;
      String moneda = "";
		
		
      out.println("<table width=600 border=0 class=tabla align=center>");
      out.println("<tr class=titulo> ");		
		
      // This listing has one fixed title, so no product code is needed.
      out.println("<td colspan=6 class=titulo align=center>"+ (String)multilen.get("Movimientos") +" - "+ (String)multilen.get("Tarjeta de credito") +"</td>");
		
      out.println("</tr>");
      out.println("<tr class=subtitulo> ");
      // 2 + 4 spanned columns match the six headings of this listing.
      out.println("<td colspan=2 class=subtitulo align=left>"+ (String)multilen.get("No.") +" "+ numOpe +"</td>");
		
      if ( !fechaDe.equals("") && !fechaA.equals("") )
         out.println("<td colspan=4 class=subtitulo align=right>"+ (String)multilen.get("De") +": "+ fechaDe +"  "+ (String)multilen.get("A") +": "+ fechaA+"</td>");
      else
         out.println("<td colspan=4 class=subtitulo align=right>&nbsp;</td>");
			
      out.println("</tr>");
      out.println("<tr class=lineaTituloListado> ");
      out.println("<td width=100 >"+ (String)multilen.get("Fecha del movimiento") +"</td>");
      out.println("<td width=80 >"+ (String)multilen.get("Numero del documento") +"</td>");
      out.println("<td width=170>"+ (String)multilen.get("Descripci\u00c3\u00b3n") +"</td>");
      out.println("<td width=50 >"+ (String)multilen.get("Moneda") +"</td>");
      out.println("<td width=100 >"+ (String)multilen.get("Utilizaciones") +"</td>");
      out.println("<td width=100 >"+ (String)multilen.get("Pagos") +"</td>");
			
      out.println("</tr>");
		
      // Each element must be a DatosMovimientosTarjetaCredito.
      for ( i=0; i<vDatos.size(); i++ ) {
			
         DatosMovimientosTarjetaCredito datosMovimiento = (DatosMovimientosTarjetaCredito)vDatos.get(i);
			
         if ( i==0 )
	  moneda = datosMovimiento.moneda;
			
         String estilo;
			
         // Same alternation as the other listings: the first row is "lineaNormal", and each later
         // row flips the class.
         if ( flag ) {
	  estilo = "lineaResaltada";
	  flag = false;
         } else {
	  estilo = "lineaNormal";
	  flag = true;
         }
			
         out.println("<tr class="+ estilo +"> ");
         out.println("<td width=100 align=center > "+ datosMovimiento.fechaMovimiento +"</td>");
         out.println("<td width=80 align=left >"+ datosMovimiento.numeroDocumento +"</td>");
         out.println("<td width=170 align=left >"+ escaparHtml(datosMovimiento.descripcion) +"</td>");
         // Unlike the account listing, each row shows its own currency in a column, and no
         // currency footer is written.
         out.println("<td width=50 align=center > "+ datosMovimiento.moneda +"</td>");
			
         // The test compares text, not numbers. Only the exact string "0" sends the row to the
         // payments column with valorPagos. A value such as "0.00" or "00" counts as non-zero and
         // is shown under utilizations.
         if ( !datosMovimiento.valorUtilizaciones.equals("0") ) {
	  out.println("<td width=100 align=right > $ "+ WManipularString.formatoValor(datosMovimiento.valorUtilizaciones,2) +"</td>");
	  out.println("<td width=100 align=right >&nbsp;</td>");
         } else {
	  out.println("<td width=100 align=right >&nbsp;</td>");
	  out.println("<td width=100 align=right >$ "+ WManipularString.formatoValor(datosMovimiento.valorPagos,2) +"</td>");
         }
			
         out.println("</tr>");
		
      }
		
      // The listing closes with a line break instead of a currency footer table.
      out.println("</table>");
      out.println("<br>");
		
   }
  
  //################################################################################################################
			/**
			* Despliega en pantalla la lista de movimientos de un fondo.
			*/
//################################################################################################################
   public static void listadoFondo(PrintWriter out, char idioma, Vector vDatos, String numOpe,String fechaDe,String fechaA){
        // Se toman el multilenguaje
      Hashtable multilen = WGeneral.tomarMultilenguaje("04","listadoFondo",idioma); //Nombre programa
      // Same precondition: none of the three header strings may be null.
      numOpe = escaparHtml(numOpe);
      fechaDe = escaparHtml(fechaDe);
      fechaA = escaparHtml(fechaA);
		
      boolean flag = false;
      int i = 0;
      String moneda = "";
		
      out.println("<table width=600 border=0 class=tabla align=center>");
      out.println("<tr class=titulo align=center> ");
		
      // This table has five columns, so the title spans 5 and the subtitle splits them 2 + 3.
      out.println("<td colspan=5 class=titulo>"+ (String)multilen.get("Movimientos") +" - "+ (String)multilen.get("Fondo") +"</td>");
		
      out.println("</tr>");
      out.println("<tr class=subtitulo align=center> ");
      out.println("<td colspan=2 class=subtitulo align=left>"+ (String)multilen.get("No.") +"  "+ numOpe +"</td>");
		
      if ( !fechaDe.equals("") && !fechaA.equals("") )
         out.println("<td colspan=3 class=subtitulo align=right>"+ (String)multilen.get("De") +": "+ fechaDe +" "+ (String)multilen.get("A") +": "+ fechaA +"</td>");
      else
         out.println("<td colspan=3 class=subtitulo align=right>&nbsp;</td>");
			
      out.println("</tr>");
      out.println("<tr class=lineaTituloListado> ");
      out.println("<td width=100>"+ (String)multilen.get("Fecha de registro") +"</td>");
      out.println("<td width=100 >"+ (String)multilen.get("N\u00c3\u00bamero de documento") +"</td>");
      out.println("<td width=160>"+ (String)multilen.get("Descripci\u00c3\u00b3n del movimiento") +"</td>");
      out.println("<td width=120>"+ (String)multilen.get("D\u00c3\u00a9bito") +"</td>");
      out.println("<td width=120 >"+ (String)multilen.get("Cr\u00c3\u00a9dito") +"</td>");
			
      out.println("</tr>");
		
      // Each element must be a DatosMovimientosFondos.
      for ( i=0; i<vDatos.size(); i++ ) {
	
         DatosMovimientosFondos datosMovimiento = (DatosMovimientosFondos)vDatos.get(i);
			
         if ( i==0 )
	  moneda = datosMovimiento.moneda;
			
         String estilo;
	
         if ( flag ) {
	  estilo = "lineaResaltada";
	  flag = false;
         } else {
	  estilo = "lineaNormal";
	  flag = true;
         }
	
         out.println("<tr class="+ estilo +"> ");
         // fechaRegistro is printed whole here, unlike the account listing, which cuts it to ten
         // characters.
         out.println("<td width=100 align=center>"+ datosMovimiento.fechaRegistro +"</td>");
         out.println("<td width=100 align=left >"+ datosMovimiento.numeroDocumento +"</td>");
         out.println("<td width=160 align=left >"+ escaparHtml(datosMovimiento.descripcion) +"</td>");
			
			
         // tipoMovimiento "D" fills the debit column and "C" fills the credit column. The
         // comparison is case-sensitive, and any other value, such as "d", writes neither cell and
         // leaves the row with three.
         if ( datosMovimiento.tipoMovimiento.equals("D") ) {
	  out.println("<td width=120 align=right>$ "+ WManipularString.formatoValor(datosMovimiento.valor,2) +"</td>");
	  out.println("<td width=120 align=right>&nbsp;</td>");
         }
			
         if ( datosMovimiento.tipoMovimiento.equals("C") ) {
	  out.println("<td width=120 align=right>&nbsp;</td>");
	  out.println("<td width=120 align=right>$ "+ WManipularString.formatoValor(datosMovimiento.valor,2) +"</td>");
         }
	
         out.println("</tr>");
		
      }
		
      out.println("</table>");
      // Writes the same currency footer as the account listing, taken from the first element or
      // left empty when there are no elements.
      out.println("<table width=600 border=0 class=tabla align=center >");
      out.println("<tr CLASS=lineaSubTotal>");
      out.println("<td CLASS=texFormulario>");
      out.println( (String)multilen.get("Moneda") +": "+ moneda +"<br>" );
      out.println("</td>");
      out.println("</tr>");
      out.println("</table>");
		
   }
  
  //################################################################################################################
			/**
			* Despliega en pantalla la lista de movimientos AFC.
			*/
//################################################################################################################
   public static void listadoAfc(PrintWriter out, char idioma, Vector vDatos, String numOpe,String fechaDe,String fechaA){
        // Se toman el multilenguaje
      Hashtable multilen = WGeneral.tomarMultilenguaje("04","listadoAfc",idioma); //Nombre programa
      // Same precondition on numOpe, fechaDe and fechaA.
      numOpe = escaparHtml(numOpe);
      fechaDe = escaparHtml(fechaDe);
      fechaA = escaparHtml(fechaA);
		
      boolean flag = false;
      int i = 0;
      // estilo is declared outside the loop here; it is still reassigned on every row, so its
      // initial value is never printed.
      String estilo = "";
      String moneda = "";
		
      out.println("<table width=600 border=0 class=tabla align=center>");
      out.println("<tr class=titulo align=center> ");
		
      out.println("<td colspan=6 class=titulo>"+ (String)multilen.get("Movimientos") +" - "+ (String)multilen.get("Cuenta AFC") +"</td>");
		
      out.println("</tr>");
      out.println("<tr class=subtitulo align=center> ");
      // The number and date cells span 3 + 3, covering the six headings.
      out.println("<td colspan=3 class=subtitulo align=left>"+ (String)multilen.get("No.") +"  "+ numOpe +"</td>");
		
      if ( !fechaDe.equals("") && !fechaA.equals("") )
         out.println("<td colspan=3 class=subtitulo align=right>"+ (String)multilen.get("De") +": "+ fechaDe +" "+ (String)multilen.get("A") +": "+ fechaA +"</td>");
      else
         out.println("<td colspan=3 class=subtitulo align=right>&nbsp;</td>");
			
      out.println("</tr>");
      out.println("<tr class=lineaTituloListado> ");
      out.println("<td width=80>"+ (String)multilen.get("Fecha movimiento") +"</td>");
      out.println("<td width=120>"+ (String)multilen.get("Tipo movimientos") +"</td>");
      out.println("<td width=100>"+ (String)multilen.get("Valor movimiento") +"</td>");
      out.println("<td width=100>"+ (String)multilen.get("Valor beneficio fiscal") +"</td>");
      out.println("<td width=100>"+ (String)multilen.get("Valor comisi\u00c3\u00b3n") +"</td>");
      out.println("<td width=100>"+ (String)multilen.get("Valor neto") +"</td>");
			
      out.println("</tr>");
		
      // Each element must be a DatosMovimientosAfc.
      for ( i=0; i<vDatos.size(); i++ ) {
	
         DatosMovimientosAfc datosMovimiento = (DatosMovimientosAfc)vDatos.get(i);
	
         if ( i==0 )
	  moneda = datosMovimiento.moneda;
			
         if ( flag ) {
	  estilo = "lineaResaltada";
	  flag = false;
         } else {
	  estilo = "lineaNormal";
	  flag = true;
         }
	
         out.println("<tr class="+ estilo +"> ");
         // Every row writes all six cells unconditionally, so no row ever has fewer columns than
         // the headings.
         out.println("<td width=80 align=center>"+ datosMovimiento.fechaMovimiento +"</td>");
         out.println("<td width=120 align=left >"+ escaparHtml(datosMovimiento.descripcion) +" </td>");
         // The four amount cells follow the heading order: valorMovimiento, valorContingente,
         // valorCargos and valorNeto, each passed through formatoValor with argument 2.
         out.println("<td width=100 align=right >$ "+ WManipularString.formatoValor(datosMovimiento.valorMovimiento,2) +"</td>");
         out.println("<td width=100 align=right >$ "+ WManipularString.formatoValor(datosMovimiento.valorContingente,2) +"</td>");
         out.println("<td width=100 align=right >$ "+ WManipularString.formatoValor(datosMovimiento.valorCargos,2) +"</td>");
         out.println("<td width=100 align=right >$ "+ WManipularString.formatoValor(datosMovimiento.valorNeto,2) +"</td>");
	
         out.println("</tr>");
		
      }
		
      out.println("</table>");
      // Currency footer taken from the first element, as in the account and fund listings.
      out.println("<table width=600 border=0 class=tabla align=center >");
      out.println("<tr CLASS=lineaSubTotal>");
      out.println("<td CLASS=texFormulario>");
      out.println( (String)multilen.get("Moneda") +": "+ moneda +"<br>" );
      out.println("</td>");
      out.println("</tr>");
      out.println("</table>");
		
   }
  
  //################################################################################################################
  			/**
  			* Despliega en pantalla la lista recuado nacional anterior.
  			*/
//################################################################################################################
  	public static void listadoRecuadoNacionalAnterior(PrintWriter out, char idioma, Vector vDatos, String tipoCuenta,String numOpe,String fechaDe,String fechaA){
         // Se toman el multilenguaje
      Hashtable multilen = WGeneral.tomarMultilenguaje("04","listadoRecaudoNacional",idioma); //Nombre programa
		
      // moneda is not used by this method; flag controls the striping of detail rows only.
      boolean flag = false;
      int i = 0;
      String moneda = "";
		
      out.println("<table width=600 border=0 class=tabla align=center>");
      out.println("<tr class=titulo> ");
      // The values are escaped after the table is opened but before any of them is written, so the
      // output is the same as escaping them first.
      numOpe = escaparHtml(numOpe);
      fechaDe = escaparHtml(fechaDe);
      fechaA = escaparHtml(fechaA);
      out.println("<td colspan=7 class=titulo align=center>"+ (String)multilen.get("RECAUDO NACIONAL") +"</td>");
      out.println("</tr>");
      out.println("<tr class=subtitulo> ");
		
      // AHO uses the "Cuenta Ahorros" key, CTE and CRP share "Cuenta Corriente", and SBR uses its
      // own key. Any other code writes no account cell, and the subtitle row then holds only the
      // date cell.
      if ( tipoCuenta.equals("AHO") )
         out.println("<td colspan=2 class=subtitulo align=left>"+ (String)multilen.get("Cuenta Ahorros") +" "+ (String)multilen.get("No.") +" "+ numOpe +"</td>");
			
      if ( tipoCuenta.equals("CTE") || tipoCuenta.equals("CRP") )
         out.println("<td colspan=2 class=subtitulo align=left>"+ (String)multilen.get("Cuenta Corriente") +" "+ (String)multilen.get("No.") +" "+ numOpe +"</td>");
         
      if ( tipoCuenta.equals("SBR") )
         out.println("<td colspan=2 class=subtitulo align=left>"+ (String)multilen.get("Sistema nacional de recuados") +" "+ (String)multilen.get("No.") +" "+ numOpe +"</td>");
			
      // The account cell spans 2 and the date cell spans 5 in this layout.
      if ( !fechaDe.equals("") && !fechaA.equals("") )
         out.println("<td colspan=5 class=subtitulo align=right>"+ (String)multilen.get("De") +": "+ fechaDe +"  "+ (String)multilen.get("A") +": "+ fechaA+"</td>");
      else
         out.println("<td colspan=5 class=subtitulo align=right>&nbsp;</td>");
			
      out.println("</tr>");
      out.println("<tr class=lineaTituloListado> ");
      out.println("<td width=80 >&nbsp;</td>");
      out.println("<td width=151 align=left >"+ (String)multilen.get("Pagado por") +"</td>");
      out.println("<td width=49 >"+ (String)multilen.get("Codigo") +"</td>");
      out.println("<td width=50 >"+ (String)multilen.get("Forma Pago") +"</td>");
      out.println("<td width=91 >"+ (String)multilen.get("Ref. Pago") +"</td>");
      out.println("<td width=101 >"+ (String)multilen.get("Valor") +"</td>");
			
      out.println("</tr>");
		
      // Each element must be a DatosMovimientosRecaudoNacionalAnterior. tipoRegistro chooses how
      // the element is drawn, and a value outside "0" to "4" writes nothing.
      for ( i=0; i<vDatos.size(); i++ ) {
			
         DatosMovimientosRecaudoNacionalAnterior datosMovimiento = (DatosMovimientosRecaudoNacionalAnterior)vDatos.get(i);
			
         // "0" writes the grand total row under the "Total Recaudo" label. Total rows do not touch
         // flag, so the striping of detail rows continues across them.
         if ( datosMovimiento.tipoRegistro.equals("0") ) {
				
            out.println("<tr class=lineaSubTotal> ");
            out.println("<td width=80 align=left class=texFormulario >"+ (String)multilen.get("Total Recaudo") +"</td>");
            out.println("<td colspan=3 align=left >&nbsp; </td>");
            out.println("<td width=48 align=right >&nbsp;</td>");
            out.println("<td width=101 align=right >$ "+ WManipularString.formatoValor(datosMovimiento.total,2) +"</td>");
            out.println("</tr>");
			
         }
			
         // "1" writes a subtotal labeled with the element's fecha, with a line break between the
         // label and the date.
         if ( datosMovimiento.tipoRegistro.equals("1") ) {
	  out.println("<tr class=lineaSubTotal> ");
	  out.println("<td width=80 align=center>Total:<br>"+ datosMovimiento.fecha +" </td>");
	  out.println("<td colspan=3 align=right>&nbsp;</td>");
	  out.println("<td width=48 align=right>&nbsp;</td>");
	  out.println("<td width=101 align=right>$ "+ WManipularString.formatoValor(datosMovimiento.total,2) +"</td>");
	  out.println("</tr>");
         }
			
         // "2" writes a subtotal labeled with the element's ciudad.
         if ( datosMovimiento.tipoRegistro.equals("2") ) {
	  out.println("<tr class=lineaSubTotal> ");
	  out.println("<td width=80 align=center>Total: "+ datosMovimiento.ciudad +"</td>");
	  out.println("<td colspan=3 align=right>&nbsp; </td>");
	  out.println("<td width=48 align=right>&nbsp;</td>");
	  out.println("<td width=101 align=right>$ "+ WManipularString.formatoValor(datosMovimiento.total,2) +"</td>");
	  out.println("</tr>");
	
         }
			
         // "3" and "4" are detail rows, and only they take part in the alternating striping.
         if ( datosMovimiento.tipoRegistro.equals("3") || datosMovimiento.tipoRegistro.equals("4") ) {
	  String estilo;
	
	  if ( flag ) {
	     estilo = "lineaResaltada";
	     flag = false;
	  } else {
	     estilo = "lineaNormal";
	     flag = true;
	  }
				
	  // After the normal toggle, a "4" row is forced to the highlighted class while flag has still
	  // flipped. For a sequence 3, 4, 3 the classes are normal, resaltada, normal, and the second
	  // row would have been resaltada anyway. For 4, 3 they are resaltada, resaltada.
	  if ( datosMovimiento.tipoRegistro.equals("4") )
	     estilo = "lineaResaltada";
	
	  out.println("<tr class="+ estilo +"> ");
	  // The cells follow the heading order: oficina fills the first, unlabeled heading, and
	  // referenciaPago sits under the "Codigo" heading.
	  out.println("<td width=80 align=left >Of.: "+ datosMovimiento.oficina +"</td>");
	  out.println("<td width=151 align=left >"+ escaparHtml(datosMovimiento.pagadoPor) +"</td>");
	  out.println("<td width=49 align=center >"+ escaparHtml(datosMovimiento.referenciaPago) +"</td>");
				
	  // Only formaPago "0" shows the "Efectivo" label; every other value, including an empty one,
	  // shows "Cheque".
	  if ( datosMovimiento.formaPago.equals("0") )
	     out.println("<td width=50 align=center >"+ (String)multilen.get("Efectivo")+"</td>");
	  else
	     out.println("<td width=50 align=center >"+ (String)multilen.get("Cheque") +"</td>");
				
	  // The cell is left open so that doc2 can be appended before it is closed.
	  out.println("<td width=91 align=center >"+ datosMovimiento.doc1 );
				
	  // doc2 is appended after a hyphen unless it is null or exactly one space. With doc1 "123"
	  // and doc2 "45" the output is "123", a line break, then "-45", which a browser renders as
	  // "123 -45".
	  if ( datosMovimiento.doc2 != null && !datosMovimiento.doc2.equals(" ") )
	     out.println("-"+ datosMovimiento.doc2);
				
	  out.println("</td>");
	  out.println("<td align=right >$ "+ WManipularString.formatoValor(datosMovimiento.total,2) +"</td>");
	  out.println("</tr>");
		
         }
			
      }
		
      out.println("</table> ");
		
   }
//################################################################################################################
			/**
			* Despliega en pantalla la lista de movimientos de recuado nacional.
			* Normal
			*/
//################################################################################################################
   public static int listadoRecuadoNacionalHoyOLD(PrintWriter out, char idioma, Vector vDatos, String tipoCuenta,String numOpe,String fechaDe,String fechaA){
        // Se toman el multilenguaje
      Hashtable multilen = WGeneral.tomarMultilenguaje("04","listadoRecaudoNacional",idioma); //Nombre programa
		
      boolean flag = false;
      int i = 0;
      String moneda = "";
      // Counts only detail rows; the "998" and "999" total rows are not counted. This is the
      // method's return value.
      int numeroReg=0;
      String stTempo3 = "";
		
      numOpe = escaparHtml(numOpe);
      // The header is assembled in pieces because its colspans depend on contAdi, which is known
      // only after the first detail row has been read. stTempo1 and stTempo4 end in "colspan=" so
      // that a number can be inserted after them.
      String stTempo1 = "<table border=0 class=tabla align=center>";
      stTempo1 += "<tr class=titulo> ";
      stTempo1 += "<td colspan=";
      String stTempo2 = " class=titulo align=center>"+ (String)multilen.get("RECAUDO NACIONAL") +"</td></tr>"+
          "<tr class=subtitulo> ";
			
      // stTempo3 stays empty for a tipoCuenta other than AHO, CTE, CRP or SBR, so no account cell
      // is written.
      if ( tipoCuenta.equals("AHO") ){
         stTempo3 = "<td colspan=4 class=subtitulo align=left>"+ (String)multilen.get("Cuenta Ahorros") +" "+ (String)multilen.get("No.") +
             " "+ numOpe +"</td>";
      }
			
      if ( tipoCuenta.equals("CTE") || tipoCuenta.equals("CRP") ){
         stTempo3 = "<td colspan=4 class=subtitulo align=left>"+ (String)multilen.get("Cuenta Corriente") +" "+ (String)multilen.get("No.") +
             " "+ numOpe +"</td>";
      }  
      if ( tipoCuenta.equals("SBR") ){
         stTempo3 = "<td colspan=4 class=subtitulo align=left>"+ (String)multilen.get("Sistema nacional de recuados") +" "+ (String)multilen.get("No.") +
             " "+ numOpe +"</td>";
      }         
      String stTempo4 = "<td colspan=";
  		
      // Holds the end of the subtitle row and the seven fixed headings. The extra headings in
      // tempoAdi are concatenated after it.
      String stTempo5 = " class=subtitulo align=right>&nbsp;</td></tr>";
         stTempo5 += "<tr class=lineaTituloListado > ";
         stTempo5 += "<td width=40 >"+ (String)multilen.get("Codigo") +" <br>";
         stTempo5 += (String)multilen.get("Convenio") +"</td>";
         stTempo5 += "<td width=160 align=left >"+ (String)multilen.get("Descripcion") +"</td>";
         stTempo5 += "<td width=60 >"+ (String)multilen.get("Fecha") +"</td>";
         stTempo5 += "<td width=57 >"+ (String)multilen.get("Ciudad") +"</td>";
         stTempo5 += "<td width=60 >"+ (String)multilen.get("Efectivo") +"</td>";
         stTempo5 += "<td width=60 >"+ (String)multilen.get("Cheque") +"</td>";
         stTempo5 += "<td width=90 >"+ (String)multilen.get("Valor") +"</td>";
		
      // ban stays true until the first detail row has been read. That row alone decides which
      // extra heading columns exist and how many (contAdi).
      boolean ban = true;
      int contAdi = 0;

      for ( i=0; i<vDatos.size(); i++ ) {
			
         DatosMovimientosRecaudoNacionalHoy datosMovimiento = (DatosMovimientosRecaudoNacionalHoy)vDatos.get(i);
         
          
                 
         // A "999" total fills 1 + 1 + (contAdi+5) columns, which equals the 7 + contAdi columns
         // of the header. With three extra columns the amount cell spans 8 and the row covers 10.
         if ( datosMovimiento.tranCode.equals("999") ) {    
                     
            out.println("<tr class=lineaSubTotal> ");
            out.println("<td width=40 align=left >"+ datosMovimiento.codigo +"&nbsp;</td>");
            out.println("<td align=left width=160 >"+ multilen.get("Total Recaudo") +"&nbsp; </td>");
            out.println("<td align=right colspan="+(contAdi+5)+">"+ WManipularString.formatoValor(datosMovimiento.montoNeto,2) +"&nbsp;</td>");
            out.println("</tr>");
         }
         else if ( datosMovimiento.tranCode.equals("998") ) {    
                  
            out.println("<tr class=lineaSubTotal> ");
            out.println("<td width=40 align=left >"+ datosMovimiento.codigo +"&nbsp;</td>");
            out.println("<td align=left width=160 >"+ multilen.get("Total Recaudo Ciudad") +"&nbsp; </td>");
            out.println("<td align=center colspan="+(contAdi+4)+">"+ datosMovimiento.ciudad +"&nbsp;</td>");
            out.println("<td align=right >"+ WManipularString.formatoValor(datosMovimiento.montoNeto,2) +"&nbsp;</td>");
            out.println("</tr>");
         }   
         else{   
            String tempoAdi="";
                             
            
            // Each non-empty texto1 to texto8 of the first detail row adds a heading cell and
            // raises contAdi by one. Empty ones add nothing.
            if (ban){
           
               if (!datosMovimiento.texto1.equals("")){
                  tempoAdi += "<td width=90 align=left >"+ datosMovimiento.texto1 +"&nbsp;</td>";
                  contAdi++;
               }  
               
               if (!datosMovimiento.texto2.equals("")){
                  tempoAdi += "<td width=90  align=left >"+ datosMovimiento.texto2 +"&nbsp;</td>";
                  contAdi++;
               }  
                   
                    
               if (!datosMovimiento.texto3.equals("")){
                  tempoAdi += "<td width=90 align=left >"+ datosMovimiento.texto3 +"&nbsp;</td>";
                  contAdi++;
               }  
             
              
               if (!datosMovimiento.texto4.equals("")){
                  tempoAdi += "<td width=90 align=left >"+ datosMovimiento.texto4 +"&nbsp;</td>";
                  contAdi++;
               }  
              
              
               if (!datosMovimiento.texto5.equals("")){
                  tempoAdi += "<td width=90 align=left >"+ datosMovimiento.texto5 +"&nbsp;</td>";
                  contAdi++;
               }  
			
               if (!datosMovimiento.texto6.equals("")){
                  tempoAdi += "<td width=90 align=left >"+ datosMovimiento.texto6 +"&nbsp;</td>";
                  contAdi++;
               }  
             
               if (!datosMovimiento.texto7.equals("")){
                  tempoAdi += "<td width=90 align=left >"+ datosMovimiento.texto7 +"&nbsp;</td>";
                  contAdi++;
               }  
    
               if (!datosMovimiento.texto8.equals("")){
                  tempoAdi += "<td width=90 align=left >"+ datosMovimiento.texto8 +"&nbsp;</td>";
                  contAdi++;
               }  
               ban = false;
            }
                  
                  
                 
                  
            // The table head is written only when element 0 is itself a detail row. The title
            // spans contAdi+7, and the subtitle splits the same width into 4 + (contAdi+3). With
            // contAdi 2 the title spans 9 and the subtitle 4 + 5.
            if ( i==0 )
               out.println(stTempo1+(contAdi+7)+stTempo2+stTempo3+stTempo4+(contAdi+3)+stTempo5+tempoAdi );
						
                    
			
            // Counted for every detail row, including the first one.
            numeroReg++;
			
            out.println("<tr class=lineaNormal> ");
            out.println("<td width=40 align=left >"+ datosMovimiento.codigo +"&nbsp;</td>");
            out.println("<td align=left width=160 >"+ escaparHtml(datosMovimiento.descripcion) +"&nbsp; </td>");
            out.println("<td align=left width=69 >"+ datosMovimiento.effectiveDt +"&nbsp;</td>");
            out.println("<td align=left width=57 >"+ datosMovimiento.ciudad +"&nbsp;</td>");
            out.println("<td align=right width=60 >"+ WManipularString.formatoValor(datosMovimiento.valorEfectivo,2) +"&nbsp;</td>");
            out.println("<td align=right width=60 >"+ WManipularString.formatoValor(datosMovimiento.valorCheque,2) +"&nbsp;</td>");
            out.println("<td width=90 align=right >"+ WManipularString.formatoValor(datosMovimiento.montoNeto,2) +"&nbsp;</td>");			
            // Each row writes a value cell only where its own textoN is non-empty. A row whose
            // texto fields differ from the first detail row's therefore has a different number of
            // cells than the header.
            if (!datosMovimiento.texto1.equals("")){
               out.println("<td align=left >"+ escaparHtml(datosMovimiento.valor1) +"&nbsp;</td>");
            }  
             
            if (!datosMovimiento.texto2.equals("")){
               out.println("<td align=center >"+ escaparHtml(datosMovimiento.valor2) +"&nbsp;</td>");
            }  
             
            if (!datosMovimiento.texto3.equals("")){
               out.println("<td align=center >"+ escaparHtml(datosMovimiento.valor3) +"&nbsp;</td>");
            }  
             
            if (!datosMovimiento.texto4.equals("")){
               out.println("<td align=center >"+ escaparHtml(datosMovimiento.valor4) +"&nbsp;</td>");
            }  
			           
            if (!datosMovimiento.texto5.equals("")){
               out.println("<td align=center >"+ escaparHtml(datosMovimiento.valor5) +"&nbsp;</td>");
            }  
          
            if (!datosMovimiento.texto6.equals("")){
               out.println("<td align=center >"+ escaparHtml(datosMovimiento.valor6) +"&nbsp;</td>");
            }  
			
            if (!datosMovimiento.texto7.equals("")){
               out.println("<td align=center >"+ escaparHtml(datosMovimiento.valor7) +"&nbsp;</td>");
            }  
			
            if (!datosMovimiento.texto8.equals("")){
               out.println("<td align=center >"+ escaparHtml(datosMovimiento.valor8) +"&nbsp;</td>");
            }  
			
            out.println("</tr>");
			             
             
             
             
			
         }			
              
      }
		
      // Closes the single table opened by the head. When the first element is a total row, the
      // head is never written and this tag closes nothing opened here.
      out.println("</table> ");
		
      return numeroReg;
   }  
   
   
   
  
   //################################################################################################################
			/**
			* Despliega en pantalla la lista de movimientos de recuado nacional.
			*
			* Cada tabla contiene un codigo
			*/
//################################################################################################################
   public static int listadoRecuadoNacionalHoy(PrintWriter out, char idioma, Vector vDatos, String tipoCuenta,String numOpe,String fechaDe,String fechaA){
      // Escapes only numOpe; fechaDe and fechaA are not used by this method.
      numOpe = escaparHtml(numOpe);
         // Se toman el multilenguaje
      Hashtable multilen = WGeneral.tomarMultilenguaje("04","listadoRecaudoNacional",idioma); //Nombre programa
		
      boolean flag = false;
      int i = 0;
      String moneda = "";
      int numeroReg=0;
      String stTempo3 = "";
		
					
      // ban marks that the next detail row must open a new table for its codigo group. contAdi
      // keeps the extra-column count of the group being written, and the total rows use it too.
      boolean ban = true;
      int contAdi = 0;

      // Groups consecutive detail rows by codigo, one table per group. Only the first table
      // carries the title row.
      for ( i=0; i<vDatos.size(); i++ ) {
			
         DatosMovimientosRecaudoNacionalHoy datosMovimiento = (DatosMovimientosRecaudoNacionalHoy)vDatos.get(i);
         // These header pieces are rebuilt for every element. stTempo5 holds the current element's
         // descripcion, so a group's subtitle shows the description of the detail row that opens
         // the group.
         String stTempo0 = "<table border=0 class=tabla align=center width=1200>";
         String stTempo1 = "<tr class=titulo> ";
         stTempo1 += "<td colspan=";
         String stTempo2 = " class=titulo align=center>"+ (String)multilen.get("RECAUDO NACIONAL") +"</td></tr>"+
                                       "<tr class=subtitulo> ";
			
         if ( tipoCuenta.equals("AHO") ){
            stTempo3 = "<td colspan=4 class=subtitulo align=left>"+ (String)multilen.get("Cuenta Ahorros") +" "+ (String)multilen.get("No.") +
                                    " "+ numOpe +"</td>";
         }
			
         if ( tipoCuenta.equals("CTE") || tipoCuenta.equals("CRP") ){
            stTempo3 = "<td colspan=4 class=subtitulo align=left>"+ (String)multilen.get("Cuenta Corriente") +" "+ (String)multilen.get("No.") +
                                    " "+ numOpe +"</td>";
         }  
         if ( tipoCuenta.equals("SBR") ){
            stTempo3 = "<td colspan=4 class=subtitulo align=left>"+ (String)multilen.get("Sistema nacional de recuados") +" "+ (String)multilen.get("No.") +
                                    " "+ numOpe +"</td>";
         }         
         String stTempo4 = "<td colspan=";
     		
         String stTempo5 = " class=subtitulo >&nbsp; "+ escaparHtml(datosMovimiento.descripcion) + "</td></tr>";
            stTempo5 += "<tr class=lineaTituloListado > ";
            stTempo5 += "<td width=40 >"+ (String)multilen.get("Codigo") +" <br>";
            stTempo5 += "</td>";
                    
            stTempo5 += "<td width=86 >"+ (String)multilen.get("Forma Pago") +"</td>";
            stTempo5 += "<td width=100 >"+ (String)multilen.get("Ciudad") +"</td>";
            stTempo5 += "<td width=100 >"+ (String)multilen.get("Efectivo") +"</td>";
            stTempo5 += "<td width=100 >"+ (String)multilen.get("Cheque") +"</td>";
            stTempo5 += "<td width=100 >"+ (String)multilen.get("Valor") +"</td>";
         // A "999" row fills 1 + 1 + 4 + contAdi columns, which matches the six fixed headings
         // plus the group's extra ones. It uses the contAdi of the most recent group.
         if ( datosMovimiento.tranCode.equals("999") ) {    
                     
            out.println("<tr class=lineaSubTotal> ");
            out.println("<td width=40 align=left >"+ datosMovimiento.codigo +"&nbsp;</td>");
            out.println("<td align=left >"+ multilen.get("Total Recaudo") +"&nbsp; </td>");
            out.println("<td align=right colspan=4 > $ "+ WManipularString.formatoValor(datosMovimiento.montoNeto,2) +"&nbsp;</td>"); 
            out.println("<td align=right colspan="+(contAdi)+"> &nbsp;</td>");
                   
            out.println("</tr>");
         }
         else if ( datosMovimiento.tranCode.equals("998") ) {    
                  
            // A "998" row fills 1 + 1 + 3 + 1 + contAdi columns, the same width as a "999" row.
            out.println("<tr class=lineaSubTotal> ");
            out.println("<td width=40 align=left >"+ datosMovimiento.codigo +"&nbsp;</td>");
            out.println("<td align=left >"+ multilen.get("Total Recaudo Ciudad") +"&nbsp; </td>");
            out.println("<td align=center colspan=3 >"+ datosMovimiento.ciudad +"&nbsp;</td>");
            out.println("<td align=right > $ "+ WManipularString.formatoValor(datosMovimiento.montoNeto,2) +"&nbsp;</td>");
            out.println("<td align=right colspan="+(contAdi)+"> &nbsp;</td>");
            out.println("</tr>");
         }   
         else{   
            String tempoAdi="";
                             
            
            // Total rows after the previous code's details leave its table open: close it here.
            if (!ban && !((DatosMovimientosRecaudoNacionalHoy)vDatos.get(i-1)).codigo.equals(datosMovimiento.codigo)){
               out.println("</table>");
               ban = true;
            }
            if (ban){
          	 // contAdi is reset for each group, so each table's extra columns come from that
          	 // group's first detail row, not from the first element.
          	 contAdi=0;
           
               if (!datosMovimiento.texto1.equals("")){
                  tempoAdi += "<td width=* align=left >"+ datosMovimiento.texto1 +"&nbsp;</td>";
                  contAdi++;
               }  
               
               if (!datosMovimiento.texto2.equals("")){
                  tempoAdi += "<td width=*  align=left >"+ datosMovimiento.texto2 +"&nbsp;</td>";
                  contAdi++;
               }  
                   
                    
               if (!datosMovimiento.texto3.equals("")){
                  tempoAdi += "<td width=* align=left >"+ datosMovimiento.texto3 +"&nbsp;</td>";
                  contAdi++;
               }  
             
              
               if (!datosMovimiento.texto4.equals("")){
                  tempoAdi += "<td width=* align=left >"+ datosMovimiento.texto4 +"&nbsp;</td>";
                  contAdi++;
               }  
              
              
               if (!datosMovimiento.texto5.equals("")){
                  tempoAdi += "<td width=* align=left >"+ datosMovimiento.texto5 +"&nbsp;</td>";
                  contAdi++;
               }  
			
               if (!datosMovimiento.texto6.equals("")){
                  tempoAdi += "<td width=* align=left >"+ datosMovimiento.texto6 +"&nbsp;</td>";
                  contAdi++;
               }  
             
               if (!datosMovimiento.texto7.equals("")){
                  tempoAdi += "<td width=* align=left >"+ datosMovimiento.texto7 +"&nbsp;</td>";
                  contAdi++;
               }  
    
               if (!datosMovimiento.texto8.equals("")){
                  tempoAdi += "<td width=* align=left >"+ datosMovimiento.texto8 +"&nbsp;</td>";
                  contAdi++;
               } 
               // Opens a new table for every group. The title, spanning contAdi+8, is printed only
               // when element 0 opens the first group.
               out.println(stTempo0); 
               if (i==0)
               out.println(stTempo1+(contAdi+8)+stTempo2); 
                 // Only the title line depends on i == 0; this subtitle and heading line is
                 // written for every group. The subtitle spans 4 + (contAdi+4), so with contAdi 2
                 // it covers 4 + 6 = 10 columns, the same as the title.
                 out.println(stTempo3+stTempo4+(contAdi+4)+stTempo5+tempoAdi );
               ban = false;
            }
                  
                  
                 
                  
               
						
                    
			
            // Counts detail rows only. The total is returned to the caller across all groups.
            numeroReg++;
            // The code is kept because the look-ahead below reuses the variable for the next
            // element.
            String codigo = datosMovimiento.codigo;
            out.println("<tr class=lineaNormal> ");
            out.println("<td width=40 align=left >"+ codigo +"&nbsp;</td>");
            
            // The columns follow the group heading: code, payment form, city, cash, cheque, net
            // amount, then the per-row extra values.
            out.println("<td align=left width=86 >"+ datosMovimiento.formaPago +"&nbsp;</td>");
            out.println("<td align=left width=100 >"+ datosMovimiento.ciudad +"&nbsp;</td>");
            out.println("<td align=right width=100 >"+ WManipularString.formatoValor(datosMovimiento.valorEfectivo,2) +"&nbsp;</td>");
            out.println("<td align=right width=100 >"+ WManipularString.formatoValor(datosMovimiento.valorCheque,2) +"&nbsp;</td>");
            out.println("<td width=100 align=right >"+ WManipularString.formatoValor(datosMovimiento.montoNeto,2) +"&nbsp;</td>");			
            // As in the older layout, a value cell is written only when this row's own textoN is
            // non-empty.
            if (!datosMovimiento.texto1.equals("")){
               out.println("<td align=left >"+ escaparHtml(datosMovimiento.valor1) +"&nbsp;</td>");
            }  
             
            if (!datosMovimiento.texto2.equals("")){
               out.println("<td align=center >"+ escaparHtml(datosMovimiento.valor2) +"&nbsp;</td>");
            }  
             
            if (!datosMovimiento.texto3.equals("")){
               out.println("<td align=center >"+ escaparHtml(datosMovimiento.valor3) +"&nbsp;</td>");
            }  
             
            if (!datosMovimiento.texto4.equals("")){
               out.println("<td align=center >"+ escaparHtml(datosMovimiento.valor4) +"&nbsp;</td>");
            }  
			           
            if (!datosMovimiento.texto5.equals("")){
               out.println("<td align=center >"+ escaparHtml(datosMovimiento.valor5) +"&nbsp;</td>");
            }  
          
            if (!datosMovimiento.texto6.equals("")){
               out.println("<td align=center >"+ escaparHtml(datosMovimiento.valor6) +"&nbsp;</td>");
            }  
			
            if (!datosMovimiento.texto7.equals("")){
               out.println("<td align=center >"+ escaparHtml(datosMovimiento.valor7) +"&nbsp;</td>");
            }  
			
            if (!datosMovimiento.texto8.equals("")){
               out.println("<td align=center >"+ escaparHtml(datosMovimiento.valor8) +"&nbsp;</td>");
            }  
			
            out.println("</tr>");
			             
            // Looks ahead one element. If the next element is a detail row with another codigo,
            // the current table is closed here and ban is set so that row opens a fresh table. If
            // the next element is a "998" or "999" total, the table stays open so the totals are
            // drawn inside it, and it is closed later when the next group's detail row arrives.
            if (i+1 < vDatos.size()){
               // The reassignment affects only this look-ahead; the next iteration reads element
               // i+1 again from the vector.
               datosMovimiento = (DatosMovimientosRecaudoNacionalHoy)vDatos.get(i+1);
               if ( !datosMovimiento.codigo.equals(codigo)&& !datosMovimiento.tranCode.equals("999") && 
                                   !datosMovimiento.tranCode.equals("998") ){
                
                  out.println("</table>");
                  ban = true;
               }   
            }   
         }	
            
      }
		
      // Closes the last group's table, which stays open after the loop.
      out.println("</table> ");
		
      // Returns the number of detail rows across every group; total rows are not included.
      return numeroReg;
   } 
   
   //################################################################################################################
			/**
			* Despliega en pantalla el mensaje de que no existen movimientos.
			*/
//################################################################################################################
   public static void mensajePantalla(PrintWriter out, char idioma, String pagina,String numOpe,String fechaDe,String fechaA){
        // Se toman el multilenguaje
      Hashtable multilen = WGeneral.tomarMultilenguaje("04","mensajePantalla",idioma); //Nombre programa
      // Same precondition as the listings: numOpe, fechaDe and fechaA must be non-null strings.
      numOpe = escaparHtml(numOpe);
      fechaDe = escaparHtml(fechaDe);
      fechaA = escaparHtml(fechaA);
		
      out.println("<HTML><HEAD> ");
      out.println("<META http-equiv=Content-Type content=text/html; charset=iso-8859-1>");
      out.println("<META content=MSHTML 5.50.4522.1801 NAME=GENERATOR>"); 
      out.println("<link rel=stylesheet href=/estilo/estilo.css type=text/css>");
      out.println("</HEAD> ");		
      out.println("<BODY CLASS=cuerpo>");
      out.println("<table width=600 border=0 class=tabla align=center>");
      out.println("<tr class=titulo align=center> ");
		
      // pagina picks the title. AHO, CTE, SBR, TCR and FON each have a key, and ROT and CRP share
      // one. Any other value leaves the title row empty, and a null pagina throws on the first
      // equals call.
      if (pagina.equals("AHO"))
         out.println("<td colspan=5 class=titulo>"+ (String)multilen.get("Movimientos") +" - "+ (String)multilen.get("Cuenta de ahorros") +" </td>");
			
      if (pagina.equals("CTE"))
         out.println("<td colspan=5 class=titulo>"+ (String)multilen.get("Movimientos") +" - "+ (String)multilen.get("Cuenta corriente") +" </td>");
         
      if (pagina.equals("SBR"))
         out.println("<td colspan=5 class=titulo>"+ (String)multilen.get("Movimientos") +" - "+ (String)multilen.get("Sistema de recuado nacional") +" </td>");
			
      if (pagina.equals("TCR"))
         out.println("<td colspan=5 class=titulo>"+ (String)multilen.get("Movimientos") +" - "+ (String)multilen.get("Tarjeta de credito") +" </td>");
		
      if (pagina.equals("FON"))
         out.println("<td colspan=5 class=titulo>"+ (String)multilen.get("Movimientos") +" - "+ (String)multilen.get("Fondo") +"</td>");
			
      if (pagina.equals("ROT") || pagina.equals("CRP") )
         out.println("<td colspan=5 class=titulo>"+ (String)multilen.get("Movimientos") +" - "+ (String)multilen.get("Credito rotativo") +"</td>");
			
      out.println("</tr>");
      out.println("<tr class=subtitulo align=center>");		
      // The number and date cells split the five-column title width as 2 + 3.
      out.println("<td colspan=2 class=subtitulo align=left>"+ (String)multilen.get("No.") +" "+ numOpe +"</td>");
		
      if ( !fechaDe.equals("") && !fechaA.equals("") )
         out.println("<td colspan=3 class=subtitulo align=right>"+ (String)multilen.get("De") +": "+ fechaDe +" "+ (String)multilen.get("A") +": "+ fechaA+"</td>");
      else
         out.println("<td colspan=3 class=subtitulo align=right>&nbsp;</td>");
			
      out.println("</tr>");
      out.println("<tr class=texNormal>");
      // The message cell has no colspan, so it occupies only the first column of the table.
      out.println("<td>"+ (String)multilen.get("NO EXISTEN MOVIMIENTOS") +"</td>");
      out.println("</tr>");
      out.println("</table>");

      // The link's onclick runs history.back(1), returning the browser to the previous page
      // instead of following the "#" target.
      out.println(" <center><a href=# OnClick=javaScript:history.back(1);>"+ (String)multilen.get("Regresar") +"</a></center>");

      out.println("</BODY>");
      out.println("</HTML>");
		
   }
		
}
