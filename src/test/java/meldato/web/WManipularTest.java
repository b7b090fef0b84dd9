/*
 * Checks the text and date helpers that the pages use: number formatting with grouping and no
 * rounding, splitting into fields, padding, and counting days and minutes between dates.
 */
package meldato.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.Arrays;
import java.util.Vector;

import org.junit.Test;

/** Los textos y fechas que arman las paginas. */
public class WManipularTest {

    @Test
    public void formatoValorAgrupaMilesYMillonesSinRedondear() {
        assertEquals("1.234.567,50", WManipularString.formatoValor("1234567.5", 2));
        // With the separators passed in, 1234567890 becomes 1'234'567.890: the last group takes
        // '.' and the higher groups take the apostrophe.
        assertEquals("1'234'567.890", WManipularString.formatoValor("1234567890", ',', '.', '\'', 0));
        // Digits past the requested two decimals are cut off, so .999 shows as ,99.
        assertEquals("-123.456,99", WManipularString.formatoValor("-123456.999", 2));
        assertEquals("1.500", WManipularString.formatoValor("1.5E3", 0));
        assertEquals("0,00015", WManipularString.formatoValor("1.5E-4", 5));
        // Text that is not a number gives null.
        assertNull(WManipularString.formatoValor("12a", 2));
    }

    @Test
    public void separadoresYRelleno() {
        // Empty fields are kept, including the last one.
        assertEquals(Arrays.asList("a", "", "b", ""), WManipularString.separadores("a,,b,", ","));
        // The text is split first on ^ and then each part on |.
        Vector grupos = WManipularString.separadores("a|1^b|2", "^", "|");
        assertEquals(Arrays.asList("b", "2"), grupos.get(1));
        assertEquals("007", WManipularString.llenaCaracter("7", 3, '0', 0));
        assertEquals("7**", WManipularString.llenaCaracter("7", 3, '*', 1));
        // Text longer than the width is returned unchanged; the last argument 0 pads on the left
        // and 1 on the right.
        assertEquals("1234", WManipularString.llenaCaracter("1234", 3, '0', 0));
    }

    @Test
    public void cuantosDiasEntreFechasCuentaAmbosExtremos() {
        // Both ends are counted, so 19 to 21 gives 3.
        assertEquals(3, WManipularFecha.cuantosDiasEntreFechas("2003-01-19", "2003-01-21"));
        assertEquals(1, WManipularFecha.cuantosDiasEntreFechas("2003-01-19", "2003-01-19"));
        assertEquals(0, WManipularFecha.cuantosDiasEntreFechas("2003-01-21", "2003-01-19"));
        // Leap-year February counts 29 days.
        assertEquals(29, WManipularFecha.cuantosDiasEntreFechas("2004-02-01", "2004-02-29"));
    }

    @Test
    public void cuantosMinutosFechasLeeLaHoraDelMediodia() {
        // 12:30 is read as midday, so it is 60 minutes after 11:30.
        assertEquals(60, WManipularFecha.cuantosMinutosFechas("09-12-2000 11:30", "09-12-2000 12:30"));
    }
}
