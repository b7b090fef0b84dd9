/*
 * Tests SPagoPSE, which pays a merchant through PSE from a session's savings product. It answers
 * with [code, reference] when approved and [code, route, code] when rejected. Sessions pse1 and
 * pse2 hold the same AHO product, so the approved payment's monetary row can be counted for pse1
 * alone while pse2 takes the rejections. realizarPagoDual checks a second user's key through 0131
 * before paying with 1106, and validaClaveTransaccional makes only that check.
 */
package meldato.pswitch;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;

import meldato.Prueba;

/** Pago a un comercio por PSE desde la cuenta del usuario. */
public class SPagoPSETest {

    @BeforeClass
    public static void filas() throws Exception {
        Prueba.bases();
        Prueba.sesion("pse1", "W", "PER");
        Prueba.producto("pse1", 1, "AHO", "0011223344", "PHO");
        Prueba.sesion("pse2", "W", "PER");
        Prueba.producto("pse2", 1, "AHO", "0011223344", "PHO");
        Prueba.portal("INSERT INTO WEB_MENSAJES_MULTILENGUAJE (APLICACION, CODIGO, PROCESO, LABEL, ESPANOL) VALUES "
                + "('04', '51', '0020', 'Fondos', 'fondos insuficientes'), ('04', '02', '0018', 'Clave', 'clave errada'), "
                + "('04', '03', '0018', 'Usuario', 'mismo usuario')");
    }

    @Test
    public void pagoAprobadoRegistraMonetaria() throws Exception {
        Prueba.respuestas(Prueba.linea("1106", "|4455|AHO|01|0011223344|PSE |PSE|1500.00&#&#"
                + "PHO|AHO|0011223344|TRZ9|Pago PSE Tienda|0||0&#&#", "00", ""));
        SPagoPSE pago = new SPagoPSE();
        // The last three arguments are amount, traceability and merchant name; the reply trama
        // shows the amount as 1500.00.
        List res = (List) pago.realizarPago("pse1", "1", "1234", "1500", "TRZ9", "Tienda");
        assertEquals("00", pago.getCodRespuesta());
        assertTrue(pago.getReferencia().matches("00\\d\\d41\\d{6}"));
        assertEquals(Arrays.asList("00", pago.getReferencia()), res);
        // An approval sets no message.
        assertNull(pago.getMensaje());
        List<Object[]> filas = Prueba.filas("SELECT CODIGO_SERVICIO, PRODUCTO_OPE_ORI, NUMERO_OPE_ORI, VALOR, CANAL "
                + "FROM HIS_SESION_MONETARIAS WHERE SESION_WEB = 'pse1'");
        assertEquals(1, filas.size());
        // The row stores service 06, the AHO origin, the amount padded to 1500.00 and channel 1.
        assertArrayEquals(new Object[] {"06", "AHO", "0011223344", "1500.00", "1"}, filas.get(0));
    }

    @Test
    public void rechazosSinRespuestaYClaves() throws Exception {
        SPagoPSE pago = new SPagoPSE();
        // Ruta y codigo salen de la trama de respuesta; el mensaje, del cache por codigo y ruta.
        Prueba.respuestas(Prueba.linea("1106", "", "05", "ERR0020-1106- 51 |CE"));
        assertEquals(Arrays.asList("51", "0020", "51"), pago.realizarPago("pse2", "1", "1234", "10.5", "T", "E"));
        assertEquals("Fondos insuficientes(0020-51)", pago.getMensaje());
        assertEquals("00005", pago.getReferencia());
        // Code 51 on route 0020 leaves siContinua false.
        assertFalse(pago.getSiContinua());
        Prueba.respuestas();
        assertEquals(Arrays.asList("TIM", "01", "TIM"), pago.realizarPago("pse2", "1", "1234", "10", "T", "E"));

        // Pago dual: el mismo usuario no autoriza (03, sin ir al switch); otro usuario, con la 0131.
        assertEquals(Arrays.asList("03", "01", "03"),
                pago.realizarPagoDual("pse2", "1", "1234", "10", "T", "E", "77", "999"));
        assertEquals("Mismo usuario(0018-03)", pago.getMensaje());
        assertTrue(pago.getSiContinua());
        assertEquals("00012", pago.getReferencia());
        // A different user with no 0131 reply gets 91.
        assertEquals(Arrays.asList("91", "01", "91"),
                pago.realizarPagoDual("pse2", "1", "1234", "10", "T", "E", "88", "999"));
        Prueba.respuestas(Prueba.linea("0131", "1|T900_88|Z", "55", ""));
        // A 0131 answer of 55 becomes 02, with the wrong-key text.
        assertEquals(Arrays.asList("02", "01", "02"),
                pago.realizarPagoDual("pse2", "1", "1234", "10", "T", "E", "88", "999"));
        assertEquals("Clave errada(0018-02)", pago.getMensaje());
        Prueba.respuestas(Prueba.linea("0131", "1|T900_88|Z", "00", ""), Prueba.linea("1106", "|10.00&#", "00", ""));
        // Both the 0131 check and the 1106 payment are approved here.
        assertEquals("00", ((List) pago.realizarPagoDual("pse2", "1", "1234", "10", "T", "E", "88", "999")).get(0));

        // Clave transaccional: aprobada no deja nada; errada da 02 (03 se conserva).
        assertEquals(Arrays.asList(), pago.validaClaveTransaccional("900", "88", "999"));
        Prueba.respuestas(Prueba.linea("0131", "|UsuarioTransacciones", "03", ""));
        assertEquals(Arrays.asList("03", "01", "03"), pago.validaClaveTransaccional("900", "88", "999"));
    }

    @Test
    public void separadorEnLosDatosYGuionTrasElPipe() throws Exception {
        SPagoPSE pago = new SPagoPSE();
        // Un '|' en la trazabilidad o el nombre del comercio no corre los campos: la exencion sigue en 0.
        Prueba.respuestas(Prueba.linea("1106", "|TRZ 9|Pago PSE Tienda 0  1|0||0&#&#", "00", ""));
        // The reply trama shows each '|' turned into a space: TRZ|9 becomes TRZ 9, and Tienda|0||1
        // becomes Tienda 0  1.
        assertEquals("00", ((List) pago.realizarPago("pse2", "1", "1234", "10", "TRZ|9", "Tienda|0||1")).get(0));
        // Los guiones se buscan en lo que queda antes del ultimo '|'.
        Prueba.respuestas(Prueba.linea("1106", "", "05", "ERR0020-1106- 51 |CE-X"));
        // In ERR0020-1106- 51 |CE-X the dash in CE-X lies after the last '|', so route 0020 and
        // code 51 are unaffected.
        assertEquals(Arrays.asList("51", "0020", "51"), pago.realizarPago("pse2", "1", "1234", "10", "T", "E"));
    }
}
