/*
 * Checks how WServicios and WServiciosBancomex turn scripted switch replies into CDT, DAT, card
 * and exchange-rate results. Each test first gives Prueba.respuestas the reply lines for the
 * transaction codes involved, then calls the service and compares fields. Calling
 * Prueba.respuestas with no lines checks the no-reply path. The class setup registers session con1
 * and a CDT product for it, which the consultations look up by session and sequence 1.
 */
package meldato.web;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.Hashtable;

import org.junit.BeforeClass;
import org.junit.Test;

import meldato.Prueba;
import meldato.encapsulado.DatosDetalleCdt;
import meldato.encapsulado.DatosDetalleDat;
import meldato.encapsulado.DatosDetalleTarjetaCreditoMaster;

/** Detalles de CDT, DAT y tarjetas y tasas de cambio que responde el switch. */
public class ConsultasSwitchTest {

    // 23 campos: 18/19 y 21/22 son codigo y numero de las cuentas de capital e intereses.
    private static final String INVERSION = "DTF+2|1000000|2024-01-15|2024-07-15|50|20|TIT|MES|9.5|VEN|180|2|2024-02-15|"
            + "NOM|MES|6|S|CTA|CTE|001-234-5678|ABONO|null|null";

    @BeforeClass
    public static void filas() throws Exception {
        // Runs once for the class; the product row ties sequence 1 of con1 to CDT778899, which is
        // why the expected 0204 request line carries CDT778899 and con1.
        Prueba.bases();
        Prueba.sesion("con1", "W", "PER");
        Prueba.producto("con1", 1, "CDT", "CDT778899", "PHO");
    }

    @Test
    public void inversionesVirtuales() throws Exception {
        // This single 0204 line with code 00 answers both the CDT call here and the later DAT
        // call, so a queued line is not used up by one request.
        Prueba.respuestas(Prueba.linea("0204", "CDT|CDT778899|U900_77|con1|0", "00", INVERSION));
        DatosDetalleCdt cdt = WServicios.consultarCdtVirtual("con1", "1");
        // The yyyy-mm-dd opening date comes back as dd/mm/yyyy, and estado Activo and moneda COP
        // are filled in although the reply body holds neither.
        assertArrayEquals(new String[] {"00", "1000000", "15/01/2024", "TIT", "VEN", "Activo", "COP"},
                new String[] {cdt.codRes, cdt.montoInicial, cdt.fechaApertura, cdt.deceval, cdt.modoLiquidacion, cdt.estado,
                cdt.moneda});
        // The capital account 001-234-5678 loses its dashes to give codOpe 0012345678, and
        // numOperacion keeps only its last five digits behind five asterisks.
        assertEquals("0012345678", cdt.prodDestCapital.codOpe);
        assertEquals("*****45678", cdt.prodDestCapital.numOperacion);
        assertEquals("ABONO", cdt.metodoPagoInt);
        // The interest account fields are the literal text null in INVERSION, and prodDestInt
        // comes back null rather than as an object holding that text.
        assertNull(cdt.prodDestInt);
        DatosDetalleDat dat = WServicios.consultarDatVirtual("con1", "1");
        // The DAT detail reads the same body, and its capital product code is the CTE field.
        assertArrayEquals(new String[] {"00", "1000000", "TIT", "CTE"},
                new String[] {dat.codRes, dat.montoInicial, dat.modoLiquidacion, dat.prodDestCapital.codProducto});

        // Rechazo: solo el 91 conserva el texto de la respuesta; sin respuesta, TIM.
        Prueba.respuestas(Prueba.linea("0204", "", "91", " NODO CAIDO "));
        // Code 91 keeps the reply text trimmed and appended with no space, so 91 plus " NODO CAIDO
        // " gives 91NODO CAIDO.
        assertEquals("91NODO CAIDO", WServicios.consultarCdtVirtual("con1", "1").codRes);
        Prueba.respuestas(Prueba.linea("0204", "", "05", "NO"));
        // Any other rejection code, here 05, comes back alone and the text NO is dropped.
        assertEquals("05", WServicios.consultarDatVirtual("con1", "1").codRes);
        Prueba.respuestas();
        // With no queued lines, both calls return TIM in codRes instead of throwing.
        assertEquals("TIM", WServicios.consultarCdtVirtual("con1", "1").codRes);
        assertEquals("TIM", WServicios.consultarDatVirtual("con1", "1").codRes);
    }

    @Test
    public void detalleDeTarjeta() throws Exception {
        // The 6601 body is split on |, and cupoCompras, cupoAvances and interesCompra are taken
        // from its 4th, 5th and 18th fields.
        Prueba.respuestas(Prueba.linea("6601", "014|TCR|000|0|4111222233334444", "00",
                "170|A|2024-03-01|5000|1000|200|0|150|90|3000|8000|2024-02-10|2024-03-10|0|0|10|2500|2.1|2024-02-01"));
        DatosDetalleTarjetaCreditoMaster tc = WServicios.consultarDetalleTarjeta("con1", "4111222233334444");
        assertArrayEquals(new String[] {"00", "5000", "1000", "2.1"},
                new String[] {tc.codRes, tc.cupoCompras, tc.cupoAvances, tc.interesCompra});
        Prueba.respuestas(Prueba.linea("6601", "", "05", ""));
        // Unlike the CDT calls, a rejected card detail gives null rather than an object carrying
        // the code, and so does a missing reply.
        assertNull(WServicios.consultarDetalleTarjeta("con1", "1"));
        Prueba.respuestas();
        assertNull(WServicios.consultarDetalleTarjeta("con1", "1"));
    }

    @Test
    public void tasasDeCambio() throws Exception {
        // The 0355 body lists currency|rate pairs separated by ^, and USD appears twice: the later
        // 3950.00 replaces 3900.50, leaving two keys. The 0356 body is the single rate itself.
        Prueba.respuestas(Prueba.linea("0355", "1|0", "00", "USD|3900.50^EUR|4200.10^USD|3950.00"),
                Prueba.linea("0356", "USD|COP", "00", "3950.00"));
        Hashtable tasas = WServiciosBancomex.tomarTasasCambio();
        assertEquals(2, tasas.size());
        assertEquals("3950.00", tasas.get("USD"));
        assertEquals("4200.10", tasas.get("EUR"));
        assertEquals("3950.00", WServiciosBancomex.tomarCambio("USD", "COP"));
        Prueba.respuestas(Prueba.linea("0355", "", "05", "USD|1"), Prueba.linea("0356", "", "05", "1"));
        // Rejected or missing replies give an empty table and a null rate rather than an
        // exception.
        assertEquals(0, WServiciosBancomex.tomarTasasCambio().size());
        assertNull(WServiciosBancomex.tomarCambio("USD", "COP"));
        Prueba.respuestas();
        assertEquals(0, WServiciosBancomex.tomarTasasCambio().size());
        assertNull(WServiciosBancomex.tomarCambio("USD", "COP"));
    }
}
