/*
 * Runs one portal page end to end against the H2 databases. It builds both schemas and seeds two
 * products with debitoPSE 'S', then logs in through ManSesion and checks the session with
 * WGeneral. It prints each product summary and finally renders a select field of debit products.
 * The setup comes first because the login and product queries read the tables and response file it
 * prepares.
 */
package meldato.ejemplo;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.sql.Connection;
import java.sql.Statement;
import java.util.Vector;

import meldato.encapsulado.DatosResumenProductos;
import meldato.seguridad.ManSesion;
import meldato.web.WConsultaProductos;
import meldato.web.WGeneral;
import meldato.web.WInterface;
import meldato.web.WManejaBase;
import meldato.web.WManejaBaseSeg;

/**
 * Ejemplo: lo que hace una pagina del portal. Crea las bases H2 desde el esquema, pone un par de
 * productos, ingresa un usuario (el switch de prueba responde desde example/respuestas.txt),
 * valida la sesion, lista sus productos e imprime un campo de seleccion con los de debito.
 */
public class Ejemplo {
    public static void main(String[] args) throws Exception {
        // Each ejecutar call takes its own connection and closes it, so the security and portal
        // scripts run on separate connections.
        ejecutar(WManejaBaseSeg.tomarConexion(), "RUNSCRIPT FROM 'classpath:db/seguridad.sql'");
        ejecutar(WManejaBase.tomarConexion(), "RUNSCRIPT FROM 'classpath:db/portal.sql'",
                "INSERT INTO WEB_PRODUCTO (EMPR_COD, PRO_COD_PRO, PRO_SUB_PRO, PRO_DESC_PROD, COD_FAMILIA, ORDEN, debitoPSE) VALUES "
                + "('01', 'CA', '01', 'CUENTA DE AHORROS', 'ACT', 1, 'S'), ('01', 'CC', '01', 'CUENTA CORRIENTE', 'ACT', 2, 'S')");
        Files.copy(Paths.get("example/respuestas.txt"), Paths.get("target/respuestas.txt"), StandardCopyOption.REPLACE_EXISTING);

        // The constructor receives client, user and password; the session id, code and message are
        // read back from the object afterwards.
        ManSesion manSesion = new ManSesion("900", "77", "clave");
        String sesion = manSesion.tomarIdSesion();
        System.out.println("Sesion: " + sesion + " codigo: " + manSesion.tomarCodigo() + " mensaje: " + manSesion.tomarMensaje());
        System.out.println("Sesion valida: " + WGeneral.validarSesion(sesion));

        // The raw Vector holds DatosResumenProductos, hence the cast; the two balances print back
        // to back with no separator.
        Vector productos = WConsultaProductos.consultaListadoProductos(sesion);
        for (int i = 0; i < productos.size(); i++) {
            DatosResumenProductos drp = (DatosResumenProductos) productos.get(i);
            System.out.println("Producto: " + drp.nomProducto + " " + drp.numOperacion + " saldo " + drp.saldoPasivo + drp.saldoActivo + " estado " + drp.estado);
        }
        WInterface.inicializar();
        System.out.println(WInterface.campoSelect("cuenta", "Cuenta", WGeneral.productosDebito(sesion, true, "debitoPSE"), "", true));
    }

    /**
     * Runs the statements in order on one Statement; a failing statement stops the rest, and
     * finally still closes the connection.
     */
    private static void ejecutar(Connection con, String... sentencias) throws Exception {
        try (Statement st = con.createStatement()) {
            for (String sql : sentencias) {
                st.execute(sql);
            }
        } finally {
            con.close();
        }
    }
}
