/*
 * Tests STransacciones against scripted replies. The queued codes pair each operation with a
 * transaction: promotional payments go as 1114, virtual CDT and DAT creation as 1115, card
 * payments to another holder as 1104, CDT and DAT updates as 1116, agreement recaudos as 1103, and
 * acquirer home-service payments as 1118. Session trx01 holds an AHO product in slot 1 and a CTE
 * product in slot 2; the producto helper reads them back for the CDT and DAT calls. Results come
 * as [code, reference] (twice the reference for a new CDT) or [code, route, code], and the getters
 * hold message, reference and siContinua.
 */
package meldato.pswitch;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Hashtable;
import java.util.List;
import java.util.Vector;

import org.junit.BeforeClass;
import org.junit.Test;

import meldato.Prueba;
import meldato.encapsulado.DatosConvenio;
import meldato.encapsulado.DatosDetalleCdt;
import meldato.encapsulado.DatosDetalleDat;
import meldato.encapsulado.DatosResumenProductos;
import meldato.encapsulado.DetalleFactura;
import meldato.web.WConsultaProductos;

/** Pagos promocionales, CDT y DAT virtuales, tarjetas de otro titular y recaudos por convenio. */
public class STransaccionesTest {

    @BeforeClass
    public static void filas() throws Exception {
        Prueba.bases();
        Prueba.sesion("trx01", "W", "PER");
        Prueba.producto("trx01", 1, "AHO", "0011223344", "PHO");
        Prueba.producto("trx01", 2, "CTE", "0099887766", "PHO");
        Prueba.portal("INSERT INTO WEB_MENSAJES_MULTILENGUAJE (APLICACION, CODIGO, PROCESO, LABEL, ESPANOL) VALUES "
                + "('04', '59', '0018', 'Sospecha', 'transaccion en revision')");
    }

    /**
     * Looks up the session product by its sequence, giving the DatosResumenProductos that the CDT
     * and DAT calls take.
     */
    private static DatosResumenProductos producto(String secuencia) {
        return WConsultaProductos.consultaProductoSesion(secuencia, "trx01");
    }

    @Test
    public void pagoPromocionalCdtYTarjeta() throws Exception {
        Prueba.respuestas(
                Prueba.linea("1114", "1|T900_77|1234|4455|AHO|01|0011223344|PROM|PROM|2000.00&#&#020|AHO|0011223344|"
                + "U900_77|trx01|CAU|0|0|EMPRESA UNO|trx01|P7|2000.00&#&#", "00", ""),
                Prueba.linea("1115", "|AHO|INV|0011223344|CTE|0099887766|5000.00&#&#PHO|AHO|0011223344|N|900|1|Portal|0||"
                + "DAT1|90|7.5|R|AHO|0011223344|C|CTE|0099887766|90|Mi ahorro|&#&#", "00", ""),
                Prueba.linea("1104", "|TCR|4111 2222|350.50&#&#PHO|AHO|0011223344|U900_77|trx01|0|0|0&#"
                + "TCR|4111 2222|COL|350|001|PAGO TARJETA OTRO INTER. AHO|000063&#", "00", ""),
                Prueba.linea("1115", "|AHO|INV|0011223344|||5000.00&#", "00", ""),
                Prueba.linea("1104", "TCR|4111 2222|COL|10|001|", "00", ""));
        STransacciones trx = new STransacciones();
        // The promotion list is given as string pairs; the 1114 trama shows P7, the first pair's
        // first value, before the amount 2000.00.
        List res = (List) trx.realizarPagoPromo("trx01", "1", "1234", "2000", "CAU",
                Arrays.asList(new String[][] {{"P7", "x"}, {"P8", "y"}}));
        assertTrue(trx.getReferencia().matches("00\\d\\d41\\d{6}"));
        assertEquals(Arrays.asList("00", trx.getReferencia()), res);
        // A '|' in the description becomes a space (Mi|ahorro appears as Mi ahorro in the 1115
        // trama), and the approval returns the reference twice.
        res = (List) trx.crearCdtVirtual("trx01", producto("1"), producto("2"), "90", "5000", "E", "7.5", "30", "DAT", "DAT1",
                "1234", "Mi|ahorro", "R", producto("1"), "C");
        assertEquals(Arrays.asList("00", trx.getReferencia(), trx.getReferencia()), res);
        // The card number 4111|2222 appears as 4111 2222. The amount keeps 350.50 in the first
        // segment but shows only 350 in the card segment.
        assertEquals("00", ((List) trx.pagarTarjetaOtroTitular("trx01", "1", "4111|2222", "350.50", "1234")).get(0));
        assertEquals("00", trx.getCodRespuesta());
        // Sin producto destino de intereses el CDT sale con esos campos vacios; con un solo
        // decimal el destino de la tarjeta lleva los pesos enteros.
        res = (List) trx.crearCdtVirtual("trx01", producto("1"), null, "90", "5000", "E", "7.5", "30", "CDT", "CDT1",
                "1234", "Sin intereses", "R", producto("1"), "C");
        assertEquals("00", res.get(0));
        assertEquals("00", ((List) trx.pagarTarjetaOtroTitular("trx01", "1", "4111|2222", "10.5", "1234")).get(0));
    }

    @Test
    public void actualizacionDeInversionesYRechazos() throws Exception {
        Prueba.respuestas(Prueba.linea("1116", "|INV|0011223344|CDT|MOD_CDT|0.00&#&#PHO|AHO|0011223344|1|Portal|V|CTE|"
                + "0099887766|M|AHO|0011223344|&#&#", "00", ""),
                Prueba.linea("1116", "|DAT|MOD_DAT|0.00&#&#PHO|AHO|0011223344|1|Portal|V|||M|CTE|0099887766|&#", "05",
                "ERR0018-1116- 59 |CE"),
                Prueba.linea("0131", "1|T900_77|1234|UsuarioTransacciones", "55", ""));
        STransacciones trx = new STransacciones();
        // The 1116 trama shows these fields in order: payment form V, capital to the CTE product,
        // then interest method M to the AHO product.
        DatosDetalleCdt cdt = new DatosDetalleCdt();
        cdt.formaPago = "V";
        cdt.prodDestCapital = producto("2");
        cdt.metodoPagoInt = "M";
        cdt.prodDestInt = producto("1");
        assertEquals("00", ((List) trx.actualizarCdt("trx01", "1", cdt, "1234")).get(0));
        // A DAT has no capital destination, so the field is left empty between V and M in its
        // trama.
        DatosDetalleDat dat = new DatosDetalleDat();
        dat.formaPago = "V";
        dat.metodoPagoInt = "M";
        dat.prodDestInt = producto("2");
        assertEquals(Arrays.asList("59", "0018", "59"), trx.actualizarDat("trx01", "1", dat, "1234"));
        assertEquals("Transaccion en revision(0018-59)", trx.getMensaje());
        // In this class the rejection reference is route 0018 followed by code 59.
        assertEquals("001859", trx.getReferencia());
        // Code 59 on route 0018 leaves siContinua true.
        assertTrue(trx.getSiContinua());
        // validarClave returns the 0131 code, 55, unchanged.
        assertEquals("55", trx.validarClave("900", "77", "1234"));

        // Un codigo de mas de 8 caracteres queda en 91; sin respuesta, TIM (11 en el adquiriente).
        Prueba.respuestas(Prueba.linea("1114", "", "05", "ERR0020-1114- CODIGO LARGO |CE"));
        // Uses an empty promotion list and an amount of 1.5; route 0020 leaves siContinua false.
        assertEquals(Arrays.asList("91", "0020", "91"), trx.realizarPagoPromo("trx01", "1", "1", "1.5", "C", Arrays.asList()));
        assertFalse(trx.getSiContinua());
        Prueba.respuestas();
        assertEquals(Arrays.asList("TIM", "01", "TIM"), trx.pagarTarjetaOtroTitular("trx01", "1", "1", "1.00", "1"));
        assertEquals(Arrays.asList("11", "", "TIM"), trx.pagarServicioDomAdquiriente("op1", "014", "CTE", "01", "0",
                "0099887766", "F1", "FAC9", "C", "900", "10", "400218"));
        // With no reply, validarClave returns 91.
        assertEquals("91", trx.validarClave("900", "77", "1234"));
    }

    @Test
    public void recaudoPorConvenioYAdquiriente() throws Exception {
        // The extra data travel in the 1103 trama: the Hashtable form puts in NIT|123 and the
        // Vector form 123|456. Each TRF segment carries its bill number.
        Prueba.respuestas(Prueba.linea("1103", "&#PHO|CTE|0099887766|U900_77|trx01|324|0|0|NIT|123&#&#TRF|C|900|U900_77|"
                + "trx01|AGUAS|CTE/01/014|0099887766|FAC77|4000.00|4455|400218", "00", ""),
                Prueba.linea("1103", "&#PHO|CTE|0099887766|U900_77|trx01|324|0|0|123|456&#&#TRF|C|900|U900_77|"
                + "trx01|AGUAS|CTE/01/014|0099887766|FAC78|", "05", "ERR0022-1103- 51 |CE"),
                Prueba.linea("1118", "&#&#PHO|900|0099887766|400218|0|0|140|FAC9|10&#&#", "00", ""));
        // Same agreement as in SPagoConveniosTest, with behaviour RNS, which is paid by 1103.
        DatosConvenio convenio = new DatosConvenio("00", "400218", null, "AGUAS", null, "324", "S", null, "55", "RNS", "N");
        STransacciones trx = new STransacciones();
        Hashtable adicionales = new Hashtable();
        adicionales.put("NIT", "123");
        // Two amounts are given: 4000.00 ends up in the monetary row, and 4000 in the result's
        // valorFactura.
        DetalleFactura f = trx.pagoConvenioRecaudo("trx01", "2", convenio, "1234", "4000.00", "FAC77", "4000", adicionales);
        assertEquals("00", f.codRes);
        assertTrue(f.referencia.matches("00\\d\\d41\\d{6}"));
        assertArrayEquals(new String[] {"4000", "FAC77", "AGUAS", "400218"},
                new String[] {f.valorFactura, f.numeroFactura, f.nombreConvenio, f.codConvenio});
        List<Object[]> filas = Prueba.filas("SELECT CODIGO_SERVICIO, PRODUCTO_OPE_ORI, DESCRIPCION, VALOR FROM HIS_SESION_MONETARIAS");
        assertEquals(1, filas.size());
        // One monetary row, with service 01, the CTE product and the agreement name as
        // description.
        assertArrayEquals(new Object[] {"01", "CTE", "AGUAS", "4000.00"}, filas.get(0));

        // La forma con Vector manda el numero de factura en el TRF, como la de Hashtable.
        Vector datos = new Vector(Arrays.asList(new String[] {"NIT", "123"}, new String[] {"REF", "456"}));
        // The 51 rejection on route 0022 puts the route into valorFactura, as SPagoConvenios does.
        f = trx.pagoConvenioRecaudo("trx01", "2", convenio, "1234", "10", "FAC78", "10", datos);
        assertEquals("51", f.codRes);
        assertEquals("0022", f.valorFactura);
        // The acquirer home-service payment returns [code, reference]; its 1118 trama shows bill
        // FAC9 and amount 10.
        List res = (List) trx.pagarServicioDomAdquiriente("op1", "014", "CTE", "01", "0", "0099887766", "F1", "FAC9", "C",
                "900", "10", "400218");
        assertEquals(Arrays.asList("00", trx.getReferencia()), res);
    }
}
