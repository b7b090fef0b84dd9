/*
 * Checks the SESocketPSE sends against scripted replies. The cfg file is deleted before and after
 * the class, so the test sees the connection states in order: the failure text with no cfg,
 * "arranco" on the first call after the file is written, and "arriba" on the next.
 */
package meldato.pswitch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Hashtable;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import meldato.Prueba;

/** El envio por hilos con su propio socket y su archivo cfg fijo (en Linux, un nombre en el directorio de trabajo). */
public class SESocketPSETest {
    /**
     * On Linux the backslashes are not separators, so this path names a single file in the working
     * directory.
     */
    private static final Path CFG = Paths.get("c:\\ArchivosPortal\\esocketwebConsultaProductos.cfg");

    @BeforeClass
    public static void filas() throws Exception {
        Prueba.bases();
        Prueba.sesion("hil1", "W", "PER");
        Files.deleteIfExists(CFG);
    }

    @AfterClass
    public static void borrarCfg() throws Exception {
        Files.deleteIfExists(CFG);
    }

    @Test
    public void conexionEnviosYRechazos() throws Exception {
        Prueba.respuestas();
        assertEquals("Falla en conexion a Switch", SESocketPSE.estaConectado());
        // The cfg points the connection at target/respuestas.txt. These three asserts depend on
        // their order, because the second and third calls report different states.
        Files.write(CFG, "answers=target/respuestas.txt\n".getBytes());
        assertEquals("arranco", SESocketPSE.estaConectado());
        assertEquals("arriba", SESocketPSE.estaConectado());

        Prueba.respuestas(Prueba.linea("0161", "0|U900_77|S|4455", "00", "SA"),
                Prueba.linea("0204", "CDT|1", "05", "NO"),
                Prueba.linea("PSP", "000400218000000000000000000000000012345ISP", "00", "VALOR"),
                Prueba.linea("1106", "&#PHO|", "00", "OK"));
        Hashtable h = SESocketPSE.seguridad("0161", "0|U900_77|S|4455");
        assertEquals("SA", h.get("TRAMARESPUESTA"));
        assertTrue(((String) h.get("AUTHCODE")).matches("00\\d\\d41\\d{6}"));
        h = SESocketPSE.transaccion("0204", "CDT|1");
        assertEquals("05", h.get("RESPONSECODE"));
        // A rejected transaccion puts the fixed marker into AUTHCODE, while rejected PSP and node
        // sends put NULO there.
        assertEquals("CODIGO DE ERROR ENCAPSULADO TRAMA", h.get("AUTHCODE"));
        assertEquals("VALOR", SESocketPSE.transaccionPSP("hil1", "12345", "400218").get("TRAMARESPUESTA"));
        // Here the id comes before the amount, the reverse of SESocket.nodoTransferencias.
        h = SESocketPSE.nodoTransferencias("1106", "1|T&#&#PHO|", "900", "150000");
        assertEquals("OK", h.get("TRAMARESPUESTA"));
        assertTrue(((String) h.get("AUTHCODE")).matches("00\\d\\d41\\d{6}"));
        Prueba.respuestas(Prueba.linea("PSP", "", "14", ""), Prueba.linea("1106", "", "51", ""));
        assertEquals("NULO", SESocketPSE.transaccionPSP("hil1", "1", "1").get("AUTHCODE"));
        assertEquals("NULO", SESocketPSE.nodoTransferencias("1106", "x", "900", "1").get("AUTHCODE"));
        // Codes with no queued reply (0131 and 0204 here) give null instead of a table.
        assertNull(SESocketPSE.seguridad("0131", "x"));
        assertNull(SESocketPSE.transaccion("0204", "x"));
    }
}
