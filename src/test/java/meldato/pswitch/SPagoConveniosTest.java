/*
 * Tests the static SPagoConvenios calls for paying agreement bills. consultaValorFactura asks the
 * PSP for a bill's value, and pagoFactura pays it, leaving one HIS_SESION_MONETARIAS row when
 * approved. insertarPago, consultaFacturasPagadas, consultarPagoEfectuadoPSP and
 * SiValorPagoFacturaPSP register payments and look them up. Session fac1 has a CTE product with
 * application PHO in slot 1 and an FID product with application OTRO in slot 2. With no replies
 * queued these calls return TIM or 91.
 */
package meldato.pswitch;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.List;
import java.util.Vector;

import org.junit.BeforeClass;
import org.junit.Test;

import meldato.Prueba;
import meldato.encapsulado.DatosConvenio;
import meldato.encapsulado.DatosPagoFactura;
import meldato.encapsulado.DatosPagosServicios;
import meldato.encapsulado.DetalleFactura;

/** Pago de facturas de convenios: consulta PSP, pago por el nodo y consultas de pagos hechos. */
public class SPagoConveniosTest {

    @BeforeClass
    public static void filas() throws Exception {
        Prueba.bases();
        Prueba.sesion("fac1", "W", "PER");
        Prueba.producto("fac1", 1, "CTE", "0099887766", "PHO");
        Prueba.producto("fac1", 2, "FID", "7700", "OTRO");
    }

    /**
     * Builds the agreement with status 00, name AGUAS and fixed remaining fields; only the code,
     * the acquirer flag and the behaviour vary. The name later shows up as the monetary row's
     * description.
     */
    private static DatosConvenio convenio(String codigo, String esAdquiriente, String comportamiento) {
        return new DatosConvenio("00", codigo, null, "AGUAS", null, "324", esAdquiriente, null, "55", comportamiento, "N");
    }

    @Test
    public void consultaYPagoDeFactura() throws Exception {
        Prueba.respuestas(Prueba.linea("PSP", "000400218000000000000000000000000012345ISP", "00", "000002500000123456789012345678"),
                Prueba.linea("1101", "|PSP|400218|25000&#&#PHO|CTE|0099887766|U900_77|fac1|12345|10.1.1.1|324|0&#"
                + "SRB|000400218000000000000000000000000012345ISP&#TRF|C|900|U900_77|fac1|AGUAS|CTE/01/014|0099887766|"
                + "12345|25000|4455|400218", "00", ""));
        // The PSP free text comes back whole as valorFactura, and the bill number and agreement
        // code echo the arguments.
        DetalleFactura consulta = SPagoConvenios.consultaValorFactura("fac1", "400218", "12345");
        assertEquals("00", consulta.codRes);
        assertEquals("000002500000123456789012345678", consulta.valorFactura);
        assertEquals("12345", consulta.numeroFactura);
        assertEquals("400218", consulta.codConvenio);

        DetalleFactura pago = SPagoConvenios.pagoFactura("fac1", "1", convenio("400218", "S", "PSP"), "0099887766", "25000",
                "12345", "10.1.1.1", "");
        assertEquals("00", pago.codRes);
        assertTrue(pago.referencia.matches("00\\d\\d41\\d{6}"));
        assertEquals("12345", pago.numeroFactura);
        // The approved payment writes one row under service 01, with the CTE product as origin and
        // the amount as given, 25000, with no decimals added.
        List<Object[]> filas = Prueba.filas("SELECT CODIGO_SERVICIO, PRODUCTO_OPE_ORI, NUMERO_OPE_ORI, DESCRIPCION, VALOR "
                + "FROM HIS_SESION_MONETARIAS WHERE SESION_WEB = 'fac1'");
        assertEquals(1, filas.size());
        assertArrayEquals(new Object[] {"01", "CTE", "0099887766", "AGUAS", "25000"}, filas.get(0));
    }

    @Test
    public void pagoPorTipoDeConvenioYRechazos() throws Exception {
        // The queued codes show the agreement choosing the transaction: RNS goes as 1103, a
        // non-acquirer as 1102 and PSP as 1101.
        Prueba.respuestas(Prueba.linea("1103", "&#PHO|CTE|0099887766|U900_77|fac1|324|0|0|REF9&#&#TRF|", "05",
                "ERR0022-1103- 51 |CE"),
                Prueba.linea("1102", "&#PHO|CTE|0099887766|U900_77|fac1|55||0&#SRB|", "12", "SIN GUION"),
                Prueba.linea("1101", "|fac1|01000001239876543210|", "05", ""),
                Prueba.linea("1101", "|fac1|01000001230000000123|", "07", ""),
                Prueba.linea("PSP", "", "14", ""));
        DetalleFactura f = SPagoConvenios.pagoFactura("fac1", "1", convenio("400218", "S", "RNS"), "1", "10", "1", "ip",
                "REF9", "");
        assertEquals("51", f.codRes);
        // A rejection puts the route (0022, from ERR0022-1103- 51) into valorFactura and the code
        // 51 into codRes.
        assertEquals("0022", f.valorFactura);
        f = SPagoConvenios.pagoFactura("fac1", "1", convenio("400218", "N", null), "1", "10", "1", "ip", "");
        assertEquals("12", f.codRes);
        // Free text with no dashes is passed through whole as valorFactura, next to the raw code
        // 12.
        assertEquals("SIN GUION", f.valorFactura);
        // Convenio 0001: la referencia es la factura y los ultimos 10 digitos de la dada, a 18 con ceros y prefijo 01.
        f = SPagoConvenios.pagoFactura("fac1", "1", convenio("0001", "S", "PSP"), "1", "10", "123", "ip", "", "9876543210");
        // Traced: bill 123 plus reference 9876543210 gives 1239876543210, which is padded to
        // 000001239876543210 and prefixed with 01, matching the first 1101 trama. With no
        // reference, 123 filled to 0000000123 gives 01000001230000000123, matching the second.
        assertEquals("05", f.codRes);
        // Sin referencia va la factura, con la referencia corta llenada a 10.
        assertEquals("07", SPagoConvenios.pagoFactura("fac1", "1", convenio("0001", "S", "PSP"), "1", "10", "123", "ip", "",
                "").codRes);
        // Sin aplicativo PHO nada va al nodo.
        assertEquals("TIM", SPagoConvenios.pagoFactura("fac1", "2", convenio("400218", "S", "PSP"), "1", "10", "1", "ip",
                "").codRes);
        f = SPagoConvenios.consultaValorFactura("fac1", "400218", "1");
        // A PSP code 14 comes back as codRes, with no bill value.
        assertEquals("14", f.codRes);
        assertNull(f.valorFactura);
        Prueba.respuestas();
        // With the switch silent, both the consultation and the payment return TIM, and none of
        // this test's 10-peso payments leaves a monetary row.
        assertEquals("TIM", SPagoConvenios.consultaValorFactura("fac1", "400218", "1").codRes);
        assertEquals("TIM", SPagoConvenios.pagoFactura("fac1", "1", convenio("400218", "N", null), "1", "10", "1", "ip",
                "").codRes);
        assertEquals(0, Prueba.filas("SELECT * FROM HIS_SESION_MONETARIAS WHERE VALOR = '10'").size());
    }

    @Test
    public void registroYConsultasDePagos() throws Exception {
        // One reply each for registering (7801), listing (7802) and the two PSP lookups (7804,
        // 7805).
        Prueba.respuestas(Prueba.linea("7801", "C|900|U900_77|fac1|AGUAS|CTE|0099887766|REF1|12345|25000|4455|1", "00", ""),
                Prueba.linea("7802", "U900_77|01/15/2024|01/31/2024|21|40|1", "00",
                "7|21|x|x|x|0099887766|REF1|12345|2024-01-20 10:30:00|25000|AGUAS|CTE/01/014^"
                + "8|22|x|x|x|5544|REF2|678|2024-01-21 11:00:00|900|GAS|EFECTIVO"),
                Prueba.linea("7804", "U900_77|N|900|20240120|0099887766|NUIP|AUT#  ", "00", ""),
                Prueba.linea("7805", "U900_77|N|900|20240120|usuario|12345|25000|REF1|25000#  ", "08", ""));
        assertEquals("00", SPagoConvenios.insertarPago("fac1", "1", new DatosPagoFactura("12345", "400218", "AGUAS", "REF1",
                "1", "25000")));
        // Dates go in day-first and appear month-first in the 7802 trama. The free text holds two
        // records split by '^', with fields split by '|', so the vector has two entries.
        Vector pagos = SPagoConvenios.consultaFacturasPagadas("fac1", 21, "15/01/2024", "31/01/2024");
        assertEquals(2, pagos.size());
        DatosPagosServicios p = (DatosPagosServicios) pagos.get(0);
        // The first two fields become consecutivo and numReg, and the timestamp loses its seconds.
        // The origin CTE/01/014 with account 0099887766 becomes "Producto CTE ****7766": the part
        // before the first '/' plus the account's last four digits.
        assertArrayEquals(new String[] {"00", "2024-01-20 10:30", "REF1", "AGUAS", "12345", "25000", "Producto CTE ****7766",
                "7", "21"}, new String[] {p.codRes, p.fechaPago, p.referencia, p.empresa, p.numeroFactura, p.valor,
                p.origenDebito, p.consecutivo, p.numReg});
        // An origin without '/', here EFECTIVO, is kept as it is, ahead of the masked account.
        assertEquals("EFECTIVO ****5544", ((DatosPagosServicios) pagos.get(1)).origenDebito);
        assertEquals("00", SPagoConvenios.consultarPagoEfectuadoPSP("0099887766", "20240120", "NUIP", "AUT", "fac1"));
        // The switch's code, 08, is returned unchanged.
        assertEquals("08", SPagoConvenios.SiValorPagoFacturaPSP("usuario", "20240120", "12345", "25000", "REF1", "25000",
                "fac1"));
        Prueba.respuestas();
        // With the switch silent, insertarPago gives TIM, consultaFacturasPagadas gives a vector
        // whose first entry carries TIM, and both PSP lookups give 91.
        assertEquals("TIM", SPagoConvenios.insertarPago("fac1", "1", new DatosPagoFactura("1", "1", "A", "R", "1", "1")));
        assertEquals("TIM", ((DatosPagosServicios) SPagoConvenios.consultaFacturasPagadas("fac1", -1, "1/2/2024",
                "3/4/2024").get(0)).codRes);
        assertEquals("91", SPagoConvenios.consultarPagoEfectuadoPSP("1", "1", "1", "1", "fac1"));
        assertEquals("91", SPagoConvenios.SiValorPagoFacturaPSP("u", "1", "1", "1", "1", "1", "fac1"));
    }
}
