package meldato.web;

import com.helmgroup.util.HashMultilen;

import java.util.Arrays;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/**
 * Contiene los metodos relacionados con las interfaces del sistema
 */

public class WInterface
{
    static Vector camposObligatorios = null;

    /**
     * Metodo para inicializar las variables globales de la clase.
     */
    public static void inicializar ()
    {
        camposObligatorios = new Vector(5,3);
    }

    /**
     * Metodo que despliega en una forma HTML las opciones para manejar las fechas desde stxtDia hasta stxtAnio (dia, mes y anio con cajas de texto)
     * @param   stxtDia   Nombre de la caja de texto que manejara el dia de la fecha
     * @param   stxtMes   Nombre de la caja de texto que manejara el mes de la fecha
     * @param   stxtAnio   Nombre de la caja de texto que manejara el anio de la fecha
     * @param   stxtTexto   Titulo con el que se referencia el campo que manejara la fecha
     * @param   stxtDiaV   Dia de la fecha con el cual se inicia la caja de texto
     * @param   stxtMesV   Mes de la fecha con el cual se inicia la caja de texto
     * @param   stxtAnioV   Anio de la fecha con el cual se inicia la caja de texto
     * @param   bOb   Indica si es obligatorio escribir la fecha.
     * @return   Cadena con las opciones para seleccionar o dar un valor a la fecha.
     */
    public static StringBuffer campoFechaText(String stxtDia, String stxtMes, String stxtAnio,
                                   String stxtTexto,
                                   int stxtDiaV, int stxtMesV, int stxtAnioV,
                                   boolean bOb)
    {
        StringBuffer sCampo=new StringBuffer();
        int ancho=2;
        int decimales=0;
        int ran_min1=1, ran_max1=31, ran_min2=1, ran_max2=12;
        int ran_min3=0, ran_max3=-1;

        if (stxtDiaV!=-1 && stxtMesV!=-1 && stxtAnioV!=-1 )
        {
         sCampo.append("<INPUT TYPE=TEXT NAME="+stxtDia+" SIZE=2 MAXLENGTH=2" +
                    " VALUE="+stxtDiaV+" onChange=\"return validarNumero(this,'" +stxtTexto+"',"+ancho+","+decimales+","+ran_min1+","+ran_max1+" );\" > ");
         sCampo.append("<INPUT TYPE=TEXT NAME="+stxtMes+" SIZE=2 MAXLENGTH=2" +
                    " VALUE="+stxtMesV+" onChange=\"return validarNumero(this,'" +stxtTexto+"',"+ancho+","+decimales+","+ran_min2+","+ran_max2+" );\" > ");
         sCampo.append("<INPUT TYPE=TEXT NAME="+stxtAnio+" SIZE=4 MAXLENGTH=4" +
                    " VALUE="+stxtAnioV+" onChange=\"return validarNumero(this,'" +stxtTexto+"',"+4+","+decimales+","+ran_min3+","+ran_max3+" );\" > ");
        }
        else
        {
         sCampo.append("<INPUT TYPE=TEXT NAME="+stxtDia+" SIZE=2 MAXLENGTH=2"  +
                    " onChange=\"return validarNumero(this,'" +stxtTexto+"',"+ancho+","+decimales+","+ran_min1+","+ran_max1+" );\" > ");
         sCampo.append("<INPUT TYPE=TEXT NAME="+stxtMes+" SIZE=2 MAXLENGTH=2"   +
                    " onChange=\"return validarNumero(this,'" +stxtTexto+"',"+ancho+","+decimales+","+ran_min2+","+ran_max2+" );\" > ");
         sCampo.append("<INPUT TYPE=TEXT NAME="+stxtAnio+" SIZE=4 MAXLENGTH=4"  +
                    " onChange=\"return validarNumero(this,'" +stxtTexto+"',"+4+","+decimales+","+ran_min3+","+ran_max3+" );\" > ");
        }
        if (bOb)
        {  camposObligatorios.add(new Campo(stxtDia,'t',stxtTexto));
           camposObligatorios.add(new Campo(stxtMes,'t',stxtTexto));
           camposObligatorios.add(new Campo(stxtAnio,'t',stxtTexto));
           sCampo.append("* dd/mm/aaaa" );
        }

      return sCampo;
   }

    /**
     * Metodo que despliega en una forma HTML las opciones para manejar las fechas desde stxtDia hasta stxtAnio (los compos del dia, mes y anio son select)
     * @param   stxtDia   Nombre de la caja de drop dowm que manejara el dia de la fecha
     * @param   stxtMes   Nombre de la caja de drop dowm que manejara el mes de la fecha
     * @param   stxtAnio   Nombre de la caja de drop dowm que manejara el anio de la fecha
     * @param   stxtTexto   Titulo con el que se referencia el campo que manejara la fecha
     * @param   dia1   Dia de la fecha que aparece seleccionado
     * @param   mes1   Mes de la fecha que aparece seleccionado
     * @param   anio1   Anio de la fecha que aparece seleccionado
     * @param   intano1   Anio inicial de la fecha que se quiere configurar
     * @param   intano2   Anio final de la fecha que se quiere configurar
     * @param   bOb   Indica si es obligatorio escribir la fecha.
     * @return   Cadena con las opciones para seleccionar o dar un valor a la fecha.
     */
    public static StringBuffer campoFecha(String stxtDia, String stxtMes, String stxtAnio, String stxtTexto, int dia1, int mes1, int anio1, int intano1, int intano2, boolean bOb) {
        StringBuffer sCampo = new StringBuffer();
        String sel = null;
        Hashtable meses = WGeneral.   tomarMultilenguaje ("00", "interface",
                        'E');

        sCampo.append("<SELECT NAME=" + stxtDia + " onChange=\"return validaFecha"+stxtMes+"(this.form);\" >");
        for (int i = 1; i <= 31; i++) {
            sel = "";
            if (i == dia1)
                sel = "SELECTED";
            sCampo.append("<OPTION VALUE=" + i + " " + sel + ">" + i);
        }
        sCampo.append("</SELECT>");

        sCampo.append("<SELECT NAME=" + stxtMes + " onChange=\"return validaFecha"+stxtMes+"(this.form);\">");
        for (int j = 1; j <= 12; j++) {
            sel = "";
            if (j == mes1)
               sel = "SELECTED";
            sCampo.append("<OPTION VALUE=" + j + " " + sel + ">" +
                          (String)meses.get(String.valueOf(j)));
        }
        sCampo.append("</SELECT>");

        sCampo.append( "<SCRIPT>");
        sCampo.append( " function validaFecha" + stxtMes +"(forma){ ");
        sCampo.append(  "    opcact = forma."+stxtMes+".selectedIndex;");
        sCampo.append(  "    opcdia = forma."+stxtDia+".selectedIndex;");
        sCampo.append(  "    if( opcact== 3 || opcact== 5 || opcact== 8 || opcact== 10)");
        sCampo.append(  "       if( opcdia > 29) ");
        sCampo.append(  "           alert(\"Error "+stxtTexto+" \");");
        sCampo.append(  "    if( opcact== 1)");
        sCampo.append(  "       if( opcdia > 27) ");
        sCampo.append(  "           alert(\"Error "+stxtTexto+" \");");
        sCampo.append(  " }");
        sCampo.append( "</SCRIPT>");


        sCampo.append("<SELECT NAME=" + stxtAnio + ">");
        for (int k = intano1; k <= intano2; k++) {
            sel = "";
            if (k == anio1) {
                sel = "SELECTED";
            }
            sCampo.append("<OPTION VALUE=" + k + " " + sel + ">" + k);
        }
        sCampo.append("</SELECT>");

        if (bOb) {
            camposObligatorios.add(new Campo(stxtDia,'s',stxtTexto));
            camposObligatorios.add(new Campo(stxtMes,'s',stxtTexto));
            camposObligatorios.add(new Campo(stxtAnio,'s',stxtTexto));
            sCampo.append("*");
        }

        return sCampo;
    }


    /**
     * Metodo que despliega en una forma HTML las opciones para manejar las fechas desde stxtDia hasta stxtAnio (los compos del dia, mes y anio son select)
     * @param   stxtDia   Nombre de la caja de drop dowm que manejara el dia de la fecha
     * @param   stxtMes   Nombre de la caja de drop dowm que manejara el mes de la fecha
     * @param   stxtAnio   Nombre de la caja de drop dowm que manejara el anio de la fecha
     * @param   stxtTexto   Titulo con el que se referencia el campo que manejara la fecha
     * @param   dia1   Dia de la fecha que aparece seleccionado
     * @param   mes1   Mes de la fecha que aparece seleccionado
     * @param   anio1   Anio de la fecha que aparece seleccionado
     * @param   intano1   Anio inicial de la fecha que se quiere configurar
     * @param   intano2   Anio final de la fecha que se quiere configurar
     * @param   bOb   Indica si es obligatorio escribir la fecha.
     * @param   idioma   Idioma.
     * @return   Cadena con las opciones para seleccionar o dar un valor a la fecha.
     */
    public static StringBuffer campoFecha(String stxtDia, String stxtMes, String stxtAnio, String stxtTexto, int dia1, int mes1, int anio1, int intano1, int intano2, boolean bOb, char idioma) {
        StringBuffer sCampo = new StringBuffer();
        String sel = null;
        HashMultilen meses = new HashMultilen(WGeneral.
                tomarMultilenguaje("00", "interface", idioma));

        sCampo.append("<SELECT NAME=" + stxtDia + " onChange=\"return validaFecha"+stxtMes+"(this.form);\" >");
        for (int i = 1; i <= 31; i++) {
            sel = "";
            if (i == dia1)
                sel = "SELECTED";
            sCampo.append("<OPTION VALUE=" + i + " " + sel + ">" + i);
        }
        sCampo.append("</SELECT>");

        sCampo.append("<SELECT NAME=" + stxtMes + " onChange=\"return validaFecha"+stxtMes+"(this.form);\">");
        for (int j = 1; j <= 12; j++) {
            sel = "";
            if (j == mes1)
               sel = "SELECTED";
            sCampo.append("<OPTION VALUE=" + j + " " + sel + ">" +
                          meses.get(String.valueOf(j)));
        }
        sCampo.append("</SELECT>");

        sCampo.append( "<SCRIPT>");
        sCampo.append( " function validaFecha" + stxtMes +"(forma){ ");
        sCampo.append(  "    opcact = forma."+stxtMes+".selectedIndex;");
        sCampo.append(  "    opcdia = forma."+stxtDia+".selectedIndex;");
        sCampo.append(  "    if( opcact== 3 || opcact== 5 || opcact== 8 || opcact== 10)");
        sCampo.append(  "       if( opcdia > 29) ");
        sCampo.append(  "           alert(\"Error "+stxtTexto+" \");");
        sCampo.append(  "    if( opcact== 1)");
        sCampo.append(  "       if( opcdia > 27) ");
        sCampo.append(  "           alert(\"Error "+stxtTexto+" \");");
        sCampo.append(  " }");
        sCampo.append( "</SCRIPT>");


        sCampo.append("<SELECT NAME=" + stxtAnio + ">");
        for (int k = intano1; k <= intano2; k++) {
            sel = "";
            if (k == anio1) {
                sel = "SELECTED";
            }
            sCampo.append("<OPTION VALUE=" + k + " " + sel + ">" + k);
        }
        sCampo.append("</SELECT>");

        if (bOb) {
            camposObligatorios.add(new Campo(stxtDia,'s',stxtTexto));
            camposObligatorios.add(new Campo(stxtMes,'s',stxtTexto));
            camposObligatorios.add(new Campo(stxtAnio,'s',stxtTexto));
            sCampo.append("*");
        }

        return sCampo;
    }



    /**
     * Metodo que despliega en una forma HTML las opciones para manejar las fechas desde stxtDia hasta stxtAnio (los compos del dia, mes y anio son select)
     * @param   stxtDia   Nombre de la caja de drop dowm que manejara el dia de la fecha
     * @param   stxtMes   Nombre de la caja de drop dowm que manejara el mes de la fecha
     * @param   stxtAnio   Nombre de la caja de drop dowm que manejara el anio de la fecha
     * @param   stxtTexto   Titulo con el que se referencia el campo que manejara la fecha
     * @param   anoinicial   Anio inicial, el cual aparece seleccionado
     * @param   anofinal   Anio final de la fecha que se quiere configurar
     * @param   bOb   Indica si es obligatorio escribir la fecha.
     * @return   Cadena con las opciones para seleccionar o dar un valor a la fecha.
     */
    public static StringBuffer campoFecha(String stxtDia, String stxtMes, String stxtAnio, String stxtTexto, int anoinicial, int anofinal, boolean bOb)
    {
        StringBuffer sCampo=new StringBuffer();
        sCampo.append("<SELECT NAME="+stxtDia+">");
        sCampo.append("<OPTION VALUE="+1+" SELECTED>"+1);
        for (int i=2; i<=31;i++)
           sCampo.append("<OPTION VALUE="+i+">"+i);
        sCampo.append("</SELECT>");
        sCampo.append("<SELECT NAME="+stxtMes+">");
        sCampo.append("<OPTION VALUE="+1+" SELECTED>"+1);
        for (int j=2; j<=12;j++)
           sCampo.append("<OPTION VALUE="+j+">"+j);
        sCampo.append("</SELECT>");
        sCampo.append("<SELECT NAME="+stxtAnio+">");
        sCampo.append("<OPTION VALUE="+anoinicial+" SELECTED>"+anoinicial);
        for (int k=anoinicial+1; k<=anofinal;k++)
           sCampo.append("<OPTION VALUE="+k+">"+k);
        sCampo.append("</SELECT>");
        if (bOb)
        {  camposObligatorios.add(new Campo(stxtDia,'s',stxtTexto));
           camposObligatorios.add(new Campo(stxtMes,'s',stxtTexto));
           camposObligatorios.add(new Campo(stxtAnio,'s',stxtTexto));
           sCampo.append("*");
        }
      return sCampo;
    }

    /**
     * Metodo el cual retorna un campo fecha en el formato dd/mm/aaaa -->ejemplo 14/02/2001
     * @param atxtDia   Nombre de la caja de texto que manejara la fecha
     * @param atxtTexto   Titulo con el que se referencia el campo que manejara la fecha
     * @param idinitxt   Anio minimo permitido
     * @param idfintxt   Anio maximo permitido
     * @param adat   Valor inicial del campo, en el formato dd/mm/aaaa
     * @param anot   Indica si es obligatorio escribir la fecha.
     * @param fechaactual  Valor que se pasa a la validacion; si es nulo o vacio se usa "N".
     * @return   Cadena que retorna un campo el cual permite digitar la fecha.
     */
    public static String campoFechaCompleta(String atxtDia, String atxtTexto,
                                         float idinitxt, float idfintxt, String adat, boolean anot,String fechaactual)
    {
           String sCampo=null;

           if (fechaactual == null || fechaactual.equals("null") || fechaactual.equals("")){
               fechaactual="N";
           }
           if(adat == "")
           sCampo="<INPUT TYPE=TEXT NAME=\""+atxtDia+"\" SIZE=10 MAXLENGTH=10"
                        +" onChange=\"return validarFechaCompleta(this,'"+ idinitxt +"',"+idfintxt+",'"+atxtTexto+"',"+anot+",'"+fechaactual+"');\"  >"+" dd/mm/aaaa ";
           else
           sCampo="<INPUT TYPE=TEXT NAME=\""+atxtDia+"\" SIZE=10 MAXLENGTH=10 VALUE=\""+codificarHtml(adat)+"\""
                        +" onChange=\"return validarFechaCompleta(this,'"+ idinitxt +"',"+idfintxt+",'"+atxtTexto+"',"+anot+",'"+fechaactual+"');\"  >"+" dd/mm/aaaa ";

           if (anot)
           {  camposObligatorios.add(new Campo(atxtDia,'t',atxtTexto));
              sCampo=sCampo+"*";
           }
          return sCampo;
    }


    /**
     * Metodo que retorna un campo del tipo select con los elementos ordenados por descripcion, sin la opcion "Seleccione...", si mandatorio es true o sea si es obligatorio, se pondra * para indicar que el campo es obligatorio
     * @param   anombre   Nombre del campo que se desea hacer
     * @param   atitulo   Es el nombre con el cual se llamra para las validacines en el JavaScript
     * @param   ah   Hashtable el cual contiene la coleccion de elementos con los cuales debe de poblar este campo el cual tiene el formato (clave del elemento, descripcion)
     * @param   asel   Valor que se desea dejar seleccionado por defecto, este se buscara dentro del ah
     * @param   anot   Indica si el campo a manejar es indicado como obligatorio por defaecto
     * @return   Cadena con todo el tag completo de select con los datos que se le enviaran
     */
    public static String campoSelectSinSeleccione (String anombre, String atitulo,
                                        Hashtable ah,  String asel, boolean anot)
    {

       String sCampo=null;
       String sel="";
       boolean selbool = false;
       int i = 0;
       String[] alloptions = new String[ah.size()];

       if (anot)
          sCampo="<SELECT NAME=\""+anombre+"\" onChange=\"return validarSelect(this,'"
                 +atitulo+"',"+anot+" );\">";
       else
          sCampo="<SELECT NAME=\""+anombre+"\" >";

       Enumeration enumeration = ah.keys();
       String clave="";
       String elm_clave="";
       while (enumeration.hasMoreElements())
       {
          clave=(String)enumeration.nextElement();
          elm_clave=(String)ah.get(clave);
          String valaux = elm_clave +"###"+ clave;
          alloptions[i] = valaux;
          i++;
       }
       Arrays.sort(alloptions);
       for (int k = 0; k < alloptions.length; k++) {
               Vector outmulti = WManipularString.separadores(alloptions[k],"###");
               String elm_descr = (String)outmulti.get(0);
               String elm_clavef = (String)outmulti.get(1);
          if (asel.equals(elm_clavef))
          {
             sel="SELECTED";
             selbool = true;
          }
          else
             sel="";
          sCampo+="<OPTION VALUE=\""+elm_clavef+"\" "+sel+">"+ elm_descr;
       }

       if (selbool) sel="";
       else  sel = "SELECTED";

       sCampo+="</SELECT>";

       if (anot)
       {  camposObligatorios.add(new Campo(anombre,'s',atitulo));
          sCampo+="*";
       }
      return sCampo;
    }


    /**
     * Metodo que retorna un campo del tipo select con los elementos ordenados por descripcion y la opcion "Seleccione...", si mandatorio es true o sea si es obligatorio, se pondra * para indicar que el campo es obligatorio
     * @param   anombre   Nombre del campo que se desea hacer
     * @param   atitulo   Es el nombre con el cual se llamra para las validacines en el JavaScript
     * @param   ah   Hashtable el cual contiene la coleccion de elementos con los cuales debe de poblar este campo el cual tiene el formato (clave del elemento, descripcion)
     * @param   asel   Valor que se desea dejar seleccionado por defecto, este se buscara dentro del ah
     * @param   anot   Indica si el campo a manejar es indicado como obligatorio por defaecto
     * @return   Cadena con todo el tag completo de select con los datos que se le enviaran
     */
    public static String campoSelect (String anombre, String atitulo,
                                        Hashtable ah,  String asel, boolean anot)
    {
       String sCampo=null;
       String sel="";
       boolean selbool = false;
       int i = 0;
       String[] alloptions = new String[ah.size()];

       sCampo="<SELECT NAME=\""+anombre+"\" onChange=\"return validarSelect(this,'"
              +atitulo+"',"+anot+" );\">";

       Enumeration enumeration = ah.keys();
       String clave="";
       String elm_clave="";
       while (enumeration.hasMoreElements())
       {
          clave=(String)enumeration.nextElement();
          elm_clave=(String)ah.get(clave);
          String valaux = elm_clave +"%"+ clave;
          alloptions[i] = valaux;
          i++;
       }
       Arrays.sort(alloptions);
       for (int k = 0; k < alloptions.length; k++) {
               Vector outmulti = WManipularString.separadores(alloptions[k],"%");
               String elm_descr = (String)outmulti.get(0);
               String elm_clavef = (String)outmulti.get(1);
               if (asel.equals(elm_clavef))
               {
                  sel="SELECTED";
                  selbool = true;
               }
               else
                  sel="";
               sCampo+="<OPTION VALUE=\""+elm_clavef+"\" "+sel+">"+ elm_descr;
       }

       if (selbool) sel="";
       else  sel = "SELECTED";

       sCampo+="<OPTION VALUE=seleccione "+sel+"> Seleccione...";
       sCampo+="</SELECT>";

       if (anot)
       {  camposObligatorios.add(new Campo(anombre,'s',atitulo));
          sCampo+="*";
       }
      return sCampo;
    }

    /**
     * Metodo que retorna un campo del tipo select de bancos, junto con una caja de texto para digitar el codigo del banco, si mandatorio es true o sea si es obligatorio, se pondra * para indicar que el campo es obligatorio
     * @param   anombre   Nombre del campo que se desea hacer
     * @param   atitulo   Es el nombre con el cual se llamra para las validacines en el JavaScript
     * @param   ah   Hashtable el cual contiene la coleccion de elementos con los cuales debe de poblar este campo el cual tiene el formato (clave del elemento, descripcion)
     * @param   asel   Valor que se desea dejar seleccionado por defecto, este se buscara dentro del ah
     * @param   anot   Indica si el campo a manejar es indicado como obligatorio por defaecto
     * @return   Cadena con todo el tag completo de select con los datos que se le enviaran
     */
    public static String campoSelectBanco (String anombre, String atitulo,
                                        Hashtable ah,  String asel, boolean anot)
    {
       String sCampo=null;
       String funcion="";

       funcion+= "<script>\n";
       funcion+= "\tvar caracterBanco = 0; \n";
       funcion+= "function codigobanco()\n";
       funcion+= "{\tvar contador = 0;var seleccion = 0;\n";
       funcion+= "\tvar str = document.form1.codbanco.value ;\n";
       funcion+= "\tvar reg1 = /^[0-9]+$/ ; \n";
       funcion+= "\tif( !reg1.test(str) && str.length == 2 ) \n";
       funcion+= "\t{ \n";
       funcion+= "\t\tif( caracterBanco != 1 ) \n";
       funcion+= "\t\t{ caracterBanco = 1;\n";
       funcion+= "\t\t\talert(\"El código del banco es un valor Númerico\"); \n";
       funcion+= "\t\t}\t\n";
       funcion+= "\t\telse \n";
       funcion+= "\t\t{ caracterBanco = 0;\n";
       funcion+= "\t\t}\t\n";
       funcion+= "\t}\t\n";
       funcion+= "\tfor(var i=0;i<document.form1.banco.length;i++)\n";
       funcion+= " \t{\n";
       funcion+= " \t\tif(document.forms[0].banco[i].value == 'seleccione')\n";
       funcion+= "   \t{\n";
       funcion+= "     \t\tseleccion = i;\n";
       funcion+= "   \t}\n";
       funcion+= " \t}\n";
       funcion+= "\tfor(var i=0;i<document.form1.banco.length;i++)\n";
       funcion+= " \t{\n";
       funcion+= " \t\tif(document.forms[0].banco[i].value == document.form1.codbanco.value + ' ')\n";
       funcion+= "   \t{\n";
       funcion+= "     \t\tdocument.forms[0].banco.selectedIndex = i;contador++;\n";
       funcion+= "   \t}\n";
       funcion+= " \t}if(contador == 0){document.forms[0].banco.selectedIndex = seleccion;}\n";
       funcion+= "}\n";
       funcion+= "function numerocodigobanco()\n";
       funcion+= "{\n";
       funcion+= "\tif(document.forms[0].banco[document.forms[0].banco.selectedIndex].value == 'seleccione')\n";
       funcion+= "\t{\n";
       funcion+= "\t\tdocument.form1.codbanco.value = '';\n";
       funcion+= "\t}\n";
       funcion+= "\telse\n";
       funcion+= "\t{\n";
       funcion+= "\t\tdocument.form1.codbanco.value = document.forms[0].banco[document.forms[0].banco.selectedIndex].value;\n";
       funcion+= "\t}\n";
       funcion+= "}\n";
       funcion+= "</script>\n";

       String sel="";
       boolean selbool = false;

       sCampo=funcion+"<input type\"text\" name=\"codbanco\" size=2 maxlength=2 onBlur=\"javascript:codigobanco();\" onKeyUp=\"javascript:codigobanco();\" >"+"<SELECT NAME="+anombre+" onChange=\"javascript:numerocodigobanco();\">";
       Enumeration enumeration = ah.keys();
       String clave = "";

       while (enumeration.hasMoreElements())
       {
          clave=(String)enumeration.nextElement();
          if (asel.equals(clave)) {
             sel="SELECTED";
             selbool = true;
          }
          else
          {
             sel="";
          }
          sCampo+="<OPTION VALUE=\""+clave+"\" "+sel+">"+ (String)ah.get(clave);
       }

       if (selbool) sel="";
       else  sel = "SELECTED";

       sCampo+="<OPTION VALUE=seleccione "+sel+"> Seleccione...";
       sCampo+="</SELECT>";

       if (anot)
       {  camposObligatorios.add(new Campo(anombre,'s',atitulo));
          sCampo+="*";
       }
      return sCampo;
    }


    /**
     * Metodo que retorna un campo del tipo select de solicitudes, junto con una caja de texto para digitar el codigo de la solicitud, si mandatorio es true o sea si es obligatorio, se pondra * para indicar que el campo es obligatorio
     * @param   anombre   Nombre del campo que se desea hacer
     * @param   atitulo   Es el nombre con el cual se llamra para las validacines en el JavaScript
     * @param   ah   Hashtable el cual contiene la coleccion de elementos con los cuales debe de poblar este campo el cual tiene el formato (clave del elemento, descripcion)
     * @param   asel   Valor que se desea dejar seleccionado por defecto, este se buscara dentro del ah
     * @param   anot   Indica si el campo a manejar es indicado como obligatorio por defaecto
     * @return   Cadena con todo el tag completo de select con los datos que se le enviaran
     */
    public static String campoSelectSolicitud (String anombre, String atitulo,
                                        Hashtable ah,  String asel, boolean anot)
    {
       String sCampo=null;
       String funcion="";

       funcion+= "<script>\n";
       funcion+= "\tvar caracterBanco = 0; \n";
       funcion+= "function codigosolicitud()\n";
       funcion+= "{\tvar contador = 0;var seleccion = 0;\n";
       funcion+= "\tvar str = document.form1.codsolicitud.value ;\n";
       funcion+= "\tvar reg1 = /^[0-9]+$/ ; \n";
       funcion+= "\tif( !reg1.test(str)) \n";
       funcion+= "\t{ \n";
       funcion+= "\t\tif( caracterBanco != 1 ) \n";
       funcion+= "\t\t{ caracterBanco = 1;\n";
       funcion+= "\t\t\talert(\"El código de la solicitud es un valor Númerico\"); \n";
       funcion+= "\t\t}\t\n";
       funcion+= "\t\telse \n";
       funcion+= "\t\t{ caracterBanco = 0;\n";
       funcion+= "\t\t}\t\n";
       funcion+= "\t}\t\n";
       funcion+= "\tfor(var i=0;i<document.form1.TSOLICITUD.length;i++)\n";
       funcion+= " \t{\n";
       funcion+= " \t\tif(document.forms[0].TSOLICITUD[i].value == 'seleccione')\n";
       funcion+= "   \t{\n";
       funcion+= "     \t\tseleccion = i;\n";
       funcion+= "   \t}\n";
       funcion+= " \t}\n";
       funcion+= "\tfor(var i=0;i<document.form1.TSOLICITUD.length;i++)\n";
       funcion+= " \t{\n";
       funcion+= " \t\tif(document.forms[0].TSOLICITUD[i].value == document.form1.codsolicitud.value)\n";
       funcion+= "   \t{\n";
       funcion+= "     \t\tdocument.forms[0].TSOLICITUD.selectedIndex = i;contador++;\n";
       funcion+= "   \t}\n";
       funcion+= " \t}\n";
       funcion+= "if(contador == 0){document.forms[0].TSOLICITUD.selectedIndex = seleccion;}\n";
       funcion+= "}\n";
       funcion+= "function numerocodigosolicitud()\n";
       funcion+= "{\n";
       funcion+= "\tif(document.forms[0].TSOLICITUD[document.forms[0].TSOLICITUD.selectedIndex].value == 'seleccione')\n";
       funcion+= "\t{\n";
       funcion+= "\t\tdocument.form1.codsolicitud.value = '';\n";
       funcion+= "\t}\n";
       funcion+= "\telse\n";
       funcion+= "\t{\n";
       funcion+= "\t\tdocument.form1.codsolicitud.value = document.forms[0].TSOLICITUD[document.forms[0].TSOLICITUD.selectedIndex].value;\n";
       funcion+= "\t}\n";
       funcion+= "}\n";
       funcion+= "</script>\n";

       String sel="";
       boolean selbool = false;

       sCampo=funcion+"<input type\"text\" name=\"codsolicitud\" size=2 maxlength=2 onBlur=\"javascript:codigosolicitud();\" onKeyUp=\"javascript:codigosolicitud();\" >"+"<SELECT NAME="+anombre+" onChange=\"javascript:numerocodigosolicitud();\">";
       Enumeration enumeration = ah.keys();
       String clave = "";

       while (enumeration.hasMoreElements())
       {
          clave=(String)enumeration.nextElement();
          if (asel.equals(clave)) {
             sel="SELECTED";
             selbool = true;
          }
          else
          {
             sel="";
          }
          sCampo+="<OPTION VALUE=\""+clave+"\" "+sel+">"+ (String)ah.get(clave);
       }

       if (selbool) sel="";
       else  sel = "SELECTED";

       sCampo+="<OPTION VALUE=seleccione "+sel+"> Seleccione...";
       sCampo+="</SELECT>";

       if (anot)
       {  camposObligatorios.add(new Campo(anombre,'s',atitulo));
          sCampo+="*";
       }
      return sCampo;
    }



    /**
     * Metodo que retornara un campo tipo Checkbox con los elementos ah y el titulo atitulo, ademas anot indica si el campo es obligatorio.
     * @param   anombre   Nombre del checkbox
     * @param   atitulo   Titulo del campo el cual se utilizara para referenciar en los mensajes de error
     * @param   ah   Hashtable con los elementos, que se desean mostrar
     * @param   asel   Valor que se desea que aparezca como seleccionadoen el campo
     * @param   anot   Flag que indica si el campo es obligatorio
     * @return   Cadena con los checkbox
     */
    public static String campoCheck (String anombre, String atitulo,
                                        Hashtable ah,  String asel, boolean anot)
    {
       String sCampo="";
       String sel="";
       boolean selbool = false;

       Enumeration enumeration = ah.keys();
       String clave="";
       while (enumeration.hasMoreElements())
       {
          clave=(String)enumeration.nextElement();
          if (asel.equals(clave))
          { sel="CHECKED";
            selbool = true;
          }
          else
            sel="";
          sCampo+="<INPUT TYPE=CHECKBOX NAME=\""+anombre+"\" VALUE=\""+clave+"\" "+sel+">"+(String)ah.get(clave);
       }
       if (anot)
       {  camposObligatorios.add(new Campo(anombre,'c',atitulo));
       }
      return sCampo;
    }

    /**
     * Metodo que retornara un campo tipo Radio con los elementos ah y el titulo atitulo, ademas anot indica si el campo es obligatorio.
     * @param   anombre   Nombre del radio
     * @param   atitulo   Titulo del campo el cual se utilizara para referenciar en los mensajes de error
     * @param   ah   Hashtable con los elementos, que se desean mostrar
     * @param   asel   Valor que se desea que aparezca como seleccionadoen el campo
     * @param   anot   Flag que indica si el campo es obligatorio
     * @return   Cadena con los radio, precedidos por su clave
     */
    public static String campoRadio (String anombre, String atitulo,
                                        Hashtable ah,  String asel, boolean anot)
    {
       String sCampo="";
       String sel="";
       boolean selbool = false;
       int cycle = 1;

       Enumeration enumeration = ah.keys();
       String clave="";
       while (enumeration.hasMoreElements())
       {
          clave=(String)enumeration.nextElement();
          if (asel.equals(clave))
          { sel="CHECKED";
            selbool = true;
          }
          else if (!selbool && cycle==ah.size() ) {
                  sel="CHECKED";
                  selbool = true;
               }
          else sel="";

          sCampo+=clave+"<INPUT TYPE=RADIO NAME=\""+anombre+"\" VALUE=\""+clave+"\" "+sel+">";
          cycle = cycle + 1;
       }
       if (anot)
       {  camposObligatorios.add(new Campo(anombre,'c',atitulo));
        }
      return sCampo;
    }

    /**
     * Metodo que retornara un campo tipo Radio con los elementos ah y el titulo atitulo, ademas anot indica si el campo es obligatorio.
     * @param   anombre   Nombre del radio
     * @param   atitulo   Titulo del campo el cual se utilizara para referenciar en los mensajes de error
     * @param   ah   Hashtable con los elementos, que se desean mostrar
     * @param   asel   Valor que se desea que aparezca como seleccionadoen el campo
     * @param   anot   Flag que indica si el campo es obligatorio
     * @return   Cadena con los radio, precedidos por su descripcion
     */
    public static String campoRadioValor (String anombre, String atitulo,
                                        Hashtable ah,  String asel, boolean anot)
    {
       String sCampo="";
       String sel="";
       boolean selbool = false;
       int cycle = 1;

       Enumeration enumeration = ah.keys();
       String clave="";
       String elm_clave="";
       while (enumeration.hasMoreElements())
       {
          clave=(String)enumeration.nextElement();
          elm_clave=(String)ah.get(clave);
          if (asel.equals(clave))
          { sel="CHECKED";
            selbool = true;
          }
          else if (!selbool && cycle==ah.size() ) {
                  sel="CHECKED";
                  selbool = true;
               }
          else sel="";

          sCampo+=elm_clave+"<INPUT TYPE=RADIO NAME=\""+anombre+"\" VALUE=\""+clave+"\" "+sel+">";
          cycle = cycle + 1;
       }
       if (anot)
       {  camposObligatorios.add(new Campo(anombre,'c',atitulo));
        }
      return sCampo;
    }

    /**
     * Metodo para ingresar un campo tipo numero.
     * @param   anombre   Nombre del campo
     * @param   atitulo   Titulo con el cual se hara referencia al campo
     * @param   anchoc   Ancho en caracteres que se desea disponer para el campo
     * @param   anchom   Ancho maximo de caracteres que se permitira ingresar en el campo de texto
     * @param   digitos   Ancho en digitos
     * @param   decimales   Anchos en decimales
     * @param   min   Valor mimimo que puede tener este campo
     * @param   max   Valor maximo que puede tener este campo
     * @param   aval   Valor que se desea que aparezca por defecto en el campo
     * @param   anot   Indica si el campo es obligatorio
     * @return   Cadena con el formato tipo numero
     */
    public static String campoNumero(String anombre,String atitulo,
                                  int anchoc, int anchom, int digitos, int decimales,
                                  float min, float max, String aval, boolean anot)
    {
           String sCampo=null;

           if(aval == "")
           sCampo="<INPUT TYPE=TEXT NAME=\""+anombre+"\" SIZE="+anchoc+" MAXLENGTH="+anchom
                        +" onChange=\"return validarNumero(this,'"+atitulo+"',"+digitos+","+decimales+","+min+","+max+","+anot+" );\" > ";
           else
           sCampo="<INPUT TYPE=TEXT NAME=\""+anombre+"\" SIZE="+anchoc+" MAXLENGTH="+anchom+" VALUE=\""+codificarHtml(aval)+"\""
                        +" onChange=\"return validarNumero(this,'"+atitulo+"',"+digitos+","+decimales+","+min+","+max+","+anot+" );\" > ";

           if (anot)
           {  camposObligatorios.add(new Campo(anombre,'t',atitulo));
              sCampo=sCampo+"*";
           }
          return sCampo;
    }


    /**
     * Metodo para ingresar un campo tipo telefono.
     * @param   anombre   Nombre del campo
     * @param   atitulo   Titulo con el cual se hara referencia al campo
     * @param   anchoc   Ancho en caracteres que se desea disponer para el campo
     * @param   anchom   Ancho maximo de caracteres que se permitira ingresar en el campo de texto
     * @param   digitos   Ancho en digitos
     * @param   decimales   Anchos en decimales
     * @param   min   Valor mimimo que puede tener este campo
     * @param   max   Valor maximo que puede tener este campo
     * @param   aval   Valor que se desea que aparezca por defecto en el campo
     * @param   anot   Indica si el campo es obligatorio
     * @return   Cadena con el formato tipo telefono
     */
    public static String campoTelefono(String anombre,String atitulo,
                                  int anchoc, int anchom, int digitos, int decimales,
                                  float min, float max, String aval, boolean anot)
    {
           String sCampo=null;

           if(aval == "")
           sCampo="<INPUT TYPE=TEXT NAME=\""+anombre+"\" SIZE="+anchoc+" MAXLENGTH="+anchom
                        +" onChange=\"return validarTelefono(this,'"+atitulo+"',"+digitos+","+decimales+","+min+","+max+","+anot+" );\" > ";
           else
           sCampo="<INPUT TYPE=TEXT NAME=\""+anombre+"\" SIZE="+anchoc+" MAXLENGTH="+anchom+" VALUE=\""+codificarHtml(aval)+"\""
                        +" onChange=\"return validarTelefono(this,'"+atitulo+"',"+digitos+","+decimales+","+min+","+max+","+anot+" );\" > ";

           if (anot)
           {  camposObligatorios.add(new Campo(anombre,'t',atitulo));
              sCampo=sCampo+"*";
           }
          return sCampo;
    }


    /**
     * Metodo para ingresar un campo tipo texto.
     * @param   anombre   Nombre del campo
     * @param   atitulo   Titulo con el cual se hara referencia al campo
     * @param   anchoc   Ancho en caracteres que se desea disponer para el campo
     * @param   anchom   Ancho maximo de caracteres que se permitira ingresar en el campo de texto
     * @param   adicional   Caracteres que se pueden usar adicionalmente, para el manejo de ejemplo de caracteres especiales
     * @param   aval   Valor que se desea que aparezca por defecto en el campo
     * @param   anot   Indica si el campo es obligatorio
     * @return   Cadena con el formato tipo texto
     */
    public static String campoTexto(String anombre,String atitulo,
                        int anchoc, int anchom, String adicional, String aval, boolean anot)
    {
           String sCampo=null;
           if(aval == "")
           sCampo="<INPUT TYPE=TEXT NAME=\""+anombre+"\" SIZE="+anchoc+" MAXLENGTH="+anchom
                        +" onChange=\"return validarTexto(this,'"+atitulo+"','"+adicional+"',"+anot+");\" > ";
           else
           sCampo="<INPUT TYPE=TEXT NAME=\""+anombre+"\" SIZE="+anchoc+" MAXLENGTH="+anchom+" VALUE=\""+codificarHtml(aval)+"\""
                        +" onChange=\"return validarTexto(this,'"+atitulo+"','"+adicional+"',"+anot+");\" > ";

          if (anot)
          {  camposObligatorios.add(new Campo(anombre,'t',atitulo));
             sCampo=sCampo+"*";
          }
          return sCampo;
    }

    
    
    /**
     * Metodo para ingresar un campo tipo texto.
     * @param   anombre   Nombre del campo
     * @param   atitulo   Titulo con el cual se hara referencia al campo
     * @param   anchoc   Ancho en caracteres que se desea disponer para el campo
     * @param   anchom   Ancho maximo de caracteres que se permitira ingresar en el campo de texto
     * @param   caracteres   Caracteres que se pueden usar adicionalmente los cuales se pueden señalar con -x o x-
     * @param   aval   Valor que se desea que aparezca por defecto en el campo
     * @param   anot   Indica si el campo es obligatorio
     * @param   acaracteres   Texto con los caracteres permitidos que se muestra en el mensaje de error
     * @return   Cadena con el formato tipo texto
     */
    public static String campoTextoCaracteres ( String anombre, String atitulo,
    			int anchoc, int anchom, String caracteres, String aval,
    			boolean anot, String acaracteres )
    {
    	String sCampo=null;
    	if ( aval == "" )
    	{
    		sCampo="<INPUT TYPE=TEXT NAME=\""+anombre+"\" SIZE="+anchoc+" MAXLENGTH="+anchom
            			+" onChange=\"return validarCaracteres(this, '"+atitulo+"', '"+caracteres+"', "+anot+", '"+acaracteres+"');\" > ";
    	}
    	else
    	{
    		sCampo="<INPUT TYPE=TEXT NAME=\""+anombre+"\" SIZE="+anchoc+" MAXLENGTH="+anchom+" VALUE=\""+codificarHtml(aval)
            			+"\" onChange=\"return validarCaracteres(this, '"+atitulo+"','"+caracteres+"',"+anot+", '"+acaracteres+"');\" > ";
    	}

    	if ( anot )
    	{
    		camposObligatorios.add(new Campo(anombre,'t',atitulo));
    		sCampo = sCampo + "*";
    	}
    	return sCampo;
    }

    
    /**
     * Metodo para ingresar un campo tipo texto sin espacios en blanco.
     * @param   anombre   Nombre del campo
     * @param   atitulo   Titulo con el cual se hara referencia al campo
     * @param   anchoc   Ancho en caracteres que se desea disponer para el campo
     * @param   anchom   Ancho maximo de caracteres que se permitira ingresar en el campo de texto
     * @param   adicional   Caracteres que se pueden usar adicionalmente, para el manejo de ejemplo de caracteres especiales
     * @param   aval   Valor que se desea que aparezca por defecto en el campo
     * @param   anot   Indica si el campo es obligatorio
     * @return   Cadena con el formato tipo texto
     */
    public static String campoTextoSinBlanco(String anombre,String atitulo,
                        int anchoc, int anchom, String adicional, String aval, boolean anot)
    {
           String sCampo=null;
           if(aval == "")
           sCampo="<INPUT TYPE=TEXT NAME=\""+anombre+"\" SIZE="+anchoc+" MAXLENGTH="+anchom
                        +" onChange=\"return validarTextoSinBlanco(this,'"+atitulo+"','"+adicional+"',"+anot+");\" > ";
           else
           sCampo="<INPUT TYPE=TEXT NAME=\""+anombre+"\" SIZE="+anchoc+" MAXLENGTH="+anchom+" VALUE=\""+codificarHtml(aval)+"\""
                        +" onChange=\"return validarTextoSinBlanco(this,'"+atitulo+"','"+adicional+"',"+anot+");\" > ";

          if (anot)
          {  camposObligatorios.add(new Campo(anombre,'t',atitulo));
             sCampo=sCampo+"*";
          }
          return sCampo;
    }


    /**
     * Metodo para ingresar un campo tipo campo de area de texto
     * @param   anombre   Nombre del campo
     * @param   atitulo   Titulo con el cual se hara referencia al campo
     * @param   acols   Columnas de caracteres del campo de texto
     * @param   arows   Renglones de caracteres del campo de texto
     * @param   acharacters   Cantidad de caracteres que se pueden ingresar en el campo de texto
     * @param   aadicional   Caracteres que se pueden ingresar adicionalmente
     * @param   aval   Valor con el que se desea dejar el campo de texto por defecto
     * @param   anot   Indica si el campo es obligatorio
     * @return   Cadena con el nuevo tipo de campo
     */
    public static String campoTextoArea(String anombre,String atitulo,
                        int acols, int arows, int acharacters, String aadicional, String aval, boolean anot)
    {
           String sCampo=null;

           if(aval == "")
           sCampo="<TEXTAREA NAME=\""+anombre+"\" COLS="+acols+" ROWS="+arows
                        +" onChange=\"return validarTextoArea(this,'"+atitulo+"','"+aadicional+"',"+acharacters+");\" ></TEXTAREA> ";
           else
           sCampo="<TEXTAREA NAME=\""+anombre+"\" COLS="+acols+" ROWS="+arows
                        +" onChange=\"return validarTextoArea(this,'"+atitulo+"','"+aadicional+"',"+acharacters+");\" >"+codificarHtml(aval)+"</TEXTAREA> ";

          if (anot)
          {  camposObligatorios.add(new Campo(anombre,'t',atitulo));
             sCampo=sCampo+"*";
          }
          return sCampo;
    }


    /**
     * Metodo para ingresar un campo tipo campo de area de texto
     * @param   anombre   Nombre del campo
     * @param   atitulo   Titulo con el cual se hara referencia al campo
     * @param   acols   Columnas de caracteres del campo de texto
     * @param   arows   Renglones de caracteres del campo de texto
     * @param   acharacters   Cantidad de caracteres que se pueden ingresar en el campo de texto
     * @param   aadicional   Caracteres que se pueden ingresar adicionalmente
     * @param   aval   Valor con el que se desea dejar el campo de texto por defecto
     * @param   anot   Indica si el campo es obligatorio
     * @return   Cadena con el nuevo tipo de campo
     */
    public static String campoTextoAreaCaracteres(String anombre,String atitulo,
                        int acols, int arows, int acharacters, String aadicional, String aval, boolean anot)
    {
           String sCampo=null;

           if(aval == "")
           sCampo="<TEXTAREA NAME=\""+anombre+"\" COLS="+acols+" ROWS="+arows
                        +" onChange=\"return validarTextoAreaCaracteres(this,'"+atitulo+"','"+aadicional+"',"+acharacters+");\" ></TEXTAREA> ";
           else
           sCampo="<TEXTAREA NAME=\""+anombre+"\" COLS="+acols+" ROWS="+arows
                        +" onChange=\"return validarTextoAreaCaracteres(this,'"+atitulo+"','"+aadicional+"',"+acharacters+");\" >"+codificarHtml(aval)+"</TEXTAREA> ";

          if (anot)
          {  camposObligatorios.add(new Campo(anombre,'t',atitulo));
             sCampo=sCampo+"*";
          }
          return sCampo;
    }

  
    /**
     * Metodo para ingresar un campo tipo email
     * @param   anombre   Nombre del campo
     * @param   atitulo   Titulo con el cual se hara referencia al campo
     * @param   anchoc   Ancho en caracteres que se desea disponer para el campo
     * @param   anchom   Ancho maximo de caracteres que se permitira ingresar en el campo de texto
     * @param   adicional   Caracteres que se pueden usar adicionalmente, para el manejo de ejemplo de caracteres especiales
     * @param   aval   Valor que se desea que aparezca por defecto en el campo
     * @param   anot   Indica si el campo es obligatorio
     * @return   Cadena con el formato tipo email
     */
    public static String campoEmail(String anombre,String atitulo,
                        int anchoc, int anchom, String adicional, String aval, boolean anot)
    {
           String sCampo=null;
           if(aval == "")
           sCampo="<INPUT TYPE=TEXT NAME=\""+anombre+"\" SIZE="+anchoc+" MAXLENGTH="+anchom
                        +" onChange=\"return validarEmail(this,'"+atitulo+"','"+adicional+"');\" > ";
           else
           sCampo="<INPUT TYPE=TEXT NAME=\""+anombre+"\" SIZE="+anchoc+" MAXLENGTH="+anchom+" VALUE=\""+codificarHtml(aval)+"\""
                        +" onChange=\"return validarEmail(this,'"+atitulo+"','"+adicional+"');\" > ";

          if (anot)
          {  camposObligatorios.add(new Campo(anombre,'t',atitulo));
             sCampo=sCampo+"*";
          }
          return sCampo;
    }


    /**
     * Metodo para ingresar un campo tipo alfabetico.
     * @param   anombre   Nombre del campo
     * @param   atitulo   Titulo con el cual se hara referencia al campo
     * @param   anchoc   Ancho en caracteres que se desea disponer para el campo
     * @param   anchom   Ancho maximo de caracteres que se permitira ingresar en el campo de texto
     * @param   adicional   Caracteres que se pueden usar adicionalmente, para el manejo de ejemplo de caracteres especiales
     * @param   aval   Valor que se desea que aparezca por defecto en el campo
     * @param   anot   Indica si el campo es obligatorio
     * @return   Cadena con el formato tipo alfabetico
     */
    public static String campoAlfa(String anombre,String atitulo,
                        int anchoc, int anchom, String adicional, String aval, boolean anot)
    {
           String sCampo=null;
           if(aval == "")
           sCampo="<INPUT TYPE=TEXT NAME=\""+anombre+"\" SIZE="+anchoc+" MAXLENGTH="+anchom
                        +" onChange=\"return validarAlfa(this,'"+atitulo+"','"+adicional+"',"+anot+");\" > ";
           else
           sCampo="<INPUT TYPE=TEXT NAME=\""+anombre+"\" SIZE="+anchoc+" MAXLENGTH="+anchom+" VALUE=\""+codificarHtml(aval)+"\""
                        +" onChange=\"return validarAlfa(this,'"+atitulo+"','"+adicional+"',"+anot+");\" > ";

          if (anot)
          {  camposObligatorios.add(new Campo(anombre,'t',atitulo));
             sCampo=sCampo+"*";
          }
          return sCampo;
    }


    /**
     * Metodo para ingresar un campo tipo alfabetico o numero
     * @param   anombre   Nombre del campo
     * @param   atitulo   Titulo con el cual se hara referencia al campo
     * @param   anchoc   Ancho en caracteres que se desea disponer para el campo
     * @param   anchom   Ancho maximo de caracteres que se permitira ingresar en el campo de texto
     * @param   adicional   Caracteres que se pueden usar adicionalmente, para el manejo de ejemplo de caracteres especiales
     * @param   aval   Valor que se desea que aparezca por defecto en el campo
     * @param   anot   Indica si el campo es obligatorio
     * @return   Cadena con el formato tipo alfanumerico
     */
    public static String campoSoloNumeroLetra(String anombre,String atitulo,
                        int anchoc, int anchom, String adicional, String aval, boolean anot)
    {
           String sCampo=null;

           if(aval == "")
           sCampo="<INPUT TYPE=TEXT NAME=\""+anombre+"\" SIZE="+anchoc+" MAXLENGTH="+anchom
                        +" onChange=\"return validarAlfaNumero(this,'"+atitulo+"','"+adicional+"',"+anot+");\" > ";
           else
           sCampo="<INPUT TYPE=TEXT NAME=\""+anombre+"\" SIZE="+anchoc+" MAXLENGTH="+anchom+" VALUE=\""+codificarHtml(aval)+"\""
                        +" onChange=\"return validarAlfaNumero(this,'"+atitulo+"','"+adicional+"',"+anot+");\" > ";

          if (anot)
          {  camposObligatorios.add(new Campo(anombre,'t',atitulo));
             sCampo=sCampo+"*";
          }
          return sCampo;
    }


    /**
     * Metodo para ingresar un campo tipo alfabetico oculto (clave)
     * @param   anombre   Nombre del campo
     * @param   atitulo   Titulo con el cual se hara referencia al campo
     * @param   anchoc   Ancho en caracteres que se desea disponer para el campo
     * @param   anchom   Ancho maximo de caracteres que se permitira ingresar en el campo de texto
     * @param   adicional   Caracteres que se pueden usar adicionalmente, para el manejo de ejemplo de caracteres especiales
     * @param   aval   Valor que se desea que aparezca por defecto en el campo
     * @param   anot   Indica si el campo es obligatorio
     * @return   Cadena con el formato tipo clave
     */
    public static String campoAlfaClave(String anombre,String atitulo,
                        int anchoc, int anchom, String adicional, String aval, boolean anot)
    {
           String sCampo=null;

           if(aval == "")
           sCampo="<INPUT TYPE=PASSWORD NAME=\""+anombre+"\" SIZE="+anchoc+" MAXLENGTH="+anchom
                        +"  > ";
           else
           sCampo="<INPUT TYPE=PASSWORD NAME=\""+anombre+"\" SIZE="+anchoc+" MAXLENGTH="+anchom+" VALUE=\""+codificarHtml(aval)
                        +"\" > ";

          if (anot)
          {  camposObligatorios.add(new Campo(anombre,'t',atitulo));
             sCampo=sCampo+"*";
          }
          return sCampo;
    }


    /**
     * Metodo para ingresar un campo tipo numerico oculto
     * @param   anombre   Nombre del campo
     * @param   atitulo   Titulo con el cual se hara referencia al campo
     * @param   anchoc   Ancho en caracteres que se desea disponer para el campo
     * @param   anchom   Ancho maximo de caracteres que se permitira ingresar en el campo de texto
     * @param   digitos   Ancho en digitos
     * @param   decimales   Anchos en decimales
     * @param   min   Valor mimimo que puede tener este campo
     * @param   max   Valor maximo que puede tener este campo
     * @param   aval   Valor que se desea que aparezca por defecto en el campo
     * @param   anot   Indica si el campo es obligatorio
     * @return   Cadena con el formato tipo numero
     */
    public static String campoNumeroClave(String anombre,String atitulo,
                                  int anchoc, int anchom, int digitos, int decimales,
                                  float min, float max, String aval, boolean anot)
    {
           String sCampo=null;

           if(aval == "")
           sCampo="<INPUT TYPE=PASSWORD NAME=\""+anombre+"\" SIZE="+anchoc+" MAXLENGTH="+anchom
                        +" onChange=\"return validarNumero(this,'"+atitulo+"',"+digitos+","+decimales+","+min+","+max+","+anot+" );\" > ";
           else
           sCampo="<INPUT TYPE=PASSWORD NAME=\""+anombre+"\" SIZE="+anchoc+" MAXLENGTH="+anchom+" VALUE=\""+codificarHtml(aval)+"\""
                        +" onChange=\"return validarNumero(this,'"+atitulo+"',"+digitos+","+decimales+","+min+","+max+","+anot+" );\" > ";

           if (anot)
           {  camposObligatorios.add(new Campo(anombre,'t',atitulo));
              sCampo=sCampo+"*";
           }
          return sCampo;
    }





    /**
     * Metodo en el cual se colocan las funciones de JavaScript, para hacer validaciones de todos los tipso de datos
     * definidos hasta el momento
     * @param   idioma   Idioma de los mensajes
     * @return   Cadena con todas las funciones que se utilizaron para la validacion de datos
     */
    public static StringBuffer funcionesValidacionJS(char idioma)
    {
       inicializar();
       StringBuffer js=new StringBuffer();
       Hashtable textos=WGeneral.tomarMultilenguaje("00","funcionesValidacionJS",idioma);
       js.append("<SCRIPT>");
       js.append("\n");
       js.append("function validarNumero(campo, texto, numdig, decimales, ranmin, ranmax, obligatorio)");js.append("\n");
       js.append("{ ");
       js.append(" var valorinicial;");
       js.append(" var longitud;");
       js.append(" valor = campo.value;");
       js.append(" valorinicial = valor.charAt(0);");
       js.append(" longitud = valor.length;");
       js.append(" if(valorinicial == \"-\")");
       js.append(" { ");
       js.append(" \tvalor = valor.substring(1,longitud);");
       js.append(" }");
       js.append(" else");
       js.append(" { ");
       js.append(" \tvalor = campo.value;");
       js.append(" }");
       js.append(" var num=parseFloat(valor);");js.append("\n");
       js.append(" var contapuntos=0, contadecimal=-1; ");js.append("\n");
       js.append(" if(!obligatorio && valor==\"\") return true; ");js.append("\n");
       js.append(" if(obligatorio && valor==\"\"){ alert(texto+'"+textos.get("es obligatorio")+"');campo.blur();campo.select(); return false; } ");js.append("\n");
       js.append(" for(i=0; i < valor.length ;i++) ");js.append("\n");
       js.append(" { if(contadecimal>=0) contadecimal++; ");js.append("\n");
       js.append("   if(decimales>0 && valor.charAt(i) == '.'){ contapuntos++; contadecimal=0; } ");js.append("\n");
       js.append("   if(decimales==0 && valor.charAt(i) == '.'){ alert(texto+'"+textos.get("sin decimales")+"'); campo.blur();campo.select(); return false; } ");js.append("\n");
       js.append("   if( (valor.charAt(i) < '0' || valor.charAt(i) > '9') && valor.charAt(i) != '.') ");js.append("\n");
       js.append("   {  alert(texto+' "+textos.get("es numerico")+"'); ");js.append("\n");
       js.append("\t campo.blur();campo.select();");
       js.append("      return false; ");js.append("\n");
       js.append("   } ");js.append("\n");
       js.append(" } ");js.append("\n");
       js.append(" if(contapuntos > 1){ alert(texto+' "+textos.get("maximo un caracter punto")+"');campo.blur();campo.select(); return false; } ");js.append("\n");
       js.append(" if(contadecimal>decimales) ");js.append("\n");
       js.append(" { alert(texto+' "+textos.get("maximo")+" '+decimales+' "+textos.get("digito decimal")+"');campo.blur();campo.select(); return false; } ");js.append("\n");
       js.append(" if(num < ranmin || (ranmax != -1 && num > ranmax) ) ");js.append("\n");
       js.append(" { if(ranmax != -1) texto=texto+' "+textos.get("entre")+" '+ranmin+' "+textos.get("y")+" '+ranmax; ");js.append("\n");
       js.append("   else texto=texto+' "+textos.get("minimo")+" '+ranmin; ");js.append("\n");
       js.append("   alert(texto); ");js.append("\n");
       js.append("   campo.blur();campo.select();return false; ");js.append("\n");
       js.append(" } ");js.append("\n");
       js.append(" return true; ");js.append("\n");
       js.append("} ");js.append("\n");

       js.append("function validarTextoArea(campo, mensaje, adicional, longitud )");js.append("\n");
       js.append("{ ");js.append("\n");
       js.append("var a = 0;");
       js.append("var tamano = 0;");
       js.append("var str = campo.value ; ");
       js.append("var vcaracteres =  \"a-zA-Z0-9Ññ \" + \""+"\"+adicional"+"+\""+"\" ; ");
       js.append("var reg1 = eval(\"/^[\"+vcaracteres+\"]+$/\"); ");
       js.append("if( !reg1.test(str) ) ");
       js.append("{ ");
       js.append("\talert(mensaje+\" solo acepta letras,numeros y caracteres:\" + adicional ); ");
       js.append(" \tcampo.blur();campo.select(); ");
       js.append("\treturn false;  ");
       js.append("}\t\t");
       js.append("\n");
       js.append("tamano = campo.value;");
       js.append("\n");
       js.append("a = parseInt(longitud) - tamano.length;");
       js.append("\n");
       js.append("if (a < 1) {");
       js.append("\n");
       js.append("\talert (\""+textos.get("Por favor no mas de")+" \" + longitud + \" "+textos.get("caracteres")+"\");");
       js.append("\n");
       js.append(" campo.blur();campo.select(); ");
       js.append("campo.value = tamano.substring(0,254);");
       js.append("}");
       js.append("\n");
       js.append("\treturn true; ");js.append("\n");
       js.append("}");js.append("\n");
       js.append("function validarAlfaNumero(campo, texto, adicional, obligatorio)");js.append("\n");
       js.append("{ ");
       js.append("var str = campo.value ; ");
       js.append("var reg1 = /^[a-zA-Z0-9Ññ ]+$/ ; ");
       js.append("if( !reg1.test(str) ) ");
       js.append("{ ");
       js.append("\talert(texto+\" solo acepta letras y numeros\"); ");
       js.append(" \tcampo.blur();campo.select(); ");
       js.append("\treturn false;  ");
       js.append("}\t\t");
       js.append("valor = campo.value; ");
       js.append(" if(!obligatorio && valor==\"\") return true; ");
       js.append("  if(obligatorio && valor==\"\"){ ");
       js.append("\t\talert(texto+' "+textos.get("es obligatorio")+"'); ");
       js.append(" \t\tcampo.blur();campo.select(); ");
       js.append("\t\treturn false; } ");
       js.append("   return true;  ");
       js.append("} ");
       js.append("\n");
       js.append("function validarTextoAreaCaracteres(campo, mensaje, adicional, longitud )");
       js.append("\n");
       js.append("{ ");
       js.append("\t\n");
       js.append("\tvar a = 0;");
       js.append("\tvar tamano = 0;");
       js.append("\t\n");
       js.append("\tvar str = campo.value ; ");
       js.append("\tvar reg1 = /^[a-zA-Z0-9Ññ ]+$/ ; ");
       js.append("\tif( !reg1.test(str) ) ");
       js.append("\t{ ");
       js.append("\t\talert(mensaje+\" solo acepta letras y numeros\"); ");
       js.append(" \t\tcampo.blur();campo.select(); ");
       js.append("\t}\t\t");
       js.append("\ttamano = campo.value;");
       js.append("\t\n");
       js.append("\ta = parseInt(longitud) - tamano.length;");
       js.append("\t\n");
       js.append("\tif (a < 1) {");
       js.append("\t\n");
       js.append("\t\talert (\""+textos.get("Por favor no mas de")+" \" + longitud + \" "+textos.get("caracteres")+"\");");
       js.append("\t\t\n");
       js.append(" \t\tcampo.blur();campo.select(); ");
       js.append("\t\tcampo.value = tamano.substring(0,254);");
       js.append("\t}");
       js.append("\t\n");
       js.append("\treturn true; ");
       js.append("\t\n");
       js.append("}");
       js.append("\n");
       js.append("\n");
       js.append("function validarTelefono(campo, texto, numdig, decimales, ranmin, ranmax, obligatorio)");js.append("\n");
       js.append("{ ");
       js.append(" valor = campo.value;");
       js.append("\ttamano = campo.value;");
       js.append("\t\n");
       js.append("\ta = 7 - tamano.length;");
       js.append("\t\n");
       js.append("\tif (a > 0) {");
       js.append("\t\n");
       js.append("\t\talert (texto+'  "+textos.get("es de 7 digitos")+"');");
       js.append("\t\t\n");
       js.append(" \t\tcampo.blur();campo.select(); ");
       js.append("\t\treturn false;");
       js.append("\t}");
       js.append("\t\n");
       js.append(" var num=parseFloat(valor);");js.append("\n");
       js.append(" var contapuntos=0, contadecimal=-1; ");js.append("\n");
       js.append(" if(!obligatorio && valor==\"\") return true; ");js.append("\n");
       js.append(" if(obligatorio && valor==\"\"){ alert(texto+'"+textos.get("es obligatorio")+"');campo.blur();campo.select(); return false; } ");js.append("\n");
       js.append(" for(i=0; i < valor.length ;i++) ");js.append("\n");
       js.append(" { if(contadecimal>=0) contadecimal++; ");js.append("\n");
       js.append("   if(decimales>0 && valor.charAt(i) == '.'){ contapuntos++; contadecimal=0; } ");js.append("\n");
       js.append("   if(decimales==0 && valor.charAt(i) == '.'){ alert(texto+'"+textos.get("sin decimales")+"'); campo.blur();campo.select(); return false; } ");js.append("\n");
       js.append("   if( (valor.charAt(i) < '0' || valor.charAt(i) > '9') && valor.charAt(i) != '.') ");js.append("\n");
       js.append("   {  alert(texto+' "+textos.get("es numerico")+"'); ");js.append("\n");
       js.append("\t campo.blur();campo.select();");
       js.append("      return false; ");js.append("\n");
       js.append("   } ");js.append("\n");
       js.append(" } ");js.append("\n");
       js.append(" if(contapuntos > 1){ alert(texto+' "+textos.get("maximo un caracter punto")+"');campo.blur();campo.select(); return false; } ");js.append("\n");
       js.append(" if(contadecimal>decimales) ");js.append("\n");
       js.append(" { alert(texto+' "+textos.get("maximo")+" '+decimales+' "+textos.get("digito decimal")+"');campo.blur();campo.select(); return false; } ");js.append("\n");
       js.append(" if(num < ranmin || (ranmax != -1 && num > ranmax) ) ");js.append("\n");
       js.append(" { if(ranmax != -1) texto=texto+' "+textos.get("entre")+" '+ranmin+' "+textos.get("y")+" '+ranmax; ");js.append("\n");
       js.append("   else texto=texto+' "+textos.get("minimo")+" '+ranmin; ");js.append("\n");
       js.append("   alert(texto); ");js.append("\n");
       js.append("   campo.blur();campo.select();return false; ");js.append("\n");
       js.append(" } ");js.append("\n");
       js.append(" return true; ");js.append("\n");
       js.append("} ");js.append("\n");


       js.append("function validarTexto(campo, texto, adicional, obligatorio)");js.append("\n");
       js.append("{ ");
       js.append(" valor = campo.value;");
       js.append("var str = campo.value ; ");
       js.append("var vcaracteres =  \"a-zA-Z0-9Ññ \" + \""+"\"+adicional"+"+\""+"\" ; ");
       js.append("var reg1 = eval(\"/^[\"+vcaracteres+\"]+$/\"); ");
       js.append("if( !reg1.test(str) ) ");
       js.append("{ ");
       js.append("\talert(texto+\" solo acepta letras,numeros y caracteres:\" + adicional ); ");
       js.append(" \tcampo.blur();campo.select(); ");
       js.append("\treturn false;  ");
       js.append("}\t\t");
       js.append("   if(!obligatorio && valor==\"\") return true; ");
       js.append("\t if(obligatorio && valor==\"\"){ ");
       js.append("\t\talert(texto+' "+textos.get("es obligatorio")+"'); ");
       js.append("\t\tcampo.blur();campo.select(); ");
       js.append("\t\treturn false; } ");
       js.append("\t for(i=0; i < valor.length ;i++) ");
       js.append("\t { if( (valor.charAt(i) >= '0' && valor.charAt(i) <='9') || valor.charAt(i) == '+') ");
       js.append("\t   { alert(texto+' "+textos.get("tiene caracteres no validos")+"'); ");
       js.append("\t\t campo.blur();campo.select(); ");
       js.append("\t     return false; ");
       js.append("\t   }  ");
       js.append("\t } ");
       js.append("\t return true; ");
       js.append("} ");
       js.append("\n");


       js.append("function validarCaracteres(campo, texto, caracteres, obligatorio, mensajeCaracteres )");js.append("\n");
       js.append("{ ");
       js.append(" valor = campo.value;");
       js.append("var str = campo.value ; ");
       js.append("var vcaracteres =  \""+""+"\"+caracteres +\""+"\" ; ");
       js.append("var reg1 = eval(\"/^[\"+vcaracteres+\"]+$/\"); ");
       js.append("if( !reg1.test(str) && !valor==\"\") ");
       js.append("{ ");
       js.append("\talert(texto+\" "+textos.get("solo caracteres")+": \" + mensajeCaracteres ); ");
       js.append(" \tcampo.blur();campo.select(); ");
       js.append("\treturn false;  ");
       js.append("}\t\t");
       js.append("   if(!obligatorio && valor==\"\") return true; ");
       js.append("\t if(obligatorio && valor==\"\"){ ");
       js.append("\t\talert(texto+' "+textos.get("es obligatorio")+"'); ");
       js.append("\t\tcampo.blur();campo.select(); ");
       js.append("\t\treturn false; } ");
       js.append("\t return true; ");
       js.append("} ");
       
       js.append("\n");
       js.append("function validarTextoSinBlanco(campo, texto, adicional, obligatorio)");js.append("\n");
       js.append("{ ");
       js.append("   valor = campo.value;");
       js.append("\t indiceinicio = valor.indexOf(\" \"); ");
       js.append("\t if(indiceinicio != -1) { ");
       js.append("\t \talert(\"caracter espacio blanco ' ' no permitido\"); ");
       js.append("\t \tcampo.blur();campo.select(); ");
       js.append("\t\treturn false;  ");
       js.append("\t } ");
       js.append("var str = campo.value ; ");
       js.append("var vcaracteres =  \"a-zA-Z0-9Ññ \" + \""+"\"+adicional"+"+\""+"\" ; ");
       js.append("var reg1 = eval(\"/^[\"+vcaracteres+\"]+$/\"); ");
       js.append("if( !reg1.test(str) ) ");
       js.append("{ ");
       js.append("\talert(texto+\" solo acepta letras,numeros y caracteres:\" + adicional ); ");
       js.append(" \tcampo.blur();campo.select(); ");
       js.append("\treturn false;  ");
       js.append("}\t\t");
       js.append("   if(!obligatorio && valor==\"\") return true; ");
       js.append("\t if(obligatorio && valor==\"\"){ ");
       js.append("\t\talert(texto+' "+textos.get("es obligatorio")+"'); ");
       js.append("\t\tcampo.blur();campo.select(); ");
       js.append("\t\treturn false; } ");
       js.append("\t for(i=0; i < valor.length ;i++) ");
       js.append("\t { if( (valor.charAt(i) >= '0' && valor.charAt(i) <='9') || valor.charAt(i) == '+') ");
       js.append("\t   { alert(texto+' "+textos.get("tiene caracteres no validos")+"'); ");
       js.append("\t\t campo.blur();campo.select(); ");
       js.append("\t     return false; ");
       js.append("\t   }  ");
       js.append("\t } ");
       js.append("\t return true; ");
       js.append("} ");
       js.append("\n");
       js.append("function validarSelect(campo, mensaje, obligatorio)");js.append("\n");
       js.append("{ ");
       js.append(" valor = campo.value;");
       js.append("   if(!obligatorio && (valor==\"seleccione\" || valor==\"Sin|Sin\")) return true; ");
       js.append("\t if(obligatorio && valor==\"seleccione\"){ ");
       js.append("\t\talert(mensaje+' "+textos.get("es obligatorio")+"'); ");
       js.append("\t\t;campo.blur();campo.select(); ");
       js.append("\t\treturn false; } ");
       js.append("\t return true; ");
       js.append("} ");
       js.append("\n");

       String expresionEmail = "/^\\s*(\\S+@\\S+\\.\\S+)\\s*$/";
       js.append("function validarEmail(campo, mensaje, adicional)");js.append("\n");
       js.append("{ ");
       js.append("var str = campo.value ; ");
       js.append("var vcaracteres =  \"a-zA-Z0-9Ññ.@_ \" + \""+"\"+adicional"+"+\""+"\" ; ");
       js.append("var reg1 = eval(\"/^[\"+vcaracteres+\"]+$/\"); ");
       js.append("if( !reg1.test(str) ) ");
       js.append("{ ");
       js.append("\talert(mensaje+\" solo acepta letras,numeros y caracteres:\" + adicional ); ");
       js.append(" \tcampo.blur();campo.select(); ");
       js.append("\treturn false;  ");
       js.append("}\t\t");
       js.append("var result = "+expresionEmail+".exec(campo.value);");
       js.append("if(result == null)");
       js.append("{");
       js.append("  alert(mensaje + \" no es un Email valido\");");
       js.append("  campo.blur();campo.select();");
       js.append("  return false;");
       js.append("}");
       js.append("else");
       js.append("{");
       js.append("    return true;");
       js.append("}}");
       js.append("\n");
       js.append("function validarAlfa(campo, texto, adicional, obligatorio)");js.append("\n");
       js.append("{ ");
       js.append("   var indiceinicio, indicefinal; ");
       js.append("\t valor = campo.value; ");
       js.append("\t indiceinicio = valor.indexOf(\"|\"); ");
       js.append("\t if(indiceinicio != -1) { ");
       js.append("\t \talert(\"caracter pipeline '|' no permitido\"); ");
       js.append("\t \tcampo.blur();campo.select(); ");
       js.append("\t\treturn false;  ");
       js.append("\t } ");
       js.append("\t if(!obligatorio && valor==\"\") return true; ");
       js.append("   if(obligatorio && valor==\"\"){ ");
       js.append("\t\talert(texto+' "+textos.get("es obligatorio")+"'); ");
       js.append("\t \tcampo.blur();campo.select(); ");
       js.append("\t\treturn false; } ");
       js.append("   return true;  ");
       js.append("} ");
       js.append("\n");

       js.append("function validarFechaCompleta(campo, anomin, anomax, mensaje, obligatorio,fechaactual)");js.append("\n");
       js.append("{ ");
       js.append("var dia, mes, ano, numerodias; ");
       js.append("var validafecha = 0; ");
       js.append("var validafechaact = 0; ");
       js.append("var validafechadig = 0; ");
       js.append("var fechaact = new Date(); ");
       js.append("var fecha; ");
       js.append("var indiceinicio, indicefinal; ");
       js.append("\t valor = campo.value; ");
       js.append("\t indiceinicio = valor.indexOf(\"/\"); ");
       js.append("\t if(indiceinicio != -1){ ");
       js.append("\t \tindicefinal = valor.lastIndexOf(\"/\"); ");
       js.append("\t \tdia = parseInt(valor.substring(0,2)); ");
       js.append("\t \tmes = parseInt(valor.substring(3,5)); ");
       js.append("\t \tano = parseInt(valor.substring(6,10)); ");
       js.append("\t \tif(mes > 12 || mes <1){ ");
       js.append("\t\t\tvalidafecha = 1; ");
       js.append("\t \t} ");
       js.append("\t \telse{");
       js.append("\t\t\tnumerodias = diasmes(mes, ano);\t \t ");
       js.append("\t\t\tif(dia > numerodias){\t \t ");
       js.append("\t \t\t\tvalidafecha = 1;\t} ");
       js.append("\t\t\tif((ano >= anomin) && (ano <= anomax)){\t \t ");
       js.append("\t \t\t\tvalidafecha = 0;\t} ");
       js.append("\t \t\telse{\tvalidafecha = 1;\t} ");
       js.append("\t \t} ");
       js.append("\t  } ");
       js.append("\t  else{ ");
       js.append("\t  \t\tvalidafecha = 1; } ");
       js.append("\t if(!obligatorio && valor==\"\") return true; ");
       js.append("   if(obligatorio && valor==\"\"){ ");
       js.append("\t\talert(mensaje+' "+textos.get("es obligatorio")+"'); ");
       js.append("\t \tcampo.blur();campo.select(); ");
       js.append("\t\treturn false; } ");
       js.append("\t if(validafecha == 1){ ");
       js.append("\t\talert(\"La fecha esta mal digitada o no se encuentra entre los años  \"+anomin+\" y  \"+anomax); ");
       js.append("\t \tcampo.blur();campo.select(); ");
       js.append("\t\treturn false; } ");
       js.append("\telse{ ");
       js.append("\t\tdiaact = fechaact.getDate();");
       js.append("\t\tmesact = (fechaact.getMonth() + 1);  ");
       js.append("\t\tanoact = fechaact.getFullYear();");
       js.append("\t\tvalidafechaact = diaact + (mesact*30) + (anoact*360); ");
       js.append("\t\tvalidafechadig = dia + (mes*30) + (ano*360); ");
       js.append("\t\tif(validafechadig <= validafechaact ){ ");
       js.append("\t\t\talert(mensaje+' "+textos.get("debe ser mayor o igual que la fecha actual")+"'); ");
       js.append("\t\t \tcampo.blur();campo.select(); ");
       js.append("\t\t\treturn false; } ");
       js.append("\t } ");
       js.append("   return true;  ");
       js.append("} ");
       js.append("\n");


       js.append("\tfunction diasmes(nummes, numano)");js.append("\n");
       js.append("{ ");
       js.append("\t\tvar numdiasm;");
       js.append("\t\tif((nummes==1) || (nummes==3)||(nummes==5) || (nummes==7) || (nummes==8) || (nummes==10) ||(nummes==12) ){");
       js.append("\t\t\tnumdiasm = 31;");
       js.append("\t\t}");
       js.append("\t\telse if((nummes==4) || (nummes==6)||(nummes==9) || (nummes==11)){");
       js.append("\t\t\tnumdiasm = 30;");
       js.append("\t\t}");
       js.append("\t\telse if(nummes==2){");
       js.append("\t\t\tnumdiasm = (((numano % 4 == 0) && ( (!(numano % 100 == 0)) || (numano % 400 == 0) ) ) ? 29 : 28 );");
       js.append("\t\t}");
       js.append("\t\treturn (numdiasm);");
       js.append("\t}");
       js.append("\n");

       js.append("</SCRIPT>");
       return js;
    }


    /**
     * Metodo que coloca las funciones JavaScript final() y finalValidacion(), las cuales validan que los campos
     *          obligatorios registrados tengan valor antes de guardar los datos del formulario.
     * @param   aform   Nombre del formulario al cual se le van hacer las validaciones
     * @param   idioma   Idioma
     * @param   queTipoDeMensaje No se utiliza
     * @return   Cadena con la implantacion de las funciones.
     */
     public static StringBuffer funcionObligatoriosJS(String aform, char idioma, String queTipoDeMensaje)
    {
        StringBuffer sVector=new StringBuffer("");
        Hashtable textos=WGeneral.tomarMultilenguaje("00","funcionObligatoriosJS",idioma);

        sVector.append("<SCRIPT> ");
        sVector.append("function final()");
        sVector.append("{ \n");
        sVector.append("  var df=document."+aform+"; \n");
        for (int linea=0;linea<camposObligatorios.size();linea++)
        {
           Campo campo=(Campo)camposObligatorios.get(linea);
           String nombre1=campo.nombre;
           int pos=nombre1.indexOf(" ");
           String nombre2;
           if (pos>=0)
           {
              String parte1=nombre1.substring(0,pos);
              String parte2=nombre1.substring(pos+1);
              nombre2=parte1+"_"+parte2;
           }
           else
            nombre2=campo.nombre;

           sVector.append("\n");
           sVector.append("  if( df."+nombre2+".value == \"\" || df."+nombre2+".value == \"seleccione\" || df."+nombre2+".value == \"Sin|Sin\" || df."+nombre2+".value == \"Sin\") ");
           sVector.append("\n");
           sVector.append("  {var fcampo = 'document."+aform+"."+campo.nombre+".focus()'; alert(\"El dato "+campo.mensaje+
                                  " "+textos.get("es obligatorio")+"\"); window.focus();eval(fcampo);return false;  }");
           sVector.append("\n");
        }
        sVector.append("return true; ");
        sVector.append("}");

        sVector.append("function finalValidacion()");
        sVector.append("{ \n");
        sVector.append("  var df=document."+aform+"; \n");
        for (int linea=0;linea<camposObligatorios.size();linea++)
        {
           Campo campo=(Campo)camposObligatorios.get(linea);
           String nombre1=campo.nombre;
           int pos=nombre1.indexOf(" ");
           String nombre2;
           if (pos>=0)
           {
              String parte1=nombre1.substring(0,pos);
              String parte2=nombre1.substring(pos+1);
              nombre2=parte1+"_"+parte2;
           }
           else
            nombre2=campo.nombre;

           sVector.append("\n");
           sVector.append("  if( df."+nombre2+".value == \"\" || df."+nombre2+".value == \"seleccione\" || df."+nombre2+".value == \"Sin|Sin\" || df."+nombre2+".value == \"Sin\") ");
           sVector.append("\n");
           sVector.append("  {var fcampo = 'document."+aform+"."+campo.nombre+".focus()'; alert(\"El dato "+campo.mensaje+
                                  " "+textos.get("es obligatorio")+"\"); window.focus();eval(fcampo);return false;  }");
            sVector.append("\n");
        }
        sVector.append("return true; ");
        sVector.append("}");



        sVector.append(" </SCRIPT>");
        return sVector;
    }


    /**
     * Metodo que retorna un campo del tipo select sin la opcion "Seleccione...", traduciendo el nombre del producto de cada descripcion al idioma indicado.
     * @param   anombre   Nombre del campo
     * @param   atitulo   Titulo con el cual se hara referencia al campo
     * @param   ah   Hashtable con los elementos, que se desean mostrar
     * @param   asel   Valor que se desea que aparezca como seleccionadoen el campo
     * @param   anot   Flag que indica si el campo es obligatorio
     * @param   idioma   Idioma
     * @return   Cadena con todo el tag completo de select
     */
    public static String campoSelectSinSeleccione (String anombre, String atitulo,
                                        Hashtable ah,  String asel, boolean anot, char idioma)
    {
        HashMultilen textos= new HashMultilen(WGeneral.tomarMultilenguaje("PRODUCTOS","General",idioma));
       String sCampo=null;
       String sel="";
       boolean selbool = false;
       int i = 0;
       String[] alloptions = new String[ah.size()];

       if (anot)
          sCampo="<SELECT NAME=\""+anombre+"\" onChange=\"return validarSelect(this,'"
                 +atitulo+"',"+anot+" );\">";
       else
          sCampo="<SELECT NAME=\""+anombre+"\" >";

       Enumeration enumeration = ah.keys();
       String clave="";
       String elm_clave="";
       while (enumeration.hasMoreElements())
       {
          clave=(String)enumeration.nextElement();
          elm_clave=(String)ah.get(clave);
          String valaux = elm_clave +"###"+ clave;
          alloptions[i] = valaux;
          i++;
       }
       Arrays.sort(alloptions);
       for (int k = 0; k < alloptions.length; k++) {
               Vector outmulti = WManipularString.separadores(alloptions[k],"###");
               String elm_descr = (String)outmulti.get(0);
    	       // Traduce el codigo del producto que precede a "No." en la descripcion
    	       Vector encontrado=WManipularString.separadores(elm_descr,"No.");
    	       String productoCodigo=encontrado.get(0).toString().trim();
    	       String traduccion=textos.get(productoCodigo);
    	       elm_descr=elm_descr.replace(productoCodigo,traduccion);
               String elm_clavef = (String)outmulti.get(1);
          if (asel.equals(elm_clavef))
          {
             sel="SELECTED";
             selbool = true;
          }
          else
             sel="";
          sCampo+="<OPTION VALUE=\""+elm_clavef+"\" "+sel+">"+ elm_descr;
       }

       if (selbool) sel="";
       else  sel = "SELECTED";

       sCampo+="</SELECT>";

       if (anot)
       {  camposObligatorios.add(new Campo(anombre,'s',atitulo));
          sCampo+="*";
       }
      return sCampo;
    }


    private static String codificarHtml(String texto)
    {
       if (texto == null) return null;
       StringBuffer sb = new StringBuffer(texto.length());
       for (int i = 0; i < texto.length(); i++)
       {
          char c = texto.charAt(i);
          switch (c)
          {
             case '&': sb.append("&amp;"); break;
             case '<': sb.append("&lt;"); break;
             case '>': sb.append("&gt;"); break;
             case '"': sb.append("&quot;"); break;
             case '\'': sb.append("&#39;"); break;
             default: sb.append(c);
          }
       }
       return sb.toString();
    }


    static class Campo
    {
       String nombre;
       char tipo;
       String mensaje;

       Campo(String nombre,char tipo,String mensaje)
       {
          this.nombre=nombre;
          this.tipo=tipo;
          this.mensaje=mensaje;
       }

    }
}
