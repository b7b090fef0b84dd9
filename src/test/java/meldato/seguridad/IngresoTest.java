/*
 * Drives login through ManSesion and SInicialPSE against canned replies of switch message 0100,
 * then reads the WEB_SESION tables to see what the login wrote. Each test first loads replies with
 * responde or Prueba.respuestas and then makes the call that should consume them. Because of that
 * order, each step loads its own reply right before its call. The class covers four cases: a full
 * reply, rejection codes and their messages, password-change and contract states, and replies that
 * lack sections.
 */
package meldato.seguridad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import java.math.BigDecimal;
import java.util.Hashtable;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;

import meldato.Prueba;

/** Ingreso al portal por el switch de seguridad (0100) y la sesion web que abre. */
public class IngresoTest {

    @BeforeClass
    public static void bases() throws Exception {
        Prueba.bases();
    }

    /** Los datos del usuario en la respuesta: bandera de cambio de clave, sesion de seguridad, banca y contrato. */
    private static String usuario(String cambio, int sesSeg, String banca, String contrato) {
        // Builds the user section of a reply as pipe-separated fields; the third field is the
        // security session number later stored in SESION_SEGURIDAD, the fifth the banca and the
        // sixteenth the contract flag, so usuario("0", 4455, "EMP", "S") yields
        // "0|0|4455|W|EMP|...|S|001|0|0|ana@localhost".
        return "0|" + cambio + "|" + sesSeg + "|W|" + banca + "|C|77|ANA PEREZ|S|E|N|900|S|2026-12-01|EMPRESA UNO|"
                + contrato + "|001|0|0|ana@localhost";
    }

    private static void responde(String texto, String codigo, String trama) throws Exception {
        // The first argument is the request text the reply is matched against; a text no call
        // sends, such as "nunca" below, leaves the switch without an answer.
        Prueba.respuestas(Prueba.linea("0100", texto, codigo, trama));
    }

    @Test
    public void ingresoNormalEscribeLaSesion() throws Exception {
        // The payload has five ~-separated sections (user, ^-separated products, services, lots,
        // group); three products are sent, but the assertions expect only the CA and CC ones
        // stored, not the TC one.
        responde("1|U900_77|Z", "00", usuario("0", 4455, "EMP", "S")
                + "~0|01|CA|01|00|0012345678|F1|0|D|1500000.50|COP|A|20271231|5000000"
                + "^0|01|CC|01|00|0098765432|F1|0|A|ND|COP|A-S|20271231|0"
                + "^0|01|TC|01|00|0055555555|F1|0|A|*|COP|A|20271231|0"
                + "~08|00^10|01~L1|LOTE UNO^L2|LOTE DOS~G7");
        // A successful login leaves a session id and no code or message; the rejection cases below
        // show the reverse.
        ManSesion ms = new ManSesion("900", "77", "clave");
        String sesion = ms.tomarIdSesion();
        assertNotNull(sesion);
        assertNull(ms.tomarCodigo());
        assertNull(ms.tomarMensaje());

        Object[] datos = Prueba.filas("SELECT SESION_SEGURIDAD, CODIGO_TIPO_USU, TIPO_BANCA, NOMBRE, NUMERO_ID_CLI, CENTRO_COSTO, "
                + "EMAIL, URL_ORIGEN, CANAL, DEPENDENCIA_ACTIVA FROM WEB_SESION_DATOS WHERE SESION_WEB = ?", sesion).get(0);
        assertEquals("4455|W|EMP|ANA PEREZ|900|001|ana@localhost|www.portal.example|1|L2", texto(datos));

        List<Object[]> productos = Prueba.filas("SELECT NUMERO_OPE, SALDO, ESTADO, TIENE_RECAUDO, TIPO_MOVIMIENTO, MONTO_MAXIMO "
                + "FROM WEB_SESION_PRODUCTOS WHERE SESION_WEB = ? ORDER BY NUMERO_OPE", sesion);
        assertEquals(2, productos.size());
        // Saldo "ND" is stored as -9999.00, and estado "A-S" is split into ESTADO A and
        // TIENE_RECAUDO S, while plain "A" leaves TIENE_RECAUDO empty.
        assertEquals("0012345678|1500000.50|A||D|5000000", texto(productos.get(0)));
        assertEquals("0098765432|-9999.00|A|S|A|0", texto(productos.get(1)));

        assertEquals(2, Prueba.filas("SELECT 1 FROM WEB_SESION_APLICATIVOS WHERE SESION_WEB = ? "
                + "AND (CODIGO_SERVICIO = '08' AND COD_PROCESO = '00' OR CODIGO_SERVICIO = '10' AND COD_PROCESO = '01')", sesion).size());
        assertEquals(2, Prueba.filas("SELECT 1 FROM WEB_SESION_LOTES WHERE SESION_WEB = ? AND NOMBRE_LOTE LIKE 'LOTE %'", sesion).size());
        assertEquals("G7", Prueba.filas("SELECT CODIGO_GRUPO FROM WEB_SESION_GRUPOS WHERE SESION_WEB = ?", sesion).get(0)[0]);
    }

    @Test
    public void rechazosCambioDeClaveYContrato() throws Exception {
        String[] codigos = {"62", "15", "05"};
        String[] mensajes = {"Usuario bloqueado (62)",
            "Datos de ingreso inv\u00e1lidos, o privilegio en equipo no ha sido otorgado.(15)",
            "Datos de ingreso invalidos (05)"};
        // Each rejection code comes back unchanged from tomarCodigo, with its own fixed message
        // from tomarMensaje and no session id.
        for (int i = 0; i < codigos.length; i++) {
            responde("1|U77_77|Z", codigos[i], "");
            ManSesion ms = new ManSesion("77", "clave");
            assertNull(ms.tomarIdSesion());
            assertEquals(codigos[i], ms.tomarCodigo());
            assertEquals(mensajes[i], ms.tomarMensaje());
        }
        // Una clave vacia tambien se cifra y se envia.
        responde("1|U77_77|Z", "05", "");
        assertEquals("05", new ManSesion("77", "").tomarCodigo());

        // A change flag of 2 makes the five-argument ManSesion report code 63, and makes
        // validarUsuario answer CAMBIO2 for the same reply.
        responde("|U77_77|", "00", usuario("2", 5001, "EMP", "S") + "~~08|00~0~0");
        ManSesion ms = new ManSesion("77", "clave", "localhost", "TODO", "");
        assertEquals("63", ms.tomarCodigo());
        Hashtable ht = SInicialPSE.validarUsuario("77", "77", "clave", "www.portal.example", null);
        assertEquals("CAMBIO2", ht.get("TIPORESPUESTA"));

        // Contract flag N gives ANTESDEACEPTARCONTRATO and still writes the session row; ManSesion
        // then returns no code, only the state message.
        responde("|U900_77|", "00", usuario("0", 5002, "PER", "N") + "~~08|00~0~0");
        ht = SInicialPSE.validarUsuario("900", "77", "clave", "www.portal.example", null);
        assertEquals("ANTESDEACEPTARCONTRATO", ht.get("TIPORESPUESTA"));
        assertEquals("ANA PEREZ", ht.get("NOMBREUSU"));
        assertEquals(1, Prueba.filas("SELECT 1 FROM WEB_SESION_DATOS WHERE SESION_WEB = ?", ht.get("SESION")).size());
        ms = new ManSesion("900", "77", "clave");
        assertNull(ms.tomarCodigo());
        assertEquals("El estado de su usuario no permite B2B (ANTESDEACEPTARCONTRATO)", ms.tomarMensaje());
    }

    @Test
    public void servicioFaltanteYSinProductos() throws Exception {
        // Sin el servicio 08/00 que pide ManSesion por omision: codigo 79.
        responde("1|U900_77|Z", "00", usuario("0", 6001, "EMP", "S") + "~0|01|CA|01|00|0012345678|F1|0|D|10|COP|A|0|0~10|01~0~0");
        ManSesion ms = new ManSesion("900", "77", "clave");
        assertNull(ms.tomarIdSesion());
        assertEquals("79", ms.tomarCodigo());
        assertEquals("No tiene configurado el acceso a Boton de Pagos", ms.tomarMensaje());
        // Con el servicio que se pide, la sesion queda, con nit o sin el.
        Prueba.respuestas(Prueba.linea("0100", "|900|01|localhost", "00", usuario("0", 6002, "EMP", "S") + "~0|01|CA|01|00|0012345678|F1|0|D|10|COP|A|0|0~10|01~0~0"),
                Prueba.linea("0100", "|U77_77|", "00", usuario("0", 6005, "EMP", "S") + "~0|01|CA|01|00|0012345678|F1|0|D|10|COP|A|0|0~10|01~0~0"));
        ms = new ManSesion("900", "77", "clave", "localhost", "10", "01");
        assertNull(ms.tomarCodigo());
        assertNotNull(ms.tomarIdSesion());
        ms = new ManSesion("77", "clave", "localhost", "10", "01");
        assertNull(ms.tomarCodigo());
        assertNotNull(ms.tomarIdSesion());

        // Firma y clave ya hechas: solo los datos del usuario, sin productos ni servicios.
        responde("0|U900_77|_____|900|01", "00", usuario("0", 6003, "EMP", "S"));
        Hashtable ht = SInicialPSE.validarUsuario2("900", "77", "www.portal.example");
        assertEquals("FIRMAYA_CLAVEYA", ht.get("TIPORESPUESTA"));
        assertEquals(0, Prueba.filas("SELECT 1 FROM WEB_SESION_APLICATIVOS WHERE SESION_WEB = ?", ht.get("SESION")).size());
        responde("1|U77_77|Z", "00", usuario("0", 6004, "EMP", "S"));
        ms = new ManSesion("77", "clave", "TODO", "");
        assertNull(ms.tomarCodigo());
        assertNotNull(ms.tomarIdSesion());

        // Sin respuesta del switch.
        responde("nunca", "00", "");
        assertNull(SInicialPSE.validarUsuario("900", "77", "clave", "www.portal.example", null));
    }

    @Test
    public void respuestaSinGruposYSesionNoEscrita() throws Exception {
        // Usuario, productos, servicios y lotes, sin la parte de grupos.
        responde("1|U900_77|Z", "00", usuario("0", 8001, "EMP", "S") + "~0|01|CA|01|00|0012345678|F1|0|D|10|COP|A|0|0~08|00~L1|LOTE UNO");
        ManSesion ms = new ManSesion("900", "77", "clave");
        assertNull(ms.tomarCodigo());
        assertEquals("L1", Prueba.filas("SELECT CODIGO_LOTE FROM WEB_SESION_LOTES WHERE SESION_WEB = ?", ms.tomarIdSesion()).get(0)[0]);

        // Una banca mas larga que su columna: la sesion no se escribe y el ingreso falla sin sesion.
        responde("1|U900_77|Z", "00", usuario("0", 8002, "EMPRESARIAL", "S") + "~~08|00~0~0");
        assertNull(SInicialPSE.validarUsuario("900", "77", "clave", "www.portal.example", null));
        ms = new ManSesion("900", "77", "clave");
        assertNull(ms.tomarIdSesion());
        assertEquals("91", ms.tomarCodigo());
        assertEquals("No fue posible validar el usuario (91)", ms.tomarMensaje());
    }

    /**
     * Joins a row with "|", printing BigDecimal through toPlainString so that a value such as
     * 1500000.50 keeps its two decimals and no exponent, and printing null as an empty field.
     */
    static String texto(Object[] fila) {
        StringBuilder sb = new StringBuilder();
        for (Object o : fila) {
            sb.append(sb.length() == 0 ? "" : "|").append(o instanceof BigDecimal ? ((BigDecimal) o).toPlainString() : o == null ? "" : o);
        }
        return sb.toString();
    }
}
