/*
 * Checks how WGeneral reads page labels and coded messages in the user's language from two portal
 * tables that are filled once before the tests. Labels are looked up by application and page;
 * messages are looked up by application and code, with an optional process.
 */
package meldato.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.Hashtable;

import org.junit.BeforeClass;
import org.junit.Test;

import meldato.Prueba;

/** Etiquetas y mensajes en el idioma del usuario, por los caches del portal. */
public class MultilenguajeTest {

    @BeforeClass
    public static void filas() throws Exception {
        Prueba.bases();
        // Application 10 has two labels on page cuentas, and one of them has no Spanish text. The
        // application 20 row reuses the label Saldo, so the size of 2 below shows that lookups
        // stay within one application.
        Prueba.portal("INSERT INTO WEB_MULTILENGUAJE (APLICACION, PAGINA, LABEL, ESPANOL) VALUES "
                + "('10', 'cuentas', 'Saldo', 'saldo disponible'), ('10', 'cuentas', 'Moneda', NULL), "
                + "('20', 'otra', 'Saldo', 'otro')");
        // Code 51 has a row with no process and a row for process 07. Code 05 has no Spanish text.
        Prueba.portal("INSERT INTO WEB_MENSAJES_MULTILENGUAJE (APLICACION, CODIGO, PROCESO, LABEL, ESPANOL) VALUES "
                + "('PSE', '51', NULL, 'Fondos', 'fondos insuficientes'), "
                + "('PSE', '51', '07', 'FondosCredito', 'cupo insuficiente'), "
                + "('PSE', '05', NULL, 'Rechazo', NULL)");
    }

    @Test
    public void etiquetasDeUnaPagina() {
        Hashtable etiquetas = WGeneral.tomarMultilenguaje("10", "cuentas", 'E');
        assertEquals(2, etiquetas.size());
        // The text is stored as 'saldo disponible', so the lookup capitalizes the first letter.
        assertEquals("Saldo disponible", etiquetas.get("Saldo"));
        // Sin texto en español la etiqueta es su propio texto.
        assertEquals("Moneda", etiquetas.get("Moneda"));
        assertEquals(0, WGeneral.tomarMultilenguaje("10", "ninguna", 'E').size());
    }

    @Test
    public void mensajePorProcesoYSinProceso() {
        assertEquals("Fondos insuficientes", WGeneral.tomarMensajeMultilenguaje("51", 'E', "PSE", null));
        assertEquals("Cupo insuficiente", WGeneral.tomarMensajeMultilenguaje("51", 'E', "PSE", "07"));
        // Process 99 has no row, so the lookup falls back to the row that has no process.
        assertEquals("Fondos insuficientes", WGeneral.tomarMensajeMultilenguaje("51", 'E', "PSE", "99"));
        assertEquals("Rechazo", WGeneral.tomarMensajeMultilenguaje("05", 'E', "PSE", null));
        // An unknown code gives null rather than an empty text.
        assertNull(WGeneral.tomarMensajeMultilenguaje("77", 'E', "PSE", null));
    }
}
