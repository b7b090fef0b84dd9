/*
 * Drives the SGeneraPantalla listing printers with hand-built movement records and checks
 * fragments of the HTML they write. Class setup creates the databases and seeds the Spanish label
 * texts for application 04, so printed labels can be matched. Each test writes to a StringWriter
 * and searches the result. The helpers build Vectors of records, and day-collection rows that
 * differ only in code, transaction code, city and amount.
 */
package meldato.pswitch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Arrays;
import java.util.Vector;

import org.junit.BeforeClass;
import org.junit.Test;

import meldato.Prueba;
import meldato.encapsulado.DatosMovimientosAfc;
import meldato.encapsulado.DatosMovimientosCuentas;
import meldato.encapsulado.DatosMovimientosFondos;
import meldato.encapsulado.DatosMovimientosRecaudoNacionalAnterior;
import meldato.encapsulado.DatosMovimientosRecaudoNacionalHoy;
import meldato.encapsulado.DatosMovimientosTarjetaCredito;

/** Los listados de movimientos que imprime una pagina. */
public class ListadosTest {

    /**
     * The expected fragments join lines with the platform line separator, which is what
     * PrintWriter.println writes.
     */
    private static final String N = System.lineSeparator();
    /**
     * An empty amount cell as printed: a non-breaking space, the cell close and a line break.
     */
    private static final String VACIA = "&nbsp;</td>" + N;

    /**
     * Prueba.bases must run first because the INSERT needs WEB_MULTILENGUAJE to exist; the rows go
     * in once for the whole class.
     */
    @BeforeClass
    public static void etiquetas() throws Exception {
        Prueba.bases();
        // The ESPANOL texts are lower case, and the assertions expect them with the first letter
        // raised: 'no existen movimientos' shows as 'No existen movimientos' and 'total recaudo'
        // as 'Total recaudo'.
        Prueba.portal("INSERT INTO WEB_MULTILENGUAJE (APLICACION, PAGINA, LABEL, ESPANOL) VALUES "
                + "('04', 'listadoCuentas', 'Cuenta de ahorros', 'cuenta de ahorros'), "
                + "('04', 'listadoCuentas', 'Moneda', 'moneda'), "
                + "('04', 'listadoTarjetaCredito', 'De', 'de'), ('04', 'listadoTarjetaCredito', 'A', 'a'), "
                + "('04', 'listadoAfc', 'Moneda', 'moneda'), "
                + "('04', 'listadoRecaudoNacional', 'Efectivo', 'efectivo'), "
                + "('04', 'listadoRecaudoNacional', 'Cheque', 'cheque'), "
                + "('04', 'listadoRecaudoNacional', 'Total Recaudo', 'total recaudo'), "
                + "('04', 'mensajePantalla', 'NO EXISTEN MOVIMIENTOS', 'no existen movimientos')");
    }

    /**
     * Wraps the arguments in a Vector, the collection type the listing methods take.
     */
    private static Vector v(Object... datos) {
        return new Vector(Arrays.asList(datos));
    }

    /**
     * Every other field is fixed, including ' 77 ', which the printer shows trimmed as '77'.
     */
    private static DatosMovimientosRecaudoNacionalHoy hoy(String codigo, String tranCode, String ciudad, String monto) {
        return new DatosMovimientosRecaudoNacionalHoy("00", codigo, "AGUA", "2024-03-05 10:00", tranCode, "R1", "P1",
                ciudad, monto, "E", "Contrato", " 77 ", "", "", "", "", "", "", "", "", "", "", "", "", "", "",
                "COP", "100", "0", "1", "S");
    }

    /**
     * A credit of 1500.5 in COP and a debit of 200 in USD; amounts print with '.' for thousands
     * and ',' for decimals, so 1500.5 becomes '$ 1.500,50'.
     */
    @Test
    public void cuentasConDebitosYCreditos() {
        StringWriter sw = new StringWriter();
        // The first movement's null city checks that a missing field still prints.
        SGeneraPantalla.listadoCuentas(new PrintWriter(sw), 'E', v(
                new DatosMovimientosCuentas("00", "2024-03-05 10:00:00", "1500.5", "01", "ABONO", "R1", "1",
                        null, "C", "COP", "S", "A", "1"),
                new DatosMovimientosCuentas("00", "2024-03-06 11:00:00", "200", "02", "RETIRO", "R2", "1",
                        "CALI", "D", "USD", "S", "A", "2")), "AHO", "123", "", "");
        String html = sw.toString();
        assertTrue(html.contains(" - Cuenta de ahorros</td>"));
        // Credito: la columna de debito vacia y el valor en la de credito.
        assertTrue(html.contains(VACIA + "<td width=100 align=right >$ 1.500,50</td>"));
        assertTrue(html.contains(">ND</td>"));
        // Debito: el valor en la columna de debito y la de credito vacia.
        assertTrue(html.contains("$ 200,00</td>" + N + "<td width=100 align=right >" + VACIA));
        // La moneda es la del primer movimiento.
        assertTrue(html.contains("Moneda: COP<br>"));
    }

    /**
     * All three printers share one PrintWriter, so the assertions search the combined HTML. Card
     * rows carry debit and credit in separate fields, while fund rows mark their side with 'C' or
     * 'D'.
     */
    @Test
    public void tarjetaFondoYAfc() {
        StringWriter sw = new StringWriter();
        PrintWriter out = new PrintWriter(sw);
        SGeneraPantalla.listadoTarjetaCredito(out, 'E', v(
                new DatosMovimientosTarjetaCredito("00", "COP", "", "2024-03-05", "D1", "COMPRA", "250000", "0", "1", "1"),
                new DatosMovimientosTarjetaCredito("00", "COP", "", "2024-03-06", "D2", "PAGO", "0", "100000", "1", "2")),
                "4111", "01/03/2024", "31/03/2024");
        SGeneraPantalla.listadoFondo(out, 'E', v(
                new DatosMovimientosFondos("00", "2024-03-05", "F1", "APORTE", "3000", "C", "1", "T", "COP", "1"),
                new DatosMovimientosFondos("00", "2024-03-06", "F2", "RETIRO", "700", "D", "1", "C", "COP", "2")),
                "55", "", "");
        SGeneraPantalla.listadoAfc(out, 'E', v(
                new DatosMovimientosAfc("00", "1", "1", "2024-03-05", "T1", "DEPOSITO", "1000", "50", "10", "940")),
                "66", "", "");
        String html = sw.toString();
        // The two dates given to listadoTarjetaCredito print as the period heading, with two
        // spaces before 'A:'.
        assertTrue(html.contains("De: 01/03/2024  A: 31/03/2024</td>"));
        assertTrue(html.contains("$ 250.000,00</td>" + N + "<td width=100 align=right >" + VACIA));
        assertTrue(html.contains(VACIA + "<td width=100 align=right >$ 100.000,00</td>"));
        // Fund cells are 120 wide: the 'C' movement of 3000 leaves the first cell empty and fills
        // the second, and the 'D' movement of 700 does the reverse.
        assertTrue(html.contains("<td width=120 align=right>" + VACIA + "<td width=120 align=right>$ 3.000,00</td>"));
        assertTrue(html.contains("<td width=120 align=right>$ 700,00</td>" + N + "<td width=120 align=right>" + VACIA));
        // The AFC amount shown is the record's last field, 940.
        assertTrue(html.contains("$ 940,00</td>"));
        // AFC siempre en pesos.
        assertTrue(html.contains("Moneda: COP<br>"));
    }

    /**
     * Five rows cover a cash item, a cheque item, two dated total rows, one with a timestamp and
     * one with text '6/3/2024', and a closing total.
     */
    @Test
    public void recaudoAnteriorConTotales() {
        StringWriter sw = new StringWriter();
        SGeneraPantalla.listadoRecuadoNacionalAnterior(new PrintWriter(sw), 'E', v(
                new DatosMovimientosRecaudoNacionalAnterior("00", "3", "1", "2024-03-05 10:00:00", "12", "CALI",
                        "ana perez", "REF1", "0", "D1", " ", "COP", "100", "1"),
                new DatosMovimientosRecaudoNacionalAnterior("00", "4", "1", null, "12", "CALI", "luis", "REF2", "1",
                        "D2", "X9", "COP", "50", "2"),
                new DatosMovimientosRecaudoNacionalAnterior("00", "1", "1", "2024-03-05 10:00:00", "", "", null, "",
                        "", "", null, "COP", "150", "3"),
                new DatosMovimientosRecaudoNacionalAnterior("00", "1", "1", "6/3/2024", "", "", null, "", "", "", null,
                        "COP", "0", "3"),
                new DatosMovimientosRecaudoNacionalAnterior("00", "0", "1", null, "", "", null, "", "", "", null,
                        "COP", "150", "4")), "AHO", "77", "", "");
        String html = sw.toString();
        // The payer name 'ana perez' is printed in upper case.
        assertTrue(html.contains(">ANA PEREZ</td>"));
        assertTrue(html.contains(">Efectivo</td>"));
        assertTrue(html.contains(">Cheque</td>"));
        // The two values 'D2' and 'X9' print on separate lines with '-' before the second.
        assertTrue(html.contains(">D2" + N + "-X9" + N + "</td>"));
        // A timestamp keeps only its date part, so '2024-03-05 10:00:00' shows as '2024-03-05';
        // the text '6/3/2024' prints as given.
        assertTrue(html.contains("Total:<br>2024-03-05 </td>"));
        assertTrue(html.contains("Total:<br>6/3/2024 </td>"));
        assertTrue(html.contains(">Total recaudo</td>"));
        assertTrue(html.contains("$ 150,00</td>"));
    }

    /**
     * Four rows for code 10: the method returns 2, the count of rows with transaction code 001, so
     * the rows with 998 and 999 are not counted. The 'null' city text and the blank city still
     * print.
     */
    @Test
    public void recaudoDelDiaCuentaSoloLosMovimientos() {
        Vector datos = v(hoy("10", "001", "CALI", "100"), hoy("10", "001", "null", "200"),
                hoy("10", "998", "CALI", "100"), hoy("10", "999", "", "300"));
        StringWriter sw = new StringWriter();
        assertEquals(2, SGeneraPantalla.listadoRecuadoNacionalHoy(new PrintWriter(sw), 'E', datos, "AHO", "77", "", ""));
        String html = sw.toString();
        // Una columna adicional por cada texto dado, con su valor recortado.
        assertTrue(html.contains("<td width=* align=left >Contrato&nbsp;</td>"));
        assertTrue(html.contains("<td align=left >77&nbsp;</td>"));
        // The total row spans four columns and shows the amount with the currency sign, '$
        // 300,00'.
        assertTrue(html.contains("Total recaudo&nbsp; </td>" + N + "<td align=right colspan=4 > $ 300,00&nbsp;</td>"));

        sw = new StringWriter();
        // The older variant gets the same rows and returns the same count, but prints the total
        // without the sign across six columns.
        assertEquals(2, SGeneraPantalla.listadoRecuadoNacionalHoyOLD(new PrintWriter(sw), 'E', datos, "AHO", "77", "", ""));
        assertTrue(sw.toString().contains("<td align=right colspan=6>300,00&nbsp;</td>"));
    }

    /**
     * Record text is HTML-escaped in all four printers. The payer name is upper-cased before
     * escaping, which is why '<b>ana</b>' becomes '&lt;B&gt;ANA&lt;/B&gt;' while the entities stay
     * lower case.
     */
    @Test
    public void valoresDeTercerosEscapados() {
        StringWriter sw = new StringWriter();
        PrintWriter out = new PrintWriter(sw);
        SGeneraPantalla.listadoCuentas(out, 'E', v(new DatosMovimientosCuentas("00", "2024-03-05 10:00:00", "10", "01",
                "ABONO", "<b>R1</b>", "1", "CALI", "C", "COP", "S", "A", "1")), "AHO", "123", "", "");
        SGeneraPantalla.listadoRecuadoNacionalAnterior(out, 'E', v(new DatosMovimientosRecaudoNacionalAnterior("00", "3",
                "1", null, "12", "CALI", "<b>ana</b>", "<b>REF1</b>", "0", "D1", null, "COP", "100", "1")), "AHO", "77", "", "");
        Vector datos = v(new DatosMovimientosRecaudoNacionalHoy("00", "10", "AGUA", "2024-03-05", "001", "R1", "P1", "CALI",
                "100", "E", "Contrato", "<b>77</b>", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "COP", "100",
                "0", "1", "S"));
        SGeneraPantalla.listadoRecuadoNacionalHoy(out, 'E', datos, "AHO", "77", "", "");
        SGeneraPantalla.listadoRecuadoNacionalHoyOLD(out, 'E', datos, "AHO", "77", "", "");
        String html = sw.toString();
        assertTrue(html.contains(">&lt;b&gt;R1&lt;/b&gt;</td>"));
        assertTrue(html.contains(">&lt;B&gt;ANA&lt;/B&gt;</td>"));
        assertTrue(html.contains(">&lt;b&gt;REF1&lt;/b&gt;</td>"));
        // The new and old day printers each write the escaped ' <b>77</b> ' column once; split
        // with limit -1 keeps trailing empty pieces, so pieces minus one is exactly the match
        // count, 2.
        assertEquals(2, html.split("&lt;b&gt;77&lt;/b&gt;&nbsp;</td>", -1).length - 1);
        // No raw bold tag may remain anywhere in the combined output.
        assertTrue(!html.contains("<b>"));
    }

    @Test
    public void recaudoDelDiaUnaTablaPorCodigoTrasLosTotales() {
        StringWriter sw = new StringWriter();
        SGeneraPantalla.listadoRecuadoNacionalHoy(new PrintWriter(sw), 'E',
                v(hoy("10", "001", "CALI", "100"), hoy("10", "999", "", "100"), hoy("20", "001", "CALI", "50")),
                "AHO", "77", "", "");
        // El total del codigo 10 cierra su tabla y el codigo 20 abre otra con su encabezado.
        String[] tablas = sw.toString().split("<table border=0 class=tabla align=center width=1200>", -1);
        // Splitting on the table opening gives one leading piece plus one per table, so 3 means
        // exactly two tables.
        assertEquals(3, tablas.length);
        assertTrue(tablas[1].contains("Total recaudo") && tablas[1].contains("</table>"));
        // tablas[2] is code 20's table, and it repeats the header row.
        assertTrue(tablas[2].contains("<tr class=lineaTituloListado >") && tablas[2].contains(">20&nbsp;</td>"));
    }

    /**
     * mensajePantalla prints the seeded no-movements text with its first letter raised.
     */
    @Test
    public void sinMovimientos() {
        StringWriter sw = new StringWriter();
        SGeneraPantalla.mensajePantalla(new PrintWriter(sw), 'E', "TCR", "4111", "", "");
        assertTrue(sw.toString().contains("<td>No existen movimientos</td>"));
    }
}
