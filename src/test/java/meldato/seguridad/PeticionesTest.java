/*
 * Tests the switch requests made for a user whose web session is already open (session P1, client
 * 900, user 77). Each test loads canned replies by message type (0101, 0121, 0170, 0173/0174,
 * 0162). It then calls SInicialPSE, ESobreflex, ManSesion or WServicios and checks the response
 * type, the code, or the rows written to the session tables. Calling Prueba.respuestas() with no
 * lines leaves no replies, which covers the no-answer case.
 */
package meldato.seguridad;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.Hashtable;

import org.junit.BeforeClass;
import org.junit.Test;

import meldato.Prueba;
import meldato.web.WServicios;

/** Peticiones al switch de seguridad sobre el usuario de una sesion abierta (cliente 900, usuario 77). */
public class PeticionesTest {

    /**
     * The user section shared by the replies, with change flag 0 and security session 4455.
     */
    private static final String USUARIO = "0|0|4455|W|EMP|C|77|ANA PEREZ|S|E|N|900|S|2026-12-01|EMPRESA UNO|S|001|0|0|ana@localhost";

    @BeforeClass
    public static void bases() throws Exception {
        Prueba.bases();
        Prueba.sesion("P1", "W", "EMP");
    }

    @Test
    public void cambioForzadoDeClave() throws Exception {
        // Three 0101 replies, each matched by its request text: type 1 goes as "|NADAMAS|1", and
        // the T-user request is answered with the full user section.
        Prueba.respuestas(Prueba.linea("0101", "|NADAMAS|1", "00", "0|1|4455"),
                Prueba.linea("0101", "NADAMAS", "05", ""),
                Prueba.linea("0101", "1|T900_77|Z", "00", USUARIO));
        Hashtable ht = SInicialPSE.cambioForzadoClave("P1", "nueva", "vieja", "nuevaTrans", "1", "www.portal.example");
        assertEquals("CAMBIO1", ht.get("TIPORESPUESTA"));
        assertEquals("P1", ht.get("SESION"));
        // Los tipos 2 y 3 van con el usuario T y la nueva clave de transaccion cifrada.
        ht = SInicialPSE.cambioForzadoClave("P1", "nueva", "vieja", "nuevaTrans", "2", "www.portal.example");
        // Type 2 goes with the T user and ends in FIRMAYA_CLAVEYA.
        assertEquals("FIRMAYA_CLAVEYA", ht.get("TIPORESPUESTA"));
        Prueba.respuestas(Prueba.linea("0101", "", "51", ""));
        // An error code from the switch is passed back under CODRESPUESTA.
        assertEquals("51", SInicialPSE.cambioForzadoClave("P1", "n", "v", "t", "3", "www.portal.example").get("CODRESPUESTA"));
    }

    @Test
    public void confirmacionDelContrato() throws Exception {
        // The 0121 reply carries products and services, and confirming the contract stores them in
        // the P1 session tables.
        Prueba.respuestas(Prueba.linea("0121", "0|U900_77|N|4455", "00",
                USUARIO + "~0|01|CA|01|00|0012345678|F1|0|D|100|COP|A|0|0~08|00~0~0"));
        Hashtable ht = SInicialPSE.envioConfirmacionContrato("P1", "www.portal.example");
        assertEquals("NORMAL", ht.get("TIPORESPUESTA"));
        assertEquals(1, Prueba.filas("SELECT 1 FROM WEB_SESION_PRODUCTOS WHERE SESION_WEB = 'P1' AND NUMERO_OPE = '0012345678'").size());
        assertEquals(1, Prueba.filas("SELECT 1 FROM WEB_SESION_APLICATIVOS WHERE SESION_WEB = 'P1' AND CODIGO_SERVICIO = '08'").size());
        Prueba.respuestas();
        // With no reply loaded, the confirmation returns null.
        assertNull(SInicialPSE.envioConfirmacionContrato("P1", "www.portal.example"));
    }

    @Test
    public void tipoDeDocumento() throws Exception {
        Prueba.respuestas(Prueba.linea("0170", "1|U900_77|Z", "00", "N|900|C|77"));
        // A 00 reply yields VALIDO and its four fields split into document type and number for
        // client and user; code 15 yields INVALIDO with the code.
        Hashtable ht = SInicialPSE.consultarTipoDocumento("900", "77", "clave");
        assertEquals("VALIDO", ht.get("TIPORESPUESTA"));
        assertEquals("N|900|C|77", ht.get("TDOCCLIENTE") + "|" + ht.get("DOCCLIENTE") + "|" + ht.get("TDOCUSUARIO") + "|" + ht.get("DOCUSUARIO"));
        Prueba.respuestas(Prueba.linea("0170", "|900|41", "15", ""));
        ht = SInicialPSE.consultarTipoDocumento("900", "77", "clave");
        assertEquals("INVALIDO", ht.get("TIPORESPUESTA"));
        assertEquals("15", ht.get("CODRESPUESTA"));
    }

    @Test
    public void administradorYClaveDeAudio() throws Exception {
        ESobreflex es = new ESobreflex("P1");
        Prueba.respuestas(Prueba.linea("0173", "0|U900_77|N|4455|Z", "00", ""),
                Prueba.linea("0174", "|C|88|LUIS|GOMEZ|luis@localhost", "12", ""));
        // registraClaveAudioAdm returns "0" when answered and "1" when no reply exists, while
        // registraAdminitrador returns the switch response code as is.
        assertEquals("0", es.registraClaveAudioAdm("1234"));
        assertEquals("12", es.registraAdminitrador("C", "88", "1234", "clave", "LUIS", "GOMEZ", "JEFE", "555", "300", "luis@localhost"));
        Prueba.respuestas();
        assertEquals("1", es.registraClaveAudioAdm("1234"));
    }

    @Test
    public void datosDelCliente() throws Exception {
        // Client 900 gets its three reference fields through both entry points, and client 901,
        // answered with code 14, gets null.
        Prueba.respuestas(Prueba.linea("0162", "1|900|consulta|N|01", "00", "EMPRESA UNO|CALLE 1|555"),
                Prueba.linea("0162", "1|901|consulta|N|01", "14", ""));
        assertArrayEquals(new String[] {"EMPRESA UNO", "CALLE 1", "555"}, new ManSesion("P1").tomarDatosReferenciales());
        assertArrayEquals(new String[] {"EMPRESA UNO", "CALLE 1", "555"}, WServicios.tomarDatosCliente("N", "900"));
        assertNull(WServicios.tomarDatosCliente("N", "901"));
    }
}
