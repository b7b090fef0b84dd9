/*
 * Checks how WInicial and WGeneral build a session's menu, tree, privileges and process access
 * from the portal tables loaded in setup. Session MENU1 is given services 10 and 11, and OPER1
 * services 14 and 12, with ORDEN, visibility, an admin-only flag and a user type on each row.
 * Tests compare results as codes built from servicio plus proceso.
 */
package meldato.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import org.junit.BeforeClass;
import org.junit.Test;

import meldato.Prueba;
import meldato.encapsulado.DatosRama;
import meldato.encapsulado.DatosServicioProceso;
import meldato.encapsulado.DatosServiciosUsuario;

/** El menu y los privilegios de una sesion. */
public class MenuTest {

    @BeforeClass
    public static void filas() throws Exception {
        Prueba.bases();
        Prueba.sesion("MENU1", "W", "EMP");
        Prueba.sesion("OPER1", "O", "EMP");
        // Among these rows, 1002 has ORDEN 1 and is not visible, 1101 applies only to admins, and
        // 1201 has URL /; each case is checked below.
        Prueba.portal("INSERT INTO WEB_SERVICIO_PROCESO (CODIGO_SERVICIO, COD_PROCESO, IMAGEN, NOMBRE_PROCESO, URL, "
                + "ORDEN, ES_VISIBLE, APLICA_ADMOR, CODIGO_TIPO_USU) VALUES "
                + "('10', '01', 'i1', 'Saldos', '/saldos', 2, 'S', 'N', 'W'), "
                + "('10', '02', 'i2', 'Movimientos', '/movs', 1, 'N', 'N', 'W'), "
                + "('11', '01', 'i3', 'Usuarios', '/usuarios', 3, 'S', 'S', 'W'), "
                + "('14', '01', 'i4', 'Domicilio', '/dom', 4, 'S', 'N', 'O'), "
                + "('12', '01', 'i5', 'Operar', '/', 5, 'S', 'N', 'O')");
        Prueba.portal("INSERT INTO WEB_SESION_APLICATIVOS VALUES ('MENU1', '10', '01'), ('MENU1', '10', '02'), "
                + "('MENU1', '11', '01'), ('OPER1', '14', '01'), ('OPER1', '12', '01')");
    }

    @Test
    public void menuDeLaSesion() {
        // Results are sorted by ORDEN, so 1002 (ORDEN 1) comes before 1001 (ORDEN 2). The hidden
        // 1002 still appears, while the admin-only 1101 needs the fourth argument S.
        assertEquals(Arrays.asList("1002", "1001"), codigos(WInicial.tomarAplicativos("MENU1", 'E', "W")));
        assertEquals(Arrays.asList("1002", "1001", "1101"), codigos(WInicial.tomarAplicativos("MENU1", 'E', "W", "S")));
        // Each entry carries the row's columns, with ORDEN as text.
        DatosServiciosUsuario dsu = (DatosServiciosUsuario) WInicial.tomarAplicativos("MENU1", 'E', "W").get(1);
        assertEquals(Arrays.asList("Saldos", "/saldos", "i1", "2", "S", "W"),
                Arrays.asList(dsu.nombre_proceso, dsu.url, dsu.imagen, dsu.orden, dsu.es_visible, dsu.codigo_tipo_usu));
        // Al operador no administrador no se le muestra la conexion al domicilio.
        assertEquals(Arrays.asList("1201"), codigos(WInicial.tomarAplicativos("OPER1", 'E', "O")));
        // With S, the domicile entry 1401 shows up; 1201, whose URL is /, is listed in both cases.
        assertEquals(Arrays.asList("1401", "1201"), codigos(WInicial.tomarAplicativos("OPER1", 'E', "O", "S")));
        // An unknown session gives an empty vector.
        assertEquals(0, WInicial.tomarAplicativos("NINGUNA", 'E', "W").size());

        assertEquals(Arrays.asList("1001"), codigos(WInicial.tomarAplicativosCrearUsuario("N", 'E')));
        assertEquals(Arrays.asList("1001", "1101"), codigos(WInicial.tomarAplicativosCrearUsuario("S", 'E')));
        assertEquals(Arrays.asList("1001", "1002"), codigos(WInicial.tomarTodosAplicativosCrearUsuario("N", 'E')));
    }

    @Test
    public void nombresEnElIdioma() throws Exception {
        Prueba.portal("INSERT INTO WEB_MULTILENGUAJE (APLICACION, PAGINA, LABEL, ESPANOL, INGLES) VALUES "
                + "('00', 'OPCIONES MENU', '1002', 'Movimientos del mes', 'Transactions'), "
                + "('00', 'OPCIONES MENU', '1101', 'Administrar usuarios', 'Users')");
        assertEquals(Arrays.asList("Transactions", "Saldos", "Users"), nombres(WInicial.tomarAplicativos("MENU1", 'I', "W", "S")));
        assertEquals(Arrays.asList("Saldos", "Administrar usuarios"), nombres(WInicial.tomarAplicativosCrearUsuario("S", 'E')));
        assertEquals(Arrays.asList("Saldos", "Transactions"), nombres(WInicial.tomarTodosAplicativosCrearUsuario("N", 'I')));
    }

    @Test
    public void arbolPrivilegiosYDependencia() throws Exception {
        // The session type W decides which APLICACION rows enter the tree, so A3, of type O, is
        // left out; the translated name for A2 comes from page OPCIONES MENUW.
        Prueba.portal("INSERT INTO SESION_DATOS VALUES ('MENU1', 'W')");
        Prueba.portal("INSERT INTO SESION_APLICACION VALUES ('MENU1', 2), ('MENU1', 1)");
        Prueba.portal("INSERT INTO APLICACION VALUES ('A2', 'p.gif', 'Pagos', '/p', '02', 2, 'W'), "
                + "('A1', 'c.gif', 'Cuentas', '/c', '01', 1, 'W'), ('A3', 'o.gif', 'Operar', '/o', '00', 3, 'O')");
        Prueba.portal("INSERT INTO MULTILENGUAJE VALUES ('00', 'OPCIONES MENUW', 'A2', 'Pagos y transferencias', NULL)");
        Vector arbol = WInicial.tomarAplicativosARBOL("MENU1", 'E');
        assertEquals(2, arbol.size());
        // Cuentas (secuencia 1) comes first; url, level, image and secuencia are read from the
        // row.
        DatosRama rama = (DatosRama) arbol.get(1);
        assertEquals(Arrays.asList("Cuentas", "Pagos y transferencias"),
                Arrays.asList(((DatosRama) arbol.get(0)).descripcion, rama.descripcion));
        assertEquals(Arrays.asList("/p", "02", "p.gif", "2"), Arrays.asList(rama.url, rama.nivel, rama.imagen, rama.secuencia));

        // Each SESION_APLICACION value of the session maps to itself, and OPER1 has none.
        assertEquals(Map.of("1", "1", "2", "2"), WInicial.tomarPrivilegiosAplicativos("MENU1"));
        assertEquals(0, WInicial.tomarPrivilegiosAplicativos("OPER1").size());

        // Returns 0 and stores the dependency on the session data, where consultaDatosSesion reads
        // it back.
        assertEquals(0, WInicial.definirDependencia("MENU1", "D7"));
        assertEquals("D7", WGeneral.consultaDatosSesion("MENU1").dependencia_activa);
    }

    @Test
    public void accesoARegistrarProcesos() throws Exception {
        // Solo los procesos que el ingreso dio a la sesion.
        assertTrue(WGeneral.validarAccesoProceso("MENU1", "10", "01"));
        assertFalse(WGeneral.validarAccesoProceso("MENU1", "12", "01"));
        // The TEMPO check agrees for MENU1, but it lets the type O session OPER1 through even for
        // a process it was never given, and it refuses an unknown session.
        assertTrue(WGeneral.validarAccesoProcesoTEMPO("MENU1", "10", "01"));
        assertFalse(WGeneral.validarAccesoProcesoTEMPO("MENU1", "12", "01"));
        assertTrue(WGeneral.validarAccesoProcesoTEMPO("OPER1", "99", "99"));
        assertFalse(WGeneral.validarAccesoProcesoTEMPO("NINGUNA", "10", "01"));

        // Each call adds a history row with channel 1 and an insertion date; sequence 7 is stored
        // as a number, and a null sequence stays null.
        assertTrue(WGeneral.registraAccesoProceso("MENU1", "10", "01", "7"));
        assertTrue(WGeneral.registraAccesoProceso("MENU1", "10", "02", null));
        List<Object[]> filas = Prueba.filas("SELECT CODIGO_PROCESO, SESION_WEB, SECUENCIA_OPE, CANAL, FEC_INS "
                + "FROM HIS_SESION_SERVICIO_PROCESO WHERE CODIGO_SERVICIO = '10' ORDER BY CODIGO_PROCESO");
        assertEquals(2, filas.size());
        // The sequence column reads back as BigDecimal, so the expected value is new
        // BigDecimal("7").
        assertEquals(Arrays.asList("01", "MENU1", new BigDecimal("7"), 1), Arrays.asList(filas.get(0)).subList(0, 4));
        assertEquals(Arrays.asList("02", "MENU1", null, 1), Arrays.asList(filas.get(1)).subList(0, 4));
        assertTrue(filas.get(1)[4] != null);
    }

    @Test
    public void serviciosYProcesosDelPortal() throws Exception {
        // Los de URL "/" no entran; al final va siempre el requerimiento RFP.
        Vector vsp = WCargarDatosServicioProceso.getWCDServicioProceso().getVsp();
        // Four setup rows have a URL other than /, and the RFP entry with service na and
        // /servlet/GeneraMenu is added to them, giving five.
        assertEquals(5, vsp.size());
        DatosServicioProceso dsp = (DatosServicioProceso) vsp.get(4);
        assertEquals(Arrays.asList("na", "/servlet/GeneraMenu"), Arrays.asList(dsp.getCodSer(), dsp.getUrl()));
        // The cached instance does not see the new row until actualizarVsp reloads it; the count
        // then goes to six and stays there for later getWCDServicioProceso calls.
        Prueba.portal("INSERT INTO WEB_SERVICIO_PROCESO (CODIGO_SERVICIO, COD_PROCESO, URL) VALUES ('15', '01', '/nuevo')");
        assertEquals(5, WCargarDatosServicioProceso.getWCDServicioProceso().getVsp().size());
        assertEquals(6, WCargarDatosServicioProceso.actualizarVsp().getVsp().size());
        assertEquals(6, WCargarDatosServicioProceso.getWCDServicioProceso().getVsp().size());
    }

    /**
     * Joins the service and process codes, so 10 and 02 give 1002.
     */
    private static List<String> codigos(Vector aplicativos) {
        List<String> res = new ArrayList<>();
        for (Object a : aplicativos) {
            res.add(((DatosServiciosUsuario) a).codigo_servicio + ((DatosServiciosUsuario) a).cod_proceso);
        }
        return res;
    }

    /**
     * Collects the names in menu order, so the language lookup can be checked.
     */
    private static List<String> nombres(Vector aplicativos) {
        List<String> res = new ArrayList<>();
        for (Object a : aplicativos) {
            res.add(((DatosServiciosUsuario) a).nombre_proceso);
        }
        return res;
    }
}
