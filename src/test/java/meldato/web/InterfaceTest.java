/*
 * Checks the HTML and JavaScript that WInterface and WInterfaceNew build for form fields, plus
 * WUtil notes and redirects and the https checks in WGeneral. Each campo* call returns the field
 * markup and, when obligatorio is true, records the field so that the next funcionObligatoriosJS
 * emits an empty-value check for it. WInterface keeps that record in static state that
 * funcionesValidacionJS clears, so tests start a page with that call; WInterfaceNew keeps the
 * record per instance. Label text for selects and notes comes from the WEB_MULTILENGUAJE rows
 * loaded in setup.
 */
package meldato.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.mockito.ArgumentMatchers.anyString;
import static org.mockito.Mockito.doThrow;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.verify;
import static org.mockito.Mockito.when;

import java.io.IOException;
import java.util.Hashtable;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.junit.BeforeClass;
import org.junit.Test;

import meldato.Prueba;

/** Los campos de las formas y su script de validacion, las notas y las redirecciones de las paginas. */
public class InterfaceTest {

    @BeforeClass
    public static void filas() throws Exception {
        Prueba.bases();
        Prueba.sesion("r1", "01", "EMP");
        // The PRODUCTOS/General row translates CUENTA CORRIENTE in the selects, the PaginaMensaje
        // and pagos rows feed the notes, and the session product at sequence 7 feeds
        // productosDebito.
        Prueba.portal("INSERT INTO WEB_MULTILENGUAJE (APLICACION, PAGINA, LABEL, ESPANOL) VALUES "
                + "('00', 'funcionObligatoriosJS', 'es obligatorio', 'es obligatorio'), "
                + "('00', 'funcionesValidacionJS', 'es numerico', 'debe ser un numero'), "
                + "('PRODUCTOS', 'General', 'CUENTA CORRIENTE', 'cuenta corriente en pesos'), "
                + "('10', 'cuentasBanco', 'Seleccione', 'escoja'), "
                + "('00', 'PaginaMensaje', 'Nota', 'nota'), ('10', 'pagos', 'aviso', 'pague a tiempo')");
        Prueba.portal("INSERT INTO WEB_PRODUCTO (EMPR_COD, PRO_COD_PRO, PRO_SUB_PRO, PRO_DESC_PROD) "
                + "VALUES ('01', 'AHO', '1', 'Cuenta de ahorros')");
        Prueba.portal("INSERT INTO WEB_SESION_PRODUCTOS (SESION_WEB, SECUENCIA_OPE, EMPRESA_OPE, PRODUCTO_OPE, "
                + "SUBPRODUCTO_OPE, NUMERO_OPE, TIPO_MOVIMIENTO, SALDO) VALUES ('s1', 7, '01', 'AHO', '1', '0001234', 'D', 10)");
    }

    /**
     * Builds a Hashtable from alternating keys and values; an odd count throws
     * ArrayIndexOutOfBoundsException when it reads the missing value.
     */
    private static Hashtable tabla(String... claveValor) {
        Hashtable h = new Hashtable();
        for (int i = 0; i < claveValor.length; i += 2) {
            h.put(claveValor[i], claveValor[i + 1]);
        }
        return h;
    }

    /** Los campos pasan (this, titulo, adicional, obligatorio); el anio actual se toma con cuatro cifras. */
    private static void validacionComoLaLlamanLosCampos(String js) {
        // Both generators are checked here: the field markup passes four arguments, so both
        // validation functions must take them, and the year must come from getFullYear rather than
        // getYear, which does not return a four-digit year.
        assertTrue(js.contains("function validarAlfa(campo, texto, adicional, obligatorio)"));
        assertTrue(js.contains("function validarAlfaNumero(campo, texto, adicional, obligatorio)"));
        assertTrue(js.contains("anoact = fechaact.getFullYear();") && !js.contains("getYear()"));
    }

    @Test
    public void camposYObligatorios() {
        // This call starts a new page and clears the fields registered earlier.
        String js = WInterface.funcionesValidacionJS('E').toString();
        assertTrue(js.contains("alert(texto+' Debe ser un numero'); "));
        validacionComoLaLlamanLosCampos(js);
        // The -1 values for day, month and year mean no preset value. Because obligatorio is true,
        // the date hint follows an asterisk and the fields are registered, as anio shows below.
        String fecha = WInterface.campoFechaText("dia", "mes", "anio", "Fecha", -1, -1, -1, true).toString();
        // El anio sin rango: minimo 0 y sin maximo (-1).
        assertTrue(fecha.contains("NAME=anio SIZE=4 MAXLENGTH=4 onChange=\"return validarNumero(this,'Fecha',4,0,0,-1 );\""));
        assertTrue(fecha.endsWith("* dd/mm/aaaa"));
        // The value is HTML-escaped, & to &amp; and " to &quot;, and an obligatory field ends with
        // " *".
        assertEquals("<INPUT TYPE=PASSWORD NAME=\"clave\" SIZE=8 MAXLENGTH=8 VALUE=\"a&amp;&quot;b\" > *",
                WInterface.campoAlfaClave("clave", "Clave", 8, 8, "", "a&\"b", true));
        // This field is not obligatory and empty, so it has no VALUE attribute, which leaves a
        // double space, and no asterisk.
        assertEquals("<INPUT TYPE=PASSWORD NAME=\"pin\" SIZE=4 MAXLENGTH=4  > ",
                WInterface.campoAlfaClave("pin", "Pin", 4, 4, "", "", false));
        // The allowed-characters pattern and its description are passed straight into the
        // validarCaracteres call.
        assertTrue(WInterface.campoTextoCaracteres("ref", "Ref", 10, 10, "0-9", "", false, "digitos")
                .startsWith("<INPUT TYPE=TEXT NAME=\"ref\" SIZE=10 MAXLENGTH=10 onChange=\"return validarCaracteres(this, 'Ref', '0-9', false, 'digitos');\" >"));
        assertTrue(WInterface.campoEmail("correo", "Correo", 30, 60, "", "", true).endsWith("> *"));
        // This field is not obligatory, so monto never shows up in the obligatory script.
        WInterface.campoNumero("monto", "Monto", 10, 10, 10, 2, 1, -1, "", false);
        // The space in the name becomes an underscore in the script, giving df.mi_campo.
        WInterface.campoTexto("mi campo", "Nombre", 10, 10, "", "Ana", true);
        // Lists every field registered since funcionesValidacionJS, here anio, mi_campo and
        // correo, each with a focus and an alert naming its title.
        String obligatorios = WInterface.funcionObligatoriosJS("form1", 'E', "").toString();
        assertTrue(obligatorios.contains("df.anio.value == \"\""));
        assertTrue(obligatorios.contains("if( df.mi_campo.value == \"\""));
        assertTrue(obligatorios.contains("document.form1.correo.focus()'; alert(\"El dato Correo Es obligatorio\")"));
        assertFalse(obligatorios.contains("df.monto."));
        // Una nueva pagina empieza sin obligatorios.
        WInterface.funcionesValidacionJS('E');
        assertFalse(WInterface.funcionObligatoriosJS("form1", 'E', "").toString().contains("df."));
    }

    @Test
    public void selectsChecksYRadios() {
        // Resets the static record, because JUnit does not fix the order of tests and earlier
        // tests may have left fields registered.
        WInterface.funcionesValidacionJS('E');
        Hashtable h = tabla("2", "BETA", "1", "ALFA");
        // Entries come out as key 1 then key 2, though 2 was put first. With no value chosen, a
        // Seleccione... option is added last and selected, and the obligatory star follows the
        // closing tag.
        String select = WInterface.campoSelect("banco", "Banco", h, "", true);
        assertTrue(select.contains("<OPTION VALUE=\"1\" >ALFA<OPTION VALUE=\"2\" >BETA<OPTION VALUE=seleccione SELECTED> Seleccione...</SELECT>*"));
        // This variant adds no placeholder option, and the entry whose key equals the value, 2, is
        // marked SELECTED.
        assertEquals("<SELECT NAME=\"tipo\" ><OPTION VALUE=\"1\" >ALFA<OPTION VALUE=\"2\" SELECTED>BETA</SELECT>",
                WInterface.campoSelectSinSeleccione("tipo", "Tipo", h, "2", false));
        assertTrue(WInterface.campoSelectBanco("banco", "Banco", h, "1", false).contains("<OPTION VALUE=\"1\" SELECTED>ALFA"));
        // The checkbox uses the single entry of its table and is checked because the value
        // matches. Being obligatory, it is registered, which the obligatory script below confirms.
        assertTrue(WInterface.campoCheck("acepta", "Acepta", tabla("S", "Si"), "S", true)
                .equals("<INPUT TYPE=CHECKBOX NAME=\"acepta\" VALUE=\"S\" CHECKED>Si"));
        // Sin valor elegido queda marcado el ultimo.
        String radio = WInterface.campoRadio("r", "R", h, "x", false);
        assertTrue(radio.endsWith("CHECKED>") && radio.indexOf("CHECKED") == radio.lastIndexOf("CHECKED"));
        // campoRadioValor writes the label before each input, so ALFA precedes the radio with
        // value 1, which is checked.
        assertTrue(WInterface.campoRadioValor("r", "R", h, "1", false).contains("ALFA<INPUT TYPE=RADIO NAME=\"r\" VALUE=\"1\" CHECKED>"));
        assertTrue(WInterface.funcionObligatoriosJS("f", 'E', "").toString().contains("df.acepta.value"));

        // The instance generator builds the same placeholder for an empty value.
        assertTrue(new WInterfaceNew().campoSelect("b", "B", h, "", true).endsWith("<OPTION VALUE=seleccione SELECTED> Seleccione...</SELECT>*"));
    }

    @Test
    public void productosTraducidosEnLosSelects() {
        // Resets again, for the same reason as in selectsChecksYRadios.
        WInterface.funcionesValidacionJS('E');
        // Las descripciones de los productos de debito ("CUENTA DE AHORROS *****1234") y una con "No.".
        Hashtable productos = WGeneral.productosDebito("s1", false);
        // Adds a second entry whose text starts with a label that has a translation row.
        productos.put("8", "CUENTA CORRIENTE No. *****9999");
        String select = WInterface.campoSelectSinSeleccione("cuenta", "Cuenta", productos, "8", true, 'E');
        assertTrue(select.contains("<OPTION VALUE=\"7\" >CUENTA DE AHORROS *****1234"));
        // With a language given, the part before No. is replaced by its PRODUCTOS/General text
        // with a capital first letter and the rest is kept. CUENTA DE AHORROS has no row, so it
        // stays as it is.
        assertTrue(select.contains("<OPTION VALUE=\"8\" SELECTED>Cuenta corriente en pesos No. *****9999"));

        WInterfaceNew forma = new WInterfaceNew();
        select = forma.campoSelect("cuenta", "Cuenta", productos, "", true, 'E');
        assertTrue(select.contains("<OPTION VALUE=\"7\" >CUENTA DE AHORROS *****1234"));
        // With a language, WInterfaceNew shows the placeholder as Escoja... rather than
        // Seleccione...
        assertTrue(select.contains("<OPTION VALUE=seleccione SELECTED> Escoja...</SELECT>*"));
        select = forma.campoSelectSinSeleccione("cuenta", "Cuenta", productos, "7", false, 'E');
        assertTrue(select.contains("<OPTION VALUE=\"7\" SELECTED>CUENTA DE AHORROS *****1234"));
        // The WInterfaceNew campoSelectSinSeleccione leaves the CUENTA CORRIENTE text
        // untranslated.
        assertTrue(select.contains("<OPTION VALUE=\"8\" >CUENTA CORRIENTE No. *****9999"));
    }

    @Test
    public void camposDeLaFormaNueva() {
        WInterfaceNew forma = new WInterfaceNew();
        // On the instance, funcionesValidacionJS also returns validarSelect and diasmes.
        String js = forma.funcionesValidacionJS('E').toString();
        assertTrue(js.contains("function validarSelect(") && js.contains("function diasmes("));
        validacionComoLaLlamanLosCampos(js);
        // Given day 1, month 2 and year 2024, the year field gets VALUE=2024 ahead of the same
        // unbounded validarNumero call.
        assertTrue(forma.campoFechaText("dia", "mes", "anio", "Fecha", 1, 2, 2024, true).toString()
                .contains("VALUE=2024 onChange=\"return validarNumero(this,'Fecha',4,0,0,-1 );\""));
        // Here < is escaped as &lt;, and the field is not obligatory, so it has no asterisk.
        assertEquals("<INPUT TYPE=PASSWORD NAME=\"clave\" SIZE=8 MAXLENGTH=8 VALUE=\"x&lt;y\" > ",
                forma.campoAlfaClave("clave", "Clave", 8, 8, "", "x<y", false));
        assertTrue(forma.campoTextoCaracteres("ref", "Ref", 5, 5, "0-9", "", true, "digitos")
                .startsWith("<INPUT TYPE=TEXT NAME=\"ref\" SIZE=5 MAXLENGTH=5 onChange="));
        // This field is obligatory and has a preset value; it is still registered, so df.tel
        // appears below.
        forma.campoTelefono("tel", "Telefono", 7, 7, 7, 0, 0, -1, "5551234", true);
        forma.campoAlfa("nombre", "Nombre", 20, 20, "", "", false);
        // Holds the date, ref and telefono fields; nombre was not obligatory, so it is absent.
        String obligatorios = forma.funcionObligatoriosJS("form1", 'E', "").toString();
        assertTrue(obligatorios.contains("df.dia.value") && obligatorios.contains("df.ref.value") && obligatorios.contains("df.tel.value"));
        assertFalse(obligatorios.contains("df.nombre."));
        // Cada forma lleva sus propios obligatorios.
        assertFalse(new WInterfaceNew().funcionObligatoriosJS("f", 'E', "").toString().contains("df."));
    }

    @Test
    public void notas() {
        // The title Nota comes from the PaginaMensaje row, and the body comes from application 10,
        // page pagos, label aviso, capitalised to Pague a tiempo.
        String nota = WUtil.notas("10", "pagos", "aviso", 'E');
        assertTrue(nota.contains("CLASS=titulo > Nota</td>"));
        assertTrue(nota.contains("color=\"#000000\"> Pague a tiempo</font>"));
        // Sin etiqueta se muestra la clave.
        assertTrue(WUtil.notas("10", "pagos", "otro", 'E').contains("> otro</font>"));
        // The width goes into the table tag and DER right-aligns the body cell; any other value,
        // such as OTRA below, leaves the cell with no align.
        nota = WUtil.notas("10", "pagos", "aviso", 'E', "400", "DER");
        assertTrue(nota.startsWith("<table width=400 align=center"));
        assertTrue(nota.contains("<td colspan=2 height=56 align=\"right\"><font"));
        assertTrue(WUtil.notas("10", "pagos", "aviso", 'E', "400", "OTRA").contains("<td colspan=2 height=56 ><font"));
    }

    /**
     * A mock request that answers only scheme, server name, port and a fixed URI; any other call
     * returns the Mockito defaults.
     */
    private static HttpServletRequest peticion(String esquema, String servidor, int puerto) {
        HttpServletRequest rq = mock(HttpServletRequest.class);
        when(rq.getScheme()).thenReturn(esquema);
        when(rq.getServerName()).thenReturn(servidor);
        when(rq.getServerPort()).thenReturn(puerto);
        when(rq.getRequestURI()).thenReturn("/portal/inicio");
        return rq;
    }

    @Test
    public void redirigeALaPaginaDeMensajes() throws Exception {
        HttpServletResponse rs = mock(HttpServletResponse.class);
        // The path-less form sends to /servlet/PaginaMensaje with the query, and for session S it
        // logs the localhost origin.
        WUtil.redirect(rs, "codigo=41", "S");
        verify(rs).sendRedirect("/servlet/PaginaMensaje?codigo=41");
        // El origen: el servidor de intranet, el de la sesion o el dominio.
        assertTrue(Prueba.log().contains(" url http://localhost/servlet/PaginaMensaje?codigo=41\n"));
        // For session r1 the logged origin is the domain instead.
        WUtil.redirect(rs, "codigo=42", "r1");
        assertTrue(Prueba.log().contains(" url www.portal.example/servlet/PaginaMensaje?codigo=42\n"));
        // The four-argument form takes the servlet path explicitly, and an empty session also logs
        // localhost.
        WUtil.redirect(rs, "/servlet/Otra", "a=1", "");
        verify(rs).sendRedirect("/servlet/Otra?a=1");
        assertTrue(Prueba.log().contains(" url http://localhost/servlet/Otra?a=1\n"));

        // Si la redireccion falla queda en el log y no sale.
        HttpServletResponse falla = mock(HttpServletResponse.class);
        // sendRedirect throws here; redirect catches the exception and logs its message, and the
        // test continues without an exception.
        doThrow(new IOException("cerrada")).when(falla).sendRedirect(anyString());
        WUtil.redirect(falla, "codigo=43", "S");
        assertTrue(Prueba.log().contains(" Error sendredirect java.io.IOException: cerrada\n"));
    }

    @Test
    public void peticionSeguraYHttps() {
        // An https request on localhost port 443 counts as the secure machine. Changing host and
        // port to otro.example and 8443 keeps the request https but not secure. Plain http on
        // localhost port 80 is neither.
        HttpServletRequest segura = peticion("https", "localhost", 443);
        assertTrue(WGeneral.esPorMaquinaSegura(segura));
        assertTrue(WGeneral.esPeticionHttps(segura));
        HttpServletRequest otra = peticion("https", "otro.example", 8443);
        assertFalse(WGeneral.esPorMaquinaSegura(otra));
        assertTrue(WGeneral.esPeticionHttps(otra));
        HttpServletRequest plana = peticion("http", "localhost", 80);
        assertFalse(WGeneral.esPorMaquinaSegura(plana));
        assertFalse(WGeneral.esPeticionHttps(plana));
    }
}
