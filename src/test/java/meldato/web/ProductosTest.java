/*
 * Checks how WConsultaProductos, WGeneral, WServicios and ManSesion turn a session's product rows
 * into lists, maps and single records for the pages. Setup defines four products with their
 * family, order and flags (ES_INSCRIBIBLE, debitoPSE, PSEEstablecimiento). It gives sessions EMP1
 * and PER1 the same four rows and leaves session VACIA with none, so business and personal banking
 * can be compared on identical data. The tests then read sessions by sequence, by product key, by
 * movement type and by process flag, and also read the option, currency and group catalogs.
 */
package meldato.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Collection;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import org.junit.BeforeClass;
import org.junit.Test;

import meldato.Prueba;
import meldato.encapsulado.DatosOpcionObligacion;
import meldato.encapsulado.DatosProducto;
import meldato.encapsulado.DatosResumenProductos;
import meldato.seguridad.ManSesion;

/** Los productos de una sesion y las listas que arman las paginas con ellos. */
public class ProductosTest {

    @BeforeClass
    public static void filas() throws Exception {
        Prueba.bases();
        Prueba.sesion("EMP1", "W", "EMP");
        Prueba.sesion("PER1", "W", "PER");
        Prueba.sesion("VACIA", "W", "EMP");
        // ORDEN sorts the listing: AHO 01 comes first even though its sequence is 2. The three S/N
        // columns are the flags that the enrollment, PSE-debit and PSE-merchant lists filter on.
        Prueba.portal("INSERT INTO WEB_PRODUCTO (EMPR_COD, PRO_COD_PRO, PRO_SUB_PRO, PRO_DESC_PROD, COD_FAMILIA, ORDEN, "
                + "APLICATIVO, CAUSAL, TIPO_CUENTA_MADRE, CUENTA_MADRE, ES_INSCRIBIBLE, debitoPSE, PSEEstablecimiento) VALUES "
                + "('014', 'AHO', '01', 'CUENTA DE AHORROS', 'PAS', 1, NULL, NULL, NULL, NULL, 'N', 'S', 'N'), "
                + "('014', 'CTE', '01', 'CUENTA CORRIENTE', 'PAS', 2, '05', 'C1', 'AHO', '999', 'S', 'S', 'N'), "
                + "('014', 'CRP', '01', 'CREDITO', 'ACT', 3, NULL, NULL, NULL, NULL, 'S', 'N', 'S'), "
                + "('014', 'AHO', '02', 'AHORRO NOMINA', 'PAS', 4, NULL, NULL, NULL, NULL, 'N', 'N', 'S')");
        // The four rows differ in movement type (D, C, A, C), state (1, 8, 2, 3) and balance. The
        // negative balance and the USD currency on CRP exercise the edge cases below.
        String filas = "INSERT INTO WEB_SESION_PRODUCTOS (SESION_WEB, SECUENCIA_OPE, EMPRESA_OPE, PRODUCTO_OPE, "
                + "SUBPRODUCTO_OPE, ANEXO_OPE, NUMERO_OPE, FIRMA_ASIGNADA, TIPO_MOVIMIENTO, SALDO, MONEDA, ESTADO, "
                + "TIENE_RECAUDO, FEC_VIGENCIA, MONTO_MAXIMO) VALUES "
                + "(?, 1, '014', 'CTE', '01', '0', '0012345678', 'A', 'D', 1500.5, '170', '1', 'N', '20271231', '1000'), "
                + "(?, 2, '014', 'AHO', '01', '0', '0098765432', 'A', 'C', -9999, '170', '8', 'N', '20271231', '1000'), "
                + "(?, 3, '014', 'CRP', '01', '0', '0055554444', 'A', 'A', 200, 'USD', '2', 'N', '20271231', '1000'), "
                + "(?, 4, '014', 'AHO', '02', '0', '0011112222', 'A', 'C', 300, '170', '3', 'N', '20271231', '1000')";
        // The four placeholders all take the session id, so each call inserts the same four
        // products for one session.
        Prueba.portal(filas, "EMP1", "EMP1", "EMP1", "EMP1");
        Prueba.portal(filas, "PER1", "PER1", "PER1", "PER1");
        Prueba.portal("INSERT INTO WEB_OPCIONES_OBLIGACION (EMP, PRODUCTO, SUBPRODUCTO, COD_OPCION, DESCRIPCION) VALUES "
                + "('014', 'CRP', '01', '1', 'Pago minimo'), ('014', 'CRP', '01', '2', 'Pago total')");
        // EUR is marked N, and the currency catalog below leaves it out.
        Prueba.portal("INSERT INTO WEB_PARAMETROS_MONEDAS VALUES ('USD', 'Dolares', 'S', 2), ('COP', 'Pesos', 'S', 1), "
                + "('EUR', 'Euros', 'N', 3)");
        Prueba.portal("INSERT INTO WEB_EMPRESA_GRUPO VALUES ('014', 'ENTIDAD ALFA', 2), ('002', 'FIDUCIARIA BETA', 1)");
    }

    @Test
    public void listadoDeLaSesionYPorMoneda() {
        // The result follows the product ORDEN column, so its sequences come out as 2, 1, 3, 4.
        Vector lista = WConsultaProductos.consultaListadoProductos("EMP1");
        assertEquals(4, lista.size());
        DatosResumenProductos aho = (DatosResumenProductos) lista.get(0);
        DatosResumenProductos cte = (DatosResumenProductos) lista.get(1);
        DatosResumenProductos crp = (DatosResumenProductos) lista.get(2);
        DatosResumenProductos nomina = (DatosResumenProductos) lista.get(3);
        // The number is shown as five asterisks and its last four digits, the description is
        // title-cased, and currency 170 shows as COP. The balance of -9999 appears in neither
        // balance column, and state 8 reads Inactivo.
        assertEquals(Arrays.asList("2", "Cuenta de ahorros", "*****5432", "", "", "Inactivo", "COP", "0098765432"),
                Arrays.asList(aho.secuenciaWebProducto, aho.nomProducto, aho.numOperacion, aho.saldoActivo,
                        aho.saldoPasivo, aho.estado, aho.moneda, aho.codOpe));
        // The PAS family puts 1500.5 in saldoActivo with two decimals, and state 1 reads Activo.
        assertEquals(Arrays.asList("1500.50", "", "Activo", "CTE"),
                Arrays.asList(cte.saldoActivo, cte.saldoPasivo, cte.estado, cte.codProducto));
        // Familia ACT: el saldo va al otro lado; un estado sin tabla propia queda como llega.
        assertEquals(Arrays.asList("", "200.00", "2", "USD"),
                Arrays.asList(crp.saldoActivo, crp.saldoPasivo, crp.estado, crp.moneda));
        // State 3 on AHO 02 reads Cerrada.
        assertEquals("Cerrada", nomina.estado);

        // Products are grouped by shown currency, and each group keeps the ORDEN order: COP holds
        // sequences 2, 1 and 4.
        Hashtable porMoneda = WConsultaProductos.consultaListadoProductosPorMoneda("EMP1");
        assertEquals(2, porMoneda.size());
        assertEquals(Arrays.asList("2", "1", "4"), secuencias((Vector) porMoneda.get("COP")));
        assertEquals(Arrays.asList("3"), secuencias((Vector) porMoneda.get("USD")));

        // A session with no products gives empty collections, not null.
        assertEquals(0, WConsultaProductos.consultaListadoProductos("VACIA").size());
        assertEquals(0, WConsultaProductos.consultaListadoProductosPorMoneda("VACIA").size());
    }

    @Test
    public void unProductoDeLaSesion() {
        // Unlike the listing, this record keeps the stored upper-case description and also carries
        // signature, collection flag, maximum amount and validity date.
        DatosResumenProductos drp = new ManSesion("EMP1").tomarDatosProducto("1");
        assertEquals(Arrays.asList("CUENTA CORRIENTE", "*****5678", "0012345678", "CTE", "01", "0", "COP", "A",
                "N", "1000", "20271231", "S"), Arrays.asList(drp.nomProducto, drp.numOperacion, drp.codOpe,
                drp.codProducto, drp.codSubPro, drp.anexo, drp.moneda, drp.firmaAsignada, drp.tieneRecaudo,
                drp.montoMaximo, drp.fechaVigencia, drp.tieneNotas));
        assertEquals("N", WConsultaProductos.consultaProductoSesion("3", "EMP1").tieneNotas);
        // The result is null when the session has no rows and also when the sequence is not a
        // number.
        assertNull(WConsultaProductos.consultaProductoSesion("1", "VACIA"));
        assertNull(WConsultaProductos.consultaProductoSesion("uno", "EMP1"));

        drp = WConsultaProductos.consultaProducto("EMP1", "014", "CTE", "01", "0012345678");
        // A lookup by company, product, subproduct and number finds sequence 1, but this record
        // leaves fechaVigencia empty.
        assertEquals(Arrays.asList("1", "Cuenta corriente", "1500.50", ""),
                Arrays.asList(drp.secuenciaWebProducto, drp.nomProducto, drp.saldoActivo, drp.fechaVigencia));
        // The number exists under AHO 02, not under CTE 01, so the lookup finds nothing.
        assertNull(WConsultaProductos.consultaProducto("EMP1", "014", "CTE", "01", "0011112222"));

        DatosProducto dp = WConsultaProductos.datosProducto("014", "CTE", "01");
        assertEquals(Arrays.asList("05", "CUENTA CORRIENTE", "PAS", "C1", "AHO", "999"),
                Arrays.asList(dp.aplicativo, dp.nombre, dp.familia, dp.causal, dp.tipoCuentaMadre, dp.cuentaMadre));
        assertNull(WConsultaProductos.datosProducto("014", "CTE", "09"));

        // Keys join product and subproduct with a pipe, and there is one entry for each
        // WEB_PRODUCTO row.
        assertEquals(Map.of("AHO|01", "CUENTA DE AHORROS", "CTE|01", "CUENTA CORRIENTE", "CRP|01", "CREDITO",
                "AHO|02", "AHORRO NOMINA"), WConsultaProductos.productoDescripcion());
    }

    @Test
    public void debitoContraCreditoYSaldo() {
        // Sin filtro de saldo: debito son D y A, credito C y A.
        assertEquals(Map.of("1", "CUENTA CORRIENTE *****5678", "3", "CREDITO *****4444"),
                WGeneral.productosDebito("EMP1", true));
        assertEquals(Map.of("2", "CUENTA DE AHORROS *****5432", "3", "CREDITO *****4444",
                "4", "AHORRO NOMINA *****2222"), WGeneral.productosCredito("EMP1", false));
        // Por servicio: sin saldo ND y solo ciertos productos; la banca personal no filtra el movimiento.
        assertEquals(Map.of("1", "CUENTA CORRIENTE No. *****5678___$1.500,50", "3", "CREDITO No. *****4444___$200,00"),
                WGeneral.productosDebito("EMP1", true, "08", "00"));
        // On PER1, AHO 02 (movement C) shows up as a debit product, because personal banking does
        // not filter the movement.
        assertEquals(Map.of("1", "CUENTA CORRIENTE No. *****5678", "3", "CREDITO No. *****4444",
                "4", "AHORRO NOMINA No. *****2222"), WGeneral.productosDebito("PER1", false, "08", "00"));
        assertEquals(Map.of("4", "AHORRO NOMINA No. *****2222___$300,00"),
                WGeneral.productosCredito("EMP1", true, "08", "00"));
        assertEquals(Map.of("1", "CUENTA CORRIENTE No. *****5678", "4", "AHORRO NOMINA No. *****2222"),
                WGeneral.productosCredito("PER1", false, "08", "00"));
        // Passing a flag column name keeps the products marked S in it: CRP (3) and AHO 02 (4).
        assertEquals(Map.of("3", "CREDITO No. *****4444", "4", "AHORRO NOMINA No. *****2222"),
                WGeneral.productosCredito("EMP1", false, "PSEEstablecimiento"));
        // The key is the description with the full number, and the value is the masked label with
        // the balance.
        assertEquals(Map.of("CUENTA CORRIENTE No. 0012345678", "CUENTA CORRIENTE No. *****5678___$1.500,50"),
                WGeneral.productosDebitoSolicitudes("EMP1", true));
        assertEquals(0, WGeneral.productosDebito("VACIA", true, "08", "00").size());

        // CTE is debit-only and AHO 02 is credit-only, so each check matches its movement type.
        assertTrue(WGeneral.productosDebitoCliente("EMP1", "CTE", "0012345678"));
        assertFalse(WGeneral.productosCreditoCliente("EMP1", "CTE", "0012345678"));
        assertTrue(WGeneral.productosCreditoCliente("EMP1", "AHO", "0011112222"));
        assertFalse(WGeneral.productosDebitoCliente("EMP1", "AHO", "0011112222"));
    }

    @Test
    public void productosDeUnProceso() {
        ManSesion ms = new ManSesion("EMP1");
        assertEquals(Arrays.asList("1"), secuencias(ms.tomarProductos()));
        // Only product 3 comes back for the PSE-merchant flag, even though AHO 02 is also marked
        // S.
        assertEquals(Arrays.asList("3"), secuencias(ms.tomarProductosGen("PSEEstablecimiento")));
        // This list reads WEB_PRODUCTO rather than the session. Each element is a company,
        // product, subproduct and description array, for the products with debitoPSE set to S.
        Vector grupo = (Vector) WServicios.tomarProductosGrupo("debitoPSE");
        assertEquals(Arrays.asList("014", "AHO", "01", "CUENTA DE AHORROS"), Arrays.asList((String[]) grupo.get(0)));
        assertEquals(Arrays.asList("014", "CTE", "01", "CUENTA CORRIENTE"), Arrays.asList((String[]) grupo.get(1)));
        assertEquals(2, grupo.size());
        // The keys are company|product|subproduct for the products whose ES_INSCRIBIBLE is S.
        assertEquals(Map.of("014|CTE|01", "CUENTA CORRIENTE", "014|CRP|01", "CREDITO"),
                WGeneral.productosBancoInscripcion());
    }

    @Test
    public void catalogosDelPortal() {
        // Options come from the session product's company, product and subproduct, so CRP gets its
        // two rows and CTE gets none.
        Vector opciones = WGeneral.opcionesObligacion("EMP1", WConsultaProductos.consultaProductoSesion("3", "EMP1"));
        assertEquals(2, opciones.size());
        assertEquals("Pago total", ((DatosOpcionObligacion) opciones.get(1)).descripcion);
        assertEquals(0, WGeneral.opcionesObligacion("EMP1", WConsultaProductos.consultaProductoSesion("1", "EMP1")).size());
        // The trailing space in the code is trimmed, and an unknown product gives an empty text,
        // not null.
        assertEquals("CUENTA CORRIENTE", WGeneral.descripcionProducto("CTE "));
        assertEquals("", WGeneral.descripcionProducto("XXX"));
        // Each entry is code|name, and EUR is absent because it is marked N.
        assertEquals(Arrays.asList("COP|Pesos", "USD|Dolares"), WGeneral.monedasResumenProductos());
        assertEquals(Arrays.asList("002|FIDUCIARIA BETA", "014|ENTIDAD ALFA"), WGeneral.filialesGrupo("01"));
        assertEquals(Map.of("002", "FIDUCIARIA BETA", "014", "ENTIDAD ALFA"), WGeneral.filialesGrupoHash("01"));
    }

    /**
     * Collects the sequences in iteration order, so the list assertions also check the order.
     */
    private static List<String> secuencias(Collection productos) {
        Vector<String> res = new Vector<>();
        for (Object p : productos) {
            res.add(((DatosResumenProductos) p).secuenciaWebProducto);
        }
        return res;
    }
}
