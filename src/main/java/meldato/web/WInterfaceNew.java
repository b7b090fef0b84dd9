/*
 * Generates HTML form controls as strings: text, password and numeric inputs, text areas, date
 * fields, selects, checkboxes and radio groups, each wired through onChange to a JavaScript
 * validator. funcionesValidacionJS emits the single script block that defines those validators,
 * with alert texts taken from a per-language lookup table. Every builder called with obligatorio
 * true appends a Campo to camposObligatorios. funcionObligatoriosJS later turns that list into
 * submit-time checks. So all fields of a form must be built on the same instance before
 * funcionObligatoriosJS is called, or the late fields are left out of the generated checks.
 */
package meldato.web;

import com.helmgroup.util.HashMultilen;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;


/**
 * Each instance carries the mandatory-field list, so it serves one form. Building a second form
 * with the same instance adds its fields to the checks of the first.
 */
public  class WInterfaceNew 
{
    /**
     * Records one mandatory field for funcionObligatoriosJS. It is a non-static inner class, so
     * every Campo also keeps a reference to the WInterfaceNew instance that created it.
     */
    class Campo
    {
        /**
         * Form control name exactly as written into NAME=. It may contain a space, which
         * funcionObligatoriosJS handles specially.
         */
        String nombre;
        /**
         * Kind code set by the builder that added the entry: 't' for text-like inputs, 's' for
         * selects and date selects, 'c' for checkbox and radio groups.
         */
        char tipo;
        /**
         * Label shown in the alert when the field is left empty at submit time.
         */
        String mensaje;
        Campo(String n,char t,String msg)
        {
            this.nombre=n;
            this.tipo=t;
            this.mensaje=msg;
        }
    }

    /**
     * Mandatory fields in the order their builders were called. The checks emitted by
     * funcionObligatoriosJS follow this order, so the first empty field in build order is the one
     * reported and focused.
     */
    protected Vector camposObligatorios=null;
    public WInterfaceNew()
    {
        // Starts with room for 5 entries and grows by 3 each time it fills up.
        this.camposObligatorios = new Vector(5,3);
    }

    /**
     * Replaces &, <, >, double quote and single quote with their HTML entities and copies every
     * other character unchanged. For example, a"<b becomes a&quot;&lt;b. A null argument goes
     * through String.valueOf and comes out as the four letters null. The builders here pass only
     * the pre-filled value through it.
     */
    private static String escaparHtml(String s)
    {
        String texto = String.valueOf(s);
        // The initial capacity equals the input length. The buffer grows on its own when entities
        // make the output longer.
        StringBuilder sb = new StringBuilder(texto.length());
        for (int k = 0; k < texto.length(); k++)
        {
            char ch = texto.charAt(k);
            // Each special character expands to a multi-character entity, for example & to &amp;.
            // Any other character, including non-ASCII ones, is appended as is.
            switch (ch)
            {
                case '&': sb.append("&amp;"); break;
                case '<': sb.append("&lt;"); break;
                case '>': sb.append("&gt;"); break;
                case '"': sb.append("&quot;"); break;
                case '\'': sb.append("&#39;"); break;
                default: sb.append(ch);
            }
        }
        return sb.toString();
    }

    /**
     * Emits three plain text inputs for day, month and year, named by desdia, dehasta and hasta in
     * that order. Each input's onChange calls validarNumero with a digit count, zero decimals and
     * a range. No obligatorio argument is passed, so it arrives undefined in the script and is
     * falsy there. As a result, an empty box is accepted on change and only the submit check
     * catches it.
     */
    public StringBuffer campoFechaText(String desdia,String dehasta,String hasta,
                                       String mensaje,int dia,int mes,int anio,
                                       boolean obligatorio)
    {
        StringBuffer retorno = new StringBuffer();
        // Day and month limits: 2 digits, no decimals, day 1 to 31, month 1 to 12.
        int dignumdia=2,decnumdia=0,mindia=1,maxdia=31;
        int dignummes=2,decnummes=0,minmes=1,maxmes=12;
        int dignumanio=4,decnumanio=0;
        // A maximum of -1 is the value validarNumero reads as no upper limit, so any non-negative
        // year up to four characters passes.
        int minanio=0,maxanio=-1;

        // The boxes are pre-filled only when all three parts differ from -1. For example, dia=5
        // with mes=-1 renders all three boxes empty.
        if(dia!=-1 && mes!=-1 && anio!=-1)
        {
            // The day and month are written as plain ints. A day of 5 appears as 5, not 05.
            retorno.append("<INPUT TYPE=TEXT NAME="+desdia+" SIZE=2 MAXLENGTH=2" +
                           " VALUE="+dia+" onChange=\"return validarNumero(this,'"+mensaje+"',"+dignumdia+","+decnumdia+","+mindia+","+maxdia+" );\" > ");
            retorno.append("<INPUT TYPE=TEXT NAME="+dehasta+" SIZE=2 MAXLENGTH=2" +
                           " VALUE="+mes+" onChange=\"return validarNumero(this,'"+mensaje+"',"+dignummes+","+decnummes+","+minmes+","+maxmes+" );\" > ");
            retorno.append("<INPUT TYPE=TEXT NAME="+hasta+" SIZE=4 MAXLENGTH=4" +
                           " VALUE="+anio+" onChange=\"return validarNumero(this,'"+mensaje+"',"+dignumanio+","+decnumanio+","+minanio+","+maxanio+" );\" > ");
        }
        else
        {

            // Same three inputs without VALUE attributes, used when any part was -1.
            retorno.append("<INPUT TYPE=TEXT NAME="+desdia+" SIZE=2 MAXLENGTH=2" +
                           " onChange=\"return validarNumero(this,'"+mensaje+"',"+dignumdia+","+decnumdia+","+mindia+","+maxdia+" );\" > ");
            retorno.append("<INPUT TYPE=TEXT NAME="+dehasta+" SIZE=2 MAXLENGTH=2" +
                           " onChange=\"return validarNumero(this,'"+mensaje+"',"+dignummes+","+decnummes+","+minmes+","+maxmes+" );\" > ");
            retorno.append("<INPUT TYPE=TEXT NAME="+hasta+" SIZE=4 MAXLENGTH=4" +
                           " onChange=\"return validarNumero(this,'"+mensaje+"',"+dignumanio+","+decnumanio+","+minanio+","+maxanio+" );\" > ");
        }

        // The three parts are registered separately with the same message. At submit time each one
        // is checked on its own, and the first empty one is named in the alert.
        if(obligatorio)
        {
            camposObligatorios.add(new Campo(desdia,'t',mensaje));
            camposObligatorios.add(new Campo(dehasta,'t',mensaje));
            camposObligatorios.add(new Campo(hasta,'t',mensaje));
            // The asterisk marks the group as mandatory and is followed by the expected input
            // order.
            retorno.append("* dd/mm/aaaa");
        }

        return retorno;
    }


    /**
     * Emits day, month and year drop-downs plus a small script that warns when the chosen day does
     * not exist in the chosen month. The day list is 1 to 31, the month list is 1 to 12 with
     * translated labels, and the year list runs from ranano1 to ranano2. Only options equal to
     * dia, mes and anio get SELECTED. Any value outside a list leaves the browser showing that
     * list's first option.
     */
    public StringBuffer campoFecha(String desdia,String dehasta,String hasta,
                                   String mensaje,int dia,int mes,int anio,
                                    int ranano1,int ranano2,boolean obligatorio)
    {
        StringBuffer retorno = new StringBuffer();
        int i;
        String atr;
        Hashtable campos=null;
        // Month labels are always fetched for language 'E', whatever the page language. If the
        // table has no entry for a month number, the cast null is concatenated and the label reads
        // null.
        campos = WGeneral.tomarMultilenguaje("00","interface",'E');

        // Both the day and month selects call a function whose name ends with the month field's
        // name. Two date groups on one page therefore get distinct functions, as long as their
        // month names differ.
        retorno.append("<SELECT NAME="+desdia+" onChange=\"return validaFecha"+dehasta+"(this.form);\" >" );
        // Option values are the plain numbers 1 to 31, so the submitted value carries no leading
        // zero.
        for(i=1;i<=31;i++)
        {
            if(i==dia) atr="SELECTED";
            else atr="";
            retorno.append("<OPTION VALUE="+i+" "+atr+">"+i);
        }
        retorno.append("</SELECT>");

        retorno.append("<SELECT NAME="+dehasta+" onChange=\"return validaFecha"+dehasta+"(this.form);\">" );
        for(i=1;i<=12;i++)
        {
            if(i==mes) atr="SELECTED";
            else atr="";
            // Labels are looked up under the keys "1" to "12", while option values stay numeric.
            retorno.append("<OPTION VALUE="+i+" "+atr+">"+
                           (String)campos.get(String.valueOf(i)));
        }
        retorno.append("</SELECT>");

        retorno.append("<SCRIPT>");
        // Works on zero-based selectedIndex values, which match option positions because the lists
        // start at 1. A month index of 3, 5, 8 or 10 means April, June, September or November. A
        // day index above 29 means day 31.
        retorno.append(" function validaFecha"+dehasta+"(forma){ ");
        retorno.append("    opcact = forma."+dehasta+".selectedIndex;");
        retorno.append("    opcdia = forma."+desdia+".selectedIndex;");
        // Example: month index 5 (June) with day index 30 (day 31) triggers the alert. The
        // function only alerts and returns nothing, so the selection is kept.
        retorno.append("    if( opcact== 3 || opcact== 5 || opcact== 8 || opcact== 10)");
        retorno.append("       if( opcdia > 29) ");
        retorno.append("           alert(\"Error "+mensaje+" \");");
        // For February (index 1), a day index above 27 means day 29 or later. The warning fires
        // without checking for a leap year.
        retorno.append("    if( opcact== 1)");
        retorno.append("       if( opcdia > 27) ");
        retorno.append("           alert(\"Error "+mensaje+" \");");
        retorno.append(" }");
        retorno.append("</SCRIPT>");


        retorno.append("<SELECT NAME="+hasta+">" );
        // When ranano1 is greater than ranano2, the loop never runs and the year select is empty.
        for(i=ranano1;i<=ranano2;i++)
        {
            if(i==anio) atr="SELECTED";
            else atr="";
            retorno.append("<OPTION VALUE="+i+" "+atr+">"+i);
        }
        retorno.append("</SELECT>");

        // The three selects are registered with kind 's', so a missing value at submit time is
        // reported with the same message for each part.
        if(obligatorio)
        {
            camposObligatorios.add(new Campo(desdia,'s',mensaje));
            camposObligatorios.add(new Campo(dehasta,'s',mensaje));
            camposObligatorios.add(new Campo(hasta,'s',mensaje));
            retorno.append("*");
        }
        return retorno;
    }

    /**
     * Emits day, month and year drop-downs without preselected values and without the
     * day-per-month script. The first option of each list is marked SELECTED, and month labels are
     * plain numbers.
     */
    public StringBuffer campoFecha( String desdia,String dehasta,String hasta,
                                    String mensaje,int ranano1,int ranano2,
                                    boolean obligatorio)
    {
        StringBuffer retorno = new StringBuffer();
        int i;
        // Option 1 is written before the loop with SELECTED, so the loop starts at 2. This keeps
        // exactly one default per list.
        retorno.append("<SELECT NAME="+desdia+">" );
        retorno.append("<OPTION VALUE=1 SELECTED>1" );
        for(i=2;i<=31;i++)
        {
            retorno.append("<OPTION VALUE="+i+">"+i);
        }
        retorno.append("</SELECT>");
        retorno.append("<SELECT NAME="+dehasta+">" );
        retorno.append("<OPTION VALUE=1 SELECTED>1" );
        for(i=2;i<=12;i++)
        {
            retorno.append("<OPTION VALUE="+i+">"+i);
        }
        retorno.append("</SELECT>");

        retorno.append("<SELECT NAME="+hasta+">" );
        // The ranano1 option is always written. When ranano1 is greater than ranano2, the year
        // list holds only that single option.
        retorno.append("<OPTION VALUE="+ranano1+" SELECTED>"+ranano1);
        for(i=ranano1+1;i<=ranano2;i++)
        {
            retorno.append("<OPTION VALUE="+i+">"+i);

        }
        retorno.append("</SELECT>");


        if(obligatorio)
        {
            camposObligatorios.add(new Campo(desdia,'s',mensaje));
            camposObligatorios.add(new Campo(dehasta,'s',mensaje));
            camposObligatorios.add(new Campo(hasta,'s',mensaje));
            retorno.append("*");
        }
        return retorno;
    }

    /**
     * Emits one ten-character text box for a full date typed as dd/mm/aaaa, checked on change by
     * validarFechaCompleta. anomin and anomax are floats, so they appear with a decimal part, for
     * example 1900.0 and 2100.0. The script compares them numerically against the parsed year.
     * anomin is written quoted and anomax unquoted. The comparison still works because JavaScript
     * converts the quoted string to a number.
     */
    public String campoFechaCompleta(String nombre,String mensaje,float anomin,
                                     float anomax,String valor,boolean obligatorio,
                                     String fechaAnterior)
    {
        String retorno;
        // Null, the text "null" and the empty string are all replaced by "N" before being written
        // as the sixth script argument. The generated call therefore always has a non-empty quoted
        // value.
        if(fechaAnterior  == null || fechaAnterior.equals("null") || fechaAnterior.equals("")) fechaAnterior = "N";
        // The branch without VALUE runs only when valor is the very same object as the "" literal.
        // Any other string, including one built empty at run time, goes to the escaped VALUE
        // branch. A null valor renders VALUE="null".
        if(valor=="") retorno = "<INPUT TYPE=TEXT NAME=\""+nombre+"\""+" SIZE=10 MAXLENGTH=10"+
                                " onChange=\"return validarFechaCompleta(this,'"+anomin+"',"+anomax+",'"+mensaje + "'," + obligatorio + ",'" + fechaAnterior + "');\"  > dd/mm/aaaa ";
        else retorno = "<INPUT TYPE=TEXT NAME=\""+nombre+"\""+" SIZE=10 MAXLENGTH=10 VALUE=\""+escaparHtml(valor)+"\""+
                                " onChange=\"return validarFechaCompleta(this,'"+anomin+"',"+anomax+",'"+mensaje + "'," + obligatorio +  ",'" + fechaAnterior + "');\"  > dd/mm/aaaa ";

        // Registered as kind 't', so the submit check reports an empty box.
        if(obligatorio)
        {
            camposObligatorios.add(new Campo(nombre,'t',mensaje));
            retorno += "*";
        }
        return retorno;
    }

    /**
     * Emits a select whose options are ordered by display text, with no "Seleccione..."
     * placeholder. Option values are the table keys and labels are the mapped texts. The
     * validarSelect handler is attached only when obligatorio is true. seleccionado must not be
     * null, because equals is called on it for every entry.
     */
    public String campoSelectSinSeleccione(String nombre,String mensaje,
                                               Hashtable HT,String seleccionado,
                                               boolean obligatorio)
    {
            String atr="";
            boolean hay=false; 
            int i=0;
            // Hashtable enumeration order is not defined, so entries are copied into an array and
            // sorted to get a stable order.
            String[] arreglo = new String[HT.size()];

            String retorno;
            // Without the handler, a non-mandatory select has no change-time validation at all.
            if(obligatorio)
                retorno= "<SELECT NAME=\""+nombre+"\" "+
                "onChange=\"return validarSelect(this,'"+mensaje+"',"+obligatorio+" );\">";
            else retorno= "<SELECT NAME=\""+nombre+"\" >";
            Enumeration enumeracion = HT.keys();
            while(enumeracion.hasMoreElements()){
                String entrada = (String)enumeracion.nextElement(); 
                String valor  =(String)HT.get(entrada);
                // Putting the text before the key makes Arrays.sort order by label first and key
                // second. For example, "Banco B###02" and "Banco A###07" sort with Banco A first.
                String nuevoValor = valor+"###"+entrada;
                arreglo[i] = nuevoValor;
                i++;
    }

    // This is a natural String sort, so it is case-sensitive. Uppercase labels sort before
    // lowercase ones, and accented letters sort after plain ASCII ones.
    Arrays.sort(arreglo);

    for(int k=0; k<arreglo.length;k++)
    {
            // Element 0 is read as the label and element 1 as the key. This undoes the join made
            // above.
            Vector vec = WManipularString.separadores(arreglo[k],"###");
            String un = (String)vec.get(0);
            String dos = (String)vec.get(1);
            // Only the option whose key equals seleccionado gets SELECTED. When none matches, the
            // browser shows the first sorted option.
            if(seleccionado.equals(dos))
            {
                   atr="SELECTED";
                   hay=true;
            }
            else atr="";
            retorno=retorno+"<OPTION VALUE=\""+dos+"\" "+atr+">"+un;
    }

    // hay and atr are computed here, but no placeholder option follows in this variant.
    if(hay) atr="";
    else atr="SELECTED";

    retorno=retorno+ "</SELECT>";

    // Registered as kind 's'. The submit check treats the values seleccione, Sin|Sin and Sin as
    // empty.
    if(obligatorio)
    {
        camposObligatorios.add(new Campo(nombre,'s',mensaje));
        retorno+="*";
        }
    return retorno;
    }


    /**
     * Emits a select sorted by display text with a trailing "Seleccione..." option. The
     * placeholder is selected whenever no key equals seleccionado. The onChange always calls
     * validarSelect and passes the obligatorio flag to it. seleccionado must not be null.
     */
    public String campoSelect(String nombre,String mensaje,Hashtable HT,String seleccionado,boolean obligatorio)
    {
            String atr="";
            boolean hay=false;
            int i=0;
            String[] arreglo = new String[HT.size()];


            // Unlike campoSelectSinSeleccione, the handler is attached even for optional fields.
            // validarSelect accepts the placeholder when obligatorio is false.
            String retorno= "<SELECT NAME=\""+nombre+"\" "+
            "onChange=\"return validarSelect(this,'"+mensaje+"',"+obligatorio+" );\">";
            Enumeration enumeracion = HT.keys();
            while(enumeracion.hasMoreElements()){
                String entrada = (String)enumeracion.nextElement();
                String valor  =(String)HT.get(entrada);
                // The join uses "%" instead of "###". Labels sort before keys, as in
                // campoSelectSinSeleccione.
                String nuevoValor = valor+"%"+entrada;
                arreglo[i] = nuevoValor;
                i++;
            }
            // Sorting the joined strings gives an alphabetical option order by label regardless of
            // Hashtable order.
            Arrays.sort(arreglo);
                for(int k=0; k<arreglo.length;k++)
            {
                    Vector vec = WManipularString.separadores(arreglo[k],"%");
                    String un = (String)vec.get(0);
                    String dos = (String)vec.get(1);
                    // Keys are compared with equals, so a match requires the exact key, including
                    // case and spaces.
                    if(seleccionado.equals(dos))
                    {
                        atr="SELECTED";
                        hay=true;
                    }
                    else atr="";
                    retorno=retorno+"<OPTION VALUE=\""+dos+"\" "+atr+">"+un;
            }

            // Example: if seleccionado is "07" and no key equals "07", hay stays false and the
            // placeholder below gets SELECTED. A match leaves the placeholder unselected.
            if(hay) atr="";
            else atr="SELECTED";

            // The value seleccione is recognised by validarSelect and by the submit checks as no
            // choice.
            retorno=retorno+"<OPTION VALUE=seleccione "+atr+"> Seleccione...";
            retorno=retorno+ "</SELECT>";

            if(obligatorio)
            {
                camposObligatorios.add(new Campo(nombre,'s',mensaje));
                retorno+="*";
            }
            return retorno;
    }


    /**
     * Emits a helper script, a two-character code box and a select of banks. Typing a code picks
     * the matching option, and picking an option copies its key back into the box. The script
     * addresses document.form1, a control named codbanco and a select named banco by fixed names.
     * Options appear in Hashtable order without sorting, followed by the placeholder. seleccionado
     * must not be null.
     */
    public String campoSelectBanco(String nombre,String mensaje,Hashtable HT,String seleccionado,boolean obligatorio)
    {
            String atr="";
            boolean hay=false;
		String javascript = "";

		// The script is emitted on every call. Building two such controls on one page defines the
		// same global functions twice, and the later definition wins.
		javascript += "<script>\n";
        // Global toggle: the first non-numeric two-character entry shows the alert and sets it to
        // 1. The next one clears it without alerting, so alerts appear on every other offending
        // check.
        javascript += "\tvar caracterBanco = 0; \n";
        javascript += "function codigobanco()\n";
        javascript += "{\tvar contador = 0;var seleccion = 0;\n";
        javascript += "\tvar str = document.form1.codbanco.value ;\n";
        javascript += "\tvar reg1 = /^[0-9]+$/ ; \n";
		// The numeric test runs only once two characters are present. A single character is never
		// flagged.
		javascript += "\tif( !reg1.test(str) && str.length == 2 ) \n";
		javascript += "\t{ \n";
		javascript += "\t\tif( caracterBanco != 1 ) \n";
		javascript += "\t\t{ caracterBanco = 1;\n";
		javascript += "\t\t\talert(\"El c\u00c3\u00b3digo del banco es un valor N\u00c3\u00bamerico\"); \n";
		javascript += "\t\t}\t\n";
		javascript += "\t\telse \n";
		javascript += "\t\t{ caracterBanco = 0;\n";
		javascript += "\t\t}\t\n";
        javascript += "\t}\t\n";
		// The first pass finds the index of the placeholder option, so it can be restored when no
		// bank matches.
		javascript += "\tfor(var i=0;i<document.form1.banco.length;i++)\n";
        javascript += " \t{\n";
        javascript += " \t\tif(document.forms[0].banco[i].value == 'seleccione')\n";
        javascript += "   \t{\n";
        javascript += "     \t\tseleccion = i;\n";
        javascript += "   \t}\n";
        javascript += " \t}\n";
		javascript += "\tfor(var i=0;i<document.form1.banco.length;i++)\n";
        javascript += " \t{\n";
        // The typed code has a space appended before comparing. The matching option key must
        // therefore end in one trailing space: typing 07 selects the option whose value is "07 ".
        javascript += " \t\tif(document.forms[0].banco[i].value == document.form1.codbanco.value + ' ')\n";
        javascript += "   \t{\n";
        javascript += "     \t\tdocument.forms[0].banco.selectedIndex = i;contador++;\n";
        javascript += "   \t}\n";
        // contador counts matches. With none, the placeholder is reselected, so stale selections
        // do not survive a changed code.
        javascript += " \t}if(contador == 0){document.forms[0].banco.selectedIndex = seleccion;}\n";
		javascript += "}\n";
		// Runs on select change. It clears the code box for the placeholder and otherwise writes
		// the selected key, including any trailing space, into the box.
		javascript += "function numerocodigobanco()\n";
		javascript += "{\n";
		javascript += "\tif(document.forms[0].banco[document.forms[0].banco.selectedIndex].value == 'seleccione')\n";
		javascript += "\t{\n";
		javascript += "\t\tdocument.form1.codbanco.value = '';\n";
		javascript += "\t}\n";
		javascript += "\telse\n";
		javascript += "\t{\n";
		javascript += "\t\tdocument.form1.codbanco.value = document.forms[0].banco[document.forms[0].banco.selectedIndex].value;\n";
		javascript += "\t}\n";
		javascript += "}\n";
		javascript += "</script>\n";

            // The code box fires codigobanco on both blur and each key release, so the select
            // follows the typing as it happens.
            String retorno=javascript+"<input type\"text\" name=\"codbanco\" size=2 maxlength=2 onBlur=\"javascript:codigobanco();\" onKeyUp=\"javascript:codigobanco();\" >" +
			"<SELECT NAME="+nombre+" onChange=\"javascript:numerocodigobanco();\">";
            Enumeration enumeracion = HT.keys();
            while(enumeracion.hasMoreElements()){
                String entrada = (String)enumeracion.nextElement();
                // The initial selection compares seleccionado with the raw key. A key stored with
                // a trailing space needs the space in seleccionado too.
                if(seleccionado.equals(entrada))
                {
                        atr="SELECTED";
                        hay=true;
                }
                else atr="";
                retorno=retorno+"<OPTION VALUE=\""+entrada+"\" "+atr+">"+(String)HT.get(entrada);
            }


            // The placeholder is selected only when no key matched.
            if(hay) atr="";
            else atr="SELECTED";

            retorno=retorno+"<OPTION VALUE=seleccione "+atr+"> Seleccione...";
            retorno=retorno+ "</SELECT>";

            if(obligatorio)
            {
                camposObligatorios.add(new Campo(nombre,'s',mensaje));
                retorno+="*";
            }
            return retorno;
    }

    /**
     * Emits the same code-box-plus-select pair as campoSelectBanco for requests. It uses the fixed
     * names codsolicitud and TSOLICITUD under document.form1. The script declares the same global
     * caracterBanco variable, so it shares the alert toggle with campoSelectBanco when both are on
     * one page.
     */
    public String campoSelectSolicitud(String nombre,String mensaje,Hashtable HT,String seleccionado,boolean obligatorio)
    {
            String atr="";
		String javascript = "";

		javascript += "<script>\n";
        javascript += "\tvar caracterBanco = 0; \n";
        javascript += "function codigosolicitud()\n";
        javascript += "{\tvar contador = 0;var seleccion = 0;\n";
        javascript += "\tvar str = document.form1.codsolicitud.value ;\n";
        javascript += "\tvar reg1 = /^[0-9]+$/ ; \n";
		// Unlike the bank version, the numeric test runs on every check regardless of length. An
		// empty box also fails the pattern, because it requires at least one digit.
		javascript += "\tif( !reg1.test(str)) \n";
		javascript += "\t{ \n";
		javascript += "\t\tif( caracterBanco != 1 ) \n";
		javascript += "\t\t{ caracterBanco = 1;\n";
		javascript += "\t\t\talert(\"El c\u00c3\u00b3digo de la solicitud es un valor N\u00c3\u00bamerico\"); \n";
		javascript += "\t\t}\t\n";
		javascript += "\t\telse \n";
		javascript += "\t\t{ caracterBanco = 0;\n";
		javascript += "\t\t}\t\n";
        javascript += "\t}\t\n";
		javascript += "\tfor(var i=0;i<document.form1.TSOLICITUD.length;i++)\n";
        javascript += " \t{\n";
        javascript += " \t\tif(document.forms[0].TSOLICITUD[i].value == 'seleccione')\n";
        javascript += "   \t{\n";
        javascript += "     \t\tseleccion = i;\n";
        javascript += "   \t}\n";
        javascript += " \t}\n";
		javascript += "\tfor(var i=0;i<document.form1.TSOLICITUD.length;i++)\n";
        javascript += " \t{\n";
        // The match is exact, with no appended space. Typing 3 selects the option whose value is
        // "3".
        javascript += " \t\tif(document.forms[0].TSOLICITUD[i].value == document.form1.codsolicitud.value)\n";
        javascript += "   \t{\n";
        javascript += "     \t\tdocument.forms[0].TSOLICITUD.selectedIndex = i;contador++;\n";
        javascript += "   \t}\n";
        javascript += " \t}\n";
	    // The placeholder is restored when no option matched the typed code.
	    javascript += "if(contador == 0){document.forms[0].TSOLICITUD.selectedIndex = seleccion;}\n";
		javascript += "}\n";
		javascript += "function numerocodigosolicitud()\n";
		javascript += "{\n";
		javascript += "\tif(document.forms[0].TSOLICITUD[document.forms[0].TSOLICITUD.selectedIndex].value == 'seleccione')\n";
		javascript += "\t{\n";
		javascript += "\t\tdocument.form1.codsolicitud.value = '';\n";
		javascript += "\t}\n";
		javascript += "\telse\n";
		javascript += "\t{\n";
		javascript += "\t\tdocument.form1.codsolicitud.value = document.forms[0].TSOLICITUD[document.forms[0].TSOLICITUD.selectedIndex].value;\n";
		javascript += "\t}\n";
		javascript += "}\n";
		javascript += "</script>\n";

            // The code box allows two characters, so keys longer than two characters cannot be
            // selected by typing.
            String retorno=javascript+"<input type\"text\" name=\"codsolicitud\" size=2 maxlength=2 onBlur=\"javascript:codigosolicitud();\" onKeyUp=\"javascript:codigosolicitud();\" >" +
			"<SELECT NAME="+nombre+" onChange=\"javascript:numerocodigosolicitud();\">";

            boolean hay=false;
            Enumeration enumeracion = HT.keys();
            // Options appear in Hashtable order, with the key as value and the mapped text as
            // label.
            while(enumeracion.hasMoreElements()){
                String entrada = (String)enumeracion.nextElement();
                if(seleccionado.equals(entrada))
                {
                        atr="SELECTED";
                        hay=true;
                }
                else atr="";
                retorno=retorno+"<OPTION VALUE=\""+entrada+"\" "+atr+">"+(String)HT.get(entrada);
            }


            if(hay) atr="";
            else atr="SELECTED";

            retorno=retorno+"<OPTION VALUE=seleccione "+atr+"> Seleccione...";
            retorno=retorno+ "</SELECT>";

            if(obligatorio)
            {
                camposObligatorios.add(new Campo(nombre,'s',mensaje));
                retorno+="*";
            }
            return retorno;
    }


    /**
     * Emits one checkbox per table entry, all with the same name. The key is the value and the
     * mapped text follows as the label. seleccionados is compared as one whole string against each
     * key, so at most one box starts checked. No asterisk is appended, even when the group is
     * registered as mandatory.
     */
    public String campoCheck(String nombre,String mensaje,Hashtable HT,String seleccionados,boolean obligatorio)
    {
            String retorno = "";
            String atr="";
            boolean hay=false;
            Enumeration enumeracion = HT.keys();
            // Boxes appear in Hashtable enumeration order.
            while(enumeracion.hasMoreElements()){
                String entrada = (String)enumeracion.nextElement();
                // A comma-separated list such as "01,02" matches neither key "01" nor "02", so
                // nothing is checked.
                if(seleccionados.equals(entrada))
                   {
                     atr="CHECKED";
                     hay=true;
                   }
                else atr="";
                // Sharing one NAME makes the browser submit every checked value under that name.
                retorno=retorno+"<INPUT TYPE=CHECKBOX NAME=\""+nombre+"\" VALUE=\""+entrada+"\" "+atr+">"+(String)HT.get(entrada);
            }
            if(obligatorio)
                camposObligatorios.add(new Campo(nombre,'c',mensaje));
            return retorno;
    }


    /**
     * Emits a radio group in Hashtable order, with each key written as the visible label before
     * its button. Exactly one button is checked whenever the table is non-empty: the one whose key
     * equals seleccionado, or else the last one enumerated. seleccionado must not be null.
     */
    public String campoRadio(String nombre,String mensaje,Hashtable HT,
                             String seleccionado,boolean obligatorio)
    {
            String retorno = "";
            String atr="";
            boolean hay=false;
            int llevo=1;
            Enumeration enumeracion = HT.keys();
            while(enumeracion.hasMoreElements())
            {
                String entrada = (String)enumeracion.nextElement();
                // A match on an earlier key sets hay, which stops the fallback from checking the
                // last button as well.
                if(seleccionado.equals(entrada))
                {
                        atr="CHECKED";
                        hay=true;
                }
                else if(!hay && llevo==HT.size())
                {
                        // Fallback: when the last entry is reached (llevo equals the table size)
                        // and nothing matched, it is checked. Example: keys enumerated A, B, C
                        // with seleccionado X gives C checked. With seleccionado A, only A is
                        // checked.
                        atr="CHECKED";
                        hay=true;
                }
                else atr="";
                // The key, not the mapped value, is the label. campoRadioValor shows the mapped
                // value instead.
                retorno+=entrada+"<INPUT TYPE=RADIO NAME=\""+nombre+"\""+
                         " VALUE=\""+entrada+"\" "+atr+">";
                // llevo is one-based, so it equals HT.size() exactly at the last entry.
                llevo++;
            }
            if(obligatorio)
                camposObligatorios.add(new Campo(nombre,'c',mensaje));
            return retorno;
    }

    /**
     * Same selection rule as campoRadio: the matching key is checked, or else the last enumerated
     * entry. The only difference is that the mapped value is written before each button as its
     * label.
     */
    public String campoRadioValor(String nombre,String mensaje,Hashtable HT,
                                  String seleccionado,boolean obligatorio)
    {
            String retorno = "";
            String atr="";
            boolean hay=false;
            int llevo=1;
            Enumeration enumeracion = HT.keys();
            while(enumeracion.hasMoreElements())
            {
                String entrada = (String)enumeracion.nextElement();
                if(seleccionado.equals(entrada))
                {
                    atr="CHECKED";
                    hay=true;
                }
                else if(!hay && llevo==HT.size())
                {
                    // With an empty table, the loop never runs and the method returns an empty
                    // string. It still registers the group when obligatorio is true.
                    atr="CHECKED";
                    hay=true;
                }
                else atr="";
                retorno+=(String)HT.get(entrada) +"<INPUT TYPE=RADIO NAME=\""+nombre+"\""+
                         " VALUE=\""+entrada+"\" "+atr+">";
                llevo++;
            }
            if(obligatorio)
                camposObligatorios.add(new Campo(nombre,'c',mensaje));
            return retorno;
    }

    /**
     * Emits a numeric text box validated on change by validarNumero. The float limits are written
     * with a decimal part, for example 0.0 and 99999.0. A ranmax of -1 prints as -1.0, which the
     * script's != -1 test still treats as no upper limit.
     */
    public String campoNumero(String nombre,String mensaje,int size,int maxlen,
                              int numdig,int decimales,float ranmin,float ranmax,
                              String valor,boolean obligatorio)
    {
            String retorno;
            // The empty-literal check is by reference: only the "" literal itself omits VALUE. A
            // null valor renders VALUE="null".
            if(valor=="") retorno = "<INPUT TYPE=TEXT NAME=\""+nombre+"\""
                                    +" SIZE="+size+" MAXLENGTH="+maxlen+" "+
                                    "onChange=\"return validarNumero(this,'"+mensaje+"',"+
                                    numdig+","+decimales+","+ranmin+","+ranmax+","+obligatorio+" );\" > ";
            else retorno = "<INPUT TYPE=TEXT NAME=\""+nombre+"\""
                            +" SIZE="+size+" MAXLENGTH="+maxlen+" VALUE=\""+escaparHtml(valor)+"\" "+
                            "onChange=\"return validarNumero(this,'"+mensaje+"',"+
                            numdig+","+decimales+","+ranmin+","+ranmax+","+obligatorio+" );\" > ";

            // Registered as kind 't'. The submit check catches an empty box, even though
            // validarNumero also handles the empty case.
            if(obligatorio)
            {
                camposObligatorios.add(new Campo(nombre,'t',mensaje));
                retorno+="*";
            }
            return retorno;
    }
    
    /**
     * Same box as campoNumero, except the handler is validarTelefono. That validator first
     * requires at least 7 characters, then applies the numeric, decimal and range checks.
     */
    public String campoTelefono(String nombre,String mensaje,int size,int maxlen,
                              int numdig,int decimales,float ranmin,float ranmax,
                              String valor,boolean obligatorio)
    {
            String retorno;
            // numdig is passed through to the script, where validarTelefono does not read it. The
            // length limit in the page comes from MAXLENGTH.
            if(valor=="") retorno = "<INPUT TYPE=TEXT NAME=\""+nombre+"\""
                                    +" SIZE="+size+" MAXLENGTH="+maxlen+" "+
                                    "onChange=\"return validarTelefono(this,'"+mensaje+"',"+
                                    numdig+","+decimales+","+ranmin+","+ranmax+","+obligatorio+" );\" > ";
            else retorno = "<INPUT TYPE=TEXT NAME=\""+nombre+"\""
                            +" SIZE="+size+" MAXLENGTH="+maxlen+" VALUE=\""+escaparHtml(valor)+"\" "+
                            "onChange=\"return validarTelefono(this,'"+mensaje+"',"+
                            numdig+","+decimales+","+ranmin+","+ranmax+","+obligatorio+" );\" > ";

            if(obligatorio)
            {
                camposObligatorios.add(new Campo(nombre,'t',mensaje));
                retorno+="*";
            }
            return retorno;
    }

     /**
      * Emits a text box validated by validarTexto. adicional is spliced into that validator's
      * character class, so it must be written as regex class content; a backslash, for example,
      * needs escaping. The validator also rejects any digit or '+'.
      */
     public String campoTexto(String nombre,String mensaje,int size,int maxlen,String adicional,String valor,boolean obligatorio)
    {
        String retorno;
        if(valor=="") retorno="<INPUT TYPE=TEXT NAME=\""+nombre+"\" SIZE="+size+" MAXLENGTH="+maxlen+
                          " onChange=\"return validarTexto(this,'"+mensaje+"','"+adicional+"',"+obligatorio+");\" > ";
        else retorno="<INPUT TYPE=TEXT NAME=\""+nombre+"\" SIZE="+size+" MAXLENGTH="+maxlen+" VALUE=\""+escaparHtml(valor)+"\""+
                " onChange=\"return validarTexto(this,'"+mensaje+"','"+adicional+"',"+obligatorio+");\" > ";

        if(obligatorio)
        {
            camposObligatorios.add(new Campo(nombre,'t',mensaje));
            retorno+="*";
        }
        return retorno;
    }

    /**
     * Emits a text box validated by validarCaracteres. adicional becomes the whole allowed
     * character class, and adicionalC is the human-readable list shown in the alert. For example,
     * adicional "0-9-" with adicionalC "digits and dash" allows only those characters.
     */
    public String campoTextoCaracteres(String nombre,String mensaje,int size,int maxlen,
										String adicional,String valor,boolean obligatorio,
										String adicionalC)
    {
        String retorno;
        // The two branches differ in spacing between arguments only, and pass the same values in
        // the same order.
        if(valor=="") retorno="<INPUT TYPE=TEXT NAME=\""+nombre+"\" SIZE="+size+" MAXLENGTH="+maxlen+
                          " onChange=\"return validarCaracteres(this, '"+mensaje+"', '"+adicional+"', "+obligatorio+", '"+adicionalC+"');\" > ";
        else retorno="<INPUT TYPE=TEXT NAME=\""+nombre+"\" SIZE="+size+" MAXLENGTH="+maxlen+" VALUE=\""+escaparHtml(valor)+"\""+
                " onChange=\"return validarCaracteres(this, '"+mensaje+"','"+adicional+"',"+obligatorio+", '"+adicionalC+"');\" > ";

        if(obligatorio)
        {
            camposObligatorios.add(new Campo(nombre,'t',mensaje));
            retorno+="*";
        }
        return retorno;
    }
	
	/**
	 * Emits a text box validated by validarTextoSinBlanco. That validator rejects any space before
	 * applying the same rules as validarTexto, including the rejection of digits and '+'.
	 */
	public String campoTextoSinBlanco(String nombre,String mensaje,int size,int maxlen,String adicional,String valor,boolean obligatorio)
    {
        String retorno;
        if(valor=="") retorno="<INPUT TYPE=TEXT NAME=\""+nombre+"\" SIZE="+size+" MAXLENGTH="+maxlen+
                          " onChange=\"return validarTextoSinBlanco(this,'"+mensaje+"','"+adicional+"',"+obligatorio+");\" > ";
        else retorno="<INPUT TYPE=TEXT NAME=\""+nombre+"\" SIZE="+size+" MAXLENGTH="+maxlen+" VALUE=\""+escaparHtml(valor)+"\""+
                " onChange=\"return validarTextoSinBlanco(this,'"+mensaje+"','"+adicional+"',"+obligatorio+");\" > ";

        if(obligatorio)
        {
            camposObligatorios.add(new Campo(nombre,'t',mensaje));
            retorno+="*";
        }
        return retorno;
    }

    /**
     * Emits a textarea validated by validarTextoArea. longitud is the character limit checked on
     * change, and obligatorio is not passed to the script. The pre-filled value is escaped and
     * placed between the tags rather than in an attribute.
     */
    public String campoTextoArea(String nombre,String mensaje,int cols,int rows,
                                  int longitud,String adicional,String valor,
                                  boolean obligatorio)
    {
        String retorno;
        // Example: longitud 200 means a change leaving 200 or more characters shows the alert. The
        // script then cuts the text to 254 characters.
        if(valor=="") retorno="<TEXTAREA NAME=\""+nombre+"\" COLS="+cols+" ROWS="+rows+
                          " onChange=\"return validarTextoArea(this,'"+mensaje+"','"+adicional+"',"+longitud+");\" ></TEXTAREA> ";
        else retorno="<TEXTAREA NAME=\""+nombre+"\" COLS="+cols+" ROWS="+rows+
                      " onChange=\"return validarTextoArea(this,'"+mensaje+"','"+adicional+"',"+longitud+");\" >"+escaparHtml(valor)+"</TEXTAREA> ";

        if(obligatorio)
        {
            camposObligatorios.add(new Campo(nombre,'t',mensaje));
            retorno+="*";
        }
        return retorno;
    }

    /**
     * Same as campoTextoArea but validated by validarTextoAreaCaracteres. That validator alerts on
     * characters outside letters, digits, space and the escaped letters, but still returns true.
     */
    public String campoTextoAreaCaracteres(String nombre,String mensaje,int cols,int rows,
                                  int longitud,String adicional,String valor,
                                  boolean obligatorio)
    {
        String retorno;
        if(valor=="") retorno="<TEXTAREA NAME=\""+nombre+"\" COLS="+cols+" ROWS="+rows+
                          " onChange=\"return validarTextoAreaCaracteres(this,'"+mensaje+"','"+adicional+"',"+longitud+");\" ></TEXTAREA> ";
        else retorno="<TEXTAREA NAME=\""+nombre+"\" COLS="+cols+" ROWS="+rows+
                      " onChange=\"return validarTextoAreaCaracteres(this,'"+mensaje+"','"+adicional+"',"+longitud+");\" >"+escaparHtml(valor)+"</TEXTAREA> ";

        if(obligatorio)
        {
            camposObligatorios.add(new Campo(nombre,'t',mensaje));
            retorno+="*";
        }
        return retorno;
    }


     /**
      * Emits a text box validated by validarEmail, which must pass two patterns. obligatorio is
      * not sent to the script, so clearing the box triggers the pattern alert even for optional
      * fields.
      */
     public String campoEmail(String nombre,String mensaje,int size,int maxlen,String adicional,String valor,boolean obligatorio)
    {
        String retorno;
        // adicional is shown in the first alert only. It does not change the email patterns.
        if(valor=="") retorno="<INPUT TYPE=TEXT NAME=\""+nombre+"\" SIZE="+size+" MAXLENGTH="+maxlen+
        " onChange=\"return validarEmail(this,'"+mensaje+"','"+adicional+"');\" > ";

        else retorno="<INPUT TYPE=TEXT NAME=\""+nombre+"\" SIZE="+size+" MAXLENGTH="+maxlen+" VALUE=\""+escaparHtml(valor)+"\""+
                " onChange=\"return validarEmail(this,'"+mensaje+"','"+adicional+"');\" > ";

        if(obligatorio)
        {
            camposObligatorios.add(new Campo(nombre,'t',mensaje));
            retorno+="*";
        }
        return retorno;
    }

    /**
     * Emits a free text box validated by validarAlfa. The only character it rejects is '|', and it
     * enforces the mandatory flag on change.
     */
    public String campoAlfa(String nombre,String mensaje,int size,int maxlen,String adicional,String valor,boolean obligatorio)
    {
        String retorno;
        if(valor=="") retorno = "<INPUT TYPE=TEXT NAME=\""+nombre+"\" SIZE="+size+" MAXLENGTH="+maxlen+" "+
                                        "onChange=\"return validarAlfa(this,'"+mensaje+"','"+adicional+"',"+obligatorio+");\" > ";
        else retorno = "<INPUT TYPE=TEXT NAME=\""+nombre+"\" SIZE="+size+" MAXLENGTH="+maxlen+" VALUE=\""+escaparHtml(valor)+"\" "+
                        "onChange=\"return validarAlfa(this,'"+mensaje+"','"+adicional+"',"+obligatorio+");\" > ";

        if(obligatorio)
        {
            camposObligatorios.add(new Campo(nombre,'t',mensaje));
            retorno+="*";
        }
        return retorno;
    }


    /**
     * Emits a text box validated by validarAlfaNumero, which accepts only letters, digits, space
     * and the escaped letters in its pattern. adicional is passed, but that validator's pattern
     * does not include it.
     */
    public String campoSoloNumeroLetra(String nombre,String mensaje,int size,int maxlen,String adicional,String valor,boolean obligatorio)
    {
        String retorno;
        if(valor=="") retorno = "<INPUT TYPE=TEXT NAME=\""+nombre+"\" SIZE="+size+" MAXLENGTH="+maxlen+" "+
                                        "onChange=\"return validarAlfaNumero(this,'"+mensaje+"','"+adicional+"',"+obligatorio+");\" > ";
        else retorno = "<INPUT TYPE=TEXT NAME=\""+nombre+"\" SIZE="+size+" MAXLENGTH="+maxlen+" VALUE=\""+escaparHtml(valor)+"\" "+
                        "onChange=\"return validarAlfaNumero(this,'"+mensaje+"','"+adicional+"',"+obligatorio+");\" > ";

        if(obligatorio)
        {
            camposObligatorios.add(new Campo(nombre,'t',mensaje));
            retorno+="*";
        }
        return retorno;
    }

     /**
      * Emits a password box with no change handler, so nothing is validated until the submit
      * check, and only for emptiness. A supplied value is escaped and written into VALUE.
      */
     public String campoAlfaClave(String nombre,String mensaje,int size,int maxlen,String adicional,String valor,boolean obligatorio)
    {
        String retorno;
        // The branch without VALUE is taken only for the "" literal itself.
        if(valor=="") retorno = "<INPUT TYPE=PASSWORD NAME=\""+nombre+"\" SIZE="+size+" MAXLENGTH="+maxlen+"  > ";
        else retorno = "<INPUT TYPE=PASSWORD NAME=\""+nombre+"\" SIZE="+size+" MAXLENGTH="+maxlen+" VALUE=\""+escaparHtml(valor)+"\" > ";

        if(obligatorio)
        {
            camposObligatorios.add(new Campo(nombre,'t',mensaje));
            retorno+="*";
        }
        return retorno;
    }


     /**
      * Emits a password box with the same validarNumero handler and float limits as campoNumero,
      * so masked numeric codes are checked on change.
      */
     public String campoNumeroClave(String nombre,String mensaje,int size,int maxlen,int numdig,int decimales,float ranmin,float ranmax,String valor,boolean obligatorio)
    {
        String retorno;
        if(valor=="") retorno = "<INPUT TYPE=PASSWORD NAME=\""+nombre+"\" SIZE="+size+" MAXLENGTH="+maxlen+" "+
                                                            "onChange=\"return validarNumero(this,'"+mensaje+"',"+numdig+","+decimales+","+ranmin+","+ranmax+","+obligatorio+" );\" > ";
        else retorno = "<INPUT TYPE=PASSWORD NAME=\""+nombre+"\" SIZE="+size+" MAXLENGTH="+maxlen+" VALUE=\""+escaparHtml(valor)+"\" "+
                                                            "onChange=\"return validarNumero(this,'"+mensaje+"',"+numdig+","+decimales+","+ranmin+","+ranmax+","+obligatorio+" );\" > ";
        if(obligatorio)
        {
                camposObligatorios.add(new Campo(nombre,'t',mensaje));
                retorno+="*";
        }
        return retorno;
    }

    /**
     * Returns one script block defining every validator the field builders reference. It must
     * appear once on any page that uses them. Alert fragments are looked up in a language table by
     * Spanish phrase keys; the value returned for a missing key is simply concatenated. Several
     * alerts are written as fixed Spanish text instead. Each validator alerts, blurs, reselects
     * the field and returns false on the first failed rule, and returns true otherwise.
     */
    public StringBuffer funcionesValidacionJS(char idioma)
    {
        StringBuffer retorno = new StringBuffer();
        // idioma selects the language of the fetched fragments.
        HashMultilen HT = new HashMultilen(WGeneral.tomarMultilenguaje("00","funcionesValidacionJS",idioma));

        // The charset attribute declares the block's text encoding for the browser.
        retorno.append("<SCRIPT  charset='UTF-8'>");
        retorno.append("\n");
        // Strips one leading '-' and validates the rest. A negative number is therefore
        // range-checked by its magnitude: -5 with a minimum of 1 passes as 5. A value that is only
        // "-" becomes empty and follows the empty-value rules.
        retorno.append("function validarNumero(campo, texto, numdig, decimales, ranmin, ranmax, obligatorio)");
        retorno.append("\n");
        retorno.append("{ ");
        retorno.append(" var valorinicial;");
        retorno.append(" var longitud;");
        retorno.append(" valor = campo.value;");
        retorno.append(" valorinicial = valor.charAt(0);");
        retorno.append(" longitud = valor.length;");
        retorno.append(" if(valorinicial == \"-\")");
        retorno.append(" { ");
                retorno.append(" \tvalor = valor.substring(1,longitud);");
        retorno.append(" }");
        retorno.append(" else");
        retorno.append(" { ");
                retorno.append(" \tvalor = campo.value;");
        retorno.append(" }");
        // parseFloat reads the longest numeric prefix. The loop below rejects any other characters
        // before num is used.
        retorno.append(" var num=parseFloat(valor);");
        retorno.append("\n");
        // contadecimal stays at -1 until a point is seen. It is set to 0 at the point and
        // incremented for each later character.
        retorno.append(" var contapuntos=0, contadecimal=-1; ");
        retorno.append("\n");
        // Empty handling runs after the minus sign is stripped and before the character loop. An
        // optional empty field therefore skips every other check.
        retorno.append(" if(!obligatorio && valor==\"\") return true; ");
        retorno.append("\n");
        retorno.append(" if(obligatorio && valor==\"\"){ alert(texto+'"+HT.get("es obligatorio")+"');campo.blur();campo.select(); return false; } ");
        retorno.append("\n");
        retorno.append(" for(i=0; i < valor.length ;i++) ");
        retorno.append("\n");
        // The increment happens before the point test. For "12.345" the point sets 0, and 3, 4, 5
        // raise it to 3, which exceeds 2 decimals and fails below.
        retorno.append(" { if(contadecimal>=0) contadecimal++; ");
        retorno.append("\n");
        retorno.append("   if(decimales>0 && valor.charAt(i) == '.'){ contapuntos++; contadecimal=0; } ");
        retorno.append("\n");
        // With zero decimals allowed, any point fails immediately, so "10.0" is rejected even
        // though its value is whole.
        retorno.append("   if(decimales==0 && valor.charAt(i) == '.'){ alert(texto+'"+HT.get("sin decimales")+"'); campo.blur();campo.select(); return false; } ");
        retorno.append("\n");
        // Anything other than a digit or '.' fails here, including a second minus sign and the
        // comma as a decimal mark.
        retorno.append("   if( (valor.charAt(i) < '0' || valor.charAt(i) > '9') && valor.charAt(i) != '.') ");
        retorno.append("\n");
        retorno.append("   {  alert(texto+' "+HT.get("es numerico")+"'); ");
        retorno.append("\n");
                retorno.append("\t campo.blur();campo.select();");
        retorno.append("      return false; ");
        retorno.append("\n");
        retorno.append("   } ");
        retorno.append("\n");
        retorno.append(" } ");
        retorno.append("\n");
        // With decimales > 0, "1.2.3" counts two points and fails here. With zero decimals, the
        // earlier check already caught the first point.
        retorno.append(" if(contapuntos > 1){ alert(texto+' "+HT.get("maximo un caracter punto")+"');campo.blur();campo.select(); return false; } ");
        retorno.append("\n");
        retorno.append(" if(contadecimal>decimales) ");
        retorno.append("\n");
        retorno.append(" { alert(texto+' "+HT.get("maximo")+" '+decimales+' "+HT.get("digito decimal")+"');campo.blur();campo.select(); return false; } ");
        retorno.append("\n");
        // ranmax -1 disables the upper bound, and the alert then mentions only the minimum.
        // Example: ranmin 1, ranmax 10 and input 12 gives the range alert.
        retorno.append(" if(num < ranmin || (ranmax != -1 && num > ranmax) ) ");
        retorno.append("\n");
        retorno.append(" { if(ranmax != -1) texto=texto+' "+HT.get("entre")+" '+ranmin+' "+HT.get("y")+" '+ranmax; ");
        retorno.append("\n");
        retorno.append("   else texto=texto+' "+HT.get("minimo")+" '+ranmin; ");
        retorno.append("\n");
        retorno.append("   alert(texto); ");
        retorno.append("\n");
        retorno.append("   campo.blur();campo.select();return false; ");
        retorno.append("\n");
        retorno.append(" } ");
        retorno.append("\n");
        retorno.append(" return true; ");
        retorno.append("\n");
        retorno.append("} ");

        retorno.append("\n");
        // Checks the text area against the allowed class and then the length. The class is
        // letters, digits, space, the escaped letters in the literal, and adicional. When the
        // length reaches longitud, it alerts and cuts the text to its first 254 characters, then
        // still returns true.
        retorno.append("function validarTextoArea(campo, mensaje, adicional, longitud )");
        retorno.append("\n");
        retorno.append("{ ");
        retorno.append("\n");
        retorno.append("var a = 0;");
        retorno.append("var tamano = 0;");
        retorno.append("var str = campo.value ; ");
        // adicional is concatenated raw into the class, so regex metacharacters in it keep their
        // regex meaning. For example, "-" between two characters forms a range.
        retorno.append("var vcaracteres =  \"a-zA-Z0-9\u00c3\u0091\u00c3\u00b1 \" + \"\"+adicional+\"\" ; ");
        // The class is built as source text and turned into a RegExp with eval. The + requires at
        // least one character, so clearing the area fails this test.
        retorno.append("var reg1 = eval(\"/^[\"+vcaracteres+\"]+$/\"); ");
        retorno.append("if( !reg1.test(str) ) ");
        retorno.append("{ ");
        retorno.append("\talert(mensaje+\" solo acepta letras,numeros y caracteres:\" + adicional ); ");
        retorno.append(" \tcampo.blur();campo.select(); ");
        retorno.append("\treturn false;  ");
        retorno.append("}\t\t");
        retorno.append("\n");
        retorno.append("tamano = campo.value;");
        retorno.append("\n");
        // a is the number of characters left before the limit. For longitud 100 and 100 typed
        // characters, a is 0, which counts as over.
        retorno.append("a = parseInt(longitud) - tamano.length;");
        retorno.append("\n");
        retorno.append("if (a < 1) {");
        retorno.append("\n");
        retorno.append("\talert (\""+HT.get("Por favor no mas de")+" \" + longitud + \" "+HT.get("caracteres")+"\");");
        retorno.append("\n");
        retorno.append(" campo.blur();campo.select(); ");
                // The cut length is fixed at 254 characters, independent of longitud.
                retorno.append("campo.value = tamano.substring(0,254);");
        retorno.append("}");
        retorno.append("\n");
        retorno.append("\treturn true; ");
        retorno.append("\n");
        retorno.append("}");

        retorno.append("\n");
        // Accepts only letters, digits, space and the escaped letters in the literal. An empty
        // value fails the pattern, which needs at least one character, so its alert fires before
        // the obligatorio checks are reached.
        retorno.append("function validarAlfaNumero(campo, texto, adicional, obligatorio)");
        retorno.append("\n");
        retorno.append("{ ");
        retorno.append("var str = campo.value ; ");
        retorno.append("var reg1 = /^[a-zA-Z0-9\u00c3\u0091\u00c3\u00b1 ]+$/ ; ");
        retorno.append("if( !reg1.test(str) ) ");
        retorno.append("{ ");
        retorno.append("\talert(texto+\" solo acepta letras y numeros\"); ");
        retorno.append(" \tcampo.blur();campo.select(); ");
        retorno.append("\treturn false;  ");
        retorno.append("}\t\t");
        retorno.append("valor = campo.value; ");
        retorno.append(" if(!obligatorio && valor==\"\") return true; ");
        retorno.append("  if(obligatorio && valor==\"\"){ ");
        retorno.append("\t\talert(texto+' "+HT.get("es obligatorio")+"'); ");
        retorno.append(" \t\tcampo.blur();campo.select(); ");
        retorno.append("\t\treturn false; } ");
        retorno.append("   return true;  ");
        retorno.append("} ");

        retorno.append("\n");
        // Checks the text area against letters, digits, space and the escaped letters, and alerts
        // on a mismatch. It does not return early, so the length check still runs. It returns true
        // in every case, which means the change is never blocked.
        retorno.append("function validarTextoAreaCaracteres(campo, mensaje, adicional, longitud )");
        retorno.append("\n");
        retorno.append("{ ");
               retorno.append("\t\n");
        retorno.append("\tvar a = 0;");
        retorno.append("\tvar tamano = 0;");
                retorno.append("\t\n");
        retorno.append("\tvar str = campo.value ; ");
        retorno.append("\tvar reg1 = /^[a-zA-Z0-9\u00c3\u0091\u00c3\u00b1 ]+$/ ; ");
        retorno.append("\tif( !reg1.test(str) ) ");
        retorno.append("\t{ ");
        retorno.append("\t\talert(mensaje+\" solo acepta letras y numeros\"); ");
        retorno.append(" \t\tcampo.blur();campo.select(); ");
        retorno.append("\t}\t\t");
                retorno.append("\ttamano = campo.value;");
                retorno.append("\t\n");
                retorno.append("\ta = parseInt(longitud) - tamano.length;");
                retorno.append("\t\n");
                retorno.append("\tif (a < 1) {");
                retorno.append("\t\n");
                retorno.append("\t\talert (\""+HT.get("Por favor no mas de")+" \" + longitud + \" "+HT.get("caracteres")+"\");");
                retorno.append("\t\t\n");
                retorno.append(" \t\tcampo.blur();campo.select(); ");
                // Cuts to 254 characters whatever longitud is.
                retorno.append("\t\tcampo.value = tamano.substring(0,254);");
                retorno.append("\t}");
                retorno.append("\t\n");
        retorno.append("\treturn true; ");
        retorno.append("\t\n");
        retorno.append("}");

        retorno.append("\n");
        retorno.append("\n");

        // Requires at least seven characters first, so an empty value fails here with the
        // seven-digit alert before the obligatorio checks run. It then applies the same point,
        // digit and range rules as validarNumero, but without stripping a leading minus.
        retorno.append("function validarTelefono(campo, texto, numdig, decimales, ranmin, ranmax, obligatorio)");
        retorno.append("\n");
        retorno.append("{ ");
        retorno.append(" valor = campo.value;");
        retorno.append("\ttamano = campo.value;");
        retorno.append("\t\n");
        // Example: "12345" gives a = 2, which is greater than 0, so the field is rejected as too
        // short.
        retorno.append("\ta = 7 - tamano.length;");
        retorno.append("\t\n");
        retorno.append("\tif (a > 0) {");
        retorno.append("\t\n");
        retorno.append("\t\talert (texto+'  "+HT.get("es de 7 digitos")+"');");
        retorno.append("\t\t\n");
        retorno.append(" \t\tcampo.blur();campo.select(); ");
        retorno.append("\t\treturn false;");
        retorno.append("\t}");
        retorno.append("\t\n");
        // Unlike validarNumero, a leading '-' is kept here, so it fails the digit test in the
        // loop.
        retorno.append(" var num=parseFloat(valor);");
        retorno.append("\n");
        retorno.append(" var contapuntos=0, contadecimal=-1; ");
        retorno.append("\n");
        retorno.append(" if(!obligatorio && valor==\"\") return true; ");
        retorno.append("\n");
        retorno.append(" if(obligatorio && valor==\"\"){ alert(texto+'"+HT.get("es obligatorio")+"');campo.blur();campo.select(); return false; } ");
        retorno.append("\n");
        retorno.append(" for(i=0; i < valor.length ;i++) ");
        retorno.append("\n");
        retorno.append(" { if(contadecimal>=0) contadecimal++; ");
        retorno.append("\n");
        retorno.append("   if(decimales>0 && valor.charAt(i) == '.'){ contapuntos++; contadecimal=0; } ");
        retorno.append("\n");
        retorno.append("   if(decimales==0 && valor.charAt(i) == '.'){ alert(texto+'"+HT.get("sin decimales")+"'); campo.blur();campo.select(); return false; } ");
        retorno.append("\n");
        retorno.append("   if( (valor.charAt(i) < '0' || valor.charAt(i) > '9') && valor.charAt(i) != '.') ");
        retorno.append("\n");
        retorno.append("   {  alert(texto+' "+HT.get("es numerico")+"'); ");
        retorno.append("\n");
                retorno.append("\t campo.blur();campo.select();");
        retorno.append("      return false; ");
        retorno.append("\n");
        retorno.append("   } ");
        retorno.append("\n");
        retorno.append(" } ");
        retorno.append("\n");
        retorno.append(" if(contapuntos > 1){ alert(texto+' "+HT.get("maximo un caracter punto")+"');campo.blur();campo.select(); return false; } ");
        retorno.append("\n");
        retorno.append(" if(contadecimal>decimales) ");
        retorno.append("\n");
        retorno.append(" { alert(texto+' "+HT.get("maximo")+" '+decimales+' "+HT.get("digito decimal")+"');campo.blur();campo.select(); return false; } ");
        retorno.append("\n");
        retorno.append(" if(num < ranmin || (ranmax != -1 && num > ranmax) ) ");
        retorno.append("\n");
        retorno.append(" { if(ranmax != -1) texto=texto+' "+HT.get("entre")+" '+ranmin+' "+HT.get("y")+" '+ranmax; ");
        retorno.append("\n");
        retorno.append("   else texto=texto+' "+HT.get("minimo")+" '+ranmin; ");
        retorno.append("\n");
        retorno.append("   alert(texto); ");
        retorno.append("\n");
        retorno.append("   campo.blur();campo.select();return false; ");
        retorno.append("\n");
        retorno.append(" } ");
        retorno.append("\n");
        retorno.append(" return true; ");
        retorno.append("\n");
        retorno.append("} ");

        retorno.append("\n");
        // Applies the class of letters, digits, space, the escaped letters and adicional. Then the
        // loop rejects any digit or '+'. A value that passes both therefore has no digits, even
        // though the class lists 0-9. An empty value fails the class pattern first, because +
        // needs one character.
        retorno.append("function validarTexto(campo, texto, adicional, obligatorio)");
        retorno.append("\n");
        retorno.append("{ ");
        retorno.append(" valor = campo.value;");
        retorno.append("var str = campo.value ; ");
        retorno.append("var vcaracteres =  \"a-zA-Z0-9\u00c3\u0091\u00c3\u00b1 \" + \"\"+adicional+\"\" ; ");
        retorno.append("var reg1 = eval(\"/^[\"+vcaracteres+\"]+$/\"); ");
        // A mismatch returns false before the empty checks, so those checks see only values that
        // already matched.
        retorno.append("if( !reg1.test(str) ) ");
        retorno.append("{ ");
        retorno.append("\talert(texto+\" solo acepta letras,numeros y caracteres:\" + adicional ); ");
        retorno.append(" \tcampo.blur();campo.select(); ");
        retorno.append("\treturn false;  ");
        retorno.append("}\t\t");
        retorno.append("   if(!obligatorio && valor==\"\") return true; ");
        retorno.append("\t if(obligatorio && valor==\"\"){ ");
        retorno.append("\t\talert(texto+' "+HT.get("es obligatorio")+"'); ");
        retorno.append("\t\tcampo.blur();campo.select(); ");
        retorno.append("\t\treturn false; } ");
        // Walks the value and stops at the first digit or '+'. "abc1" fails at the 1.
        retorno.append("\t for(i=0; i < valor.length ;i++) ");
        retorno.append("\t { if( (valor.charAt(i) >= '0' && valor.charAt(i) <='9') || valor.charAt(i) == '+') ");
        retorno.append("\t   { alert(texto+' "+HT.get("tiene caracteres no validos")+"'); ");
        retorno.append("\t\t campo.blur();campo.select(); ");
        retorno.append("\t     return false; ");
        retorno.append("\t   }  ");
        retorno.append("\t } ");
        retorno.append("\t return true; ");
        retorno.append("} ");

		retorno.append("\n");
        // caracteres is the entire allowed class, and mensajeCaracteres is only the list named in
        // the alert. A value matching the class passes unless the mandatory rule applies.
        retorno.append("function validarCaracteres(campo, texto, caracteres, obligatorio, mensajeCaracteres )");
        retorno.append("\n");
        retorno.append("{ ");
        retorno.append(" valor = campo.value;");
        retorno.append("var str = campo.value ; ");
        // The class is taken from caracteres with nothing added, so an empty caracteres yields
        // /^[]+$/, which matches no value.
        retorno.append("var vcaracteres =  \"\"+caracteres +\"\" ; ");
        retorno.append("var reg1 = eval(\"/^[\"+vcaracteres+\"]+$/\"); ");
        // !valor=="" evaluates as (!valor)=="". For a non-empty value that is false=="", which is
        // true. So the pattern is enforced only when something was typed, and an empty value goes
        // on to the obligatorio checks.
        retorno.append("if( !reg1.test(str) && !valor==\"\") ");
        retorno.append("{ ");
        retorno.append("\talert(texto+\" "+HT.get("solo caracteres")+": \" + mensajeCaracteres ); ");
        retorno.append(" \tcampo.blur();campo.select(); ");
        retorno.append("\treturn false;  ");
        retorno.append("}\t\t");
        retorno.append("   if(!obligatorio && valor==\"\") return true; ");
        retorno.append("\t if(obligatorio && valor==\"\"){ ");
        retorno.append("\t\talert(texto+' "+HT.get("es obligatorio")+"'); ");
        retorno.append("\t\tcampo.blur();campo.select(); ");
        retorno.append("\t\treturn false; } ");
        retorno.append("\t return true; ");
        retorno.append("} ");

        retorno.append("\n");
        // Rejects any space first, then applies the same class test and digit or '+' rejection as
        // validarTexto. "ab cd" fails at the space, and "abc1" fails in the final loop.
        retorno.append("function validarTextoSinBlanco(campo, texto, adicional, obligatorio)");
        retorno.append("\n");
        retorno.append("{ ");
        retorno.append("   valor = campo.value;");
        // indexOf finds any space, leading, inner or trailing, so "abc " is rejected.
        retorno.append("\t indiceinicio = valor.indexOf(\" \"); ");
        retorno.append("\t if(indiceinicio != -1) { ");
        retorno.append("\t \talert(\"caracter espacio blanco ' ' no permitido\"); ");
        retorno.append("\t \tcampo.blur();campo.select(); ");
        retorno.append("\t\treturn false;  ");
        retorno.append("\t } ");
		retorno.append("var str = campo.value ; ");
        retorno.append("var vcaracteres =  \"a-zA-Z0-9\u00c3\u0091\u00c3\u00b1 \" + \"\"+adicional+\"\" ; ");
        retorno.append("var reg1 = eval(\"/^[\"+vcaracteres+\"]+$/\"); ");
        retorno.append("if( !reg1.test(str) ) ");
        retorno.append("{ ");
        retorno.append("\talert(texto+\" solo acepta letras,numeros y caracteres:\" + adicional ); ");
        retorno.append(" \tcampo.blur();campo.select(); ");
        retorno.append("\treturn false;  ");
        retorno.append("}\t\t");
        retorno.append("   if(!obligatorio && valor==\"\") return true; ");
        retorno.append("\t if(obligatorio && valor==\"\"){ ");
        retorno.append("\t\talert(texto+' "+HT.get("es obligatorio")+"'); ");
        retorno.append("\t\tcampo.blur();campo.select(); ");
        retorno.append("\t\treturn false; } ");
        retorno.append("\t for(i=0; i < valor.length ;i++) ");
        retorno.append("\t { if( (valor.charAt(i) >= '0' && valor.charAt(i) <='9') || valor.charAt(i) == '+') ");
        retorno.append("\t   { alert(texto+' "+HT.get("tiene caracteres no validos")+"'); ");
        retorno.append("\t\t campo.blur();campo.select(); ");
        retorno.append("\t     return false; ");
        retorno.append("\t   }  ");
        retorno.append("\t } ");
        retorno.append("\t return true; ");
        retorno.append("} ");

        retorno.append("\n");
        // Handles the placeholder values written by the select builders. For an optional field,
        // seleccione and Sin|Sin pass. For a mandatory one, only seleccione is rejected here, and
        // every other value passes.
        retorno.append("function validarSelect(campo, mensaje, obligatorio)");
        retorno.append("\n");
        retorno.append("{ ");
        retorno.append(" valor = campo.value;");
        // For an optional select, the placeholder and Sin|Sin return true early. Every other value
        // falls through to return true as well.
        retorno.append("   if(!obligatorio && (valor==\"seleccione\" || valor==\"Sin|Sin\")) return true; ");
        // Only the exact value seleccione is treated as unselected. Sin|Sin from a mandatory
        // select passes here and is caught by the submit check.
        retorno.append("\t if(obligatorio && valor==\"seleccione\"){ ");
        retorno.append("\t\talert(mensaje+' "+HT.get("es obligatorio")+"'); ");
        retorno.append("\t\t;campo.blur();campo.select(); ");
        retorno.append("\t\treturn false; } ");
        retorno.append("\t return true; ");
        retorno.append("} ");

        retorno.append("\n");
        String patronEmail = "/^\\s*(\\S+@\\S+\\.\\S+)\\s*$/";
        retorno.append("function validarEmail(campo, mensaje, adicional)");
        retorno.append("\n");
        retorno.append("{ ");
        retorno.append("var str = campo.value ; ");
        // The first, stricter pattern must match before the simpler patronEmail check. A value
        // must pass both to return true.
        retorno.append("var vcaracteres =  /^([0-9a-zA-Z-\u00d1-\u00f1]+([_.-]?[0-9a-zA-Z-\u00d1]+)+([0-9a-zA-Z]+[_.-])*@[0-9a-zA-Z]*[_.-]+[0-9,a-z,A-Z,.,-,_]*[_.-]*(.){1}[a-zA-Z]{1,6})+$/;");
        retorno.append("var reg1 = eval(vcaracteres); ");
        retorno.append("if( !reg1.test(str) ) ");
        retorno.append("{ ");
        retorno.append("\talert(mensaje+\" solo acepta letras,numeros y caracteres:\" + adicional ); ");
        retorno.append(" \tcampo.blur();campo.select(); ");
        retorno.append("\treturn false;  ");
        retorno.append("}\t\t");
        // exec returns null when the simple pattern does not match. That second alert uses fixed
        // Spanish text rather than the lookup table.
        retorno.append("var result = "+patronEmail+".exec(campo.value);");
        retorno.append("if(result == null)");
        retorno.append("{");
        retorno.append("  alert(mensaje + \" no es un Email valido\");");
        retorno.append("  campo.blur();campo.select();");
        retorno.append("  return false;");
        retorno.append("}");
        retorno.append("else");
        retorno.append("{");
        retorno.append("    return true;");
        retorno.append("}}");

        retorno.append("\n");
        // Rejects any '|' in the value before the mandatory checks. Any other text, including an
        // empty optional value, is accepted.
        retorno.append("function validarAlfa(campo, texto, adicional, obligatorio)");
        retorno.append("\n");
        retorno.append("{ ");
        retorno.append("   var indiceinicio, indicefinal; ");
        retorno.append("\t valor = campo.value; ");
        // The check is for any pipe anywhere. "a|b" fails with a fixed-text alert.
        retorno.append("\t indiceinicio = valor.indexOf(\"|\"); ");
        retorno.append("\t if(indiceinicio != -1) { ");
        retorno.append("\t \talert(\"caracter pipeline '|' no permitido\"); ");
        retorno.append("\t \tcampo.blur();campo.select(); ");
        retorno.append("\t\treturn false;  ");
        retorno.append("\t } ");
        retorno.append("\t if(!obligatorio && valor==\"\") return true; ");
        retorno.append("   if(obligatorio && valor==\"\"){ ");
        retorno.append("\t\talert(texto+' "+HT.get("es obligatorio")+"'); ");
        retorno.append("\t \tcampo.blur();campo.select(); ");
        retorno.append("\t\treturn false; } ");
        retorno.append("   return true;  ");
        retorno.append("} ");

        retorno.append("\n");
        // Parses a dd/mm/aaaa value and checks the month, the days in that month and the year
        // range. It then requires the date to be later than today. fechaactual, the argument
        // filled by campoFechaCompleta, is not read in the body. Empty values follow the
        // obligatorio rules before the date checks.
        retorno.append("function validarFechaCompleta(campo, anomin, anomax, mensaje, obligatorio,fechaactual)");
        retorno.append("\n");
        retorno.append("{ ");
        retorno.append("var dia, mes, ano, numerodias; ");
        retorno.append("var validafecha = 0; ");
        retorno.append("var validafechaact = 0; ");
        retorno.append("var validafechadig = 0; ");
        retorno.append("var fechaact = new Date(); ");
        retorno.append("var fecha; ");
        retorno.append("var indiceinicio, indicefinal; ");
        retorno.append("\t valor = campo.value; ");
        // Without any '/', the value is marked invalid. With one, the parts are read from fixed
        // positions, so single-digit days such as 5/06/2024 misalign the month and year.
        retorno.append("\t indiceinicio = valor.indexOf(\"/\"); ");
        retorno.append("\t if(indiceinicio != -1){ ");
        retorno.append("\t \tindicefinal = valor.lastIndexOf(\"/\"); ");
        // parseInt of characters 0-1, 3-4 and 6-9. For "31/04/2030" that gives day 31, month 4,
        // year 2030.
        retorno.append("\t \tdia = parseInt(valor.substring(0,2)); ");
        retorno.append("\t \tmes = parseInt(valor.substring(3,5)); ");
        retorno.append("\t \tano = parseInt(valor.substring(6,10)); ");
        // Months outside 1 to 12 are marked invalid without calling diasmes.
        retorno.append("\t \tif(mes > 12 || mes <1){ ");
        retorno.append("\t\t\tvalidafecha = 1; ");
        retorno.append("\t \t} ");
        retorno.append("\t \telse{");
        // diasmes returns the number of days for the month, using the parsed year for February.
        retorno.append("\t\t\tnumerodias = diasmes(mes, ano);\t \t ");
        retorno.append("\t\t\tif(dia > numerodias){\t \t ");
        retorno.append("\t \t\t\tvalidafecha = 1;\t} ");
        retorno.append("\t\t\tif((ano >= anomin) && (ano <= anomax)){\t \t ");
        retorno.append("\t \t\t\tvalidafecha = 0;\t} ");
        retorno.append("\t \t\telse{\tvalidafecha = 1;\t} ");
        retorno.append("\t \t} ");
        retorno.append("\t  } ");
        retorno.append("\t  else{ ");
        retorno.append("\t  \t\tvalidafecha = 1; } ");
        // The empty checks come after parsing. An empty optional field still returns true, even
        // though parsing marked it invalid.
        retorno.append("\t if(!obligatorio && valor==\"\") return true; ");
        retorno.append("   if(obligatorio && valor==\"\"){ ");
        retorno.append("\t\talert(mensaje+' "+HT.get("es obligatorio")+"'); ");
        retorno.append("\t \tcampo.blur();campo.select(); ");
        retorno.append("\t\treturn false; } ");
        retorno.append("\t if(validafecha == 1){ ");
        retorno.append("\t\talert(\"La fecha esta mal digitada o no se encuentra entre los a\u00c3\u00b1os  \"+anomin+\" y  \"+anomax); ");
        retorno.append("\t \tcampo.blur();campo.select(); ");
        retorno.append("\t\treturn false; } ");
        retorno.append("\telse{ ");
        // Today's date is read from the browser clock, so the comparison uses the user's local
        // date.
        retorno.append("\t\tdiaact = fechaact.getDate();");
        retorno.append("\t\tmesact = (fechaact.getMonth() + 1);  ");
        retorno.append("\t\tanoact = fechaact.getFullYear();");
        // Each date becomes a comparable number: day + month×30 + year×360. The score keeps the
        // day, month and year order of two dates.
        retorno.append("\t\tvalidafechaact = diaact + (mesact*30) + (anoact*360); ");
        retorno.append("\t\tvalidafechadig = dia + (mes*30) + (ano*360); ");
        // The test is <=, so a date equal to today fails along with earlier ones. Only later dates
        // pass.
        retorno.append("\t\tif(validafechadig <= validafechaact ){ ");
        retorno.append("\t\t\talert(mensaje+' "+HT.get("debe ser mayor o igual que la fecha actual")+"'); ");
        retorno.append("\t\t \tcampo.blur();campo.select(); ");
        retorno.append("\t\t\treturn false; } ");
        retorno.append("\t } ");
        retorno.append("   return true;  ");
        retorno.append("} ");

        retorno.append("\n");
        // Returns the day count for a month number. A value outside 1 to 12 leaves the result
        // undefined.
        retorno.append("\tfunction diasmes(nummes, numano)");
        retorno.append("\n");
        retorno.append("{ ");
        retorno.append("\t\tvar numdiasm;");
        retorno.append("\t\tif((nummes==1) || (nummes==3)||(nummes==5) || (nummes==7) || (nummes==8) || (nummes==10) ||(nummes==12) ){");
        retorno.append("\t\t\tnumdiasm = 31;");
        retorno.append("\t\t}");
        retorno.append("\t\telse if((nummes==4) || (nummes==6)||(nummes==9) || (nummes==11)){");
        retorno.append("\t\t\tnumdiasm = 30;");
        retorno.append("\t\t}");
        retorno.append("\t\telse if(nummes==2){");
        // Gregorian leap rule: divisible by 4, and either not by 100 or also by 400. The year 1900
        // gives 28, and 2000 gives 29.
        retorno.append("\t\t\tnumdiasm = (((numano % 4 == 0) && ( (!(numano % 100 == 0)) || (numano % 400 == 0) ) ) ? 29 : 28 );");
        retorno.append("\t\t}");
        retorno.append("\t\treturn (numdiasm);");
        retorno.append("\t}");

        retorno.append("\n");
        retorno.append("</SCRIPT>");
        return retorno;
    }

    /**
     * Emits two script functions, final and finalValidacion, with identical bodies built from
     * camposObligatorios. They check the fields in registration order. The first field whose value
     * is empty, seleccione, Sin|Sin or Sin triggers an alert with its message, gets focus, and
     * makes the function return false. When no field fails, the function returns true. forma is
     * the form name used after document.
     */
    public StringBuffer funcionObligatoriosJS(String forma,char idioma,String nom)
    {
        StringBuffer retorno = new StringBuffer("");
        Campo campo;
        Hashtable HT;
        String campo2,cadena = "",parte1 = "";
        boolean encontrar = false;
        int i,pos,pos2;

        // Provides the translated "is mandatory" fragment that follows each field message.
        HT = WGeneral.tomarMultilenguaje("00","funcionObligatoriosJS",idioma);


        // The first function is emitted in a plain script tag.
        retorno.append("<SCRIPT>");
        retorno.append("function final()");
        retorno.append("{ \n");
        retorno.append("  var df=document."+forma+"; \n");
        // One if statement is emitted per registered field, so duplicates registered twice produce
        // the same check twice.
        for(i=0;i<this.camposObligatorios.size();i++)
        {
            campo = (Campo)camposObligatorios.get(i);
            cadena = campo.nombre;
            // A name containing a space is rewritten for the value lookup by changing its first
            // space to '_'. For example, "fecha inicio" is read as df.fecha_inicio.
            pos = cadena.indexOf(" ");
            if( pos >= 0 )
            {
                parte1 =  cadena.substring(0,pos);
                pos2 = pos+1;
                campo2 = cadena.substring(pos2);
                // Only the first space is replaced: "a b c" becomes "a_b c".
                campo2 = parte1+"_"+campo2;
            }else
            {
                // Names without a space are used unchanged.
                campo2 = campo.nombre;
            }
            retorno.append("\n");
    		// Each field is tested against the empty string and the placeholder values used by the
    		// select builders.
    		retorno.append("  if( df."+campo2+".value == \"\" || df."+campo2+".value == \"seleccione\" || df."+campo2+".value == \"Sin|Sin\" || df."+campo2+".value == \"Sin\") ");
    		retorno.append("\n");
            // Focus uses the original name, not the rewritten one. The focus call is stored as a
            // string and run with eval after the alert, and window.focus brings the page forward
            // first.
            retorno.append("  {var fcampo = 'document."+forma+"."+campo.nombre+".focus()'; alert(\"El dato "+campo.mensaje+" "+HT.get("es obligatorio")+"\"); window.focus();eval(fcampo);return false;  }");
    		retorno.append("\n");
        }
        retorno.append("return true; ");
        retorno.append("}");
        retorno.append("</SCRIPT>");
        retorno.append("\n\n");
        // The second copy is wrapped in an HTML comment marker pair inside the script element.
        retorno.append("<SCRIPT language=JavaScript>\n");
        retorno.append("<!-- \n");
        retorno.append("function finalValidacion()");
        retorno.append("{ \n");
        retorno.append("  var df=document."+forma+"; \n");
        // Builds the same checks as the loop above, with the same space-to-underscore rule.
        for(i=0;i<this.camposObligatorios.size();i++)
        {
            campo = (Campo)camposObligatorios.get(i);
            cadena = campo.nombre;
            pos = cadena.indexOf(" ");
            if( pos >= 0 )
            {
                parte1 =  cadena.substring(0,pos);
                pos2 = pos+1;
                campo2 = cadena.substring(pos2);
                campo2 = parte1+"_"+campo2;
            }else
            {
                campo2 = campo.nombre;
            }
            retorno.append("\n");
    		retorno.append("  if( df."+campo2+".value == \"\" || df."+campo2+".value == \"seleccione\" || df."+campo2+".value == \"Sin|Sin\" || df."+campo2+".value == \"Sin\") ");
    		retorno.append("\n");
            retorno.append("  {var fcampo = 'document."+forma+"."+campo.nombre+".focus()'; alert(\"El dato "+campo.mensaje+" "+HT.get("es obligatorio")+"\"); window.focus();eval(fcampo);return false;  }");
    		retorno.append("\n");
        }
        retorno.append("return true; ");
        retorno.append("}");
        retorno.append("\n//-->\n");
        retorno.append("</SCRIPT>");
        return retorno;
     }

    /**
     * Same numeric box as campoNumero, with BigDecimal limits. toPlainString writes them without
     * exponent notation, so 1E+3 appears as 1000 in the script call. valmin and valmax must not be
     * null. A valmax of -1 prints as -1, which validarNumero reads as no upper limit.
     */
    public String campoNumeroBigDecimal(String nombre, String mensaje, int size,
            int maxlen, int numdig, int numdecimales, BigDecimal valmin,
            BigDecimal valmax, String defecto, boolean obligatorio)
 {
        String res;
        // Reference comparison: only the "" literal itself produces a box without VALUE.
        if (defecto == "") {
            res = "<INPUT TYPE=TEXT NAME=\"" + nombre + "\""
                    + " SIZE=" + size + " MAXLENGTH=" + maxlen + " "
                    + "onChange=\"return validarNumero(this,'" + mensaje + "',"
                    + numdig + "," + numdecimales + "," + valmin.toPlainString() + ","
                    + valmax.toPlainString() + "," + obligatorio + " );\" > ";
        } else {
            res = "<INPUT TYPE=TEXT NAME=\"" + nombre + "\""
                    + " SIZE=" + size + " MAXLENGTH=" + maxlen
                    + " VALUE=\"" + escaparHtml(defecto) + "\" "
                    + "onChange=\"return validarNumero(this,'" + mensaje + "',"
                    + numdig + "," + numdecimales + "," + valmin.toPlainString() + ","
                    + valmax.toPlainString() + "," + obligatorio + " );\" > ";
        }
        // Registered as kind 't', as with campoNumero.
        if (obligatorio) {
            camposObligatorios.add(new Campo(nombre, 't', mensaje));
            res += "*";
        }
        return res;
    }

    /**
     * Sorted select like campoSelect, with two changes: the product code in each label is replaced
     * by its translation, and the placeholder label comes from a language table. The code is the
     * trimmed text before "No." in the label. Sorting happens before translation, so the order
     * follows the untranslated labels.
     */
    public String campoSelect(String nombre,String mensaje,Hashtable h,
                                           String seleccionado,boolean obligatorio,char c)
    {
            // Translations of product codes for language c.
            HashMultilen productos = new HashMultilen(WGeneral.tomarMultilenguaje("PRODUCTOS","General",c));
            // Supplies the "Seleccione" placeholder label for language c.
            HashMultilen ht = new HashMultilen(WGeneral.tomarMultilenguaje("10","cuentasBanco",c));
            String atr="";
            boolean hay=false;
            int i=0;
            String[] arreglo = new String[h.size()];

            String retorno= "<SELECT NAME=\""+nombre+"\" "+
            "onChange=\"return validarSelect(this,'"+mensaje+"',"+obligatorio+" );\">";
            Enumeration enumeracion = h.keys();

            while(enumeracion.hasMoreElements())
            {
                String entrada = (String)enumeracion.nextElement();
                String valor  =(String)h.get(entrada);
                String nuevoValor = valor+"%"+entrada;
                arreglo[i] = nuevoValor;
                i++;
            }

            // The order comes from the untranslated "label%key" strings.
            Arrays.sort(arreglo);
            for(int k=0; k<arreglo.length;k++)
            {
                Vector vec = WManipularString.separadores(arreglo[k],"%");
                String un = (String)vec.get(0);
                // Element 0 is read as the text before "No.". A label without "No." uses the whole
                // label as its code.
                Vector veca = WManipularString.separadores(un,"No.");
                String uno = (String)veca.get(0);
                // Example: "AHO No. 1234" yields the code "AHO".
                String productoCodigo = uno.trim();
                String traduccion = productos.get(productoCodigo);
                // String.replace replaces every occurrence of the code in the label. If the lookup
                // yields null, replace throws NullPointerException.
                un=un.replace(productoCodigo,traduccion);

                
                String dos = (String)vec.get(1);
                if(seleccionado.equals(dos))
                {
                        atr="SELECTED";
                        hay=true;
                }
                else atr="";
                retorno=retorno+"<OPTION VALUE=\""+dos+"\" "+atr+">"+un;
            }

            if(hay) atr="";
            else atr="SELECTED";

            // Selected when no key matched. The label is taken from the cuentasBanco table.
            retorno=retorno+"<OPTION VALUE=seleccione "+atr+"> "+ht.get("Seleccione")+"...";
            retorno=retorno+ "</SELECT>";

            if(obligatorio)
            {
                camposObligatorios.add(new Campo(nombre,'s',mensaje));
                retorno+="*";
            }
    return retorno;
    }

    /**
     * Like the first campoSelectSinSeleccione, a sorted select with no placeholder, plus label
     * translation. A three-character product code is read at a fixed offset before the first '*'
     * in each label, and the method replaces that code followed by " *" with its translation
     * followed by " *". idioma selects the language of the product table.
     */
    public  String campoSelectSinSeleccione(String nombre,String mensaje,
                                               Hashtable HT,String seleccionado,
                                               boolean obligatorio,char idioma)
    {
            // Product code translations for language idioma.
            HashMultilen productos = new HashMultilen(WGeneral.tomarMultilenguaje("PRODUCTOS","General",idioma));
            String atr="";
            boolean hay=false;
            int i=0;
            String[] arreglo = new String[HT.size()];

            String retorno;
            if(obligatorio)
                retorno= "<SELECT NAME=\""+nombre+"\" "+
                "onChange=\"return validarSelect(this,'"+mensaje+"',"+obligatorio+" );\">";
            else retorno= "<SELECT NAME=\""+nombre+"\" >";
            Enumeration enumeracion = HT.keys();
            while(enumeracion.hasMoreElements()){
                String entrada = (String)enumeracion.nextElement();
                String valor  =(String)HT.get(entrada);
                String nuevoValor = valor+"###"+entrada;
                arreglo[i] = nuevoValor;
                i++;
    }

    Arrays.sort(arreglo);

    for(int k=0; k<arreglo.length;k++)
    {
            Vector vec = WManipularString.separadores(arreglo[k],"###");
            String un = (String)vec.get(0);
            // indexOf returns -1 when the label has no '*'. The substring below then gets negative
            // bounds.
            int indice1 = un.indexOf("*");
            // Takes characters from six to four before the '*'. For "AHO-01*", the '*' is at 6, so
            // the code is characters 0 to 2, "AHO". A label with no '*', or with '*' before index
            // 6, makes substring throw StringIndexOutOfBoundsException.
            String productoCodigo = un.substring(indice1-6,indice1-3);
            String traduccion = productos.get(productoCodigo);
            // Only occurrences of the code immediately followed by a space and '*' are replaced.
            // If the lookup yields null, replace throws NullPointerException.
            un=un.replace(productoCodigo+" *",traduccion+" *");

            String dos = (String)vec.get(1);
            if(seleccionado.equals(dos))
            {
                   atr="SELECTED";
                   hay=true;
            }
            else atr="";
            retorno=retorno+"<OPTION VALUE=\""+dos+"\" "+atr+">"+un;
    }

    if(hay) atr="";
    else atr="SELECTED";
    // As in the first variant, no placeholder option is appended. The browser shows the first
    // sorted option when nothing matched.
    retorno=retorno+ "</SELECT>";

    if(obligatorio)
    {
        camposObligatorios.add(new Campo(nombre,'s',mensaje));
        retorno+="*";
        }
    return retorno;
    }


}
