package bcr.util.cache;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Hashtable;
import java.util.Vector;

import meldato.web.WGeneral;
import meldato.web.WManejaBase;

/**
 * Lee una tabla del portal para los manejadores de cache: un String[] por fila.
 */
class Consulta {
    static Vector filas(String query) {
        Vector vres = new Vector(100, 50);
        Connection con = null;
        PreparedStatement stmt = null;
        ResultSet rs = null;
        try {
            con = WManejaBase.tomarConexion();
            stmt = con.prepareStatement(query);
            rs = stmt.executeQuery();
            int columnas = rs.getMetaData().getColumnCount();
            while (rs.next()) {
                String[] fila = new String[columnas];
                for (int i = 0; i < columnas; i++) {
                    fila[i] = rs.getString(i + 1);
                }
                vres.add(fila);
            }
        } catch (Exception e) {
            WGeneral.log("Error cargando cache " + e + " " + query);
        } finally {
            WManejaBase.cerrar(con, stmt, rs);
        }
        return vres;
    }

    /** Agrega el registro al Vector de su llave. */
    static void agregar(Hashtable tabla, String llave, Object registro) {
        Vector vreg = (Vector) tabla.get(llave);
        if (vreg == null) {
            vreg = new Vector(5, 5);
            tabla.put(llave, vreg);
        }
        vreg.add(registro);
    }
}
