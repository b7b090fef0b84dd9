package meldato.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.Map;

import org.junit.BeforeClass;
import org.junit.Test;

import meldato.Prueba;

/** Etiquetas de solicitudes y de correo, mensajes del menu y las listas fijas de las paginas. */
public class EtiquetasTest {

    @BeforeClass
    public static void filas() throws Exception {
        Prueba.bases();
        // The rows mix padded text, NULL translations and a second page or application, so each
        // test can show trimming, fallback and filtering.
        Prueba.portal("INSERT INTO WEB_MULTILENGUAJE_SOLICITUD VALUES "
                + "('SOL', 'alta', 'Nombre ', ' Nombre completo ', 'Full name'), ('SOL', 'alta', 'Fecha', NULL, NULL), "
                + "('SOL', 'otra', 'Nombre', 'otro', 'other')");
        Prueba.portal("INSERT INTO WEB_CORREO_MULTILENGUAJE VALUES "
                + "('SOL', 'aviso', 'Asunto', 'Su solicitud'), ('SOL', 'aviso', 'Firma', NULL)");
        Prueba.portal("INSERT INTO MULTILENGUAJE VALUES ('MEN', '101', 'Sesion', 'Sesion vencida', 'Session expired'), "
                + "('MEN', '102', 'Clave', NULL, NULL), ('OTRA', '103', 'Otra', 'otra', 'other')");
    }

    @Test
    public void etiquetasDeSolicitudYCorreo() {
        // Keys and values are trimmed ('Nombre ' and ' Nombre completo '), and Fecha, which has no
        // translation, falls back to its own label. Rows of page otra are left out.
        assertEquals(Map.of("Nombre", "Nombre completo", "Fecha", "Fecha"), WGeneral.tomarMultilenguajeSol("SOL", "alta", 'E'));
        assertEquals(Map.of("Nombre", "Full name", "Fecha", "Fecha"), WGeneral.tomarMultilenguajeSol("SOL", "alta", 'I'));
        // An unknown page yields an empty map, not null.
        assertEquals(0, WGeneral.tomarMultilenguajeSol("SOL", "ninguna", 'E').size());
        // The mail labels take no language argument, and the NULL for Firma again falls back to
        // the label.
        assertEquals(Map.of("Asunto", "Su solicitud", "Firma", "Firma"), WGeneral.tomarMultilenguajeCorreo("SOL", "aviso"));
    }

    @Test
    public void mensajeDelMenu() {
        assertEquals("Sesion vencida", WGeneral.tomarMensajeMultilenguaje("101", 'E'));
        assertEquals("Session expired", WGeneral.tomarMensajeMultilenguaje("101", 'I'));
        // Only application MEN is read: 102 falls back to its label Clave, while 103, filed under
        // OTRA, gives null.
        assertEquals("Clave", WGeneral.tomarMensajeMultilenguaje("102", 'E'));
        assertNull(WGeneral.tomarMensajeMultilenguaje("103", 'E'));
    }

    @Test
    public void listasFijas() {
        assertEquals(13, WGeneral.tiposIdentificacion().size());
        assertEquals("NIT", WGeneral.tiposIdentificacion().get("3"));
        // The fixed lists take a company code. The two-argument tiposCuenta gives the two base
        // types, the P variant gives only Paycard and the A variant gives three entries.
        assertEquals(Map.of("1", "Corriente", "2", "Ahorros"), WGeneral.tiposCuenta("01"));
        assertEquals(Map.of("3", "Paycard"), WGeneral.tiposCuenta("01", "P"));
        assertEquals(3, WGeneral.tiposCuenta("01", "A").size());
        assertEquals(Map.of("127", "COP-Peso Colombiano"), WGeneral.monedas("01"));
        assertEquals(Map.of("CO", "Colombia"), WGeneral.paises("01"));
        assertEquals("BANCA PERSONAL", WGeneral.tiposBanca().get("PER"));
    }
}
