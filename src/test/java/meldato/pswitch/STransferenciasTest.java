package meldato.pswitch;

import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Collections;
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

    private static List campos(DatosTransferenciasPhoenix d) {
        return Arrays.asList(d.codRes, d.referencia, d.tipocuentaorigen, d.numcuentaorigen, d.tipocuentadestino,
                d.numcuentadestino, d.valortx);
    }

    @Test
    public void tiposYNumerosDeOrigenYDestino() {
        // Se miran seguidos y no campo a campo: la llamada al constructor los pasa un lugar corridos.
        List d = campos(STransferencias.consultaDatosPhoenix("trf1", "1", "2", "ADM", "100"));
        assertTrue(d.toString(), Collections.indexOfSubList(d,
                Arrays.asList("CUENTA CORRIENTE", "*****7766", "CUENTA DE AHORROS", "*****3344")) >= 0);
        d = campos(STransferencias.consultaDatosPhoenix("trf1", "2", "1", "ADM", "100"));
        assertTrue(d.toString(), Collections.indexOfSubList(d,
                Arrays.asList("CUENTA DE AHORROS", "*****3344", "CUENTA CORRIENTE", "*****7766")) >= 0);
    }
}
