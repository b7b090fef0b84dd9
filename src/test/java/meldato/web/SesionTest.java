/*
 * Checks the lifecycle of a web session through WGeneral and ManSesion. A session is valid while
 * neither its idle time nor its total duration has run out, and validating it refreshes
 * FEC_ULTIMA. Its stored data can be read as a record or as an HTML table of names, the client can
 * be checked for a live session, and the session can be deleted with its product and application
 * rows. Sessions are created by Prueba.sesion and aged by moving their date columns back against
 * the database clock.
 */
package meldato.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;

import meldato.Prueba;
import meldato.encapsulado.DatosLogUsuario;
import meldato.seguridad.ManSesion;

/** Validar, mantener, leer y cerrar una sesion web abierta. */
public class SesionTest {

    @BeforeClass
    public static void bases() throws Exception {
        Prueba.bases();
        // This is the label that consultaNombresSesion shows beside the local time, looked up
        // under application 04 and page nombresSesion.
        Prueba.portal("INSERT INTO WEB_MULTILENGUAJE (APLICACION, PAGINA, LABEL, ESPANOL) VALUES "
                + "('04', 'nombresSesion', 'Fecha y hora local', 'hora local')");
    }

    /**
     * The minutes are negated so that dateadd moves the column into the past relative to
     * getdate().
     */
    private static void atrasar(String columna, int minutos, String sesion) throws Exception {
        Prueba.portal("UPDATE WEB_SESION_DATOS SET " + columna + " = dateadd(minute, ?, getdate()) WHERE SESION_WEB = ?", -minutos, sesion);
    }

    @Test
    public void validarSesionPorInactividadYDuracion() throws Exception {
        Prueba.sesion("V1", "W", "EMP");
        atrasar("FEC_ULTIMA", 5, "V1");
        // Five idle minutes is still valid.
        assertTrue(WGeneral.validarSesion("V1"));
        // Validar la mueve: FEC_ULTIMA vuelve a ahora.
        assertEquals(1, Prueba.filas("SELECT 1 FROM WEB_SESION_DATOS WHERE SESION_WEB = 'V1' "
                + "AND FEC_ULTIMA > dateadd(minute, -1, getdate())").size());
        // Thirty idle minutes makes the session invalid, and ManSesion.esValido reaches the same
        // verdict.
        atrasar("FEC_ULTIMA", 30, "V1");
        assertFalse(ManSesion.esValido("V1"));
        assertFalse(WGeneral.validarSesion("NINGUNA"));

        // Pasado el tiempo de sesion web (20) pero no el de operador (60).
        Prueba.portal("UPDATE WEB_PARAMETROS SET TIEMPO_SESION_OPERADOR = 60");
        Prueba.sesion("V2", "W", "EMP");
        Prueba.sesion("V3", "O", "EMP");
        atrasar("FEC_INICIO", 30, "V2");
        atrasar("FEC_INICIO", 30, "V3");
        assertFalse(WGeneral.validarSesion("V2"));
        // Thirty minutes since the start exceeds the web limit of 20 but not the operator limit of
        // 60, so only the O session stays valid.
        assertTrue(WGeneral.validarSesion("V3"));
        Prueba.portal("UPDATE WEB_PARAMETROS SET TIEMPO_SESION_OPERADOR = 20");
    }

    @Test
    public void datosYNombresDeLaSesion() throws Exception {
        Prueba.sesion("D1", "W", "EMP");
        Prueba.portal("UPDATE WEB_SESION_DATOS SET DEPENDENCIA_ACTIVA = 'L1' WHERE SESION_WEB = 'D1'");
        DatosLogUsuario dlu = WGeneral.consultaDatosSesion("D1");
        // The fields are session, security session, banking type, user type, user, client number,
        // client id type, user name, client name, dependency and channel.
        assertEquals("D1|4455|EMP|W|77|900|N|ANA PEREZ|EMPRESA UNO|L1|1",
                dlu.sesion_web + "|" + dlu.sesion_seguridad + "|" + dlu.tipo_banca + "|" + dlu.codigo_tipo_usu + "|"
                + dlu.identificacion + "|" + dlu.numero_id_cli + "|" + dlu.tipo_id_cli + "|" + dlu.nombre + "|"
                + dlu.nom_cliente + "|" + dlu.dependencia_activa + "|" + dlu.canal);
        assertEquals("www.portal.example", new ManSesion("D1").consultaDatosSesion().url_origen);
        // An unknown session gives null.
        assertNull(WGeneral.consultaDatosSesion("NINGUNA"));

        String html = WGeneral.consultaNombresSesion("D1", 'E');
        // The HTML is the failure message, and the stored 'hora local' appears capitalized.
        assertTrue(html, html.contains(">EMPRESA UNO</TD>") && html.contains(">ANA PEREZ</TD>") && html.contains("Hora local"));
        Prueba.sesion("D2", "W", "PER");
        html = WGeneral.consultaNombresSesion("D2", 'E');
        // A PER session shows the user's name but not the company name.
        assertTrue(html, html.contains(">ANA PEREZ</TD>") && !html.contains("EMPRESA UNO"));
    }

    @Test
    public void tieneSesionActiva() throws Exception {
        // Sessions left by other tests are cleared so that they cannot answer these lookups.
        Prueba.portal("DELETE FROM WEB_SESION_DATOS");
        Prueba.sesion("T1", "W", "EMP");
        assertTrue(WGeneral.tieneSesion("900", "77"));
        assertTrue(WGeneral.tieneSesionSP("900", "77"));
        assertFalse(WGeneral.tieneSesion("900", "78"));
        assertFalse(WGeneral.tieneSesionSP("901", "77"));
        atrasar("FEC_ULTIMA", 30, "T1");
        // Thirty idle minutes makes both checks false, because only a live session counts.
        assertFalse(WGeneral.tieneSesion("900", "77"));
        assertFalse(WGeneral.tieneSesionSP("900", "77"));
    }

    @Test
    public void borrarSesion() throws Exception {
        for (String s : new String[] {"B1", "B2"}) {
            Prueba.sesion(s, "W", "EMP");
            Prueba.portal("INSERT INTO WEB_SESION_PRODUCTOS (SESION_WEB, SECUENCIA_OPE) VALUES (?, 1)", s);
            Prueba.portal("INSERT INTO WEB_SESION_APLICATIVOS (SESION_WEB, CODIGO_SERVICIO, COD_PROCESO) VALUES (?, '08', '00')", s);
        }
        // Both calls remove the session's product and application rows. Only the call with true
        // also removes the session row, which is why B2 remains.
        ManSesion.borrarSesion(WGeneral.consultaDatosSesion("B1"), true);
        ManSesion.borrarSesion(WGeneral.consultaDatosSesion("B2"), false);
        assertEquals(1, Prueba.filas("SELECT 1 FROM WEB_SESION_DATOS WHERE SESION_WEB LIKE 'B%'").size());
        assertEquals(1, Prueba.filas("SELECT 1 FROM WEB_SESION_DATOS WHERE SESION_WEB = 'B2'").size());
        assertEquals(0, Prueba.filas("SELECT 1 FROM WEB_SESION_PRODUCTOS WHERE SESION_WEB LIKE 'B%'").size());
        assertEquals(0, Prueba.filas("SELECT 1 FROM WEB_SESION_APLICATIVOS WHERE SESION_WEB LIKE 'B%'").size());
        assertTrue(ManSesion.cerrarSesion());
    }
}
