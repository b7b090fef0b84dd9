/*
 * Builds pipe-delimited request frames for several banking operations, sends them through
 * SESocket.nodoTransferencias and turns the returned Hashtable into a result. The operations are a
 * promotional payment, a virtual investment creation, an investment update, a card payment to
 * another holder, a service payment and an agreement bill payment. Session and product data come
 * from WGeneral.consultaDatosSesion and WConsultaProductos.consultaProductoSesion, and most frames
 * join security, certificate, origin and destination sections with "&#". The Collection-returning
 * methods parse RESPONSECODE, AUTHCODE and TRAMARESPUESTA into a vector and store the outcome in
 * instance fields, so the getters describe the latest such call on the same instance. The two
 * pagoConvenioRecaudo overloads return a DetalleFactura and leave those fields alone, and
 * validarClave returns the security response code directly.
 */
package meldato.pswitch;

import java.util.Collection;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Vector;

import meldato.encapsulado.DatosConvenio;
import meldato.encapsulado.DatosDetalleCdt;
import meldato.encapsulado.DatosDetalleDat;
import meldato.encapsulado.DatosLogUsuario;
import meldato.encapsulado.DatosProducto;
import meldato.encapsulado.DatosResumenProductos;
import meldato.encapsulado.DetalleFactura;
import meldato.web.WConsultaProductos;
import meldato.web.WEstadistica;
import meldato.web.WGeneral;

/**
 * <p>
 * Esta clase encapsula la logica para prestar los servicios de manejo de
 * transacciones.
 * </p>
 */

public class STransacciones
{
	/**
	 * Response code of the latest Collection-returning call that got a node answer; a timeout
	 * leaves the previous value in place.
	 */
	private String codRespuesta;
	/**
	 * On success the node's AUTHCODE; on failure the route code followed by the response code, so
	 * route "0018" with code "59" gives "001859".
	 */
	private String referencia;
	/**
	 * Null after a success; after a failure the text from WGeneral.tomarMensajeMultilenguaje
	 * followed by "(route-code)".
	 */
	private String mensaje;
	/**
	 * Starts false; set true only for a failure with route "0018" and code "59", set false by any
	 * other failure, and left unchanged by successes and timeouts.
	 */
	private boolean siContinua;

	/**
	 * The outcome fields start as null and false until a transaction call gets an answer.
	 */
	public STransacciones()
	{
		System.out.println("STransacciones.STransacciones");
	}

	/**
	 * Metodo que recibe los datos para un pago promocional (PROM)
	 */
	public Collection realizarPagoPromo(
		String sesion,
		String secProducto,
		String clavet,
		String valorReal,
		String causalPromo,
		Collection codigosValor)
	{
		// Transaction code passed to SESocket.nodoTransferencias for this operation.
		final String sAtm = "1114";
		// Result vector: index 0 response code, index 1 route or authorization code, index 2
		// response code on failure; a success fills only indexes 0 and 1.
		Vector res = new Vector(10, 3);
		Hashtable hres = null;
		String valorNodo;
		final String SEPARACION_DECIMALES = ".";
		final int NUM_DECIMALES = 2;
		int i = 0;
		// Converts the decimal amount into hundredths for the node: "1234.5" gives "123450",
		// "1234.567" gives "123456" because extra decimals are dropped, and "1234" gives "123400"
		// while valorReal becomes "1234.00".
		int pospun = valorReal.indexOf(SEPARACION_DECIMALES);
		if (pospun != -1)
		{
			valorNodo = valorReal.substring(0, pospun);
			String sDec = valorReal.substring(pospun + 1);
			// The do-while body runs at least once, hence the length guard; for "1234." it is
			// skipped and the padding loop adds "00", while valorReal keeps its trailing dot.
			if (sDec.length() > 0) do
			{
				valorNodo += sDec.charAt(i);
			}
			while (++i < NUM_DECIMALES && i < sDec.length());
			// i counts the decimal digits already copied, so this adds the zeros missing to reach
			// two.
			for (; i < NUM_DECIMALES; i++)
				valorNodo += "0";
		}
		else
		{
			valorNodo = valorReal + "00";
			valorReal += ".00";
		}
		String trama = "", tramaSeguridad = "", tramaCertificado = "",
			tramaOrigen = "",
			tramaDestino =
				"";
		DatosResumenProductos drp = null;
		DatosLogUsuario dlog = null;

		drp = WConsultaProductos.consultaProductoSesion(secProducto, sesion);
		dlog = WGeneral.consultaDatosSesion(sesion);

		// Additional data begins with the client name and the last five characters of the session
		// id, so sesion needs at least five characters or substring throws.
		String datosAdicionales =
			dlog.nom_cliente
				+ "|"
				+ sesion.substring(sesion.length() - 5);
		// cont stops the loop after the first element, so only the first pair is appended, as its
		// code par[0] followed by the normalized valorReal.
		Iterator icv = codigosValor.iterator();
		int cont = 0;
		while (icv.hasNext() && cont++ < 1)
		{
			String[] par = (String[]) icv.next();
			datosAdicionales += "|" + par[0] + "|" + valorReal;
		}
		// Security section: client id and user joined by "_", the password, the security session,
		// the source product, subproduct and operation, "PROM" in both operation fields, and the
		// amount with two decimals.
		tramaSeguridad =
			"1|T"
				+ dlog.numero_id_cli
				+ "_"
				+ dlog.identificacion
				+ "|"
				+ clavet
				+ "|"
				+ dlog.sesion_seguridad
				+ "|"
				+ drp.codProducto
				+ "|"
				+ drp.codSubPro
				+ "|"
				+ drp.codOpe
				+ "|"
				+ "PROM"
				+ "|"
				+ "PROM"
				+ "|"
				+ valorReal;
		tramaCertificado = "";
		// Origin section opens with "020" and carries the promotion causal and two zero fields
		// ahead of the additional data.
		tramaOrigen =
			"020|"
				+ drp.codProducto
				+ "|"
				+ drp.codOpe
				+ "|U"
				+ dlog.numero_id_cli
				+ "_"
				+ dlog.identificacion
				+ "|"
				+ sesion
				+ "|"
				+ causalPromo
				+ "|0"
				+ "|0|"
				+ datosAdicionales;
		tramaDestino = "";
		// Each of the four sections is followed by "&#"; here the certificate and destination
		// sections are empty.
		trama =
			tramaSeguridad
				+ "&#"
				+ tramaCertificado
				+ "&#"
				+ tramaOrigen
				+ "&#"
				+ tramaDestino
				+ "&#";

		// A null table means the node gave no answer, handled by the timeout branch below.
		hres =
			SESocket.nodoTransferencias(sAtm, trama, valorNodo, dlog.numero_id_cli);
		if (hres != null)
		{
			// trim() requires RESPONSECODE to be present whenever the table is not null.
			String codRes = (String) hres.get("RESPONSECODE");
			codRes = codRes.trim();
			String referenceNumber = (String) hres.get("AUTHCODE");

			String tramares = (String) hres.get("TRAMARESPUESTA");
			// On failure the detailed code and route are recovered from the raw text:
			// "xxxx0018-yy-59|zz" is cut before its last pipe, the four characters before the
			// first dash give route "0018", and the text after the last dash gives "59".
			if (!codRes.equals("00"))
			{
				// Without raw text "91" is parsed; it has no dash, so the else branch keeps the
				// node's code with route "01".
				tramares = (tramares != null) ? tramares : "91";
				final int posGuion = tramares.indexOf("-");
				final int posGuion2 = tramares.lastIndexOf("-");
				final int posPipe = tramares.lastIndexOf("|");
				if (posPipe != -1)
				{
					tramares = tramares.substring(0, posPipe);
				}
				// Requires two distinct dashes and at least four characters before the first one;
				// with fewer dashes the node's RESPONSECODE is kept and the route is "01".
				if (posGuion != -1 && posGuion != posGuion2)
				{
					String codRou = tramares.substring(posGuion - 4, posGuion);

					codRes = tramares.substring(posGuion2 + 1, tramares.length());
					codRes = codRes.trim();
					// Any parsed code longer than eight characters is replaced by "91".
					if (codRes.length() > 8)
					{
						codRes = "91";
					}
					res.add(0, codRes);
					res.add(1, codRou);
					res.add(2, codRes);

				}
				else
				{
					res.add(0, codRes);
					res.add(1, "01");
					res.add(2, codRes);
				}
			}
			else
			{
				res.add(0, codRes);
				res.add(1, referenceNumber);
			}

			// From here on the getters reflect this call.
			codRespuesta = codRes;
			if (codRes.equals("00"))
			{
				referencia = referenceNumber;
				mensaje = null;
			}
			else
			{
				referencia = null;
				String rout = (String) res.get(1);
				// The message is looked up by code and route with the fixed arguments 'E' and
				// "04".
				String men = WGeneral.tomarMensajeMultilenguaje(codRes, 'E', "04", rout);
				mensaje = men + "(" + rout + "-" + codRes + ")";
				if (rout.equals("0018") && codRes.equals("59"))
				{
					siContinua = true;
				}
				else
				{
					siContinua = false;
				}
				// Replaces the null set above, so a failure leaves referencia as route plus code.
				referencia = rout + codRes;
			}
		}
		else
		{
			// Sin respuesta del nodo: se reporta como timeout
			res.add(0, "TIM");
			// A timeout fills the vector but leaves all four instance fields as they were.
			res.add(1, "01");
			res.add(2, "TIM");
		}
		return res;
	}

	/**
	 * Crea un CDT virtual
	 */

	public Collection crearCdtVirtual(
		String sesion,
		DatosResumenProductos prodOrigen,
		DatosResumenProductos prodDestInt,
		String plazo,
		String valorReal,
		String emisor,
		String tasa,
		String frecuenciaInt,
		String codProductoVirtual,
		String codSubProductoVirtual,
		String clavet,
		String nombreInversion,
		String tipoCancelacion,
		DatosResumenProductos prodDestCapital,
		String tipoCancelacionInt)
	{
		// Uses the same amount conversion, frame layout and response parsing as realizarPagoPromo,
		// but a success also puts the authorization code at index 2, so every path yields three
		// entries.
		Vector res = new Vector(10, 3);
		Hashtable hres = null;
		String valorNodo;
		final String SEPARACION_DECIMALES = ".";
		final int NUM_DECIMALES = 2;
		int i = 0;
		String tipoProductoPagoCapital = null;
		String numeroOpePagoCapital = null;
		String tipoProductoPagoInt = null;
		String numeroOpePagoInt = null;

		int pospun = valorReal.indexOf(SEPARACION_DECIMALES);
		if (pospun != -1)
		{
			valorNodo = valorReal.substring(0, pospun);
			String sDec = valorReal.substring(pospun + 1);
			if (sDec.length() > 0) do
			{
				valorNodo += sDec.charAt(i);
			}
			while (++i < NUM_DECIMALES && i < sDec.length());
			for (; i < NUM_DECIMALES; i++)
				valorNodo += "0";
		}
		else
		{
			valorNodo = valorReal + "00";
			valorReal += ".00";
		}
		String trama = "", tramaSeguridad = "", tramaCertificado = "",
			tramaOrigen = "",
			tramaDestino =
				"";
		DatosLogUsuario dlog = null;

		// Only the session is looked up; the source and destination products arrive as arguments.
		dlog = WGeneral.consultaDatosSesion(sesion);

		// The interest destination fills two fields, which stay empty when prodDestInt is null,
		// and "INV" fills the subproduct position.
		tramaSeguridad =
			"1|T"
				+ dlog.numero_id_cli
				+ "_"
				+ dlog.identificacion
				+ "|"
				+ clavet
				+ "|"
				+ dlog.sesion_seguridad
				+ "|"
				+ prodOrigen.codProducto
				+ "|"
				+ "INV"
				+ "|"
				+ prodOrigen.codOpe
				+ "|"
				+ (prodDestInt != null ? prodDestInt.codProducto : "")
				+ "|"
				+ (prodDestInt != null ? prodDestInt.codOpe : "")
				+ "|"
				+ valorReal;
		tramaCertificado = "";
		// For "DAT" products the frequency field carries the term instead of the received
		// frequency.
		if (codProductoVirtual.equals("DAT"))
		{
			frecuenciaInt=plazo;
		}
		// A null destination leaves these variables null, and string concatenation then writes
		// "null" into the origin fields.
		if (prodDestCapital != null)
		{
			tipoProductoPagoCapital = prodDestCapital.codProducto;
			numeroOpePagoCapital = prodDestCapital.codOpe;
		}
		if (prodDestInt != null)
		{
			tipoProductoPagoInt = prodDestInt.codProducto;
			numeroOpePagoInt = prodDestInt.codOpe;
		}
		// Origin section: source product and operation, client id type and number, fixed
		// "1|Portal|0|" with one empty field, then subproduct, term, rate, capital cancellation
		// type and destination, interest cancellation type and destination, frequency, and the
		// investment name passed through campoTrama.
		tramaOrigen =
			"PHO|"
				+ prodOrigen.codProducto
				+ "|"
				+ prodOrigen.codOpe
				+ "|"
				+ dlog.tipo_id_cli
				+ "|"
				+ dlog.numero_id_cli
				+ "|1|Portal|0||"
				+ codSubProductoVirtual
				+ "|"
				+ plazo
				+ "|"
				+ tasa
				+ "|"
				+ tipoCancelacion
				+ "|"
				+ tipoProductoPagoCapital
				+ "|"
				+ numeroOpePagoCapital
				+ "|"
				+ tipoCancelacionInt
				+ "|"
				+ tipoProductoPagoInt
				+ "|"
				+ numeroOpePagoInt
				+ "|"
				+ frecuenciaInt
				+ "|"
				+ campoTrama(nombreInversion)
				+ "|";
		tramaDestino = "";
		trama =
			tramaSeguridad
				+ "&#"
				+ tramaCertificado
				+ "&#"
				+ tramaOrigen
				+ "&#"
				+ tramaDestino
				+ "&#";

		// Sent with transaction code "1115" and the amount in hundredths.
		hres =
			SESocket.nodoTransferencias("1115", trama, valorNodo, dlog.numero_id_cli);
		if (hres != null)
		{
			String codRes = (String) hres.get("RESPONSECODE");
			codRes = codRes.trim();
			String referenceNumber = (String) hres.get("AUTHCODE");

			String tramares = (String) hres.get("TRAMARESPUESTA");
			if (!codRes.equals("00"))
			{
				tramares = (tramares != null) ? tramares : "91";
				final int posGuion = tramares.indexOf("-");
				final int posGuion2 = tramares.lastIndexOf("-");
				final int posPipe = tramares.lastIndexOf("|");
				if (posPipe != -1)
				{
					tramares = tramares.substring(0, posPipe);
				}
				if (posGuion != -1 && posGuion != posGuion2)
				{
					String codRou = tramares.substring(posGuion - 4, posGuion);

					codRes = tramares.substring(posGuion2 + 1, tramares.length());
					codRes = codRes.trim();
					if (codRes.length() > 8)
					{
						codRes = "91";
					}
					res.add(0, codRes);
					res.add(1, codRou);
					res.add(2, codRes);

				}
				else
				{
					res.add(0, codRes);
					res.add(1, "01");
					res.add(2, codRes);
				}
			}
			else
			{
				res.add(0, codRes);
				res.add(1, referenceNumber);
				res.add(2, referenceNumber);
			}

			codRespuesta = codRes;
			if (codRes.equals("00"))
			{
				referencia = referenceNumber;
				mensaje = null;
			}
			else
			{
				referencia = null;
				String rout = (String) res.get(1);
				String men = WGeneral.tomarMensajeMultilenguaje(codRes, 'E', "04", rout);
				mensaje = men + "(" + rout + "-" + codRes + ")";
				if (rout.equals("0018") && codRes.equals("59"))
				{
					siContinua = true;
				}
				else
				{
					siContinua = false;
				}
				referencia = rout + codRes;
			}
		}
		else
		{
			// Sin respuesta del nodo: se reporta como timeout
			res.add(0, "TIM");
			res.add(1, "01");
			res.add(2, "TIM");
		}
		return res;
	}
	
	
		/**
		 * Actualizar un DAT
		 * @param datosDat DatosDetalleDat
		 * @param clavet String
		 */
	public Collection actualizarDat(String sesion, String secProducto, DatosDetalleDat datosDat, String clavet) {
		// Passing null CDT data makes actualizarInversion build a DAT update from datosDat.
		return actualizarInversion(sesion, secProducto,null,clavet, datosDat);
	
	}


	/**
	 * Actualizar un CDT
	 * @param datosCdt DatosDetalleCdt
	 * @param clavet String
	 */
	public Collection actualizarCdt(String sesion, String secProducto, DatosDetalleCdt datosCdt, String clavet) {
		// Passes null DAT data, so actualizarInversion reads only datosCdt.
		return actualizarInversion(sesion, secProducto, datosCdt, clavet, null);
	}
	/**
	 * Shared body of both updates: the kind is "CDT" when datosCdt is set and "DAT" otherwise, so
	 * datosCdt takes precedence and datosDat must be non-null when datosCdt is null.
	 */
	private Collection actualizarInversion(String sesion, String secProducto, DatosDetalleCdt datosCdt, String clavet, DatosDetalleDat datosDat)
	{
		Vector res = new Vector(10, 3);
		System.out.println("ses " + sesion + " secProducto " + secProducto + " datosCdt " + datosCdt);
		Hashtable hres = null;
		// An update moves no money, so the security section carries "0.00" and the node receives
		// "000" as the amount.
		String valorReal = "0.00";
		String trama = "", tramaSeguridad = "", tramaCertificado = "",
			tramaOrigen = "",
			tramaDestino =
				"";
		DatosResumenProductos drp = null;
		DatosLogUsuario dlog = null;

		drp = WConsultaProductos.consultaProductoSesion(secProducto, sesion);
		dlog = WGeneral.consultaDatosSesion(sesion);
		String tipo="CDT";
		if (datosCdt==null){
			tipo = "DAT";	
		}
		
		// The two operation fields are the kind and "MOD_" plus the kind, for example "CDT" and
		// "MOD_CDT".
		tramaSeguridad =
			"1|T"
				+ dlog.numero_id_cli
				+ "_"
				+ dlog.identificacion
				+ "|"
				+ clavet
				+ "|"
				+ dlog.sesion_seguridad
				+ "|"
				+ drp.codProducto
				+ "|"
				+ "INV"
				+ "|"
				+ drp.codOpe
				+ "|"
				+ tipo
				+ "|"
				+ "MOD_"+tipo
				+ "|"
				+ valorReal;
		tramaCertificado = "";
		String tramaDestCapital = null;
		if (datosCdt != null)
		{
			// The capital destination defaults to the payment form followed by two empty fields;
			// with a destination product it becomes form, product and operation, so both shapes
			// occupy three fields.
			tramaDestCapital =
				datosCdt.formaPago
					+ "|"
					+ "|";
			if (datosCdt.prodDestCapital != null)
			{
				tramaDestCapital =
					datosCdt.formaPago
						+ "|"
						+ datosCdt.prodDestCapital.codProducto
						+ "|"
						+ datosCdt.prodDestCapital.codOpe;
			}
			// prodDestInt is read without a null check, so the interest destination must be
			// present.
			tramaOrigen =
				"PHO|"
					+ drp.codProducto
					+ "|"
					+ drp.codOpe
					+ "|"
					+ "1|Portal|"
					+ tramaDestCapital
					+ "|"
					+ datosCdt.metodoPagoInt
					+"|"
					+ datosCdt.prodDestInt.codProducto
					+"|"
					+ datosCdt.prodDestInt.codOpe
					+ "|";
		}
		else
		{
			tramaDestCapital =
				datosDat.formaPago
					+ "|"
					+ "|";
			if (datosDat.prodDestCapital != null)
			{
				tramaDestCapital =
					datosDat.formaPago
						+ "|"
						+ datosDat.prodDestCapital.codProducto
						+ "|"
						+ datosDat.prodDestCapital.codOpe;
			}
			tramaOrigen =
				"PHO|"
					+ drp.codProducto
					+ "|"
					+ drp.codOpe
					+ "|"
					+ "1|Portal|"
					+ tramaDestCapital
					+ "|"
					+ datosDat.metodoPagoInt
					+"|"
					+ datosDat.prodDestInt.codProducto
					+"|"
					+ datosDat.prodDestInt.codOpe
					+ "|";
		}
		tramaDestino = "";
		trama =
			tramaSeguridad
				+ "&#"
				+ tramaCertificado
				+ "&#"
				+ tramaOrigen
				+ "&#"
				+ tramaDestino
				+ "&#";

		// Sent with transaction code "1116"; the response handling matches crearCdtVirtual, three
		// entries on every path.
		hres =
			SESocket.nodoTransferencias("1116", trama, "000", dlog.numero_id_cli);
		if (hres != null)
		{
			String codRes = (String) hres.get("RESPONSECODE");
			codRes = codRes.trim();
			String referenceNumber = (String) hres.get("AUTHCODE");

			String tramares = (String) hres.get("TRAMARESPUESTA");
			if (!codRes.equals("00"))
			{
				tramares = (tramares != null) ? tramares : "91";
				final int posGuion = tramares.indexOf("-");
				final int posGuion2 = tramares.lastIndexOf("-");
				final int posPipe = tramares.lastIndexOf("|");
				if (posPipe != -1)
				{
					tramares = tramares.substring(0, posPipe);
				}
				if (posGuion != -1 && posGuion != posGuion2)
				{
					String codRou = tramares.substring(posGuion - 4, posGuion);

					codRes = tramares.substring(posGuion2 + 1, tramares.length());
					codRes = codRes.trim();
					if (codRes.length() > 8)
					{
						codRes = "91";
					}
					res.add(0, codRes);
					res.add(1, codRou);
					res.add(2, codRes);

				}
				else
				{
					res.add(0, codRes);
					res.add(1, "01");
					res.add(2, codRes);
				}
			}
			else
			{
				res.add(0, codRes);
				res.add(1, referenceNumber);
				res.add(2, referenceNumber);
			}

			codRespuesta = codRes;
			if (codRes.equals("00"))
			{
				referencia = referenceNumber;
				mensaje = null;
			}
			else
			{
				referencia = null;
				String rout = (String) res.get(1);
				String men = WGeneral.tomarMensajeMultilenguaje(codRes, 'E', "04", rout);
				mensaje = men + "(" + rout + "-" + codRes + ")";
				if (rout.equals("0018") && codRes.equals("59"))
				{
					siContinua = true;
				}
				else
				{
					siContinua = false;
				}
				referencia = rout + codRes;
			}
		}
		else
		{
			// Sin respuesta del nodo: se reporta como timeout
			res.add(0, "TIM");
			res.add(1, "01");
			res.add(2, "TIM");
		}
		return res;
	}

	/**
	 * Hace un pago de tarjeta de otro titular
	 * @param numeroTarjetaOtro String
	 * @param valorReal String
	 * @param clavet String
	 */
	public Collection pagarTarjetaOtroTitular(
		String sesion,
		String secProducto,
		String numeroTarjetaOtro,
		String valorReal,
		String clavet)
	{
		// Response handling matches realizarPagoPromo: a success fills indexes 0 and 1, while
		// failures and timeouts fill three.
		Vector res = new Vector(10, 3);
		Hashtable hres = null;
		String causal = "0", exento3xMil = "0", valorNodo = null;
		int i = 0;
		// The same hundredths conversion written as a fixed two-step loop: "1500.7" gives
		// "150070", and "1500" gives "150000" with valorReal set to "1500.00".
		int pospun = valorReal.indexOf(".");
		valorNodo = (pospun != -1) ? valorReal.substring(0, pospun) : valorReal;
		if (pospun != -1)
		{
			String dec = valorReal.substring(pospun + 1);
			for (i = 0; i < 2; i++)
			{
				if (dec.length() >= i + 1)
					valorNodo += dec.charAt(i);
				else
					valorNodo += "0";
			}
		}
		else
		{
			valorNodo += "00";
			valorReal += ".00";
		}
		String trama = "", tramaSeguridad = "", tramaCertificado = "",
			tramaOrigen = "",
			tramaDestino =
				"";

		// Pipes and "&#" in the card number are neutralized before it enters two sections.
		numeroTarjetaOtro = campoTrama(numeroTarjetaOtro);
		DatosResumenProductos drp = null;
		DatosLogUsuario dlog = null;
		drp = WConsultaProductos.consultaProductoSesion(secProducto, sesion);
		// The office is the first three characters of the operation number, so codOpe needs at
		// least three characters.
		String oficina = drp.codOpe.substring(0, 3);
		dlog = WGeneral.consultaDatosSesion(sesion);

		tramaSeguridad =
			"1|T"
				+ dlog.numero_id_cli
				+ "_"
				+ dlog.identificacion
				+ "|"
				+ clavet
				+ "|"
				+ dlog.sesion_seguridad
				+ "|"
				+ drp.codProducto
				+ "|"
				+ drp.codSubPro
				+ "|"
				+ drp.codOpe
				+ "|"
				+ "TCR"
				+ "|"
				+ numeroTarjetaOtro
				+ "|"
				+ valorReal;
		tramaCertificado = "";
		// Causal and the tax exemption flag are sent as "0".
		tramaOrigen =
			"PHO|"
				+ drp.codProducto
				+ "|"
				+ drp.codOpe
				+ "|"
				+ "U"
				+ dlog.numero_id_cli
				+ "_"
				+ dlog.identificacion
				+ "|"
				+ sesion
				+ "|0"
				+ "|"
				+ causal
				+ "|"
				+ exento3xMil;

		// The destination carries the amount without its decimals: valorNodo "150070" yields
		// "1500".
		tramaDestino = "TCR|"+numeroTarjetaOtro+"|COL|"+valorNodo.substring(0,valorNodo.length()-2)+"|"+oficina+"|PAGO TARJETA OTRO INTER. "+drp.codProducto+"|000063";
		trama =
			tramaSeguridad
				+ "&#"
				+ tramaCertificado
				+ "&#"
				+ tramaOrigen
				+ "&#"
				+ tramaDestino
				+ "&#";

		// Sent with transaction code "1104".
		hres = SESocket.nodoTransferencias("1104", trama, valorNodo, dlog.numero_id_cli);
		if (hres != null)
		{
			String codRes = (String) hres.get("RESPONSECODE");
			codRes = codRes.trim();
			String referenceNumber = (String) hres.get("AUTHCODE");

			String tramares = (String) hres.get("TRAMARESPUESTA");
			if (!codRes.equals("00"))
			{
				tramares = (tramares != null) ? tramares : "91";
				final int posGuion = tramares.indexOf("-");
				final int posGuion2 = tramares.lastIndexOf("-");
				final int posPipe = tramares.lastIndexOf("|");
				if (posPipe != -1)
				{
					tramares = tramares.substring(0, posPipe);
				}
				if (posGuion != -1 && posGuion != posGuion2)
				{
					String codRou = tramares.substring(posGuion - 4, posGuion);

					codRes = tramares.substring(posGuion2 + 1, tramares.length());
					codRes = codRes.trim();
					if (codRes.length() > 8)
					{
						codRes = "91";
					}
					res.add(0, codRes);
					res.add(1, codRou);
					res.add(2, codRes);

				}
				else
				{
					res.add(0, codRes);
					res.add(1, "01");
					res.add(2, codRes);
				}
			}
			else
			{
				res.add(0, codRes);
				res.add(1, referenceNumber);
			}

			codRespuesta = codRes;
			if (codRes.equals("00"))
			{
				referencia = referenceNumber;
				mensaje = null;
			}
			else
			{
				referencia = null;
				String rout = (String) res.get(1);
				String men = WGeneral.tomarMensajeMultilenguaje(codRes, 'E', "04", rout);
				mensaje = men + "(" + rout + "-" + codRes + ")";
				if (rout.equals("0018") && codRes.equals("59"))
				{
					siContinua = true;
				}
				else
				{
					siContinua = false;
				}
				referencia = rout + codRes;
			}
		}
		else
		{
			// Sin respuesta del nodo: se reporta como timeout
			res.add(0, "TIM");
			res.add(1, "01");
			res.add(2, "TIM");
		}
		return res;
	}

	/**
	 * Pago de un servicio modalidad otro adquiriente
	 */
	public Collection pagarServicioDomAdquiriente(
		String sesionOperador,
		String empresaOpe,
		String productoOpe,
		String subproductoOpe,
		String anexoOpe,
		String numeroOpe,
		
		String codFacturador,
		String idFactura,
		String tipoIdCliente,
		String idCliente,
		
		String valorReal,
		String codConvenio)
	{
		// Needs no session: the caller supplies the client and operation identifiers, and the
		// security and certificate sections are left empty.
		Vector res = new Vector(10, 3);
		Hashtable hres = null;
		String valorNodo = null;

		int i = 0;
		// Same hundredths conversion, but when there is no decimal point valorReal is not given
		// ".00", so the origin frame carries the amount as received.
		int pospun = valorReal.indexOf(".");
		valorNodo = (pospun != -1) ? valorReal.substring(0, pospun) : valorReal;
		if (pospun != -1)
		{
			String dec = valorReal.substring(pospun + 1);
			for (i = 0; i < 2; i++)
			{
				if (dec.length() >= i + 1)
					valorNodo += dec.charAt(i);
				else
					valorNodo += "0";
			}
		}
		else
			valorNodo += "00";
		String trama = "", tramaSeguridad = "", tramaCertificado = "",
			tramaOrigen = "",
			tramaDestino =
				"";

		tramaSeguridad = "";
		tramaCertificado = "";
		// Origin section: client id, operation number, agreement code, fixed "0|0|140", invoice id
		// and amount.
		tramaOrigen =
			"PHO|"
				+ idCliente
				+ "|"
				+ numeroOpe
				+ "|"
				+ codConvenio
				+ "|0|0|140|"
				+ idFactura
				+ "|"
				+ valorReal;

		tramaDestino = "";

		trama =
			tramaSeguridad
				+ "&#"
				+ tramaCertificado
				+ "&#"
				+ tramaOrigen
				+ "&#"
				+ tramaDestino
				+ "&#";

		// Sent with transaction code "1118", using the client id received as argument.
		hres = SESocket.nodoTransferencias("1118", trama, valorNodo, idCliente);
		if (hres != null)
		{
			String codRes = (String) hres.get("RESPONSECODE");
			codRes = codRes.trim();
			String referenceNumber = (String) hres.get("AUTHCODE");
			String tramares = (String) hres.get("TRAMARESPUESTA");
			if (!codRes.equals("00"))
			{
				tramares = (tramares != null) ? tramares : "91";
				final int posGuion = tramares.indexOf("-");
				final int posGuion2 = tramares.lastIndexOf("-");
				final int posPipe = tramares.lastIndexOf("|");
				if (posPipe != -1)
				{
					tramares = tramares.substring(0, posPipe);
				}
				if (posGuion != -1 && posGuion != posGuion2)
				{
					String codRou = tramares.substring(posGuion - 4, posGuion);

					codRes = tramares.substring(posGuion2 + 1, tramares.length());
					codRes = codRes.trim();
					if (codRes.length() > 8)
					{
						codRes = "91";
					}
					res.add(0, codRes);
					res.add(1, codRou);
					res.add(2, codRes);

				}
				else
				{
					res.add(0, codRes);
					res.add(1, "01");
					res.add(2, codRes);
				}
			}
			else
			{
				res.add(0, codRes);
				res.add(1, referenceNumber);
			}

			codRespuesta = codRes;
			if (codRes.equals("00"))
			{
				referencia = referenceNumber;
				mensaje = null;
			}
			else
			{
				referencia = null;
				String rout = (String) res.get(1);
				String men = WGeneral.tomarMensajeMultilenguaje(codRes, 'E', "04", rout);
				mensaje = men + "(" + rout + "-" + codRes + ")";
				if (rout.equals("0018") && codRes.equals("59"))
				{
					siContinua = true;
				}
				else
				{
					siContinua = false;
				}
				referencia = rout + codRes;
			}
		}
		else
		{
			// A timeout here yields "11", an empty route and "TIM", unlike the "TIM", "01", "TIM"
			// of the other senders.
			res.add(0, "11");
			res.add(1, "");
			res.add(2, "TIM");
		}
		return res;
	}

	/**
	 * Checks a transactional password through SESocket.seguridad with code "0131" and returns the
	 * node's RESPONSECODE, or "91" when there is no answer; the instance fields are not touched.
	 */
	public String validarClave(
		String id_cliente,
		String id_usuario,
		String clavet)
	{
		Hashtable respuesta = null;
		String tramaEnviar =
			"1|T"
				+ id_cliente
				+ "_"
				+ id_usuario
				+ "|"
				+ clavet
				+ "|UsuarioTransacciones";

		respuesta = SESocket.seguridad("0131", tramaEnviar);
		if (respuesta != null)
		{
			String responseCode = (String) respuesta.get("RESPONSECODE");
			return responseCode;
		}
		
		return "91";
	}

	/**
	 * Null until a Collection-returning call gets an answer.
	 */
	public String getCodRespuesta()
	{
		return codRespuesta;
	}

	/**
	 * Authorization code after a success, route plus code after a failure.
	 */
	public String getReferencia()
	{
		return referencia;
	}

	public String getMensaje()
	{
		return mensaje;
	}

	/**
	 * Read after a failure to decide whether the flow may go on; it is not reset by successes.
	 */
	public boolean getSiContinua()
	{
		return siContinua;
	}

	/**
	 * Neutralizes the field and section separators in free text: "A|B&#C" becomes "A B& #C", and
	 * null is returned unchanged.
	 */
	private static String campoTrama(String valor)
	{
		if (valor == null)
			return null;
		return valor.replace('|', ' ').replaceAll("&#", "& #");
	}

	
	
 	/**
	 * Método que envía al route la información necesaria para realizar un pago de factura o cartera de un convenio.
	 */
	public DetalleFactura pagoConvenioRecaudo(
		String sesion,
		String secuenciaWeb,
		DatosConvenio datosConvenio,
		String clave,
		String valorReal,
		String numeroFactura,
		String valorSistema,
		Hashtable datosAdicionales)
	{
		// Pays an agreement invoice. The frame is sent only when the product's application is
		// "PHO", the agreement's acquirer flag is "S" and its behaviour is "RNS"; otherwise
		// hRespuesta stays null and the result is the "TIM" detail.
		String codConvenio = datosConvenio.codigo;
		String codSistema = datosConvenio.codSistema;
		String nombreConvenio=datosConvenio.nombre;
		// The node receives valorSistema as the amount, while valorReal goes inside the frames.
		String valorFactura=valorSistema;
		String trama="";
		String tramaSeg="";
		String tramaOri="";
		String tramaDes="";
		String codRes="";
		String referenceNumber="";
		
		String tramaRes="";
		DetalleFactura dfres = null;
		Hashtable hRespuesta=null;
		
		DatosLogUsuario dlog=WGeneral.consultaDatosSesion(sesion);
		System.out.println("************* DLOG: " +dlog);
		DatosResumenProductos procli=WConsultaProductos.consultaProductoSesion(secuenciaWeb,sesion);
		System.out.println("************* DLOG: " +procli);		
		DatosProducto datpro=WConsultaProductos.datosProducto(procli.codEmpresa,procli.codProducto,procli.codSubPro);
		System.out.println("************* datpro: " +datpro);
		
		// The password goes through SEncripcion.encripta before entering the security section,
		// whereas the Collection senders place clavet as received.
		clave = SEncripcion.encripta(clave);
		tramaSeg = "1|T"+dlog.numero_id_cli+"_"+dlog.identificacion+"|"+clave+"|"+dlog.sesion_seguridad+"|"+procli.codProducto+"|"+procli.codSubPro+"|"+procli.codOpe+"|PSP|"+codConvenio+"|"+valorReal;
		// Destination section: id type and number, user, session, agreement name,
		// product/subproduct/company, operation, invoice, amount, security session and agreement
		// code.
		tramaDes= "TRF|"+dlog.tipo_id+"|"+dlog.numero_id_cli +"|"+"U"+dlog.numero_id_cli+"_"+dlog.identificacion+"|"+sesion+"|"+
			nombreConvenio+"|"+
			procli.codProducto+"/"+procli.codSubPro+"/"+procli.codEmpresa+"|"+procli.codOpe+"|"+
			numeroFactura+"|"+valorReal+"|"+dlog.sesion_seguridad+"|"+codConvenio;
		// Logs the destination with the session and security session shown as "***"; each is
		// masked only where it sits between two pipes.
		System.out.println("************* datpro: "+tramaDes.replace("|"+sesion+"|", "|***|").replace("|"+dlog.sesion_seguridad+"|", "|***|"));
		System.out.println("************* datpro.aplicativo: "+datpro.aplicativo);
		if (datpro.aplicativo.equals("PHO"))
		{
			String idCliente = dlog.numero_id_cli;
			System.out.println("************* datosConvenio.esAdquiriente: "+ datosConvenio.esAdquiriente);
			if(datosConvenio.esAdquiriente.equals("S"))
			{
				System.out.println("************* datosConvenio.comportamiento: "+ datosConvenio.comportamiento);
				if (datosConvenio.comportamiento.equals("RNS"))
				{
						tramaOri="PHO|"+procli.codProducto+"|"+
							procli.codOpe+"|U"+dlog.numero_id_cli+"_"+
							dlog.identificacion+"|"+sesion+"|"+codSistema+"|0|0|";
						// Each entry adds "key|value|" through campoTrama; Hashtable enumeration
						// order is not insertion order, so the pairs follow the table's internal
						// order.
						Enumeration keys = datosAdicionales.keys(); 
						Object key= null;
						while (keys.hasMoreElements()) {
							key = keys.nextElement();
							tramaOri=tramaOri+campoTrama(key.toString())+"|"+campoTrama(datosAdicionales.get(key).toString())+"|";
						}
						// Drops the trailing pipe; with an empty table it drops the pipe after the
						// two zero fields.
						tramaOri=tramaOri.substring(0,tramaOri.length()-1);
						
						// Joined with an empty certificate section and no "&#" after the
						// destination, a different layout from the Collection senders.
						trama=tramaSeg+"&#&#"+tramaOri+"&#&#"+tramaDes;
						hRespuesta = SESocket.nodoTransferencias("1103", trama, valorFactura, idCliente);
				}// fin if comportamiento RNS
			}// fin si es adquiriente
		}//Aplicativo PHO
		
		if (hRespuesta!=null)
		{
			codRes = (String) hRespuesta.get("RESPONSECODE");
			referenceNumber = (String) hRespuesta.get("AUTHCODE");
			tramaRes = (String) hRespuesta.get("TRAMARESPUESTA");
			// DetalleFactura slots are positional: on failure the second one holds the route or
			// the raw text, on success the amount sent.
			if(!codRes.equals("00"))
			{
				tramaRes=(tramaRes==null)?"91":tramaRes;
				final int posGuion=tramaRes.indexOf("-");
				final int posGuion2=tramaRes.lastIndexOf("-");
				final int posPipe=tramaRes.lastIndexOf("|");
				if (posPipe!=-1)
				{
					tramaRes=tramaRes.substring(0,posPipe);
				}
				
				// With two distinct dashes the four characters before the first dash replace
				// tramaRes as the route; otherwise tramaRes keeps the text cut at its last pipe
				// and codRes stays the node's code, with no eight-character limit.
				if(posGuion !=-1 && posGuion != posGuion2)
				{
					codRes=tramaRes.substring(posGuion2+1,tramaRes.length());
					tramaRes=tramaRes.substring(posGuion-4,posGuion);
					codRes=codRes.trim();
				}
				dfres=new DetalleFactura(codRes,tramaRes,null,null,null,null);
			}
			else
			{
				dfres=new DetalleFactura(codRes,valorFactura,referenceNumber,numeroFactura,nombreConvenio,codConvenio);
				// Only successful payments are recorded as a monetary statistic, with the amount
				// and the session's channel.
				WEstadistica.registraMonetaria(sesion,
				"01",
				"00",
				procli.codEmpresa,
				procli.codProducto,
				procli.codSubPro,
				procli.anexo,
				procli.codOpe,
				"",
				"",
				"",
				"0",
				"",
				nombreConvenio,
				valorReal,
				dlog.canal,
				"0",
				"0");
			}
		
		}
		
		else{
			System.out.println("hrespuesta es nula");
			// Reached both when the node gives no answer and when the frame was never sent.
			dfres=new DetalleFactura("TIM",null,null,null,null,null);
		}
		
		
		return dfres;
	}
	
	
	/**
	 * Método que envía al route la información necesaria para realizar un pago de factura o cartera de un convenio.
	 */
	public DetalleFactura pagoConvenioRecaudo(
		String sesion,
		String secuenciaWeb,
		DatosConvenio datosConvenio,
		String clave,
		String valorReal,
		String numeroFactura,
		String valorSistema,
		Vector datosAdicionales)
	{
		// Same flow, checks and response handling as the Hashtable overload, but the additional
		// data arrives as String[] elements of which only index 1 is sent, in vector order and
		// without names.
		String codConvenio = datosConvenio.codigo;
		String codSistema = datosConvenio.codSistema;
		String nombreConvenio=datosConvenio.nombre;
		String valorFactura=valorSistema;
		String trama="";
		String tramaSeg="";
		String tramaOri="";
		String tramaDes="";
		String codRes="";
		String referenceNumber="";
		
		String tramaRes="";
		DetalleFactura dfres = null;
		Hashtable hRespuesta=null;
		
		DatosLogUsuario dlog=WGeneral.consultaDatosSesion(sesion);
		System.out.println("************* DLOG: " +dlog);
		DatosResumenProductos procli=WConsultaProductos.consultaProductoSesion(secuenciaWeb,sesion);
		System.out.println("************* DLOG: " +procli);		
		DatosProducto datpro=WConsultaProductos.datosProducto(procli.codEmpresa,procli.codProducto,procli.codSubPro);
		System.out.println("************* datpro: " +datpro);
		
		clave = SEncripcion.encripta(clave);
		tramaSeg = "1|T"+dlog.numero_id_cli+"_"+dlog.identificacion+"|"+clave+"|"+dlog.sesion_seguridad+"|"+procli.codProducto+"|"+procli.codSubPro+"|"+procli.codOpe+"|PSP|"+codConvenio+"|"+valorReal;
		tramaDes= "TRF|"+dlog.tipo_id+"|"+dlog.numero_id_cli +"|"+"U"+dlog.numero_id_cli+"_"+dlog.identificacion+"|"+sesion+"|"+
			nombreConvenio+"|"+
			procli.codProducto+"/"+procli.codSubPro+"/"+procli.codEmpresa+"|"+procli.codOpe+"|"+
			numeroFactura+"|"+valorReal+"|"+dlog.sesion_seguridad+"|"+codConvenio;
		System.out.println("************* datpro: "+tramaDes.replace("|"+sesion+"|", "|***|").replace("|"+dlog.sesion_seguridad+"|", "|***|"));
		System.out.println("************* datpro.aplicativo: "+datpro.aplicativo);
		if (datpro.aplicativo.equals("PHO"))
		{
			String idCliente = dlog.numero_id_cli;
			if(datosConvenio.esAdquiriente.equals("S"))
				if (datosConvenio.comportamiento.equals("RNS"))
				{
					tramaOri="PHO|"+procli.codProducto+"|"+
						procli.codOpe+"|U"+dlog.numero_id_cli+"_"+
						dlog.identificacion+"|"+sesion+"|"+codSistema+"|0|0|";
						for (int i = 0; i < datosAdicionales.size(); i++)
						{
							String[] datos = (String[])datosAdicionales.get(i);
							tramaOri=tramaOri+campoTrama(datos[1])+"|";
						}
						// Drops the pipe left after the last value.
						tramaOri=tramaOri.substring(0,tramaOri.length()-1);	
						trama=tramaSeg+"&#&#"+tramaOri+"&#&#"+tramaDes;
						hRespuesta = SESocket.nodoTransferencias("1103", trama, valorFactura, idCliente);
				}
		}
		
		if (hRespuesta!=null)
		{
			codRes = (String) hRespuesta.get("RESPONSECODE");
			referenceNumber = (String) hRespuesta.get("AUTHCODE");
			tramaRes = (String) hRespuesta.get("TRAMARESPUESTA");
			if(!codRes.equals("00"))
			{
				tramaRes=(tramaRes==null)?"91":tramaRes;
				final int posGuion=tramaRes.indexOf("-");
				final int posGuion2=tramaRes.lastIndexOf("-");
				final int posPipe=tramaRes.lastIndexOf("|");
				if (posPipe!=-1)
					tramaRes=tramaRes.substring(0,posPipe);
				if(posGuion !=-1 && posGuion != posGuion2)
				{
					codRes=tramaRes.substring(posGuion2+1,tramaRes.length());
					tramaRes=tramaRes.substring(posGuion-4,posGuion);
					codRes=codRes.trim();
				}
				dfres=new DetalleFactura(codRes,tramaRes,null,null,null,null);
			}
			else
			{
				dfres=new DetalleFactura(codRes,valorFactura,referenceNumber,numeroFactura,nombreConvenio,codConvenio);
				WEstadistica.registraMonetaria(sesion,
				"01",
				"00",
				procli.codEmpresa,
				procli.codProducto,
				procli.codSubPro,
				procli.anexo,
				procli.codOpe,
				"",
				"",
				"",
				"0",
				"",
				nombreConvenio,
				valorReal,
				dlog.canal,
				"0",
				"0");
			}
		
		}
		
		else{
			System.out.println("hrespuesta es nula");
			dfres=new DetalleFactura("TIM",null,null,null,null,null);
		}
		
		
		return dfres;
	}
	
	/**
	 * Runs a sample agreement payment through the Hashtable overload; whether a frame is sent
	 * depends on the looked-up product application and the agreement's acquirer and behaviour
	 * fields.
	 */
	public static void main(String[] args)
	{
		STransacciones tran = new STransacciones();
		String sesion="34751166033560499349534";
		String secuenciaWeb = "6002699";
		DatosConvenio con = new DatosConvenio(null,"0002",null,"EAAB",null,"324","N",null,"1",null,"S");
		String valorReal = "4000.00";
		String valorSistema = "4000";
		String numeroNuevoFact = "12345678";
		Hashtable ht = new Hashtable();
		ht.put("UNO", "UNO");
		ht.put("dos", "dos");
		ht.put("tres", "tres");
		ht.put("cuatro", "cuatro");
		tran.pagoConvenioRecaudo(sesion, secuenciaWeb,con,"13579", valorReal,numeroNuevoFact,valorSistema,ht);
	}
	
}
