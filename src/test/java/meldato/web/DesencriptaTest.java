package meldato.web;

import static org.junit.Assert.assertEquals;

import java.nio.charset.Charset;

import org.junit.Test;

/** Los datos de los comercios que llegan cifrados. */
public class DesencriptaTest {

    /**
     * Los bytes que envia el comercio: cada caracter corrido 111 (primera mitad) o 117 (segunda),
     * al reves.
     */
    private static byte[] cifrado(String claro) {
        byte[] b = new byte[claro.length()];
        for (int i = 0; i < b.length; i++) {
            b[b.length - 1 - i] = (byte) (claro.charAt(i) + (i < b.length / 2 ? 111 : 117));
        }
        return b;
    }

    /** Como llegan leidos en windows-1252 (0x9F, 0x95 y 0x9C son otros caracteres, 0x8F no existe). */
    private static String texto(String claro) {
        return new String(cifrado(claro), Charset.forName("windows-1252"));
    }

    @Test
    public void desencriptaTextoYBytes() {
        // El espacio y el 0 de la primera mitad y el espacio de la segunda llegan cambiados.
        String claro = "Pago 0012 a Comercio 77";
        assertEquals(claro, Desencripta.f_desencriptar(texto(claro)));
        assertEquals(claro, new Desencripta().f_desencriptar(cifrado(claro)));
    }

    @Test
    public void inscripcionesYMovimientos() {
        String claro = "X".repeat(12) + "-".repeat(37) + "Y".repeat(8) + "B".repeat(19) + "Y".repeat(19) + "C".repeat(145);
        assertEquals("-".repeat(37) + "B".repeat(19) + "M123" + "C".repeat(145) + "CR" + "01",
                Desencripta.f_desencriptarInscripciones(texto(claro), "M123", "01"));

        claro = "ZZZZZ" + "IDMOV" + "20240305" + "Z".repeat(11) + "CC" + "U".repeat(37) + "T".repeat(96) + "Z".repeat(17)
                + "D".repeat(21);
        assertEquals("IDMOV" + "00001" + "030524" + "U".repeat(37) + "CC" + "T".repeat(96) + "01" + "M1" + "D".repeat(21),
                Desencripta.f_desencriptarMovimientos(texto(claro), "M1"));
    }
}
