/*
 * Checks SCobroPSE, which charges a PSE payment to a session's revolving credit (CRP) or credit
 * card (TCR), against scripted switch replies. The class setup gives every test session cob1, with
 * the credit in slot 1 and the card in slot 2, plus the portal text for code 51 on route 0018.
 * Each test makes its own SCobroPSE, queues replies with Prueba.respuestas, then reads the
 * returned list and the getters after each call. An approval returns [code, reference], a
 * rejection returns [code, route, code], and calling Prueba.respuestas with nothing leaves the
 * switch silent.
 */
package meldato.pswitch;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;

import meldato.Prueba;

/** Cobro PSE a un credito rotativo o a una tarjeta de credito. */
public class SCobroPSETest {

    /**
     * Runs once for the class, so all tests share these rows. The message row turns code 51 on
     * route 0018 into "Cupo insuficiente(0018-51)": the Spanish text with its first letter raised,
     * followed by route and code in parentheses.
     */
    @BeforeClass
    public static void filas() throws Exception {
        Prueba.bases();
        Prueba.sesion("cob1", "W", "PER");
        Prueba.producto("cob1", 1, "CRP", "5500112233", "PHO");
        Prueba.producto("cob1", 2, "TCR", "4111222233334444", "PHO");
        Prueba.portal("INSERT INTO WEB_MENSAJES_MULTILENGUAJE (APLICACION, CODIGO, PROCESO, LABEL, ESPANOL) VALUES "
                + "('04', '51', '0018', 'Cupo', 'cupo insuficiente')");
    }

    @Test
    public void pagoACreditoYATarjeta() throws Exception {
        SCobroPSE cobro = new SCobroPSE();
        // One 1107 reply for the credit charge and one 1109 reply for the card charge, both
        // answering 00; the card segment carries the amount in whole pesos, 2500.
        Prueba.respuestas(Prueba.linea("1107", "0|T900_77|S|4455|CRP|01|5500112233|PSE|PSEEST|0.00&#&#"
                + "PHO|CRP|5500112233|U900_77|4455|0|126&#&#", "00", ""),
                Prueba.linea("1109", "&#PHO|CON|030009090|usucontabilidad|4455|0|0|1&#"
                + "TCR|4111222233334444|COL|2500|030|PAG.TARJ.INET.PSE 3|000064&#", "00", ""));
        List res = (List) cobro.realizarPago("cob1", "1", "2500", "0", "3");
        assertEquals("00", cobro.getCodRespuesta());
        // The reference is 00, two digits, 41 and six digits, and an approval returns just the
        // code and that reference.
        assertTrue(cobro.getReferencia().matches("00\\d\\d41\\d{6}"));
        assertEquals(Arrays.asList("00", cobro.getReferencia()), res);
        assertEquals("00", ((List) cobro.realizarPago("cob1", "2", "2500.00", "0", "3")).get(0));
        assertEquals("CRP", cobro.getTipoProducto("cob1", "1"));
        assertEquals("TCR", cobro.getTipoProducto("cob1", "2"));
    }

    @Test
    public void rechazosYPagoManualDeTarjeta() throws Exception {
        SCobroPSE cobro = new SCobroPSE();
        Prueba.respuestas(Prueba.linea("1107", "", "05", "ERR0018-1107- 51 |CE"));
        // This form takes its fields directly rather than a session and slot. A 05 reply with free
        // text ERR0018-1107- 51 is split on its dashes, giving route 0018 and code 51.
        assertEquals(Arrays.asList("51", "0018", "51"),
                cobro.realizarPago("900", "77", "4455", "014", "CRP", "01", "0", "5500112233", "80", "0", "1"));
        assertEquals("Cupo insuficiente(0018-51)", cobro.getMensaje());
        assertEquals("00012", cobro.getReferencia());
        // Code 51 on route 0018 leaves siContinua true, while code 90 on route 0020 further down
        // leaves it false.
        assertTrue(cobro.getSiContinua());
        Prueba.respuestas();
        assertEquals(Arrays.asList("TIM", "01", "TIM"), cobro.realizarPago("cob1", "2", "80", "0", "3"));

        // Tarjeta con ruta 0040 y codigo 90: queda como transaccion manual (1110) y se da por aprobada.
        Prueba.respuestas(Prueba.linea("1109", "", "05", "ERR0040-1109- 90 |CE"));
        // On the card, code 90 on route 0040 is not a rejection: a manual row is written and the
        // call returns 00 with the argument 4455 as its reference.
        assertEquals(Arrays.asList("00", "4455"),
                cobro.realizarPago("900", "77", "4455", "014", "TCR", "01", "0", "4111222233334444", "80", "0", "1"));
        assertEquals("4455", cobro.getReferencia());
        List<Object[]> filas = Prueba.filas("SELECT tipo_id_cliente, id_cliente, valor, producto_ope_des, numero_ope_des, "
                + "tipo_trx FROM web_trx_manual");
        assertEquals(1, filas.size());
        // The row holds the amount with two decimals (80 becomes 80.00), the card as destination
        // and the label PAGO TARJETA.
        assertArrayEquals(new Object[] {"N", "900", "80.00", "TCR", "4111222233334444", "PAGO TARJETA"}, filas.get(0));
        Prueba.respuestas(Prueba.linea("1109", "", "05", "ERR0020-1109- 90 |CE"));
        // The same code 90 on route 0020 is an ordinary rejection.
        assertEquals(Arrays.asList("90", "0020", "90"), cobro.realizarPago("cob1", "2", "80", "0", "3"));
        assertFalse(cobro.getSiContinua());
    }

    @Test
    public void clavesTransaccionales() throws Exception {
        SCobroPSE cobro = new SCobroPSE();
        Prueba.respuestas(Prueba.linea("0161", "0|U900_77|S|4455", "00", "SA"),
                Prueba.linea("0131", "1|T900_77|1234|UsuarioTransacciones", "00", ""));
        assertTrue(cobro.estaActivaClaveTrans("cob1"));
        assertEquals(Arrays.asList("00", "12345", "12345"), cobro.validarClaveTransaccion("cob1", "1", "1234", "", "1", ""));
        assertEquals("00", cobro.getCodRespuesta());
        Prueba.respuestas(Prueba.linea("0161", "", "00", "NA"));
        assertFalse(cobro.estaActivaClaveTrans("cob1"));
        assertEquals(Arrays.asList("91", "", ""), cobro.validarClaveTransaccion("cob1", "1", "1234", "", "1", ""));
        assertEquals("54321", cobro.getReferencia());
    }

    @Test
    public void registroManualFallidoSinRespuestaYUnDecimal() throws Exception {
        SCobroPSE cobro = new SCobroPSE();
        // Si la transaccion manual no se registra (anexo mas largo que la columna), el pago queda rechazado.
        Prueba.respuestas(Prueba.linea("1109", "", "05", "ERR0040-1109- 90 |CE"));
        assertEquals(Arrays.asList("90", "0040", "90"), cobro.realizarPago("900", "77", "4455", "014", "TCR", "01",
                "ANEXO-LARGO-01", "4111222233334444", "80", "0", "1"));
        // Sin respuesta del switch la clave no esta activa.
        Prueba.respuestas();
        assertFalse(cobro.estaActivaClaveTrans("cob1"));
        // Los guiones se buscan en lo que queda antes del ultimo '|'.
        Prueba.respuestas(Prueba.linea("1107", "", "05", "ERR0018-1107- 51 |CE-X"));
        // In ERR0018-1107- 51 |CE-X only the part before the last '|' is split, so the dash in
        // CE-X does not shift route 0018 or code 51.
        assertEquals(Arrays.asList("51", "0018", "51"), cobro.realizarPago("cob1", "1", "80", "0", "1"));
        // 80.5 son 80 con 50.
        Prueba.respuestas(Prueba.linea("1109", "TCR|4111222233334444|COL|80|", "00", ""));
        // As with 2500 in the first test, the card segment of the reply carries whole pesos, here
        // 80.
        assertEquals("00", ((List) cobro.realizarPago("cob1", "2", "80.5", "0", "3")).get(0));
    }
}
