/*
 * Turns account movement data into text lines that a caller can offer as a download, returning
 * them as a Vector of Strings in the order the rows are read. The Phoenix methods read Trama_1 to
 * Trama_3 segments from co_xapi_archivo, and the BcaExt methods pick a movement table by product
 * code; both read rows for one web session and query number. The TcrOpenCard and Fondos methods
 * work instead on record vectors the caller has already loaded. Each family has a fixed-width or
 * plain variant, a tab-separated ConFormato variant that usually starts with the
 * consultaEncabezado block, and a quoted comma-separated CSV variant. Every database method takes
 * its own connection, closes it in finally and returns null on any exception. archivoRecaudo
 * writes a whole table's rows to a file, but only after checking the table name and that the
 * target path stays inside the configured folder.
 */
package meldato.web;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.Hashtable;
import java.util.Vector;

import meldato.encapsulado.DatosLogUsuario;
import meldato.encapsulado.DatosMovimientosFondos;
import meldato.encapsulado.DatosMovimientosTarjetaCredito;
import meldato.encapsulado.DatosResumenProductos;

public class WConsultaMovimientoArchivoPlano {

    /**
     * Name of the subfolder under the configured path where archivoRecaudo writes its files.
     * dentroDeCarpeta uses the same folder as the base of its containment check.
     */
    private static String carpeta = "archivos";

    /**
     * Reads the PathArchivos key from the Consultas section of Configuracion.ini through WGeneral.
     * Hashtable.get returns null when the key is missing, so callers can receive null rather than
     * an empty string.
     */
    public static String consultaPath() {

		Hashtable tablaConfiguracion = new Hashtable();
		String pathArchivos;

		tablaConfiguracion = WGeneral.leerArchivoConfiguracion("Configuracion.ini", "Consultas");
		pathArchivos = (String) tablaConfiguracion.get("PathArchivos");
		return pathArchivos;

    }

    /**
     * Builds the multi-line block that the ConFormato methods store as element 0 of their result.
     * The block has a title, a blank line, the client and user names of the session, the query
     * date, and the product name with its number, and it ends with a newline.
     */
    public static String consultaEncabezado(String secuenciaWeb, String sesion) {

		DatosResumenProductos drp = WConsultaProductos.consultaProductoSesion(secuenciaWeb, sesion);
		DatosLogUsuario datusu = WGeneral.consultaDatosSesion(sesion);

		// The three ints from WManipularFecha.fec() are joined with "/" in index order 0, 1, 2,
		// with no zero padding.
		int[] datfec = WManipularFecha.fec();
		String fecha = datfec[0] + "/" + datfec[1] + "/" + datfec[2];
		String encabezado = "Banco Ejemplo\n";
		encabezado += "Consulta - movimientos" + "\n";
		encabezado += "\n";
		encabezado += "Cliente: " + datusu.nom_cliente + "\n";
		encabezado += "Usuario: " + datusu.nombre + "\n";
		encabezado += "Fecha de consulta: " + fecha + "\n";
		// The product name and codOpe come from the product selected for this session and web
		// sequence.
		encabezado += drp.nomProducto + " No.: " + drp.codOpe;
		encabezado += "\n";

		return encabezado;
    }

    /**
     * Builds one fixed-width line per co_xapi_archivo row for the session and Id_Plano. It splits
     * the stored segments on "|" and pads or cuts each field to its width. The result has no
     * header. It returns null if the query, a missing field or a short value throws.
     */
    public static Vector archivoPhoenix(String sesion, String numero, String secuenciaWeb) {

		String cadena = "";
		// The connection is taken before the try, but it is first used inside it. A failure at
		// prepareStatement therefore still reaches the catch, and the finally closes whatever is
		// non-null.
		Connection con = WBaseDatos.tomarConexionSy();
		PreparedStatement stmt = null;
		ResultSet rs = null;

		// Only codOpe is used from this product. It becomes the 20-character account field of
		// every line.
		DatosResumenProductos drp = WConsultaProductos.consultaProductoSesion(secuenciaWeb, sesion);
		// The initial capacity is 23 and the increment is 5. These only size the Vector; they do
		// not limit how many lines it can hold.
		Vector vdatos = new Vector(23, 5);

		// ORDER BY Secuencia keeps the output lines in the stored order. Sesion_Web and Id_Plano
		// are bound as strings.
		String query = "SELECT Trama_1, Trama_2, Trama_3 "
			+ " FROM co_xapi_archivo "
			+ " WHERE Sesion_Web = ? AND Id_Plano = ?"
			+ " ORDER BY Secuencia";

		try {
			stmt = con.prepareStatement(query);
			stmt.setString(1, sesion);
			stmt.setString(2, numero);
			rs = stmt.executeQuery();
			int i = 0;

			while (rs.next()) {
				String trama1 = rs.getString(1);
				String trama2 = rs.getString(2);
				String trama3 = rs.getString(3);

				// Trama_1 starts the line. Trama_2 and Trama_3 are trimmed and appended after a
				// "|" only when they are non-null, so a null segment adds no field.
				if (trama1 != null) {
					trama1 = trama1.trim();
					cadena = trama1;
				}

				if (trama2 != null) {
					trama2 = trama2.trim();
					cadena += "|" + trama2;
				}

				if (trama3 != null) {
					trama3 = trama3.trim();
					cadena += "|" + trama3;
				}

				// The split fields are used by position: 0 date, 1 city, 2 amount, 3 movement
				// type, 4 movement code, 5 document number, 6 description. A row with fewer than
				// seven fields makes Vector.get throw, and the method then returns null.
				Vector vsep = WManipularString.separadores(cadena, "|");
				String fecha = (String) vsep.get(0);
				String ciudad = WManipularString.llenaCaracter(((String) vsep.get(1)), 30, ' ', 1);
				// The amount is filled with '0' up to 16 characters, and the city with spaces up
				// to 30.
				String valor = WManipularString.llenaCaracter(((String) vsep.get(2)), 16, '0', 0);
				String tipoMov = (String) vsep.get(3);
				// A type of exactly "1" becomes debit "D". Every other value, including an empty
				// one, becomes credit "C".
				if (tipoMov.equals("1")) {
					tipoMov = "D";
				} else {
					tipoMov = "C";
				}

				String numDocumento = WManipularString.llenaCaracter(((String) vsep.get(5)), 9, ' ', 1);
				String descripcion = WManipularString.llenaCaracter(((String) vsep.get(6)), 36, ' ', 1);
				// The movement code is read from position 4 but written after the document number.
				// It is zero-filled to 6 characters.
				String codMov = (String) vsep.get(4);
				codMov = WManipularString.llenaCaracter(codMov, 6, '0', 0);
				String numeroOpe = WManipularString.llenaCaracter(drp.codOpe, 20, '0', 0);

				// The line is 8 + 20 + 30 + 16 + 1 + 9 + 6 + 36 = 126 characters. Each substring
				// keeps exactly the field width. A date shorter than 8 characters makes substring
				// throw, which ends the whole method with null.
				cadena = fecha.substring(0, 8) + numeroOpe.substring(0, 20) + ciudad.toUpperCase().substring(0, 30) + valor.substring(0, 16) + tipoMov.substring(0, 1) + numDocumento.toUpperCase().substring(0, 9) + codMov.substring(0, 6) + descripcion.toUpperCase().substring(0, 36);
				// Here i always equals the current size, so add(i, ...) appends.
				vdatos.add(i, cadena);
				i++;
			}
		} catch (Exception e) {
			// Any exception, SQL or parsing, is logged and turned into null. Callers can tell this
			// apart from an empty Vector, which means the query matched no rows.
			System.out.println("error BD" + e + " " + query);
			WGeneral.log("error BD " + e);
			return null;
		} finally {
			// Each close has its own try, so a failure closing the ResultSet does not stop the
			// statement and connection from being closed.
			try {
				if (rs != null) {
					rs.close();
				}
			} catch (SQLException exception) {
				WGeneral.log("error SQL: " + exception.getMessage());
			}
			try {
				if (stmt != null) {
					stmt.close();
				}
			} catch (SQLException exception) {
				WGeneral.log("error SQL: " + exception.getMessage());
			}
			try {
				if (con != null) {
					con.close();
				}
			} catch (SQLException exception) {
				WGeneral.log("error SQL: " + exception.getMessage());
			}
		}

		return vdatos;
    }

    /**
     * Reads the same co_xapi_archivo rows as archivoPhoenix, but it writes the split fields back
     * out tab-separated instead of fixed-width. It neither pads nor cuts the fields and adds no
     * header.
     */
    public static Vector archivoPhoenixRec(String sesion, String numero, String secuenciaWeb) {

		String cadena = "";
		Connection con = WBaseDatos.tomarConexionSy();
		PreparedStatement stmt = null;
		ResultSet rs = null;

		WConsultaProductos.consultaProductoSesion(secuenciaWeb, sesion);
		Vector vdatos = new Vector(23, 5);

		String query = "SELECT Trama_1, Trama_2, Trama_3 "
			+ " FROM co_xapi_archivo "
			+ " WHERE Sesion_Web = ? "
			+ " AND Id_Plano = ? "
			+ " ORDER BY Secuencia";

		try {
			stmt = con.prepareStatement(query);
			stmt.setString(1, sesion);
			stmt.setString(2, numero);

			rs = stmt.executeQuery();
			int i = 0;

			while (rs.next()) {
				String trama1 = rs.getString(1);
				String trama2 = rs.getString(2);
				String trama3 = rs.getString(3);

				if (trama1 != null) {
					trama1 = trama1.trim();
					cadena = trama1;
				}

				if (trama2 != null) {
					trama2 = trama2.trim();
					cadena += "|" + trama2;
				}

				if (trama3 != null) {
					trama3 = trama3.trim();
					cadena += "|" + trama3;
				}
				Vector vsep = WManipularString.separadores(cadena, "|");
				// Field 0 starts the line with no leading tab. The loop below appends a tab before
				// every other field it keeps.
				cadena = ((String) vsep.get(0));

				// Past the seventh field only the odd positions are kept
				for (int ivs = 1; ivs < vsep.size(); ivs++) {
					// For a row with 12 fields (0 to 11), the line keeps 0 to 7, then 9 and 11, so
					// it has 10 columns. Fields 8 and 10 are dropped.
					if (ivs <= 7) {
						cadena += "\t" + ((String) vsep.get(ivs));
					} else {
						if (ivs % 2 != 0) {
							cadena += "\t" + ((String) vsep.get(ivs));
						}
					}
				}

				// Returns null on any exception, the same as archivoPhoenix.
				vdatos.add(i, cadena);
				i++;
			}
		} catch (Exception e) {
			System.out.println("error BD" + e + " " + query);
			WGeneral.log("error BD " + e);
			return null;
		} finally {
			try {
				if (rs != null) {
					rs.close();
				}
			} catch (SQLException exception) {
				WGeneral.log("error SQL: " + exception.getMessage());
			}
			try {
				if (stmt != null) {
					stmt.close();
				}
			} catch (SQLException exception) {
				WGeneral.log("error SQL: " + exception.getMessage());
			}
			try {
				if (con != null) {
					con.close();
				}
			} catch (SQLException exception) {
				WGeneral.log("error SQL: " + exception.getMessage());
			}
		}

		return vdatos;
    }

    /**
     * Tab-separated version of archivoPhoenix. It starts with the header block and a seven-column
     * title row, then one line per row. It uses the raw split fields without padding, and codOpe
     * unpadded as the account column.
     */
    public static Vector archivoPhoenixConFormato(String sesion, String numero, String secuenciaWeb) {

		String cadena = "";

		Connection con = WBaseDatos.tomarConexionSy();
		PreparedStatement stmt = null;
		ResultSet rs = null;

		DatosResumenProductos drp = WConsultaProductos.consultaProductoSesion(secuenciaWeb, sesion);
		Vector vdatos = new Vector(23, 5);

		String query = "SELECT Trama_1, Trama_2, Trama_3 "
			+ " FROM co_xapi_archivo "
			+ " WHERE Sesion_Web = ? AND Id_Plano = ? "
			+ " ORDER BY Secuencia";

		try {
			stmt = con.prepareStatement(query);
			stmt.setString(1, sesion);
			stmt.setString(2, numero);

			rs = stmt.executeQuery();
			int i = 0;

			// The header is built inside the try, after the query has run. A failure while
			// building it is also caught and makes the method return null.
			String encabezado = consultaEncabezado(secuenciaWeb, sesion);
			vdatos.add(i++, encabezado);
			// The title row names seven columns, matching the seven tab-separated values built
			// below. The movement code at position 4 is not among them.
			vdatos.add(i++, "Fecha\tNumero cuenta\tCiudad\tValor\tTipo Mov.\tReferencia\tDescripcion");

			while (rs.next()) {
				String trama1 = rs.getString(1);
				String trama2 = rs.getString(2);
				String trama3 = rs.getString(3);

				if (trama1 != null) {
					trama1 = trama1.trim();
					cadena = trama1;
				}

				if (trama2 != null) {
					trama2 = trama2.trim();
					cadena += "|" + trama2;
				}

				if (trama3 != null) {
					trama3 = trama3.trim();
					cadena += "|" + trama3;
				}

				Vector vsep = WManipularString.separadores(cadena, "|");
				String fecha = (String) vsep.get(0);
				// The fields are the same positions as in archivoPhoenix. Only city, document
				// number and description are upper-cased.
				String ciudad = (String) vsep.get(1);
				String valor = (String) vsep.get(2);
				String tipoMov = (String) vsep.get(3);

				if (tipoMov.equals("1")) {
					tipoMov = "D";
				} else {
					tipoMov = "C";
				}

				String numDocumento = (String) vsep.get(5);
				String descripcion = (String) vsep.get(6);
				String numeroOpe = drp.codOpe;

				// Example: with fields date, city, amount and type "1", the line is date, codOpe,
				// CITY, amount, then D, document and DESCRIPTION, all separated by tabs.
				cadena = fecha + "\t" + numeroOpe + "\t" + ciudad.toUpperCase() + "\t" + valor + "\t" + tipoMov + "\t" + numDocumento.toUpperCase() + "\t" + descripcion.toUpperCase();
				vdatos.add(i, cadena);

				i++;
			}
		} catch (Exception e) {
			System.out.println("error BD" + e + " " + query);
			WGeneral.log("error BD " + e);
			return null;
		} finally {
			try {
				if (rs != null) {
					rs.close();
				}
			} catch (SQLException exception) {
				WGeneral.log("error SQL: " + exception.getMessage());
			}
			try {
				if (stmt != null) {
					stmt.close();
				}
			} catch (SQLException exception) {
				WGeneral.log("error SQL: " + exception.getMessage());
			}
			try {
				if (con != null) {
					con.close();
				}
			} catch (SQLException exception) {
				WGeneral.log("error SQL: " + exception.getMessage());
			}
		}

		return vdatos;
    }

    /**
     * Same output as archivoPhoenixRec, preceded by the header block. Unlike
     * archivoPhoenixConFormato, it adds no title row.
     */
    public static Vector archivoPhoenixConFormatoRec(String sesion, String numero, String secuenciaWeb) {

		String cadena = "";

		Connection con = WBaseDatos.tomarConexionSy();
		PreparedStatement stmt = null;
		ResultSet rs = null;

		WConsultaProductos.consultaProductoSesion(secuenciaWeb, sesion);
		Vector vdatos = new Vector(23, 5);

		String query = "SELECT Trama_1, Trama_2, Trama_3 "
			+ " FROM co_xapi_archivo "
			+ " WHERE Sesion_Web = ? "
			+ " AND Id_Plano = ?"
			+ " ORDER BY Secuencia";

		try {
			stmt = con.prepareStatement(query);
			stmt.setString(1, sesion);
			stmt.setString(2, numero);

			rs = stmt.executeQuery();
			int i = 0;

			String encabezado = consultaEncabezado(secuenciaWeb, sesion);
			vdatos.add(i++, encabezado);

			while (rs.next()) {
				String trama1 = rs.getString(1);
				String trama2 = rs.getString(2);
				String trama3 = rs.getString(3);

				if (trama1 != null) {
					trama1 = trama1.trim();
					cadena = trama1;
				}

				if (trama2 != null) {
					trama2 = trama2.trim();
					cadena += "|" + trama2;
				}

				if (trama3 != null) {
					trama3 = trama3.trim();
					cadena += "|" + trama3;
				}
				Vector vsep = WManipularString.separadores(cadena, "|");
				cadena = ((String) vsep.get(0));

				// Past the seventh field only the odd positions are kept
				for (int ivs = 1; ivs < vsep.size(); ivs++) {
					// This uses the same rule as archivoPhoenixRec: 12 fields give 10
					// tab-separated columns.
					if (ivs <= 7) {
						cadena += "\t" + ((String) vsep.get(ivs));
					} else {
						if (ivs % 2 != 0) {
							cadena += "\t" + ((String) vsep.get(ivs));
						}
					}
				}

				vdatos.add(i, cadena);
				i++;
			}
		} catch (Exception e) {
			System.out.println("error BD" + e + " " + query);
			WGeneral.log("error BD " + e);
			return null;
		} finally {
			try {
				if (rs != null) {
					rs.close();
				}
			} catch (SQLException exception) {
				WGeneral.log("error SQL: " + exception.getMessage());
			}
			try {
				if (stmt != null) {
					stmt.close();
				}
			} catch (SQLException exception) {
				WGeneral.log("error SQL: " + exception.getMessage());
			}
			try {
				if (con != null) {
					con.close();
				}
			} catch (SQLException exception) {
				WGeneral.log("error SQL: " + exception.getMessage());
			}
		}

		return vdatos;
    }

    /**
     * Turns each co_xapi_archivo row into one quoted CSV line. No header is added, and the
     * segments are not split or reordered.
     */
    public static Vector archivoPhoenixCSV(String sesion, String numero, String secuenciaWeb) {

		String cadena = "";

		Connection con = WBaseDatos.tomarConexionSy();
		PreparedStatement stmt = null;
		ResultSet rs = null;

		Vector vdatos = new Vector(23, 5);

		String query = "SELECT Trama_1, Trama_2, Trama_3 "
			+ " FROM co_xapi_archivo "
			+ " WHERE Sesion_Web = ? "
			+ " AND Id_Plano = ?"
			+ " ORDER BY Secuencia";

		try {
			stmt = con.prepareStatement(query);
			stmt.setString(1, sesion);
			stmt.setString(2, numero);

			rs = stmt.executeQuery();
			int i = 0;

			while (rs.next()) {
				String trama1 = rs.getString(1);
				String trama2 = rs.getString(2);
				String trama3 = rs.getString(3);

				if (trama1 != null) {
					trama1 = trama1.trim();
					cadena = trama1;
				}

				if (trama2 != null) {
					trama2 = trama2.trim();
					cadena += "|" + trama2;
				}

				if (trama3 != null) {
					trama3 = trama3.trim();
					cadena += "|" + trama3;
				}

				// Each "|" becomes the three characters ",". With the quotes added on the next
				// line, A|B|C becomes "A","B","C". A row with only Trama_1 becomes one quoted
				// value.
				cadena = WManipularString.remplazarString(cadena, "|", "\",\"");
				cadena = "\"" + cadena + "\"";

				vdatos.add(i, cadena);
				i++;
			}
		} catch (Exception e) {
			System.out.println("error BD" + e + " " + query);
			WGeneral.log("error BD " + e);
			return null;
		} finally {
			try {
				if (rs != null) {
					rs.close();
				}
			} catch (SQLException exception) {
				WGeneral.log("error SQL: " + exception.getMessage());
			}
			try {
				if (stmt != null) {
					stmt.close();
				}
			} catch (SQLException exception) {
				WGeneral.log("error SQL: " + exception.getMessage());
			}
			try {
				if (con != null) {
					con.close();
				}
			} catch (SQLException exception) {
				WGeneral.log("error SQL: " + exception.getMessage());
			}
		}

		return vdatos;
    }

    /**
     * Produces the same CSV lines as archivoPhoenixCSV from the same query.
     */
    public static Vector archivoPhoenixCSVRec(String sesion, String numero, String secuenciaWeb) {

		String cadena = "";

		Connection con = WBaseDatos.tomarConexionSy();
		PreparedStatement stmt = null;
		ResultSet rs = null;

		Vector vdatos = new Vector(23, 5);

		String query = "SELECT Trama_1, Trama_2, Trama_3 "
			+ " FROM co_xapi_archivo "
			+ " WHERE Sesion_Web = ?"
			+ " AND Id_Plano = ?"
			+ " ORDER BY Secuencia";

		try {
			stmt = con.prepareStatement(query);
			stmt.setString(1, sesion);
			stmt.setString(2, numero);

			rs = stmt.executeQuery();
			int i = 0;

			while (rs.next()) {
				String trama1 = rs.getString(1);
				String trama2 = rs.getString(2);
				String trama3 = rs.getString(3);

				if (trama1 != null) {
					trama1 = trama1.trim();
					cadena = trama1;
				}

				if (trama2 != null) {
					trama2 = trama2.trim();
					cadena += "|" + trama2;
				}

				if (trama3 != null) {
					trama3 = trama3.trim();
					cadena += "|" + trama3;
				}

				cadena = WManipularString.remplazarString(cadena, "|", "\",\"");
				// The whole line is wrapped in quotes after the separators are replaced, so the
				// first and last values are quoted as well.
				cadena = "\"" + cadena + "\"";
				vdatos.add(i, cadena);
				i++;
			}
		} catch (Exception e) {
			System.out.println("error BD" + e + " " + query);
			WGeneral.log("error BD " + e);
			return null;
		} finally {
			try {
				if (rs != null) {
					rs.close();
				}
			} catch (SQLException exception) {
				WGeneral.log("error SQL: " + exception.getMessage());
			}
			try {
				if (stmt != null) {
					stmt.close();
				}
			} catch (SQLException exception) {
				WGeneral.log("error SQL: " + exception.getMessage());
			}
			try {
				if (con != null) {
					con.close();
				}
			} catch (SQLException exception) {
				WGeneral.log("error SQL: " + exception.getMessage());
			}
		}

		return vdatos;
    }

    /**
     * Builds fixed-width lines from the movement table chosen by codProducto, filtered by session
     * and numeric query number and newest first. It adds no header. The layout depends on the
     * product: AHO, CTE and SBR carry a city, ROT, CRP and CRT get a blank city, and TCR has no
     * city or code field.
     */
    public static Vector archivoBcaExt(String codProducto, String sesion, String numeroConsulta, String secuenciaWeb) {

		Vector vdatos = new Vector(23, 5);
		String cadena = "";

		Connection con = WBaseDatos.tomarConexionSy();
		PreparedStatement stmt = null;
		ResultSet rs = null;

		DatosResumenProductos drp = WConsultaProductos.consultaProductoSesion(secuenciaWeb, sesion);

		String query = "";

		// The product code selects the table and its column list. A code not matched below leaves
		// the query as the empty string.
		if (codProducto.equals("AHO")) {
			query = "SELECT MCaFecha, MCaDescripcion, MCaTipoMov, MCaNoDocumento, MCaValor , MCaCiudad, MCaCodigoMov FROM BE_MovCa  WHERE MCaSesion = ? AND MCaConsultaNo = ? ORDER BY MCaFecha DESC";
		}
		if (codProducto.equals("CTE")) {
			query = "SELECT MCcFecha, MCcDescripcion, MCcTipoMov, MCcNoDocumento, MCcValor , MCcCiudad, MCcCodigoMov FROM BE_MovCc  WHERE MCcSesion = ? AND MCcConsultaNo = ? ORDER BY MCcFecha DESC";
		}
		// ROT and CRP share BE_MovCr. CRT and SBR share BE_MovCb, but the CRT query leaves out the
		// city column.
		if (codProducto.equals("CRP") || codProducto.equals("ROT")) {
			query = "SELECT MCrFecha, MCrDescripcion, MCrTipoMov, MCrNoDocumento, MCrValor ,MCrCodigoMov FROM BE_MovCr  WHERE MCrSesion = ? AND MCrConsultaNo = ? ORDER BY MCrFecha DESC";
		}
		if (codProducto.equals("CRT")) {
			query = "SELECT MCbFecha, MCbDescripcion, MCbTipoMov, MCbNoDocumento, MCbValor ,MCbCodigoMov FROM BE_MovCb  WHERE MCbSesion = ? AND MCbConsultaNo = ? ORDER BY MCbFecha DESC";
		}
		if (codProducto.equals("SBR")) {
			query = "SELECT MCbFecha, MCbDescripcion, MCbTipoMov, MCbNoDocumento, MCbValor , MCbCiudad, MCbCodigoMov FROM BE_MovCb  WHERE MCbSesion = ? AND MCbConsultaNo = ? ORDER BY MCbFecha DESC";
		}
		// TCR selects eight columns. Column 8 is prefixed to the description below.
		if (codProducto.equals("TCR")) {
			query = "SELECT MTcFecha, MTcDescripcion, MTcTipoMov, MTcNoDocumento, MTcValor , MTcCiudad, MCrCodigoMov, MCrDescMov FROM BE_MovTc  WHERE MTcSesion = ? AND MTcConsultaNo = ? ORDER BY MTcFecha DESC";
		}

		try {
			stmt = con.prepareStatement(query);
			stmt.setString(1, sesion);
			// The query number is bound as a BigDecimal. Text that is not a number makes the
			// BigDecimal constructor throw, and the method returns null.
			stmt.setBigDecimal(2, new BigDecimal(numeroConsulta));

			rs = stmt.executeQuery();
			int i = 0;
			String ciudad = "";
			// Seven blanks. Only the first six are used, as the empty code field of TCR lines.
			String blancos = "       ";
			String codMov = "";
			while (rs.next()) {
				String fecha = rs.getString(1);

				// The first 11 characters are the yyyy-mm-dd date plus the next character.
				// Removing the two hyphens leaves 9 characters, and substring(0, 8) later keeps
				// the 8 date digits.
				fecha = fecha.substring(0, 11);
				fecha = WManipularString.remplazarString(fecha, "-", "");
				String descripcion = "";
				// For TCR, the description is column 8, a space, and then column 2, before
				// padding.
				if (!codProducto.equals("TCR")) {
					descripcion = WManipularString.llenaCaracter((rs.getString(2)), 36, ' ', 1);
				} else {
					descripcion = WManipularString.llenaCaracter((rs.getString(8) + " " + rs.getString(2)), 36, ' ', 1);
				}

				// Padding to at least 36 characters and then cutting to 36 gives the description a
				// fixed width, even when the text is longer.
				descripcion = descripcion.substring(0, 36);
				String tipoMov = rs.getString(3);
				String numDocumento = WManipularString.llenaCaracter((rs.getString(4)), 9, ' ', 1);
				// The amount is zero-filled to 16 characters. The type is taken as stored, and
				// only its first character is written.
				String valor = WManipularString.llenaCaracter((rs.getString(5)), 16, '0', 0);

				// Column 6 is read as the city for every product. For ROT, CRP and CRT it holds the
				// movement code instead, which is why their records do not use the city.
				ciudad = WManipularString.llenaCaracter((rs.getString(6)), 30, ' ', 1);

				// The ROT, CRP and CRT queries select six columns, so their movement code is column 6.
				// The other products have it in column 7.
				if (codProducto.equals("CRP") || codProducto.equals("CRT") || codProducto.equals("ROT")) {
					codMov = WManipularString.llenaCaracter((rs.getString(6)), 6, '0', 0);
				} else {
					codMov = WManipularString.llenaCaracter((rs.getString(7)), 6, '0', 0);
				}

				// The product's codOpe is zero-filled to 20 characters. This field is the same on
				// every line.
				String numeroOpe = WManipularString.llenaCaracter(drp.codOpe, 20, '0', 0);

				// This is the same 126-character layout as archivoPhoenix, with the city in
				// positions 28 to 57.
				if (codProducto.equals("AHO") || codProducto.equals("CTE") || codProducto.equals("SBR")) {
					cadena = fecha.substring(0, 8) + numeroOpe.substring(0, 20) + ciudad.toUpperCase().substring(0, 30) + valor.substring(0, 16) + tipoMov.substring(0, 1) + numDocumento.toUpperCase().substring(0, 9) + codMov.substring(0, 6) + descripcion.toUpperCase().substring(0, 36);
				}

				if (codProducto.equals("TCR")) {
					// The TCR record is 8 + 20 + 16 + 1 + 9 + 6 + 36 = 96 characters. Its 6 code
					// positions are the first six of the seven blanks in blancos.
					cadena = fecha.substring(0, 8) + numeroOpe.substring(0, 20) + valor.substring(0, 16) + tipoMov.substring(0, 1) + numDocumento.toUpperCase().substring(0, 9) + blancos.substring(0, 6) + descripcion.toUpperCase().substring(0, 36);
				}

				if (codProducto.equals("ROT") || codProducto.equals("CRP") || codProducto.equals("CRT")) {
					// The 30-character city field is filled with spaces, so these lines also stay
					// 126 characters wide.
					cadena = fecha.substring(0, 8) + numeroOpe.substring(0, 20) + WManipularString.llenaCaracter(" ", 30, ' ', 1) + valor.substring(0, 16) + tipoMov.substring(0, 1) + numDocumento.toUpperCase().substring(0, 9) + codMov.substring(0, 6) + descripcion.toUpperCase().substring(0, 36);
				}

				// Appends because i tracks the size.
				vdatos.add(i, cadena);
				i++;
			}
		} catch (Exception e) {
			System.out.println("error BD" + e + " " + query);
			WGeneral.log("error BD " + e);
			return null;
		} finally {
			try {
				if (rs != null) {
					rs.close();
				}
			} catch (SQLException exception) {
				WGeneral.log("error SQL: " + exception.getMessage());
			}
			try {
				if (stmt != null) {
					stmt.close();
				}
			} catch (SQLException exception) {
				WGeneral.log("error SQL: " + exception.getMessage());
			}
			try {
				if (con != null) {
					con.close();
				}
			} catch (SQLException exception) {
				WGeneral.log("error SQL: " + exception.getMessage());
			}
		}

		return vdatos;
    }

    /**
     * Tab-separated version of archivoBcaExt. It starts with the header block and a title row
     * chosen by product, then one line per movement, newest first. The values are not padded, and
     * the amount goes into the debit or credit column according to its type.
     */
    public static Vector archivoBcaExtConFormato(String codProducto, String sesion, String numeroConsulta, String secuenciaWeb) {

		Vector vdatos = new Vector(23, 5);
		String cadena = "";
		Connection con = WBaseDatos.tomarConexionSy();
		PreparedStatement stmt = null;
		ResultSet rs = null;

		String tab = "\t";
		String ciudad = "";
		String montoCredito = "";
		String montoDebito = "";
		String titulos = "";

		String query = "";

		if (codProducto.equals("AHO")) {
			query = "SELECT MCaFecha, MCaDescripcion, MCaTipoMov, MCaNoDocumento, MCaValor , MCaCiudad, MCaCodigoMov FROM BE_MovCa  WHERE MCaSesion = ? AND MCaConsultaNo = ? ORDER BY MCaFecha DESC";
		}
		if (codProducto.equals("CTE")) {
			query = "SELECT MCcFecha, MCcDescripcion, MCcTipoMov, MCcNoDocumento, MCcValor , MCcCiudad, MCcCodigoMov FROM BE_MovCc  WHERE MCcSesion = ? AND MCcConsultaNo = ? ORDER BY MCcFecha DESC";
		}
		if (codProducto.equals("CRP")) {
			query = "SELECT MCrFecha, MCrDescripcion, MCrTipoMov, MCrNoDocumento, MCrValor ,MCrCodigoMov FROM BE_MovCr  WHERE MCrSesion = ? AND MCrConsultaNo = ? ORDER BY MCrFecha DESC";
		}
		if (codProducto.equals("CRT")) {
			// Unlike archivoBcaExt, CRT here selects the city, so it reads columns 6 and 7 the
			// same way as AHO, CTE and SBR.
			query = "SELECT MCbFecha, MCbDescripcion, MCbTipoMov, MCbNoDocumento, MCbValor, MCbCiudad, MCbCodigoMov FROM BE_MovCb  WHERE MCbSesion = ? AND MCbConsultaNo = ? ORDER BY MCbFecha DESC";
		}
		if (codProducto.equals("ROT")) {
			query = "SELECT MCrFecha, MCrDescripcion, MCrTipoMov, MCrNoDocumento, MCrValor ,MCrCodigoMov FROM BE_MovCr  WHERE MCrSesion = ? AND MCrConsultaNo = ? ORDER BY MCrFecha DESC";
		}
		if (codProducto.equals("SBR")) {
			query = "SELECT MCbFecha, MCbDescripcion, MCbTipoMov, MCbNoDocumento, MCbValor , MCbCiudad, MCbCodigoMov FROM BE_MovCb  WHERE MCbSesion = ? AND MCbConsultaNo = ? ORDER BY MCbFecha DESC";
		}
		if (codProducto.equals("TCR")) {
			query = "SELECT MTcFecha, MTcDescripcion, MTcTipoMov, MTcNoDocumento, MTcValor , MTcCiudad, MCrCodigoMov, MCrDescMov FROM BE_MovTc  WHERE MTcSesion = ? AND MTcConsultaNo = ? ORDER BY MTcFecha DESC";
		}

		try {
			stmt = con.prepareStatement(query);
			stmt.setString(1, sesion);
			stmt.setBigDecimal(2, new BigDecimal(numeroConsulta));

			rs = stmt.executeQuery();
			int i = 0;
			// The header is element 0 and the title row is element 1, so movement lines start at
			// index 2.
			String encabezado = consultaEncabezado(secuenciaWeb, sesion);
			vdatos.add(i++, encabezado);

			// For a product code outside these lists, titulos stays empty and an empty title row
			// is still added.
			if (codProducto.equals("AHO") || codProducto.equals("CTE") || codProducto.equals("SBR") || codProducto.equals("CRT")) {
				titulos = "Fecha\tCiudad\tDebitos\tCreditos\tNo. Documento\tCodigo Movimiento\tDescripcion";
			}

			if (codProducto.equals("TCR")) {
				titulos = "Fecha\tDocumento\tDescripcion\tUtilizaciones\tPagos";
			}

			if (codProducto.equals("ROT") || codProducto.equals("CRP")) {
				titulos = "Nombre\tCodigo\tFecha\tValor\tDocumento";
			}

			vdatos.add(i++, titulos);

			while (rs.next()) {

				// The same pattern is passed as both source and target format.
				String fecha = WManipularString.formatoFecha(rs.getString(1), "yyyy-mm-dd", "yyyy-mm-dd", false);
				String descripcion = rs.getString(2);
				String tipoMov = rs.getString(3);
				String numDocumento = rs.getString(4);
				String valor = rs.getString(5);
				String codMov = "";

				// CRP and ROT queries have no city, so their code is column 6. The other products
				// read the city from 6 and the code from 7.
				if (!codProducto.equals("CRP") && !codProducto.equals("ROT")) {
					ciudad = rs.getString(6);
					codMov = rs.getString(7);
				} else {
					codMov = rs.getString(6);
				}

				// A type of "C" fills the credit column and "D" fills the debit column. Any other
				// type leaves both blank.
				if (tipoMov.equals("C")) {
					montoCredito = valor;
				}

				if (tipoMov.equals("D")) {
					montoDebito = valor;
				}

				// Example: a debit of 100 gives date, city, 100, an empty credit, the document,
				// the code and the description, separated by tabs.
				if (codProducto.equals("AHO") || codProducto.equals("CTE") || codProducto.equals("SBR") || codProducto.equals("CRT")) {
					cadena = fecha + tab + ciudad + tab + montoDebito + tab + montoCredito + tab + numDocumento + tab + codMov + tab + descripcion;
				}

				if (codProducto.equals("TCR")) {

					String descriMov = rs.getString(8);

					// The Documento column holds the document number and the description joined by
					// " - ". The Descripcion column gets column 8, and the debit and credit
					// amounts fill Utilizaciones and Pagos.
					cadena = fecha + tab + numDocumento + " - " + descripcion + tab + descriMov + tab + montoDebito + tab + montoCredito;
				}

				if (codProducto.equals("ROT") || codProducto.equals("CRP")) {
					// ROT and CRP lines put the description first and show the amount whatever its
					// type. The document number is prefixed with an apostrophe.
					cadena = descripcion + tab + codMov + tab + fecha + tab + valor + tab + "'" + numDocumento;
				}

				// Both amounts are cleared after each line, so a value never carries over into the
				// next movement.
				montoDebito = "";
				montoCredito = "";

				vdatos.add(i, cadena);
				i++;
			}
		} catch (Exception e) {
			System.out.println("error BD" + e + " " + query);
			WGeneral.log("error BD " + e);
			return null;
		} finally {
			try {
				if (rs != null) {
					rs.close();
				}
			} catch (SQLException exception) {
				WGeneral.log("error SQL: " + exception.getMessage());
			}
			try {
				if (stmt != null) {
					stmt.close();
				}
			} catch (SQLException exception) {
				WGeneral.log("error SQL: " + exception.getMessage());
			}
			try {
				if (con != null) {
					con.close();
				}
			} catch (SQLException exception) {
				WGeneral.log("error SQL: " + exception.getMessage());
			}
		}

		return vdatos;
    }

    /**
     * CSV version of archivoBcaExtConFormato, with the same queries, columns and debit/credit
     * split. It has no header block or title row, and it takes no web sequence because it never
     * looks up the product.
     */
    public static Vector archivoBcaExtCSV(String codProducto, String sesion, String numeroConsulta) {

		Vector vdatos = new Vector(23, 5);
		String cadena = "";

		Connection con = WBaseDatos.tomarConexionSy();
		PreparedStatement stmt = null;
		ResultSet rs = null;

		// The separator is quote, comma, quote. Together with the outer quotes added later, every
		// value ends up quoted.
		String comma = "\",\"";

		String query = "";
		String ciudad = "";
		String montoCredito = "";
		String montoDebito = "";

		if (codProducto.equals("AHO")) {
			query = "SELECT MCaFecha, MCaDescripcion, MCaTipoMov, MCaNoDocumento, MCaValor , MCaCiudad, MCaCodigoMov FROM BE_MovCa  WHERE MCaSesion = ? AND MCaConsultaNo = ? ORDER BY MCaFecha DESC";
		}
		if (codProducto.equals("CTE")) {
			query = "SELECT MCcFecha, MCcDescripcion, MCcTipoMov, MCcNoDocumento, MCcValor , MCcCiudad, MCcCodigoMov FROM BE_MovCc  WHERE MCcSesion = ? AND MCcConsultaNo = ? ORDER BY MCcFecha DESC";
		}
		if (codProducto.equals("CRP")) {
			query = "SELECT MCrFecha, MCrDescripcion, MCrTipoMov, MCrNoDocumento, MCrValor ,MCrCodigoMov FROM BE_MovCr  WHERE MCrSesion = ? AND MCrConsultaNo = ? ORDER BY MCrFecha DESC";
		}
		if (codProducto.equals("CRT")) {
			query = "SELECT MCbFecha, MCbDescripcion, MCbTipoMov, MCbNoDocumento, MCbValor, MCbCiudad, MCbCodigoMov FROM BE_MovCb  WHERE MCbSesion = ? AND MCbConsultaNo = ? ORDER BY MCbFecha DESC";
		}
		if (codProducto.equals("ROT")) {
			query = "SELECT MCrFecha, MCrDescripcion, MCrTipoMov, MCrNoDocumento, MCrValor ,MCrCodigoMov FROM BE_MovCr  WHERE MCrSesion = ? AND MCrConsultaNo = ? ORDER BY MCrFecha DESC";
		}
		if (codProducto.equals("SBR")) {
			query = "SELECT MCbFecha, MCbDescripcion, MCbTipoMov, MCbNoDocumento, MCbValor , MCbCiudad, MCbCodigoMov FROM BE_MovCb  WHERE MCbSesion = ? AND MCbConsultaNo = ? ORDER BY MCbFecha DESC";
		}
		if (codProducto.equals("TCR")) {
			query = "SELECT MTcFecha, MTcDescripcion, MTcTipoMov, MTcNoDocumento, MTcValor , MTcCiudad, MCrCodigoMov, MCrDescMov FROM BE_MovTc  WHERE MTcSesion = ? AND MTcConsultaNo = ? ORDER BY MTcFecha DESC";
		}

		try {
			stmt = con.prepareStatement(query);
			stmt.setString(1, sesion);
			stmt.setBigDecimal(2, new BigDecimal(numeroConsulta));

			rs = stmt.executeQuery();
			int i = 0;

			while (rs.next()) {
				String fecha = WManipularString.formatoFecha(rs.getString(1), "yyyy-mm-dd", "yyyy-mm-dd", false);
				String descripcion = rs.getString(2);
				String tipoMov = rs.getString(3);
				String numDocumento = rs.getString(4);
				String valor = rs.getString(5);
				String codMov = "";

				if (!codProducto.equals("CRP") && !codProducto.equals("ROT")) {
					ciudad = rs.getString(6);
					codMov = rs.getString(7);
				} else {
					codMov = rs.getString(6);
				}

				if (tipoMov.equals("C")) {
					montoCredito = valor;
				}

				if (tipoMov.equals("D")) {
					montoDebito = valor;
				}

				if (codProducto.equals("AHO") || codProducto.equals("CTE") || codProducto.equals("SBR") || codProducto.equals("CRT")) {
					// Example: a credit of 50 gives "date","city","","50","doc","code","desc".
					cadena = fecha + comma + ciudad + comma + montoDebito + comma + montoCredito + comma + numDocumento + comma + codMov + comma + descripcion;
				}

				if (codProducto.equals("TCR")) {

					String descriMov = rs.getString(8);

					cadena = fecha + comma + numDocumento + " - " + descripcion + comma + descriMov + comma + montoDebito + comma + montoCredito;
				}

				if (codProducto.equals("ROT") || codProducto.equals("CRP")) {
					cadena = descripcion + comma + codMov + comma + fecha + comma + valor + comma + "'" + numDocumento;
				}

				montoDebito = "";
				montoCredito = "";

				// For ROT and CRP, the apostrophe before the document number ends up inside the
				// last pair of quotes.
				cadena = "\"" + cadena + "\"";
				vdatos.add(i, cadena);
				i++;
			}
		} catch (Exception e) {
			System.out.println("error BD" + e + " " + query);
			WGeneral.log("error BD " + e);
			return null;
		} finally {
			try {
				if (rs != null) {
					rs.close();
				}
			} catch (SQLException exception) {
				WGeneral.log("error SQL: " + exception.getMessage());
			}
			try {
				if (stmt != null) {
					stmt.close();
				}
			} catch (SQLException exception) {
				WGeneral.log("error SQL: " + exception.getMessage());
			}
			try {
				if (con != null) {
					con.close();
				}
			} catch (SQLException exception) {
				WGeneral.log("error SQL: " + exception.getMessage());
			}
		}

		return vdatos;
    }

    /**
     * Builds fixed-width lines from DatosMovimientosTarjetaCredito records that are passed in. No
     * database query is run here apart from the product lookup for codOpe. Lines are in input
     * order.
     */
    public static Vector archivoTcrOpenCard(Vector pdatos, String secuenciaWeb, String sesion) {

		Vector vdatos = new Vector(23, 5);
		String cadena = "";

		DatosResumenProductos drp = WConsultaProductos.consultaProductoSesion(secuenciaWeb, sesion);

		int i = 0;
		String ciudad = "";
		String caracter = "";
		String codMov = "";

		for (i = 0; i < pdatos.size(); i++) {
			DatosMovimientosTarjetaCredito reg = (DatosMovimientosTarjetaCredito) pdatos.get(i);

			String fecha = reg.fechaMovimiento;

			// The movement date has its hyphens removed, so a yyyy-mm-dd value gives the 8 digits
			// that substring(0, 8) keeps.
			fecha = WManipularString.remplazarString(fecha, "-", "");

			String descripcion = "";
			descripcion = WManipularString.llenaCaracter(reg.descripcion, 36, ' ', 1);
			descripcion = descripcion.substring(0, 36);

			String tipoMov = "";
			String valor = "";

			// Only the exact text "0" counts as no utilization. In that case the payment amount is
			// written as a credit; any other text writes valorUtilizaciones as a debit.
			if (reg.valorUtilizaciones.equals("0")) {
				tipoMov = "C";
				valor = reg.valorPagos;
			} else {
				tipoMov = "D";
				valor = reg.valorUtilizaciones;
			}

			String numDocumento = WManipularString.llenaCaracter((reg.numeroDocumento), 9, ' ', 1);
			valor = WManipularString.llenaCaracter((valor), 16, '0', 0);

			String numeroOpe = WManipularString.llenaCaracter(drp.codOpe, 20, '0', 0);

			// The line is 8 + 20 + 16 + 1 + 9 + 36 = 90 characters, with no city or code field. A
			// date shorter than 8 characters throws here, and nothing in this method catches it.
			cadena = fecha.substring(0, 8) + numeroOpe.substring(0, 20) + valor.substring(0, 16) + tipoMov.substring(0, 1) + numDocumento.toUpperCase().substring(0, 9) + descripcion.toUpperCase().substring(0, 36);
			vdatos.add(i, cadena);
		}

		return vdatos;
    }

    /**
     * Tab-separated listing of the passed card records. It starts with the header block and the
     * same five titles as the TCR branch of archivoBcaExtConFormato, followed by one line per
     * record.
     */
    public static Vector archivoTcrOpenCardConFormato(Vector pdatos, String secuenciaWeb, String sesion) {

		Vector vdatos = new Vector(23, 5);
		String cadena = "";
		String tab = "\t";
		String titulos = "";

		int i = 0;

		String encabezado = consultaEncabezado(secuenciaWeb, sesion);
		vdatos.add(i++, encabezado);
		titulos = "Fecha\tDocumento\tDescripcion\tUtilizaciones\tPagos";
		vdatos.add(i++, titulos);

		for (int j = 0; j < pdatos.size(); j++) {

			DatosMovimientosTarjetaCredito reg = (DatosMovimientosTarjetaCredito) pdatos.get(j);
			System.out.println(reg.fechaMovimiento);
			// The date is converted from the yyyy-mm-dd pattern to dd/mm/yyyy through
			// WManipularString.formatoFecha.
			String fecha = WManipularString.formatoFecha(reg.fechaMovimiento, "yyyy-mm-dd", "dd/mm/yyyy", false);

			String descripcion = reg.descripcion;
			String numeroDocumento = reg.numeroDocumento;
			String valorUtilizaciones = reg.valorUtilizaciones;
			String valorPagos = reg.valorPagos;
			String descriMov = "";
			// descriMov is always empty here, so the Descripcion column is blank. Utilizaciones
			// and Pagos are written as given, with no debit/credit choice.
			cadena = fecha + tab + numeroDocumento + " - " + descripcion + tab + descriMov + tab + valorUtilizaciones + tab + valorPagos;
			vdatos.add(i++, cadena);
		}

		return vdatos;
    }

    /**
     * CSV version of archivoTcrOpenCardConFormato. It has no header or title row, and each line is
     * fully quoted.
     */
    public static Vector archivoTcrOpenCardCSV(Vector pdatos, String secuenciaWeb, String sesion) {

		Vector vdatos = new Vector(23, 5);
		String cadena = "";

		String comma = "\",\"";

		int i = 0;

		for (int j = 0; j < pdatos.size(); j++) {

			DatosMovimientosTarjetaCredito reg = (DatosMovimientosTarjetaCredito) pdatos.get(j);

			String fecha = WManipularString.formatoFecha(reg.fechaMovimiento, "yyyy-mm-dd", "dd/mm/yyyy", false);

			String descripcion = reg.descripcion;
			String numeroDocumento = reg.numeroDocumento;
			String valorUtilizaciones = reg.valorUtilizaciones;
			String valorPagos = reg.valorPagos;

			String descriMov = "";

			// Example: the fields date, "doc - desc", an empty value, the utilization and the
			// payment become five quoted values.
			cadena = fecha + comma + numeroDocumento + " - " + descripcion + comma + descriMov + comma + valorUtilizaciones + comma + valorPagos;
			cadena = "\"" + cadena + "\"";
			vdatos.add(i++, cadena);
		}

		return vdatos;
    }

    /**
     * Tab-separated listing of the passed DatosMovimientosFondos records in input order, with no
     * header. The sesion and secuenciaWeb parameters are not read.
     */
    public static Vector archivoFondos(Vector pdatos, String sesion, String secuenciaWeb) {

		Vector vdatos = new Vector(23, 5);
		String cadena = "";
		String tab = "\t";

		int i = 0;

		for (int j = 0; j < pdatos.size(); j++) {

			DatosMovimientosFondos reg = (DatosMovimientosFondos) pdatos.get(j);

			String fechaRegistro = reg.fechaRegistro;
			String numeroDocumento = reg.numeroDocumento;
			String descripcion = reg.descripcion;
			String valor = reg.valor;
			String tipo = reg.tipoMovimiento;
			String formaPago = reg.formaPago;

			// "T" and "C" are spelled out. Any other code is written unchanged. A null formaPago
			// throws NullPointerException out of the method.
			if (formaPago.equals("T")) {
				formaPago = "Traslado";
			} else {
				if (formaPago.equals("C")) {
					formaPago = "Cheque";
				}
			}

			String moneda = reg.moneda;

			// The columns are date, document, description, amount, type, payment form and
			// currency, in that order.
			cadena = fechaRegistro + tab + numeroDocumento + tab + descripcion + tab + valor + tab + tipo + tab + formaPago + tab + moneda;
			vdatos.add(i++, cadena);
		}

		return vdatos;
    }

    /**
     * Same lines as archivoFondos, preceded by the header block and a title row with the seven
     * matching column names.
     */
    public static Vector archivoFondosConFormato(Vector pdatos, String sesion, String secuenciaWeb) {

		Vector vdatos = new Vector(23, 5);
		String tab = "\t";
		String cadena = "";
		String titulos = "";

		int i = 0;

		String encabezado = consultaEncabezado(secuenciaWeb, sesion);
		// The header uses the session and web sequence, so these parameters matter here, unlike in
		// archivoFondos.
		vdatos.add(i++, encabezado);
		titulos = "Fecha\tNo. Documento\tDescripcion\tMonto\tNaturaleza\tForma de pago\tMoneda";
		vdatos.add(i++, titulos);

		for (int j = 0; j < pdatos.size(); j++) {

			DatosMovimientosFondos reg = (DatosMovimientosFondos) pdatos.get(j);

			String fechaRegistro = reg.fechaRegistro;
			String numeroDocumento = reg.numeroDocumento;
			String descripcion = reg.descripcion;
			String valor = reg.valor;
			String tipo = reg.tipoMovimiento;
			String formaPago = reg.formaPago;

			if (formaPago.equals("T")) {
				formaPago = "Traslado";
			} else {
				if (formaPago.equals("C")) {
					formaPago = "Cheque";
				}
			}

			String moneda = reg.moneda;

			cadena = fechaRegistro + tab + numeroDocumento + tab + descripcion + tab + valor + tab + tipo + tab + formaPago + tab + moneda;
			vdatos.add(i++, cadena);
		}

		return vdatos;
    }

    /**
     * CSV version of archivoFondos. It uses the same seven columns and payment-form names, and
     * every value is quoted.
     */
    public static Vector archivoFondosCSV(Vector pdatos, String sesion, String secuenciaWeb) {

		Vector vdatos = new Vector(23, 5);
		String cadena = "";

		int i = 0;

		for (int j = 0; j < pdatos.size(); j++) {

			DatosMovimientosFondos reg = (DatosMovimientosFondos) pdatos.get(j);

			String fechaRegistro = reg.fechaRegistro;
			String numeroDocumento = reg.numeroDocumento;
			String descripcion = reg.descripcion;
			String valor = reg.valor;
			String tipo = reg.tipoMovimiento;
			String formaPago = reg.formaPago;

			if (formaPago.equals("T")) {
				formaPago = "Traslado";
			} else {
				if (formaPago.equals("C")) {
					formaPago = "Cheque";
				}
			}

			String moneda = reg.moneda;

			// Values are quoted as they are. A quote inside a value is not doubled.
			cadena = "\"" + fechaRegistro + "\",\"" + numeroDocumento + "\",\"" + descripcion + "\",\"" + valor + "\",\"" + tipo + "\",\"" + formaPago + "\",\"" + moneda + "\"";
			vdatos.add(i++, cadena);
		}

		return vdatos;
    }

    /**
     * Deletes the rows of the product's movement table for one session and query number. It
     * returns the number of deleted rows as text, for example "0" when nothing matched, and null
     * on any exception.
     */
    public static String archivoBcaExtBorrarRegistros(String codProducto, String sesion, String numeroConsulta) {
		
		java.sql.Connection con = WBaseDatos.tomarConexionSy();
		String query = "";

		// Only AHO, CTE, ROT, SBR and TCR get a statement here. Any other code leaves the query
		// empty.
		if (codProducto.equals("AHO")) {
			query = "DELETE FROM BE_MovCa WHERE MCaSesion = ? AND MCaConsultaNo = ?";
		}
		if (codProducto.equals("CTE")) {
			query = "DELETE FROM BE_MovCc WHERE MCcSesion = ? AND MCcConsultaNo = ?";
		}
		if (codProducto.equals("ROT")) {
			query = "DELETE FROM BE_MovCr WHERE MCrSesion = ? AND MCrConsultaNo = ?";
		}
		if (codProducto.equals("SBR")) {
			query = "DELETE FROM BE_MovCb WHERE MCbSesion = ? AND MCbConsultaNo = ?";
		}
		if (codProducto.equals("TCR")) {
			query = "DELETE FROM BE_MovTc WHERE MTcSesion = ? AND MTcConsultaNo = ?";
		}

		java.sql.PreparedStatement stmt = null;
		int cuantasFilas = 0;
		
		try {

			stmt = con.prepareStatement(query);
			stmt.setString(1, sesion);
			// A query number that is not numeric throws while the parameter is being bound, before
			// any delete runs.
			stmt.setBigDecimal(2, new BigDecimal(numeroConsulta));
			cuantasFilas = stmt.executeUpdate();

		} catch (Exception e) {
			System.out.println("error BD al Ejecutar WConsultaMovimientoArchivoPlano \narchivoBcaExtBorrarRegistros " + e + " " + query);
			WGeneral.log("error BD al Ejecutar WConsultaMovimientoArchivoPlano \narchivoBcaExtBorrarRegistros " + e + " " + query);
			// null is returned only on failure, so callers can tell an error apart from "0" rows
			// deleted.
			return null;
		} finally {

			try {
				if (stmt != null) {
					stmt.close();
				}
			} catch (SQLException exception) {
				WGeneral.log("error SQL: " + exception.getMessage());
			}
			try {
				if (con != null) {
					con.close();
				}
			} catch (SQLException exception) {
				WGeneral.log("error SQL: " + exception.getMessage());
			}
		}

		// executeUpdate's row count is returned as a decimal string.
		return String.valueOf(cuantasFilas);
    }

    public static void main(String[] arg) {
		// Prints one call to llenaCaracter, filling "SALUDOS" to 10 characters with '-'.
		System.out.println("\n" + WManipularString.llenaCaracter("SALUDOS", 10, '-', 1));
    }

    /**
     * Writes every row of the given table whose ConsultaNo matches codConsulta to a file under the
     * configured path and carpeta. Rows are ordered by CONCEC and written as tab-separated lines
     * from the fourth column on. It returns the full file name on success, and "" if the table
     * name, file name, query or write fails.
     */
    public static String archivoRecaudo(String nombreArchivo, String sesion, String tabla, String codConsulta) {

		Vector vdatos = new Vector(15, 3);
		String campo = null;
		RandomAccessFile file = null;
		String path = consultaPath();
		String nombre = "";
		// The table name is concatenated into the SQL because JDBC cannot bind identifiers. This
		// check restricts it to the characters esNombreTabla allows, and it runs before a
		// connection is taken.
		if (!esNombreTabla(tabla)) {
			WGeneral.log("error 1 nombre de tabla no valido: " + tabla);
			return "";
		}
		Connection con = WBaseDatos.tomarConexionSy();

		// The table must have ConsultaNo and CONCEC columns. codConsulta is bound as a BigDecimal,
		// so text that is not a number fails.
		String query = "SELECT * FROM " + tabla + " WHERE ConsultaNo = ? "
			+ " ORDER BY CONCEC";

		PreparedStatement stmt = null;
		ResultSet rs = null;

		try {
			stmt = con.prepareStatement(query);
			stmt.setBigDecimal(1, new BigDecimal(codConsulta));
			rs = stmt.executeQuery();
			ResultSetMetaData rsm = rs.getMetaData();
			// Backslashes are used as separators, and nombreArchivo may itself contain path
			// segments. The next check decides whether the resolved path is acceptable.
			nombre = path + "\\" + carpeta + "\\" + nombreArchivo;
			// The file name is rejected if, once resolved, it leaves the carpeta folder. The
			// IOException reaches the catch, and the method returns "".
			if (!dentroDeCarpeta(new File(path + "\\" + carpeta), new File(nombre))) {
				throw new IOException("nombre de archivo no valido: " + nombreArchivo);
			}
			// "rw" creates the file if it is missing, and setLength(0) drops any earlier content.
			// The file always holds only this query's rows.
			file = new RandomAccessFile(nombre, "rw");
			file.setLength(0);
			int i = 0;
			while (rs.next()) {
				int ncam = 0;
				String cadena = "";
				boolean ban = true;
				Vector vcampo = new Vector(15, 3);

				// Columns from the fourth on are written tab separated
				for (int j = 4; j <= rsm.getColumnCount(); j++) {
					// A null column is written as an empty field so the tab positions stay
					// aligned. Other values are trimmed.
					campo = rs.getString(j);
					if (campo == null) {
						campo = "";
					} else {
						campo = campo.trim();
					}

					// ban marks the first kept column, so the line has no leading tab. For columns
					// 4 to 6 holding a, null and c, the line is "a", tab, empty, tab, "c".
					if (ban) {
						cadena = campo;
						ban = false;
					} else {

						cadena = cadena + "\t" + campo;
					}
				}

				// RandomAccessFile.writeBytes writes only the low byte of each char. Each line
				// ends with a single "\n".
				file.writeBytes(cadena + "\n");
			}

			file.close();

			// The returned name is the path built above, not the canonical path checked by
			// dentroDeCarpeta.
			return nombre;

		} catch (Exception e) {
			System.out.println("error " + e + " " + query);
			WGeneral.log("error 1 " + e);
			// Any failure, including a bad query number, a rejected path or a write error, returns
			// the empty string rather than null.
			return "";
		} finally {
			try {
				if (file != null) {
					file.close();
				}
			} catch (IOException exception) {
				WGeneral.log("error archivo: " + exception.getMessage());
			}
			// The connection, statement and result set are passed to WManejaBase.cerrar on every
			// path once the try has started.
			WManejaBase.cerrar(con, stmt, rs);
		}

    }

    /**
     * Accepts a non-empty name made only of letters, digits, '_', '.', '#' and '$'. For example,
     * "dbo.Recaudo" passes, while a name with a space, quote or semicolon fails.
     * Character.isLetterOrDigit also accepts non-ASCII letters.
     */
    private static boolean esNombreTabla(String nombre) {
		if (nombre == null || nombre.length() == 0) {
			return false;
		}
		for (int k = 0; k < nombre.length(); k++) {
			char c = nombre.charAt(k);
			// The check stops at the first character outside the allowed set.
			if (!Character.isLetterOrDigit(c) && c != '_' && c != '.' && c != '#' && c != '$') {
				return false;
			}
		}
		return true;
    }

    /**
     * Tells whether destino resolves to a path strictly inside base. Both are compared as
     * canonical paths, so ".." segments and similar are resolved first. getCanonicalPath can throw
     * IOException, which the caller handles.
     */
    private static boolean dentroDeCarpeta(File base, File destino) throws IOException {
		String prefijo = base.getCanonicalPath();
		String ruta = destino.getCanonicalPath();
		// The target must start with the base path and have at least one character after the
		// separator. A target equal to the base, or to the base plus only a separator, is
		// rejected.
		if (!ruta.startsWith(prefijo) || ruta.length() <= prefijo.length() + 1) {
			return false;
		}
		// The character right after the prefix must be a separator. For base "/d/archivos", the
		// target "/d/archivos/r.txt" passes, while "/d/archivosX/r.txt" shares the prefix but
		// fails here.
		char sep = ruta.charAt(prefijo.length());
		return sep == File.separatorChar || sep == '\\';
    }

}
