/*
 * Exercises WServicios as it enrolls, lists, activates, rejects and deletes other-bank accounts
 * kept in the security database, and reads the PSE dual-control settings. Setup opens session oc1
 * with user type W and session oc2 with type O. It gives both sessions client id type 2 and moves
 * oc2 to client 901, so oc1 stays client 900. It also fills the products and the user that
 * enrollment checks against. All tests share these rows, and nothing a test inserts is removed
 * afterwards.
 */
package meldato.web;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;

import meldato.Prueba;
import meldato.encapsulado.CuentaOtroBanco;

/** Cuentas de otros bancos de un cliente (base de seguridad) y sus controles de pago PSE. */
public class OtrasCuentasTest {

    @BeforeClass
    public static void filas() throws Exception {
        Prueba.bases();
        Prueba.sesion("oc1", "W", "EMP");
        Prueba.sesion("oc2", "O", "EMP");
        Prueba.portal("UPDATE WEB_SESION_DATOS SET TIPO_ID_CLI = '2'");
        Prueba.portal("UPDATE WEB_SESION_DATOS SET NUMERO_ID_CLI = '901' WHERE SESION_WEB = 'oc2'");
        // Product 0012345678 belongs to holder 555 and product 0055555555 belongs to holder 556.
        // These are the rows checked when a bank-14 account is enrolled.
        Prueba.seguridad("INSERT INTO cliente_producto VALUES ('555', 'CA', '0012345678'), ('556', 'CA', '0055555555')");
        // Only holder 555 has a user. Holder 556 has none, which is why the operator test expects
        // code 3.
        Prueba.seguridad("INSERT INTO usuario VALUES ('pedro', '1', '555')");
        // These two prepared switch answers go with the tests below, which expect transactional
        // key 1234 to give 00 and key 9999 to give 55.
        Prueba.respuestas(Prueba.linea("0131", "|T900_77|1234|", "00", ""), Prueba.linea("0131", "|T900_77|", "55", ""));
    }

    /**
     * Flattens the compared fields in a fixed order, so that one array assertion checks a whole
     * account.
     */
    private static String[] datos(CuentaOtroBanco c) {
        return new String[] {c.getEstado(), c.getCodBanco(), c.getTipoCuenta(), c.getNumCuenta(), c.getIdTitular(),
                c.getEmpresaOpe(), c.getSubProductoOpe(), c.getIdCliente()};
    }

    @Test
    public void inscribirConsultarYActivar() throws Exception {
        // Cuenta del banco (14): se comprueba que el producto sea del titular; otro banco: empresa 014, subproducto 0.
        assertEquals("00", WServicios.insertarCuentaCliente("oc1", "CA", "0012345678", "14", "1", "555", "PEDRO GOMEZ",
                "014", "01", "1234"));
        assertEquals("00", WServicios.insertarCuentaCliente("oc1", "CC", "99887766", "07", "1", "123", "LUIS DIAZ", "xx",
                "yy", "1234"));
        // En el orden de la clave unica del esquema: banco, tipo y numero de cuenta.
        List cuentas = WServicios.consultaOtrasCuentasCliente("oc1", null, null, null);
        assertEquals(2, cuentas.size());
        // Index 1 is the bank-14 account because bank 07 sorts first. The last field is client 900
        // from the session, not holder 555.
        assertArrayEquals(new String[] {"P", "14", "CA", "0012345678", "555", "014", "01", "900"},
                datos((CuentaOtroBanco) cuentas.get(1)));
        assertArrayEquals(new String[] {"P", "07", "CC", "99887766", "123", "014", "0", "900"},
                datos((CuentaOtroBanco) cuentas.get(0)));
        // Por estado se listan las de todos los clientes.
        assertEquals(2, WServicios.consultaOtrasCuentasCliente("oc2", "P", null, null).size());
        // The sequences are kept because the state changes below address each account by its
        // sequence.
        String primera = ((CuentaOtroBanco) cuentas.get(1)).getSecuencia();
        String segunda = ((CuentaOtroBanco) cuentas.get(0)).getSecuencia();

        // Solo el operador activa o rechaza; el cliente puede borrar, y lo borrado queda en otrasCtasBorradas.
        assertEquals("1", WServicios.activarOtrasCuentasCliente("oc1", primera, "A"));
        assertEquals("1", WServicios.activarOtrasCuentasCliente("oc1", primera, "R"));
        assertEquals("00", WServicios.activarOtrasCuentasCliente("oc2", primera, "A"));
        // The client may delete its own pending account with E.
        assertEquals("00", WServicios.activarOtrasCuentasCliente("oc1", segunda, "E"));
        // The account deleted above is gone, so both the operator and the client now get 2 for it.
        assertEquals("2", WServicios.activarOtrasCuentasCliente("oc2", segunda, "A"));
        assertEquals("2", WServicios.activarOtrasCuentasCliente("oc1", segunda, "E"));
        cuentas = WServicios.consultaOtrasCuentasCliente("oc1", null, null, null);
        // Only the activated account is left, because the deleted one has left the main table.
        assertEquals(1, cuentas.size());
        assertEquals("A", ((CuentaOtroBanco) cuentas.get(0)).getEstado());
        // Activation records user 77 from the session and a date.
        assertEquals(1, Prueba.filasSeguridad("SELECT * FROM seg_cliente_otrasCuentas WHERE secuencia = ? AND usu_act = '77' "
                + "AND fec_act IS NOT NULL", primera).size());
        assertEquals("99887766",
                Prueba.filasSeguridad("SELECT numero_cuenta FROM seg_cliente_otrasCtasBorradas WHERE secuencia = ?", segunda)
                        .get(0)[0]);

        // Ya inscrita: la base no acepta la segunda.
        assertEquals("2", WServicios.insertarCuentaCliente("oc1", "CA", "0012345678", "14", "1", "555", "PEDRO GOMEZ",
                "014", "01", "1234"));
    }

    @Test
    public void cuentaDeOtroClienteNoSeBorraNiCambia() throws Exception {
        // This row belongs to holder 556 with id type 1, not to oc1's client 900 with id type 2.
        Prueba.seguridad("INSERT INTO seg_cliente_otrasCuentas (estado, tipo_id_cte, numero_id_cte, codigo_banco, tipo_cuenta, "
                + "numero_cuenta) VALUES ('P', 1, 556, '07', 'CA', '44443333')");
        Object sec = Prueba.filasSeguridad("SELECT secuencia FROM seg_cliente_otrasCuentas WHERE numero_cuenta = '44443333'")
                .get(0)[0];
        assertEquals("2", WServicios.activarOtrasCuentasCliente("oc1", sec.toString(), "I"));
        assertEquals("2", WServicios.activarOtrasCuentasCliente("oc1", sec.toString(), "E"));
        assertEquals("P", Prueba.filasSeguridad("SELECT estado FROM seg_cliente_otrasCuentas WHERE secuencia = ?", sec).get(0)[0]);
        assertEquals(0, Prueba.filasSeguridad("SELECT * FROM seg_cliente_otrasCtasBorradas WHERE secuencia = ?", sec).size());
    }

    @Test
    public void inscribirRechazos() throws Exception {
        // Clave transaccional errada: el codigo del switch, y nada se inserta.
        assertEquals("55", WServicios.insertarCuentaCliente("oc1", "CA", "0055555555", "14", "1", "556", "ANA", "014", "01",
                "9999"));
        // Producto que no existe, o que es de otro titular.
        assertEquals("1", WServicios.insertarCuentaCliente("oc1", "CA", "0000000001", "14", "1", "556", "ANA", "014", "01",
                "1234"));
        // Product 0055555555 exists but belongs to holder 556, not to the given holder 555, so the
        // result is 4.
        assertEquals("4", WServicios.insertarCuentaCliente("oc1", "CA", "0055555555", "14", "1", "555", "ANA", "014", "01",
                "1234"));
        // None of the three rejected calls left a row behind.
        assertEquals(0, Prueba.filasSeguridad("SELECT * FROM seg_cliente_otrasCuentas WHERE numero_cuenta IN "
                + "('0055555555', '0000000001')").size());
    }

    @Test
    public void inscribirPorOperador() throws Exception {
        // Queda activa, a nombre del titular dado y con el usuario del operador.
        assertEquals("00", WServicios.insertarCuentaClientexOpe("oc2", "CA", "0012345678", "14", "1", "555", "1", "555",
                "PEDRO GOMEZ", "014", "01"));
        // Filtering by holder type 1 and number 555 finds the account. The last field is 555 here,
        // where it was the session client 900 for enrollments made by the client.
        List cuentas = WServicios.consultaOtrasCuentasCliente("oc2", null, "1", "555");
        assertEquals(1, cuentas.size());
        assertArrayEquals(new String[] {"A", "14", "CA", "0012345678", "555", "014", "01", "555"},
                datos((CuentaOtroBanco) cuentas.get(0)));
        // Titular sin usuario, y producto de otro titular.
        assertEquals("3", WServicios.insertarCuentaClientexOpe("oc2", "CC", "1234", "07", "1", "556", "1", "556", "ANA",
                "014", "0"));
        assertEquals("4", WServicios.insertarCuentaClientexOpe("oc2", "CA", "0055555555", "14", "1", "555", "1", "555",
                "ANA", "014", "01"));
    }

    @Test
    public void controlesPse() throws Exception {
        // Client 900 has dual control set to S and client 901 has it set to N. The checks below
        // use id type 2 from the sessions.
        Prueba.seguridad("INSERT INTO seg_cliente_psedual VALUES ('2', '900', 'S'), ('2', '901', 'N')");
        Prueba.seguridad("INSERT INTO parametros_empresa VALUES ('2', '900', 5000000)");
        assertTrue(WServicios.tieneControlPseDual("oc1"));
        assertFalse(WServicios.tieneControlPseDual("oc2"));
        assertEquals("5000000", WServicios.valorValidacionPagoDoble("oc1"));
        // Client 901 has no parametros_empresa row, so the value falls back to 2000000.
        assertEquals("2000000", WServicios.valorValidacionPagoDoble("oc2"));
    }
}
