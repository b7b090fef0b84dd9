package meldato.pswitch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Hashtable;

import org.junit.BeforeClass;
import org.junit.Test;

import meldato.Prueba;

/** La ventana emergente de mensajes del portal (WEB_PARAMETROS_VENTANA). */
public class MensajesPortalTest {

    @BeforeClass
    public static void bases() throws Exception {
        Prueba.bases();
    }

    private static Hashtable ventana(String estado) {
        Hashtable d = new Hashtable();
        String[] valores = { "NOMBRE", "MENSAJE", "ESTADO", estado, "TITULO_ICONO", "info.gif", "TITULO_TIPO_LETRA", "Arial",
                "TITULO_TAMA_LETRA", "3", "TITULO_ESTILO", "2", "TITULO_ALINEACION", "center", "TITULO_COLOR_LETRA", "#FFFFFF",
                "TITULO_COLOR_FONDO", "#000080", "TITULO_MEN_E", "Aviso", "TITULO_MEN_I", "Notice",
                "MENSAJE_TIPO_LETRA", "Verdana", "MENSAJE_TAMA_LETRA", "2", "MENSAJE_ESTILO", "3",
                "MENSAJE_ALINEACION", "left", "MENSAJE_COLOR_LETRA", "#000000", "MENSAJE_COLOR_FONDO", "#FFFFFF",
                "MENSAJE_MEN_E", "Servicio \"parcial\" hoy", "MENSAJE_MEN_I", "Partial service", "ALTO", "200", "ANCHO", "400" };
        for (int i = 0; i < valores.length; i += 2) {
            d.put(valores[i], valores[i + 1]);
        }
        return d;
    }

    @Test
    public void ventanaGuardadaYMostrada() {
        assertEquals("00", SMensajesPortal.actualizarDatos(ventana("S")));
        Hashtable p = SMensajesPortal.consultaParametros("MENSAJE");
        assertEquals("00", p.get("CODRES"));
        assertEquals("400", p.get("ANCHO"));
        assertEquals("Partial service", p.get("MENSAJE_MEN_I"));

        String script = SMensajesPortal.generarVentana('E');
        assertTrue(script.startsWith("<script language=\"JavaScript\">\nfunction ventanaInformativa()"));
        assertTrue(script.contains("var tituMensaje = \"Aviso\";"));
        assertTrue(script.contains("var mensMensaje = \"Servicio \\u0026quot;parcial\\u0026quot; hoy\";"));
        assertTrue(script.contains("<strong>\"+tituMensaje+\"</strong>"));
        assertTrue(script.contains("<em>\"+mensMensaje+\"</em>"));
        assertTrue(script.contains("<table width='400' border=1"));
        assertTrue(script.contains("var PosY = (screen.availHeight - \"200\")/2;"));
        assertTrue(SMensajesPortal.generarVentana('I').contains("var tituMensaje = \"Notice\";"));
    }

    @Test
    public void textoEscapadoComoHtmlAntesQueComoJavaScript() {
        Hashtable d = ventana("S");
        d.put("MENSAJE_MEN_E", "<b>hoy</b>");
        assertEquals("00", SMensajesPortal.actualizarDatos(d));
        assertTrue(SMensajesPortal.generarVentana('E')
                .contains("var mensMensaje = \"\\u0026lt;b\\u0026gt;hoy\\u0026lt;\\u002fb\\u0026gt;\";"));
    }

    @Test
    public void columnaNulaLeidaComoVacia() throws Exception {
        assertEquals("00", SMensajesPortal.actualizarDatos(ventana("S")));
        Prueba.portal("UPDATE WEB_PARAMETROS_VENTANA SET TITULO_ESTILO = NULL WHERE NOMBRE = 'MENSAJE'");
        assertEquals("00", SMensajesPortal.consultaParametros("MENSAJE").get("CODRES"));
        assertTrue(SMensajesPortal.generarVentana('E').contains("var tituEstilo = \"\";"));
    }

    @Test
    public void insercionFallidaConservaLaFila() {
        assertEquals("00", SMensajesPortal.actualizarDatos(ventana("S")));
        // ESTADO es varchar(10).
        assertEquals("20", SMensajesPortal.actualizarDatos(ventana("DEMASIADO LARGO")));
        assertEquals("S", SMensajesPortal.consultaParametros("MENSAJE").get("ESTADO"));
    }

    @Test
    public void ventanaApagadaOInexistente() {
        // Guardar otra vez reemplaza la fila.
        assertEquals("00", SMensajesPortal.actualizarDatos(ventana("N")));
        assertEquals("N", SMensajesPortal.consultaParametros("MENSAJE").get("ESTADO"));
        assertNull(SMensajesPortal.generarVentana('E'));
        Hashtable p = SMensajesPortal.consultaParametros("OTRA");
        assertEquals("25", p.get("CODRES"));
        assertEquals(1, p.size());
    }
}
