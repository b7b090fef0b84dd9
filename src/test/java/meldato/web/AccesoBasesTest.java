/*
 * Runs plain SQL through the access classes of four databases (portal, security, business,
 * transfer), plus sequence, stored-procedure and connection-release helpers. consultar returns a
 * Vector whose first row holds the column names, and actualizar returns the affected row count.
 * Both log failures and return empty or 0 instead of throwing. Procedure result sets come back
 * open, so the caller must close the statement's connection. The cerrar variants and
 * WBaseDatos.dejarConexion are checked to release connections even when a close fails, or when
 * another thread holds a connection.
 */
package meldato.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Arrays;
import java.util.Vector;

import org.junit.BeforeClass;
import org.junit.Test;
import org.mockito.Mockito;

import meldato.Prueba;

/** SQL plano de las paginas en las cuatro bases, secuencias, y procedimientos y registros generados. */
public class AccesoBasesTest {

    @BeforeClass
    public static void filas() throws Exception {
        Prueba.bases();
        Prueba.sesion("ab1", "W", "EMP");
    }

    /**
     * Builds the expected consultar result from comma-separated rows, e.g. tabla("numero,valor",
     * "1,100") gives [[numero, valor], [1, 100]].
     */
    private static Vector tabla(String... filas) {
        Vector res = new Vector();
        for (String fila : filas) {
            res.add(new Vector(Arrays.asList(fila.split(","))));
        }
        return res;
    }

    @Test
    public void consultarYActualizar() {
        // La primera fila trae los nombres de las columnas.
        assertEquals(1, WAccesoBasePortal.actualizar("UPDATE WEB_SESION_DATOS SET NOMBRE = 'ANA P' WHERE SESION_WEB = 'ab1'"));
        assertEquals(tabla("SESION_WEB,NOMBRE", "ab1,ANA P"),
                WAccesoBasePortal.consultar("SELECT SESION_WEB, NOMBRE FROM WEB_SESION_DATOS"));
        assertEquals(1, WAccesoSeguridad.actualizar("INSERT INTO usuario VALUES ('ana', '2', '900')"));
        assertEquals(tabla("usuario,id_cliente", "ana,900"), WAccesoSeguridad.consultar("SELECT usuario, id_cliente FROM usuario"));
        // A CREATE TABLE returns 0, and a two-row INSERT returns 2.
        assertEquals(0, WAccesoBaseNegocio.actualizar("CREATE TABLE cuota (numero int, valor varchar(10))"));
        assertEquals(2, WAccesoBaseNegocio.actualizar("INSERT INTO cuota VALUES (1, '100'), (2, '200')"));
        assertEquals(tabla("numero,valor", "1,100", "2,200"), WAccesoBaseNegocio.consultar("SELECT * FROM cuota ORDER BY numero"));
        assertEquals(0, WAccesoTransfer.actualizar("CREATE TABLE envio (codigo varchar(10))"));
        assertEquals(1, WAccesoTransfer.actualizar("INSERT INTO envio VALUES ('T1')"));
        assertEquals(tabla("codigo", "T1"), WAccesoTransfer.consultar("SELECT codigo FROM envio"));
    }

    @Test
    public void consultaQueFalla() throws Exception {
        // Se registra el error y se devuelve lo que se tiene: nada leido, nada actualizado.
        assertEquals(new Vector(), WAccesoBasePortal.consultar("SELECT * FROM no_existe"));
        assertEquals(0, WAccesoBasePortal.actualizar("DELETE FROM no_existe"));
        assertEquals(new Vector(), WAccesoSeguridad.consultar("SELECT * FROM no_existe"));
        assertEquals(0, WAccesoSeguridad.actualizar("DELETE FROM no_existe"));
        assertEquals(new Vector(), WAccesoBaseNegocio.consultar("SELECT * FROM no_existe"));
        assertEquals(0, WAccesoBaseNegocio.actualizar("DELETE FROM no_existe"));
        assertEquals(new Vector(), WAccesoTransfer.consultar("SELECT * FROM no_existe"));
        assertEquals(0, WAccesoTransfer.actualizar("DELETE FROM no_existe"));
        String log = Prueba.log();
        assertTrue(log.contains("Error WConsultaBasePortal.consulta"));
        assertTrue(log.contains("Error WAccesoBaseTransfer.actualizar"));
        assertTrue(log.contains("Error WAccesoBaseNegocio.consultar"));
    }

    @Test
    public void secuencias() {
        // uuid gives 32 lowercase hex characters and uuidNumeric only digits; sigSecuencia stays
        // between 1 and 10^16 - 1, and two calls never return the same value.
        assertTrue(WAccesoBasePortal.uuid().matches("[0-9a-f]{32}"));
        assertTrue(WAccesoBasePortal.uuidNumeric().matches("[0-9]+"));
        long una = WAccesoBasePortal.sigSecuencia("SEQ");
        assertTrue(una > 0 && una < 10000000000000000L);
        assertNotEquals(una, WAccesoBasePortal.sigSecuencia("SEQ"));
    }

    @Test
    public void procedimientosYRegistrosGenerados() throws Exception {
        // El ResultSet llega abierto; quien lo recibe cierra su sentencia y conexion.
        ResultSet rs = WGeneral.ejecucionProcedimientoAlmacenado("SP_EXISTE_SESION", "('900', '77', null, null)", "Portal");
        assertTrue(rs.next());
        assertEquals("S", rs.getString(3));
        assertEquals("ab1", rs.getString(4));
        rs.getStatement().getConnection().close();
        assertNull(WGeneral.ejecucionProcedimientoAlmacenado("SP_NO_EXISTE", "('1')", "Portal"));

        Prueba.portal("INSERT INTO TBL_TR_GENERA_MVTO VALUES (7, 'MVTO 7A'), (7, 'MVTO 7B'), (8, 'MVTO 8')");
        Prueba.portal("INSERT INTO TBL_TR_GENERA_TERCERO VALUES (7, 'TERCERO 7')");
        // With id 7 and kind 1 only the two movement rows of 7 come back, not the row of 8; kind 2
        // returns the third-party row.
        rs = WGeneral.ejecucionProcedimientoAlmacenadoTransfer(7, 1);
        assertTrue(rs.next());
        assertEquals("MVTO 7A", rs.getString(1));
        assertTrue(rs.next());
        assertEquals("MVTO 7B", rs.getString(1));
        assertFalse(rs.next());
        rs.getStatement().getConnection().close();
        rs = WGeneral.ejecucionProcedimientoAlmacenadoTransfer(7, 2);
        assertTrue(rs.next());
        assertEquals("TERCERO 7", rs.getString(1));
        assertFalse(rs.next());
        rs.getStatement().getConnection().close();
    }

    @Test
    public void cerrarDejaLaConexionAunqueFalleElResultado() throws Exception {
        // Un ResultSet que falla al cerrarse (enlace roto) no impide devolver la conexion.
        ResultSet roto = Mockito.mock(ResultSet.class);
        // The mocked ResultSet fails on close, and each of the five cerrar variants must still
        // close its connection.
        Mockito.doThrow(new SQLException("enlace roto")).when(roto).close();
        Connection[] cons = new Connection[5];
        for (int i = 0; i < cons.length; i++) {
            cons[i] = WManejaBase.tomarConexion();
        }
        WManejaBase.cerrar(cons[0], null, roto);
        WManejaBaseNegocio.cerrar(cons[1], null, roto);
        WManejaBasePAT.cerrar(cons[2], null, roto);
        WManejaBaseSeg.cerrar(cons[3], null, roto);
        WManejaBaseTransfer.cerrar(cons[4], null, roto);
        for (Connection con : cons) {
            assertTrue(con.isClosed());
        }
    }

    @Test
    public void dejarConexionCierraLaDelMismoHilo() throws Exception {
        // tomarConexionSy keeps one connection per thread, so dejarConexion closes the calling
        // thread's connection and leaves the other open for the test to close.
        Connection mia = WBaseDatos.tomarConexionSy();
        Connection[] otra = new Connection[1];
        Thread hilo = new Thread(() -> otra[0] = WBaseDatos.tomarConexionSy());
        hilo.start();
        hilo.join();
        WBaseDatos.dejarConexion();
        assertTrue(mia.isClosed());
        assertFalse(otra[0].isClosed());
        otra[0].close();
    }
}
