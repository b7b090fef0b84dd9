/*
 * Checks that STransferencias.consultaDatosPhoenix builds the data of a transfer between two
 * products of one session. The class setup loads the databases and session trf1 with products 1
 * and 2. The test then calls the method in both directions and compares the fields that campos
 * lists in a fixed order.
 */
package meldato.pswitch;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;

import meldato.Prueba;
import meldato.encapsulado.DatosTransferenciasPhoenix;

/** Datos de una transferencia entre productos de la sesion. */
public class STransferenciasTest {

    @BeforeClass
    public static void filas() throws Exception {
        Prueba.bases();
        Prueba.sesion("trf1", "W", "PER");
        Prueba.producto("trf1", 1, "CTE", "0099887766", "PHO");
        Prueba.producto("trf1", 2, "AHO", "0011223344", "PHO");
    }

    @Test
    public void cadaCampoConSuValor() {
        // Origin 1 and destination 2 put the current account first and the savings account second;
        // each number is masked to five asterisks plus its last four digits, and reference and
        // amount come back as passed.
        assertEquals(Arrays.asList("12345", "ADM", "CUENTA CORRIENTE", "*****7766", "CUENTA DE AHORROS", "*****3344",
                "100"), campos(STransferencias.consultaDatosPhoenix("trf1", "1", "2", "ADM", "100")));
        assertEquals(Arrays.asList("12345", "ADM01", "CUENTA DE AHORROS", "*****3344", "CUENTA CORRIENTE",
                "*****7766", "150000"), campos(STransferencias.consultaDatosPhoenix("trf1", "2", "1", "ADM01", "150000")));
    }

    private static List campos(DatosTransferenciasPhoenix d) {
        return Arrays.asList(d.codRes, d.referencia, d.tipocuentaorigen, d.numcuentaorigen, d.tipocuentadestino,
                d.numcuentadestino, d.valortx);
    }
}
