package meldato;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;

import meldato.web.WManejaBase;
import meldato.web.WManejaBaseSeg;
import meldato.web.WManipularFecha;

/**
 * Lo que comparten las pruebas: las bases H2 creadas desde el esquema (por JNDI, como las toma el
 * codigo), filas puestas a mano y las respuestas del switch.
 */
public class Prueba {
    private static boolean creadas = false;
    private static final String LOG = "target/logSalida" + WManipularFecha.fecDMY("_", false) + ".txt";
    private static final long INICIO_LOG = new java.io.File(LOG).length();

    /** Crea las bases del portal y de seguridad una vez por JVM. */
    public static synchronized void bases() throws Exception {
        if (creadas) {
            return;
        }
        ejecutar(WManejaBase.tomarConexion(), "RUNSCRIPT FROM 'classpath:db/portal.sql'");
        ejecutar(WManejaBaseSeg.tomarConexion(), "RUNSCRIPT FROM 'classpath:db/seguridad.sql'");
        creadas = true;
    }

    /** Ejecuta una sentencia en la base del portal. */
    public static int portal(String sql, Object... valores) throws Exception {
        return ejecutar(WManejaBase.tomarConexion(), sql, valores);
    }

    /** Ejecuta una sentencia en la base de seguridad. */
    public static int seguridad(String sql, Object... valores) throws Exception {
        return ejecutar(WManejaBaseSeg.tomarConexion(), sql, valores);
    }

    /** Filas de una consulta en la base del portal, cada una como Object[]. */
    public static List<Object[]> filas(String sql, Object... valores) throws Exception {
        return filas(WManejaBase.tomarConexion(), sql, valores);
    }

    /** Filas de una consulta en la base de seguridad. */
    public static List<Object[]> filasSeguridad(String sql, Object... valores) throws Exception {
        return filas(WManejaBaseSeg.tomarConexion(), sql, valores);
    }

    /** Una linea del archivo de respuestas del switch. */
    public static String linea(String opcode, String texto, String codigo, String trama) {
        return opcode + "\t" + texto + "\t" + codigo + "\t" + trama;
    }

    /** Escribe el archivo de respuestas que lee el stand-in del switch. */
    public static void respuestas(String... lineas) throws Exception {
        Files.write(Paths.get("target/respuestas.txt"), String.join("\n", lineas).getBytes(StandardCharsets.UTF_8));
    }

    /**
     * Una sesion abierta como la abre un ingreso: cliente 900, usuario 77, idioma E, recien
     * usada.
     */
    public static void sesion(String sesionWeb, String tipoUsuario, String banca) throws Exception {
        portal("INSERT INTO WEB_SESION_DATOS (SESION_WEB, SESION_SEGURIDAD, CODIGO_TIPO_USU, TIPO_BANCA, TIPO_ID, "
                + "IDENTIFICACION, NOMBRE, ES_ADMINISTRADOR, IDIOMA, TIPO_ID_CLI, NUMERO_ID_CLI, SI_CLAVE_TRANS, "
                + "FEC_ULTIMO_INGRESO, NOM_CLIENTE, CENTRO_COSTO, EMAIL, URL_ORIGEN, CANAL, FEC_INICIO, FEC_ULTIMA) "
                + "VALUES (?, 4455, ?, ?, 'C', '77', 'ANA PEREZ', 'S', 'E', 'N', '900', 'S', '2026-12-01', "
                + "'EMPRESA UNO', '001', 'ana@localhost', 'www.portal.example', 1, getdate(), getdate())",
                sesionWeb, tipoUsuario, banca);
    }

    /**
     * Un producto de la sesion (empresa 014, subproducto 01, anexo 0, saldo 1000) y su fila de
     * WEB_PRODUCTO con el aplicativo dado, si aun no esta.
     */
    public static void producto(String sesionWeb, int secuencia, String producto, String numero, String aplicativo)
            throws Exception {
        portal("INSERT INTO WEB_SESION_PRODUCTOS (SESION_WEB, SECUENCIA_OPE, EMPRESA_OPE, PRODUCTO_OPE, SUBPRODUCTO_OPE, "
                + "ANEXO_OPE, NUMERO_OPE, SALDO, MONEDA, ESTADO) VALUES (?, ?, '014', ?, '01', '0', ?, 1000, '170', '1')",
                sesionWeb, secuencia, producto, numero);
        portal("MERGE INTO WEB_PRODUCTO (EMPR_COD, PRO_COD_PRO, PRO_SUB_PRO, PRO_DESC_PROD, COD_FAMILIA, APLICATIVO) "
                + "KEY (EMPR_COD, PRO_COD_PRO, PRO_SUB_PRO) VALUES ('014', ?, '01', ?, 'ACT', ?)", producto, "Producto " + producto,
                aplicativo);
    }

    /** Lo que el codigo escribio en su log (WGeneral.log) desde que esta JVM cargo Prueba. */
    public static String log() throws Exception {
        byte[] todo = Files.readAllBytes(Paths.get(LOG));
        return new String(todo, (int) INICIO_LOG, (int) (todo.length - INICIO_LOG), StandardCharsets.ISO_8859_1);
    }

    private static int ejecutar(Connection con, String sql, Object... valores) throws Exception {
        try (Connection c = con; PreparedStatement ps = c.prepareStatement(sql)) {
            for (int i = 0; i < valores.length; i++) {
                ps.setObject(i + 1, valores[i]);
            }
            ps.execute();
            return ps.getUpdateCount();
        }
    }

    private static List<Object[]> filas(Connection con, String sql, Object... valores) throws Exception {
        List<Object[]> res = new ArrayList<>();
        try (Connection c = con; PreparedStatement ps = c.prepareStatement(sql)) {
            for (int i = 0; i < valores.length; i++) {
                ps.setObject(i + 1, valores[i]);
            }
            try (ResultSet rs = ps.executeQuery()) {
                int n = rs.getMetaData().getColumnCount();
                while (rs.next()) {
                    Object[] fila = new Object[n];
                    for (int i = 0; i < n; i++) {
                        fila[i] = rs.getObject(i + 1);
                    }
                    res.add(fila);
                }
            }
        }
        return res;
    }
}
