/*
 * Checks the SESocket layers that send over the shared connection. Each layer returns a Hashtable,
 * read here through RESPONSECODE, AUTHCODE and TRAMARESPUESTA, or null when the switch is silent.
 * The last test bypasses these layers: it drives SESocketMainP and SESocketMain with its own
 * ESocketWeb subclass to cover a reply with no extended free text and an amount with one decimal.
 */
package meldato.pswitch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.IOException;
import java.util.Hashtable;

import org.junit.BeforeClass;
import org.junit.Test;

import meldato.Prueba;
import postilion.esocketweb.ESocketWeb;
import postilion.esocketweb.Message;

/** Las capas de envio al switch por la conexion compartida. */
public class SESocketTest {

    @BeforeClass
    public static void filas() throws Exception {
        Prueba.bases();
        Prueba.sesion("sck1", "W", "PER");
    }

    @Test
    public void enviosPorLaConexionCompartida() throws Exception {
        Prueba.respuestas(Prueba.linea("0161", "0|U900_77|S|4455", "00", "SA"),
                Prueba.linea("0204", "CDT|1", "00", "DETALLE"),
                Prueba.linea("PSP", "000400218000000000000000000000000012345ISP", "00", "VALOR"),
                Prueba.linea("1106", "&#PHO|", "00", "OK"));
        // TRAMARESPUESTA carries the reply's free text, SA. An approval gets an AUTHCODE of 00,
        // two digits, 41 and six digits.
        Hashtable h = SESocket.seguridad("0161", "0|U900_77|S|4455");
        assertEquals("00", h.get("RESPONSECODE"));
        assertTrue(((String) h.get("AUTHCODE")).matches("00\\d\\d41\\d{6}"));
        assertEquals("SA", h.get("TRAMARESPUESTA"));
        assertEquals("DETALLE", SESocket.transaccion("0204", "CDT|1").get("TRAMARESPUESTA"));
        // pagoTerceros gets the same answer as transaccion for the same code and trama.
        assertEquals("DETALLE", SESocket.pagoTerceros("0204", "CDT|1").get("TRAMARESPUESTA"));
        h = SESocket.transaccionPSP("sck1", "12345", "400218");
        assertEquals("VALOR", h.get("TRAMARESPUESTA"));
        // The amount comes before the id here, the reverse of SESocketPSE.nodoTransferencias.
        h = SESocket.nodoTransferencias("1106", "1|T&#&#PHO|", "150000", "900");
        assertEquals("OK", h.get("TRAMARESPUESTA"));
        assertTrue(((String) h.get("AUTHCODE")).matches("00\\d\\d41\\d{6}"));
    }

    @Test
    public void rechazosYSinRespuesta() throws Exception {
        // Sin numero de autorizacion cada capa deja su propia marca.
        Prueba.respuestas(Prueba.linea("0131", "", "55", ""), Prueba.linea("0204", "", "05", ""),
                Prueba.linea("PSP", "", "14", ""), Prueba.linea("1106", "", "51", ""));
        Hashtable h = SESocket.seguridad("0131", "1|T900_77");
        assertEquals("55", h.get("RESPONSECODE"));
        // A rejected seguridad leaves AUTHCODE out of the table, whereas transaccion fills in the
        // fixed marker and the PSP and node layers fill in NULO.
        assertFalse(h.containsKey("AUTHCODE"));
        assertEquals("CODIGO DE ERROR ENCAPSULADO TRAMA", SESocket.transaccion("0204", "x").get("AUTHCODE"));
        assertEquals("NULO", SESocket.transaccionPSP("sck1", "1", "1").get("AUTHCODE"));
        assertEquals("NULO", SESocket.nodoTransferencias("1106", "x", "1", "900").get("AUTHCODE"));
        Prueba.respuestas();
        // With no replies queued, each of the five layers returns null.
        assertNull(SESocket.seguridad("0131", "x"));
        assertNull(SESocket.transaccion("0204", "x"));
        assertNull(SESocket.pagoTerceros("0204", "x"));
        assertNull(SESocket.transaccionPSP("sck1", "1", "1"));
        assertNull(SESocket.nodoTransferencias("1106", "x", "1", "900"));
    }

    @Test
    public void respuestaSinTextoLibreYMontoConUnDecimal() throws Exception {
        // El switch contesta sin texto libre extendido: el codigo de respuesta se conserva.
        ESocketWeb sinTexto = new ESocketWeb() {
            @Override
            public Message send(Message msg) throws IOException {
                super.send(msg).getInformation().setExtendedFreeText(null);
                return msg;
            }
        };
        // The client is initialized from config/esocketweb.cfg and connected before it is used.
        sinTexto.initialize("config/esocketweb.cfg");
        sinTexto.connect();
        Prueba.respuestas(Prueba.linea("0131", "", "55", ""), Prueba.linea("1106", "", "00", "OK"));
        // The response code 55 survives a reply with no free text, and TRAMARESPUESTA is then left
        // out of the table.
        Hashtable h = new SESocketMainP().seguridad(sinTexto, "00000000001", "0131", "1|T900_77");
        assertEquals("55", h.get("RESPONSECODE"));
        assertFalse(h.containsKey("TRAMARESPUESTA"));
        // "10.5" va al switch como 1050 centavos.
        SESocketMain main = new SESocketMain(sinTexto, "1106", "1|T&#&#PHO|", 5, "10.5", "00000000001");
        // run is called directly on this thread, so res is already filled when it returns; the log
        // check looks for 1050 at the end of a line.
        main.run();
        assertEquals("00", main.res.get("RESPONSECODE"));
        assertTrue(Prueba.log().contains(" 1050\n"));
    }
}
