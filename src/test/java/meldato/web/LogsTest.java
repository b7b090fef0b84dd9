/*
 * Checks the logs and file helpers in WGeneral, the public-page statistics row, the transaction
 * amount format and the key stored by WClave. The log files are named with today's date and may
 * already hold text from earlier runs. Their sizes are therefore read when the class loads, and
 * each check reads only what was appended after that offset.
 */
package meldato.web;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.Hashtable;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;

import meldato.Prueba;
import meldato.encapsulado.LisDir1;

/** Los logs, la estadistica de la parte publica, los archivos y la clave guardada. */
public class LogsTest {

    /**
     * The suffix of today's log files, built with WManipularFecha.fecDMY.
     */
    private static final String HOY = WManipularFecha.fecDMY("_", false) + ".txt";
    /**
     * Records the file sizes before this run; File.length gives 0 if the file does not exist yet.
     */
    private static final long TRAMAS = new File("target/logTramas" + HOY).length();
    private static final long PUBLICA = new File("target/logPublica" + HOY).length();

    @BeforeClass
    public static void bases() throws Exception {
        Prueba.bases();
    }

    /**
     * Decoding as ISO-8859-1 maps each byte to one char, so the byte offset taken from File.length
     * is also a valid string index.
     */
    private static String desde(String archivo, long inicio) throws Exception {
        String todo = new String(Files.readAllBytes(Paths.get(archivo)), "ISO-8859-1");
        return todo.substring((int) inicio);
    }

    @Test
    public void logsConTramasEnmascaradas() throws Exception {
        WGeneral.log("prueba del log");
        // Each line carries a timestamp of the form dd/dd/dd hh:mm:ss:millis before the message.
        assertTrue(Prueba.log().matches("(?s).*\\d\\d/\\d\\d/\\d\\d \\d\\d:\\d\\d:\\d\\d:\\d+ prueba del log\n.*"));
        WGeneral.logPublica("consulta publica");
        assertTrue(desde("target/logPublica" + HOY, PUBLICA).endsWith(" consulta publica\n"));

        // In the Env 0100 line, the third and fifth fields, 12345 and 01, become ***; in Env 1301
        // only the third, 9999, does; a Rec line is written unchanged.
        WGeneral.logTramas("Env\t000000000001\t0100\t1|U1234567890_0000001|12345|1234567890|01");
        WGeneral.logTramas("Env\t000000000001\t1301\t1|U1|9999|555|66");
        WGeneral.logTramas("Rec\t000000000001\t0100\t1|U1|4321|555|66");
        String tramas = desde("target/logTramas" + HOY, TRAMAS);
        assertTrue(tramas.contains(" Env\t000000000001\t0100\t1|U1234567890_0000001|***|1234567890|***\n"));
        assertTrue(tramas.contains(" Env\t000000000001\t1301\t1|U1|***|555|66\n"));
        assertTrue(tramas.contains(" Rec\t000000000001\t0100\t1|U1|4321|555|66\n"));
    }

    @Test
    public void archivosYDirectorios() throws Exception {
        // Deleting the files left by a previous run leaves the folder holding only sub, so both
        // listings start out null, as they are for a missing folder.
        File dir = new File("target/dirPrueba");
        new File(dir, "sub").mkdirs();
        new File(dir, "a.txt").delete();
        new File(dir, ".oculto").delete();
        assertNull(WGeneral.archivosDir(dir.getPath()));
        assertNull(LisDir1.archivosDir1(dir.getPath()));
        assertNull(WGeneral.archivosDir("target/noExiste"));
        // archivoTercero appends one line per call and creates the file, so uno and dos end up on
        // two lines.
        assertTrue(WGeneral.archivoTercero("target/dirPrueba/a.txt", "uno"));
        WGeneral.archivoTercero("target/dirPrueba/a.txt", "dos");
        WGeneral.archivoTercero("target/dirPrueba/.oculto", "x");
        assertEquals(Arrays.asList("uno", "dos"), Files.readAllLines(Paths.get("target/dirPrueba/a.txt")));
        // Sin ocultos ni directorios.
        assertEquals(Arrays.asList("a.txt"), WGeneral.archivosDir(dir.getPath()));
        assertArrayEquals(new String[] { "a.txt" }, LisDir1.archivosDir1(dir.getPath()));
        // Writing to a directory fails; the error is logged with the path and nothing is thrown.
        WGeneral.archivoTercero("target/dirPrueba/sub", "x");
        assertTrue(Prueba.log().contains(" Error Grabando Archivo Tercero target/dirPrueba/sub "));
        // borrarFile reports true for a deleted file and false when the file is already gone.
        assertTrue(WGeneral.borrarFile("target/dirPrueba/a.txt"));
        assertFalse(WGeneral.borrarFile("target/dirPrueba/a.txt"));
    }

    @Test
    public void archivoDeConfiguracion() throws Exception {
        // Only [Consultas] is read. A value keeps everything after the first =, and the blank line
        // ends the section, so Suelta is left out; the Clave entries from [Otra] and [Consultas2]
        // are not taken.
        Files.write(Paths.get("target/prueba.ini"), Arrays.asList("[Otra]", "Clave=otra", "", "[Consultas]",
                "Servidor=localhost", "Ruta=a=b", "", "Suelta=1", "[Consultas2]", "Clave=2"));
        Hashtable t = WGeneral.leerArchivoConfiguracion("../target/prueba.ini", "Consultas");
        assertEquals(2, t.size());
        assertEquals("localhost", t.get("Servidor"));
        assertEquals("a=b", t.get("Ruta"));
        assertNull(t.get("Clave"));
        // Un archivo que no existe da una tabla vacia y queda en el log.
        assertEquals(0, WGeneral.leerArchivoConfiguracion("noExiste.ini", "Consultas").size());
        assertTrue(Prueba.log().contains(" WGeneral-leerArchivoConfiguracion error "));
    }

    @Test
    public void valorDeLaTransaccion() {
        // Two decimals are appended with no point: 1500 gives 150000, 1500.5 gives 150050, and
        // 1500.257 gives 150025, with the third decimal cut rather than rounded.
        assertEquals("150000", WGeneral.valorTransaccion("1500"));
        assertEquals("150050", WGeneral.valorTransaccion("1500.5"));
        assertEquals("150025", WGeneral.valorTransaccion("1500.257"));
    }

    @Test
    public void estadisticaDeLaPartePublica() throws Exception {
        // Each call adds one row to HIS_PARTE_PUBLICA. The date matches the fecs parts in reverse
        // order followed by a time, and the type, name and channel are stored as given.
        WEstadistica.registroDaseDatosEstadistica("PAGINA", "tasas", "1");
        List<Object[]> filas = Prueba.filas("SELECT FECHA, TIPO_COMPONENTE, NOM_COMPONENTE, CANAL FROM HIS_PARTE_PUBLICA");
        assertEquals(1, filas.size());
        String[] f = WManipularFecha.fecs();
        assertTrue(((String) filas.get(0)[0]).matches(f[2] + "/" + f[1] + "/" + f[0] + " \\d\\d:\\d\\d:\\d\\d"));
        assertEquals(Arrays.asList("PAGINA", "tasas", "1"), Arrays.asList(filas.get(0)).subList(1, 4));
    }

    @Test
    public void claveGuardadaYRecuperada() throws Exception {
        // For a four-character key, the key file runs to between 50000 and 51000 bytes, and
        // tomarClave reads the same key back.
        WClave.generaClave("ab12");
        long tamano = new File("target/claveEncriptada.txt").length();
        assertTrue(tamano > 50000 && tamano <= 51000);
        assertEquals("ab12", WClave.tomarClave());
        // Una clave de mas de nueve caracteres no se guarda.
        WClave.generaClave("clave12345");
        assertEquals("ab12", WClave.tomarClave());
    }
}
