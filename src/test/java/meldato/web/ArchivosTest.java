/*
 * Checks the export of account, card, credit and fund movements as fixed-width lines,
 * tab-separated text with a header, and quoted CSV. Setup loads session a1, a savings product with
 * sequence 5, movement rows for that session in several tables, and a rotating product with
 * sequence 6. The tests call WConsultaMovimientoArchivoPlano either with the session and query
 * number, so it reads the tables, or with in-memory DatosMovimientos lists. They then compare the
 * lines, with a padding helper supplying the blank-filled columns.
 */
package meldato.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.Vector;

import org.junit.BeforeClass;
import org.junit.Test;

import meldato.Prueba;
import meldato.encapsulado.DatosMovimientosFondos;
import meldato.encapsulado.DatosMovimientosTarjetaCredito;

/** Los movimientos exportados a archivos planos, con formato y CSV. */
public class ArchivosTest {

    /**
     * Account 123456789 left-padded with zeros to 20 digits, as the fixed-width lines print it.
     */
    private static final String CUENTA = "00000000000123456789";

    @BeforeClass
    public static void filas() throws Exception {
        Prueba.bases();
        Prueba.sesion("a1", "01", "EMP");
        Prueba.portal("INSERT INTO WEB_PRODUCTO (EMPR_COD, PRO_COD_PRO, PRO_SUB_PRO, PRO_DESC_PROD, COD_FAMILIA) "
                + "VALUES ('01', 'AHO', '1', 'Cuenta de ahorros', 'ACT')");
        Prueba.portal("INSERT INTO WEB_SESION_PRODUCTOS (SESION_WEB, SECUENCIA_OPE, EMPRESA_OPE, PRODUCTO_OPE, "
                + "SUBPRODUCTO_OPE, NUMERO_OPE, SALDO) VALUES ('a1', 5, '01', 'AHO', '1', '123456789', 10)");
        // The rows are inserted out of order with stray spaces; the export sorts them by the third
        // column, trims them, and skips the row of session 'otra'.
        Prueba.portal("INSERT INTO co_xapi_archivo VALUES ('a1', 'P1', 2, ' 20240306|Bogota|9900|2 ', '000555|DOC2|Pago', "
                + "'x7|x8|x9|x10'), ('a1', 'P1', 1, '20240305|Cali|150050|1', '000123|DOC1|Compra', NULL), "
                + "('otra', 'P1', 1, '20240301|Cali|1|1', '1|D|D', NULL)");
        Prueba.portal("INSERT INTO BE_MovCa VALUES ('a1', 9, '2024-03-05', 'ABONO', 'C', 'DOC8', 1500.50, 'Cali', '7'), "
                + "('a1', 9, '2024-03-06', 'RETIRO CAJERO', 'D', 'DOC9', 200, 'Cali', '12')");
        Prueba.portal("INSERT INTO BE_MovTc VALUES ('a1', 9, '2024-03-07', 'SUPERMERCADO', 'D', 'T1', 80000, 'Cali', '33', 'COMPRA')");
        Prueba.portal("INSERT INTO BE_MovCr VALUES ('a1', 9, '2024-03-08', 'CUOTA', 'C', 'K1', 500, '44'), "
                + "('a1', 44, '2024-03-09', 'DISPOSICION', 'D', 'R1', 300, '51'), ('a1', 44, '2024-03-10', 'ABONO', 'C', 'R2', 120, '52')");
        Prueba.producto("a1", 6, "ROT", "5566", "ROT");
    }

    private static String a(String texto, int ancho) {
        // Left-aligns text to a width with trailing spaces, e.g. a("CALI", 30) gives CALI followed
        // by 26 blanks.
        return String.format("%-" + ancho + "s", texto);
    }

    @Test
    public void encabezadoYRuta() {
        int[] f = WManipularFecha.fec();
        // The header takes its date from WManipularFecha.fec, and its account line from the
        // product with sequence 5.
        assertEquals("Banco Ejemplo\nConsulta - movimientos\n\nCliente: EMPRESA UNO\nUsuario: ANA PEREZ\nFecha de consulta: "
                + f[0] + "/" + f[1] + "/" + f[2] + "\nCuenta de ahorros No.: 123456789\n",
                WConsultaMovimientoArchivoPlano.consultaEncabezado("5", "a1"));
        assertEquals("target/", WConsultaMovimientoArchivoPlano.consultaPath());
    }

    @Test
    public void archivoPlanoEnSusFormatos() {
        Vector fijo = WConsultaMovimientoArchivoPlano.archivoPhoenix("a1", "P1", "5");
        // Fixed layout: date, 20-digit account, city in upper case over 30, amount over 16 digits
        // with D for type 1 and C for type 2, document over 9, code over 6, description in upper
        // case over 36; 150050 becomes 0000000000150050D.
        assertEquals(Arrays.asList(
                "20240305" + CUENTA + a("CALI", 30) + "0000000000150050D" + "DOC1     000123" + a("COMPRA", 36),
                "20240306" + CUENTA + a("BOGOTA", 30) + "0000000000009900C" + "DOC2     000555" + a("PAGO", 36)), fijo);
        Vector conFormato = WConsultaMovimientoArchivoPlano.archivoPhoenixConFormato("a1", "P1", "5");
        // Four lines: the header, the column titles and the two movements.
        assertEquals(4, conFormato.size());
        assertEquals(WConsultaMovimientoArchivoPlano.consultaEncabezado("5", "a1"), conFormato.get(0));
        assertEquals("Fecha\tNumero cuenta\tCiudad\tValor\tTipo Mov.\tReferencia\tDescripcion", conFormato.get(1));
        assertEquals("20240305\t123456789\tCALI\t150050\tD\tDOC1\tCOMPRA", conFormato.get(2));
        // Pasado el septimo campo solo van los impares.
        Vector rec = WConsultaMovimientoArchivoPlano.archivoPhoenixRec("a1", "P1", "5");
        // Past the seventh field, x7 and x9 are kept and x8 and x10 dropped.
        assertEquals("20240306\tBogota\t9900\t2\t000555\tDOC2\tPago\tx7\tx9", rec.get(1));
        Vector csv = WConsultaMovimientoArchivoPlano.archivoPhoenixCSV("a1", "P1", "5");
        // CSV quotes every field, keeps all four extra fields and has no header, so the second
        // line is the second movement.
        assertEquals("\"20240306\",\"Bogota\",\"9900\",\"2\",\"000555\",\"DOC2\",\"Pago\",\"x7\",\"x8\",\"x9\",\"x10\"", csv.get(1));
        assertEquals(csv, WConsultaMovimientoArchivoPlano.archivoPhoenixCSVRec("a1", "P1", "5"));
        assertEquals(rec.get(0), WConsultaMovimientoArchivoPlano.archivoPhoenixConFormatoRec("a1", "P1", "5").get(1));
    }

    @Test
    public void movimientosDelProductoYBorrado() throws Exception {
        Vector fijo = WConsultaMovimientoArchivoPlano.archivoBcaExt("AHO", "a1", "9", "5");
        // Newest first; the amount keeps two decimals over 16 characters, so 200 becomes
        // 0000000000200.00D and code '12' becomes 000012.
        assertEquals("20240306" + CUENTA + a("CALI", 30) + "0000000000200.00D" + "DOC9     000012" + a("RETIRO CAJERO", 36), fijo.get(0));
        assertEquals("20240305" + CUENTA + a("CALI", 30) + "0000000001500.50C" + "DOC8     000007" + a("ABONO", 36), fijo.get(1));
        // Tarjeta: sin ciudad ni codigo; creditos: treinta blancos en lugar de la ciudad.
        assertEquals("20240307" + CUENTA + "0000000080000.00D" + "T1       " + a("", 6) + a("COMPRA SUPERMERCADO", 36),
                WConsultaMovimientoArchivoPlano.archivoBcaExt("TCR", "a1", "9", "5").get(0));
        assertEquals("20240308" + CUENTA + a("", 30) + "0000000000500.00C" + "K1       000044" + a("CUOTA", 36),
                WConsultaMovimientoArchivoPlano.archivoBcaExt("CRP", "a1", "9", "5").get(0));
        // The rotating product with sequence 6 prints its own number 5566 padded to 20 digits.
        String rotativo = "00000000000000005566";
        assertEquals(Arrays.asList("20240310" + rotativo + a("", 30) + "0000000000120.00C" + "R2       000052" + a("ABONO", 36),
                "20240309" + rotativo + a("", 30) + "0000000000300.00D" + "R1       000051" + a("DISPOSICION", 36)),
                WConsultaMovimientoArchivoPlano.archivoBcaExt("ROT", "a1", "44", "6"));

        Vector conFormato = WConsultaMovimientoArchivoPlano.archivoBcaExtConFormato("AHO", "a1", "9", "5");
        assertEquals("Fecha\tCiudad\tDebitos\tCreditos\tNo. Documento\tCodigo Movimiento\tDescripcion", conFormato.get(1));
        // The formatted form keeps the dashed date and splits the amount into a debit column or a
        // credit column.
        assertEquals("2024-03-06\tCali\t200.00\t\tDOC9\t12\tRETIRO CAJERO", conFormato.get(2));
        assertEquals("2024-03-05\tCali\t\t1500.50\tDOC8\t7\tABONO", conFormato.get(3));
        assertEquals(Arrays.asList("\"2024-03-06\",\"Cali\",\"200.00\",\"\",\"DOC9\",\"12\",\"RETIRO CAJERO\"",
                "\"2024-03-05\",\"Cali\",\"\",\"1500.50\",\"DOC8\",\"7\",\"ABONO\""),
                WConsultaMovimientoArchivoPlano.archivoBcaExtCSV("AHO", "a1", "9"));
        // Un numero de consulta que no es numero no da archivo.
        assertNull(WConsultaMovimientoArchivoPlano.archivoBcaExt("AHO", "a1", "nueve", "5"));

        // Deleting returns the count as text, and a later export finds nothing.
        assertEquals("2", WConsultaMovimientoArchivoPlano.archivoBcaExtBorrarRegistros("AHO", "a1", "9"));
        assertEquals(0, WConsultaMovimientoArchivoPlano.archivoBcaExt("AHO", "a1", "9", "5").size());
    }

    @Test
    public void tarjetaYFondosEnMemoria() {
        // In memory, a nonzero debit field gives D and a nonzero credit field gives C; the
        // formatted forms print the date as dd/MM/yyyy.
        Vector tarjeta = new Vector(Arrays.asList(
                new DatosMovimientosTarjetaCredito("00", "COP", "", "2024-03-05", "D1", "Compra", "250000", "0", "1", "1"),
                new DatosMovimientosTarjetaCredito("00", "COP", "", "2024-03-06", "D2", "Pago", "0", "100000", "1", "2")));
        assertEquals(Arrays.asList("20240305" + CUENTA + "0000000000250000D" + "D1       " + a("COMPRA", 36),
                "20240306" + CUENTA + "0000000000100000C" + "D2       " + a("PAGO", 36)),
                WConsultaMovimientoArchivoPlano.archivoTcrOpenCard(tarjeta, "5", "a1"));
        Vector conFormato = WConsultaMovimientoArchivoPlano.archivoTcrOpenCardConFormato(tarjeta, "5", "a1");
        assertEquals("05/03/2024\tD1 - Compra\t\t250000\t0", conFormato.get(2));
        assertEquals("\"06/03/2024\",\"D2 - Pago\",\"\",\"0\",\"100000\"",
                WConsultaMovimientoArchivoPlano.archivoTcrOpenCardCSV(tarjeta, "5", "a1").get(1));

        Vector fondos = new Vector(Arrays.asList(
                new DatosMovimientosFondos("00", "2024-03-05", "F1", "APORTE", "3000", "C", "1", "T", "COP", "1"),
                new DatosMovimientosFondos("00", "2024-03-06", "F2", "RETIRO", "700", "D", "1", "X", "COP", "2")));
        // Fund kind T prints as Traslado, while any other kind, such as X, prints as given.
        assertEquals(Arrays.asList("2024-03-05\tF1\tAPORTE\t3000\tC\tTraslado\tCOP", "2024-03-06\tF2\tRETIRO\t700\tD\tX\tCOP"),
                WConsultaMovimientoArchivoPlano.archivoFondos(fondos, "a1", "5"));
        conFormato = WConsultaMovimientoArchivoPlano.archivoFondosConFormato(fondos, "a1", "5");
        assertEquals("2024-03-05\tF1\tAPORTE\t3000\tC\tTraslado\tCOP", conFormato.get(2));
        assertEquals("\"2024-03-05\",\"F1\",\"APORTE\",\"3000\",\"C\",\"Traslado\",\"COP\"",
                WConsultaMovimientoArchivoPlano.archivoFondosCSV(fondos, "a1", "5").get(0));
    }

    @Test
    public void archivoDeRecaudo() throws Exception {
        // Query 3 has two rows with CONCEC 2 and 1; the file lists them by CONCEC, trimmed, with
        // null as an empty value.
        Prueba.portal("CREATE TABLE REC_PRUEBA (ConsultaNo numeric(18,0), CONCEC int, Sesion varchar(40), "
                + "Codigo varchar(10), Valor varchar(20))");
        Prueba.portal("INSERT INTO REC_PRUEBA VALUES (3, 2, 'a1', ' 20 ', NULL), (3, 1, 'a1', '10', '500'), (4, 1, 'a1', '99', '1')");
        String nombre = WConsultaMovimientoArchivoPlano.archivoRecaudo("recaudo.txt", "a1", "REC_PRUEBA", "3");
        // The file name joins consultaPath with "\\archivos\\" and the given name.
        assertEquals("target/\\archivos\\recaudo.txt", nombre);
        assertEquals(Arrays.asList("10\t500", "20\t"), Files.readAllLines(Paths.get(nombre)));
        // Otra consulta mas corta con el mismo nombre deja solo sus lineas.
        assertEquals(nombre, WConsultaMovimientoArchivoPlano.archivoRecaudo("recaudo.txt", "a1", "REC_PRUEBA", "4"));
        assertEquals(Arrays.asList("99\t1"), Files.readAllLines(Paths.get(nombre)));
        // Un nombre de tabla que no sirve o una consulta que no es numero no dan archivo.
        assertEquals("", WConsultaMovimientoArchivoPlano.archivoRecaudo("recaudo.txt", "a1", "REC_PRUEBA;", "3"));
        assertEquals("", WConsultaMovimientoArchivoPlano.archivoRecaudo("otro.txt", "a1", "REC_PRUEBA", "tres"));
    }
}
