/*
 * Builds one eSocket.Web request per run, fills it with fixed card, account and routing values
 * plus the caller's data, sends it over a shared ESocketWeb connection and stores the reply in the
 * public res table. Constructors capture the inputs and a selector, cualTrans, that run() uses to
 * pick one of six builders: balance inquiries carrying the frame in extended free text or a bill
 * reference in plain free text, and funds purchases carrying an amount. Every builder draws a
 * retrieval reference number from tomarSecuencia, whose counter and prefix are static and shared
 * by all instances under a lock. res stays null unless a reply with a response code arrives, and
 * exceptions are printed rather than rethrown, except those raised before a builder's try block.
 */
package meldato.pswitch;

import java.util.Hashtable;

import postilion.esocketweb.Account;
import postilion.esocketweb.Amount;
import postilion.esocketweb.BalanceInquiry;
import postilion.esocketweb.Card;
import postilion.esocketweb.DateTime;
import postilion.esocketweb.ESocketWeb;
import postilion.esocketweb.ExtendedFreeText;
import postilion.esocketweb.Financial;
import postilion.esocketweb.FundsPurchase;
import postilion.esocketweb.Identification;
import postilion.esocketweb.Information;
import postilion.esocketweb.Response;
import postilion.esocketweb.Routing;

import properties.AcquiringCodesProperties;

import meldato.encapsulado.DatosLogUsuario;
import meldato.web.WGeneral;
import meldato.web.WManipularFecha;
import meldato.web.WManipularString;

/**
 * Each instance handles one request: a constructor sets the inputs, run() sends the request and
 * res receives the outcome.
 */
public class SESocketMain implements Runnable {
	String transactionId;
	String trama;
	String monto;
	String sesion;
	String numFactura;
	String codConvenio;
	String cliente;
	/**
	 * Holds RESPONSECODE, AUTHCODE and, when the reply carried data, TRAMARESPUESTA; it stays null
	 * when not connected, on an exception, or when the response code is null.
	 */
	public Hashtable res = null;
	ESocketWeb esock;
	/**
	 * Selects the builder in run(): 1 seguridad, 2 transaccion, 3 transaccionPSP, 4 pagoPSPhoenix,
	 * 5 transferenciasPhoenix, 6 nodoTransferencias; any other value makes run() do nothing.
	 */
	int cualTrans;
	/**
	 * Sent as the acquiring institution in the routing section of every request.
	 */
	private String acquiring;

	/**
	 * Shared by all instances and changed only inside tomarSecuencia, which keeps it within 1 to
	 * 99999 after each increment.
	 */
	private static long counter = 0;
	/**
	 * Loaded on the first tomarSecuencia call from the prefijotrama property and reused by every
	 * later call.
	 */
	private static String prefix = null;

	/**
	 * Supplies transactionId and trama, the fields read by seguridad and transaccion; monto,
	 * cliente and the bill fields stay null.
	 */
	public SESocketMain(ESocketWeb pEsock, String pTransactionId, String pTrama, int pCualTrans, String acquiring) {
		this.transactionId = pTransactionId;
		this.trama = pTrama;
		this.esock = pEsock;
		this.cualTrans = pCualTrans;
		this.acquiring = acquiring;
	}

	/**
	 * Supplies the session and bill fields read by transaccionPSP. Its parameter types differ from
	 * the next constructor's only in where the int sits, so argument order picks the overload.
	 */
	public SESocketMain(ESocketWeb pEsock, String pSesion, String pNumFactura, String pCodConvenio, int pCualTrans,
			String acquiring) {
		this.sesion = pSesion;
		this.numFactura = pNumFactura;
		this.codConvenio = pCodConvenio;
		this.esock = pEsock;
		this.cualTrans = pCualTrans;
		this.acquiring = acquiring;
	}

	/**
	 * Adds monto, which pagoPSPhoenix, transferenciasPhoenix and nodoTransferencias put into the
	 * transaction amount.
	 */
	public SESocketMain(ESocketWeb pEsock, String pTransactionId, String pTrama, int pCualTrans, String pMonto,
			String acquiring) {
		this.transactionId = pTransactionId;
		this.trama = pTrama;
		this.monto = pMonto;
		this.esock = pEsock;
		this.cualTrans = pCualTrans;
		this.acquiring = acquiring;
	}

	/**
	 * Adds cliente, which nodoTransferencias turns into the last ten characters of the card
	 * number.
	 */
	public SESocketMain(ESocketWeb pEsock, String pTransactionId, String pTrama, int pCualTrans, String pMonto,
			String acquiring, String pCliente) {
		this.transactionId = pTransactionId;
		this.trama = pTrama;
		this.monto = pMonto;
		this.esock = pEsock;
		this.cliente = pCliente;
		this.cualTrans = pCualTrans;
		this.acquiring = acquiring;
	}

	/**
	 * Returns nothing; the chosen builder writes res itself, so the result is read from that field
	 * after run() finishes.
	 */
	public void run() {

		if (cualTrans == 1) {
			seguridad();
		} else if (cualTrans == 2) {
			transaccion();
		} else if (cualTrans == 3) {
			transaccionPSP();
		} else if (cualTrans == 4) {
			pagoPSPhoenix();
		} else if (cualTrans == 5) {
			transferenciasPhoenix();
		} else if (cualTrans == 6) {
			nodoTransferencias();
		}
	}

	/**
	 * Sends a balance inquiry to a fixed receiving institution with the caller's frame in extended
	 * free text, logging the sequence number it drew. Unlike transaccion, it stores AUTHCODE only
	 * when the reply has an authorization number, with no fallback text.
	 */
	private void seguridad() {
		String retrievalRef = null;
		final String receivingInst = "00000000018";
		final String track1 = "1111222233334444";

		try {
			if (esock.isConnected()) {
				BalanceInquiry balanceinquiry = esock.newBalanceInquiry();

				DateTime datetime = balanceinquiry.newDateTime();

				// fec() is read as day, month, year, hour, minute and second at indexes 0 to 5,
				// matching the setters below; every builder uses the same layout.
				int fecha[] = WManipularFecha.fec();
				datetime.setYear(String.valueOf(fecha[2]));
				datetime.setMonth(String.valueOf(fecha[1]));
				datetime.setDay(String.valueOf(fecha[0]));
				datetime.setHour(String.valueOf(fecha[3]));
				datetime.setMinute(String.valueOf(fecha[4]));
				datetime.setSecond(String.valueOf(fecha[5]));

				Identification identification;
				identification = balanceinquiry.newIdentification();

				Card card = identification.newCard();
				card.setCardNumber(track1);
				card.setCardSequenceNumber("001");

				DateTime expDate1 = card.newExpiryDate();
				// Expiry is December of the following year, so it always falls after the request
				// date.
				expDate1.setYear(String.valueOf(fecha[2] + 1));
				expDate1.setMonth("12");

				Financial financial = balanceinquiry.newFinancial();
				Amount amount = financial.newTransactionFee();
				amount.setAmount("0");
				amount.setCurrency("170");
				amount.setDebitCredit("D");

				Account account = balanceinquiry.newAccount();
				account.setType("10");
				account.setId("1234");

				Routing routing = balanceinquiry.newRouting();

				routing.setReceivingInstitution(receivingInst);
				routing.setAcquiringInstitution(acquiring);

				Information information = balanceinquiry.newInformation();

				String secuencia = null;
				WGeneral.log("Solicitara numero de secuencia");
				secuencia = String.valueOf(tomarSecuencia());
				WGeneral.log("Numero de secuencia " + secuencia);

				// Reference is "00", the hour as two digits, "41", then the sequence passed
				// through llenaCaracter with width 6 and '0'; at hour 9 it starts "000941", at
				// hour 14 "001441".
				retrievalRef = "00" + (fecha[3] >= 10 ? String.valueOf(fecha[3]) : "0" + String.valueOf(fecha[3]))
						+ "41" + WManipularString.llenaCaracter(secuencia, 6, '0', 0);

				information.setRetrievalReferenceNumber(retrievalRef);

				// The name carries transactionId and the data carries the raw frame, which is
				// where the reply's frame is read back from.
				ExtendedFreeText extendedFreeText = new ExtendedFreeText();

				extendedFreeText.setName(transactionId);
				extendedFreeText.setData(this.trama);
				WGeneral.logTramas("Env mod" + "\t" + retrievalRef + '\t' + this.transactionId + '\t' + this.trama + " numero " + secuencia);

				information.setExtendedFreeText(extendedFreeText);
				// send returns the message with its response filled in; the cast assumes the same
				// request type comes back, and any failure lands in the catch block.
				balanceinquiry = (BalanceInquiry) esock.send(balanceinquiry);

				Response response = balanceinquiry.getResponse();
				String responseCode = response.getResponseCode();
				// A null response code leaves res null, so readers get no table at all rather than
				// an empty one.
				if (responseCode != null) {
					String authoriztionNumber = response.getAuthorizationNumber();
					// Capacity 5 with load factor 3 never rehashes for the three keys at most
					// stored here.
					res = new Hashtable(5, 3);

					res.put("RESPONSECODE", responseCode);
					if (authoriztionNumber != null) {
						res.put("AUTHCODE", authoriztionNumber);
					}
					Information information2 = balanceinquiry.getInformation();
					ExtendedFreeText extendedfreetext = information2
							.getExtendedFreeText();
					String dataResp = extendedfreetext.getData();
					if (dataResp != null) {
						WGeneral.logTramas("Rec" + "\t" + retrievalRef + '\t' + this.transactionId + '\t' + responseCode + '\t' + dataResp);
						res.put("TRAMARESPUESTA", dataResp);
					} else {
						WGeneral.logTramas("Rec" + "\t" + retrievalRef + '\t' + this.transactionId + '\t' + responseCode + '\t' + "Vacia la trama");
					}
				}
			} else {
				// When the connection is down nothing is sent and res stays null.
				WGeneral.log("Falla en conexion !!!.");
			}
		} catch (Exception exception) {
			exception.printStackTrace();
		} finally {

		}
	}

	/**
	 * Picks a terminal code from the first two characters of transactionId, builds a balance
	 * inquiry routed to "00000000" plus that code, and stores the response code, the authorization
	 * number or a fixed error text, and the response frame.
	 */
	private void transaccion() {
		String retrievalRef = null;
		// Kept as "000" when no prefix below matches, which gives receiving institution
		// "00000000000".
		String terminal = "000";
		try {
			// A transactionId shorter than two characters throws here, and the catch block logs it
			// with retrievalRef still null.
			if (transactionId.substring(0, 2).equals("04")) {
				// For prefix "04" the three characters after the first '|' decide: C60 or CAP map
				// to 021, anything else to 015. With no '|', indexOf returns -1 and the first
				// three characters of trama are read, so "CAP..." still maps to 021.
				int indice = this.trama.indexOf("|");
				String transaccion = this.trama.substring(indice + 1, indice + 4);
				if (transaccion.equals("C60") || transaccion.equals("CAP"))
					terminal = "021";
				else {
					terminal = "015";
				}
			} else if (transactionId.substring(0, 2).equals("05")) {
				terminal = "019";
			} else if (transactionId.substring(0, 2).equals("02")) {
				terminal = "020";
			} else if (transactionId.substring(0, 2).equals("76")) {
				terminal = "014";
			} else if (transactionId.substring(0, 2).equals("77")) {
				// Prefixes 77, 78 and 88 share terminal 022, and 55 and 06 share 040.
				terminal = "022";
			} else if (transactionId.substring(0, 2).equals("78")) {
				terminal = "022";
			} else if (transactionId.substring(0, 2).equals("88")) {
				terminal = "022";
			} else if (transactionId.substring(0, 2).equals("55")) {
				terminal = "040";
			} else if (transactionId.substring(0, 2).equals("09")) {
				terminal = "024";
			} else if (transactionId.substring(0, 2).equals("32") || transactionId.substring(0, 2).equals("66")) {
				terminal = "025";
			} else if (transactionId.substring(0, 2).equals("06")) {
				terminal = "040";
			} else if (transactionId.substring(0, 2).equals("07")) {
				terminal = "026";
			} else if (transactionId.substring(0, 2).equals("03")) {
				terminal = "016";
			} else if (transactionId.substring(0, 2).equals("40")) {
				terminal = "029";
			}

			// Until the real reference is built further down, retrievalRef holds the frame, so an
			// exception before that point logs the frame in the reference column.
			retrievalRef = trama;
			// Example: transactionId "05..." gives terminal 019 and receiving institution
			// "00000000019".
			final String receivingInst = "00000000" + terminal;
			final String track1 = "1111222233334444";
			if (esock.isConnected()) {
				BalanceInquiry balanceinquiry = esock.newBalanceInquiry();
				DateTime datetime = balanceinquiry.newDateTime();

				int fecha[] = WManipularFecha.fec();
				datetime.setYear(String.valueOf(fecha[2]));
				datetime.setMonth(String.valueOf(fecha[1]));
				datetime.setDay(String.valueOf(fecha[0]));
				datetime.setHour(String.valueOf(fecha[3]));
				datetime.setMinute(String.valueOf(fecha[4]));
				datetime.setSecond(String.valueOf(fecha[5]));

				Identification identification;
				identification = balanceinquiry.newIdentification();

				Card card = identification.newCard();
				card.setCardNumber(track1);
				card.setCardSequenceNumber("001");

				DateTime expDate1 = card.newExpiryDate();
				expDate1.setYear(String.valueOf(fecha[2] + 1));

				expDate1.setMonth("12");

				Financial financial = balanceinquiry.newFinancial();
				Amount amount = financial.newTransactionFee();
				amount.setAmount("0");
				amount.setCurrency("170");
				amount.setDebitCredit("D");

				Account account = balanceinquiry.newAccount();
				account.setType("10");
				account.setId("1234");

				Routing routing = balanceinquiry.newRouting();

				routing.setReceivingInstitution(receivingInst);
				routing.setAcquiringInstitution(acquiring);

				Information information = balanceinquiry.newInformation();

				String secuencia = String.valueOf(tomarSecuencia());

				retrievalRef = "00" + (fecha[3] >= 10 ? String.valueOf(fecha[3]) : "0" + String.valueOf(fecha[3]))
						+ "41" + WManipularString.llenaCaracter(secuencia, 6, '0', 0);

				information.setRetrievalReferenceNumber(retrievalRef);

				ExtendedFreeText extendedFreeText = new ExtendedFreeText();

				extendedFreeText.setName(transactionId);
				extendedFreeText.setData(this.trama);
				information.setExtendedFreeText(extendedFreeText);
				WGeneral.logTramas("Env" + "\t" + retrievalRef + '\t' + this.transactionId + '\t' + this.trama);
				balanceinquiry = (BalanceInquiry) esock.send(balanceinquiry);

				Response response = balanceinquiry.getResponse();
				String responseCode = response.getResponseCode();
				if (responseCode != null) {
					String authoriztionNumber = response.getAuthorizationNumber();
					res = new Hashtable(5, 3);

					res.put("RESPONSECODE", responseCode);
					if (authoriztionNumber != null) {
						res.put("AUTHCODE", authoriztionNumber);
					} else {
						// A reply without an authorization number still gets an AUTHCODE entry
						// with this fixed text, so on this path res always has the key.
						res.put("AUTHCODE", "CODIGO DE ERROR ENCAPSULADO TRAMA");
					}

					Information information2 = balanceinquiry.getInformation();
					ExtendedFreeText extendedfreetext = information2.getExtendedFreeText();
					String dataResp = null;
					// Only seguridad reads the extended free text without checking for it first.
					if (extendedfreetext != null) {
						dataResp = extendedfreetext.getData();

						if (dataResp != null) {
							WGeneral.logTramas("Rec" + "\t" + retrievalRef + '\t' + this.transactionId + '\t' + responseCode + '\t' + dataResp);
							res.put("TRAMARESPUESTA", dataResp);
						} else {
							WGeneral.logTramas("Rec" + "\t" + retrievalRef + '\t' + this.transactionId + '\t' + responseCode + '\t'
									+ "Vacia la trama");
						}
					} else {
						WGeneral.logTramas("Rec" + "\t" + retrievalRef + '\t' + this.transactionId + '\t' + responseCode + '\t' + "Vacia la trama");
					}
				}
			} else {
				System.out.println("Falla en conexion !!!.");
			}
		} catch (Exception exception) {
			// Logs whichever value retrievalRef holds at the moment of failure: null, the frame,
			// or the built reference.
			WGeneral.logTramas("SESocketeMain" + "\t" + retrievalRef + '\t' + "SALIO POR EXCEPCION NO CONTROLADA" + '\t' + exception);
			exception.printStackTrace();
		} finally {

		}
	}

	/**
	 * Sends a balance inquiry for a bill identified by agreement code and invoice number, using
	 * the session user's identification as the card number, and reads the reply from plain free
	 * text rather than extended free text.
	 */
	private void transaccionPSP() {
		final String terminal = "017";
		String retrievalRef = null;
		// These lines run before the try block, so an exception from the session lookup or the
		// padding leaves run() instead of being printed.
		DatosLogUsuario datos = WGeneral.consultaDatosSesion(sesion);
		final String receivingInst = "00000000" + terminal;
		// Card number is "660014" followed by the identification padded with '0' and cut to
		// exactly ten characters, sixteen in total.
		String track1 = "660014" + WManipularString.llenaCaracter(datos.identificacion, 10, '0', 0).substring(0, 10);

		try {
			if (esock.isConnected()) {
				BalanceInquiry balanceinquiry = esock.newBalanceInquiry();
				DateTime datetime = balanceinquiry.newDateTime();

				int fecha[] = WManipularFecha.fec();
				datetime.setYear(String.valueOf(fecha[2]));
				datetime.setMonth(String.valueOf(fecha[1]));
				datetime.setDay(String.valueOf(fecha[0]));
				datetime.setHour(String.valueOf(fecha[3]));
				datetime.setMinute(String.valueOf(fecha[4]));
				datetime.setSecond(String.valueOf(fecha[5]));

				Identification identification;
				identification = balanceinquiry.newIdentification();

				Card card = identification.newCard();
				card.setCardNumber(track1);
				card.setCardSequenceNumber("001");

				DateTime expDate1 = card.newExpiryDate();
				expDate1.setYear(String.valueOf(fecha[2] + 1));

				expDate1.setMonth("12");

				Financial financial = balanceinquiry.newFinancial();
				Amount amount = financial.newTransactionFee();
				amount.setAmount("0");
				// Uses currency code 840 where the other builders use 170.
				amount.setCurrency("840");
				amount.setDebitCredit("D");

				Account account = balanceinquiry.newAccount();
				account.setType("10");
				account.setId("1234");

				Routing routing = balanceinquiry.newRouting();

				routing.setReceivingInstitution(receivingInst);
				routing.setAcquiringInstitution(acquiring);

				Information information = balanceinquiry.newInformation();

				String secuencia = String.valueOf(tomarSecuencia());
				retrievalRef = "00" + (fecha[3] >= 10 ? String.valueOf(fecha[3]) : "0" + String.valueOf(fecha[3]))
						+ "41" + WManipularString.llenaCaracter(secuencia, 6, '0', 0);

				information.setRetrievalReferenceNumber(retrievalRef);

				// Free text is the agreement code padded to 9, the invoice number padded to 30 and
				// the marker "ISP", 42 characters when neither input is longer than its width.
				information.setFreeText(WManipularString.llenaCaracter(codConvenio, 9, '0', 0)
						+ WManipularString.llenaCaracter(numFactura, 30, '0', 0) + "ISP");
				// The log separates the two padded fields with '|' and leaves out the marker.
				WGeneral.logTramas("Env" + "\t" + retrievalRef + "\tPSP\t" + WManipularString.llenaCaracter(codConvenio, 9, '0', 0) + "|"
						+ WManipularString.llenaCaracter(numFactura, 30, '0', 0));
				balanceinquiry = (BalanceInquiry) esock.send(balanceinquiry);

				Response response = balanceinquiry.getResponse();
				String responseCode = response.getResponseCode();
				if (responseCode != null) {
					String authoriztionNumber = response.getAuthorizationNumber();
					res = new Hashtable(5, 3);

					res.put("RESPONSECODE", responseCode);
					if (authoriztionNumber != null) {
						res.put("AUTHCODE", authoriztionNumber);
					} else {
						res.put("AUTHCODE", "NULO");
					}

					Information information2 = balanceinquiry.getInformation();
					// The reply frame is taken from getFreeText, the same field the request used
					// for its data.
					String dataResp = information2.getFreeText();

					if (dataResp != null) {
						WGeneral.logTramas("Rec\t" + retrievalRef + '\t' + responseCode + '\t' + dataResp);
						res.put("TRAMARESPUESTA", dataResp);
					} else {
						WGeneral.logTramas("Rec\t" + retrievalRef + '\t' + responseCode + '\t' + "Vacia la trama");
					}
				}
			} else {
				WGeneral.log("Falla en conexion !!!.");
			}
		} catch (Exception exception) {
			exception.printStackTrace();
		} finally {

		}

	}

	/**
	 * Sends a funds purchase for monto as given, with the frame in extended free text, routed to
	 * terminal 020. When an authorization number comes back, AUTHCODE is set to the retrieval
	 * reference built here, not to the number itself; otherwise it is "NULO".
	 */
	private void pagoPSPhoenix() {
		final String terminal = "020";
		final String receivingInst = "00000000" + terminal;

		String track1 = "660014";
		// Pads "660014" with '0' to sixteen characters using mode 1, the mode
		// transferenciasPhoenix uses to append trailing zeros.
		track1 = WManipularString.llenaCaracter(track1, 16, '0', 1);
		try {
			if (esock.isConnected()) {

				// Each funds purchase builder sets transaction type 00 before filling the other
				// sections.
				FundsPurchase fundspurchase = esock.newFundsPurchase();
				fundspurchase.setTransactionType("00");
				DateTime datetime = fundspurchase.newDateTime();
				int fecha[] = WManipularFecha.fec();
				datetime.setYear(String.valueOf(fecha[2]));
				datetime.setMonth(String.valueOf(fecha[1]));
				datetime.setDay(String.valueOf(fecha[0]));
				datetime.setHour(String.valueOf(fecha[3]));
				datetime.setMinute(String.valueOf(fecha[4]));
				datetime.setSecond(String.valueOf(fecha[5]));
				Identification identification;
				identification = fundspurchase.newIdentification();
				Card card = identification.newCard();
				card.setCardNumber(track1);
				card.setCardSequenceNumber("001");
				DateTime expDate1 = card.newExpiryDate();
				expDate1.setYear(String.valueOf(fecha[2] + 1));
				expDate1.setMonth("12");
				Financial financial = fundspurchase.newFinancial();
				// The payment value goes in the transaction amount, not in the fee that the
				// inquiry builders set to zero.
				Amount amount = financial.newTransactionAmount();
				WGeneral.log(monto);
				// monto is passed unchanged, so it must already be in the form the switch expects;
				// only transferenciasPhoenix strips a decimal point.
				amount.setAmount(monto);
				amount.setCurrency("170");
				amount.setDebitCredit("D");
				Account account = fundspurchase.newAccount();
				account.setType("10");
				account.setId("1234");
				Routing routing = fundspurchase.newRouting();
				routing.setReceivingInstitution(receivingInst);
				routing.setAcquiringInstitution(acquiring);
				Information information = fundspurchase.newInformation();
				String secuencia = String.valueOf(tomarSecuencia());
				String retrievalRef = "00" + (fecha[3] >= 10 ? String.valueOf(fecha[3]) : "0" + String.valueOf(fecha[3]))
						+ "41" + WManipularString.llenaCaracter(secuencia, 6, '0', 0);
				information.setRetrievalReferenceNumber(retrievalRef);
				ExtendedFreeText extendedFreeText = new ExtendedFreeText();
				extendedFreeText.setName(transactionId);
				extendedFreeText.setData(trama);
				information.setExtendedFreeText(extendedFreeText);
				WGeneral.logTramas("Env" + "\t" + retrievalRef + '\t' + this.transactionId + '\t' + this.trama);
				fundspurchase = (FundsPurchase) esock.send(fundspurchase);
				Response response = fundspurchase.getResponse();
				String responseCode = response.getResponseCode();
				if (responseCode != null) {
					String authoriztionNumber = response.getAuthorizationNumber();
					Information information2 = fundspurchase.getInformation();
					ExtendedFreeText extendedfreetext = information2.getExtendedFreeText();
					// A missing extended free text yields null data instead of a
					// NullPointerException.
					String dataResp = (extendedfreetext != null) ? extendedfreetext.getData() : null;
					res = new Hashtable(5, 3);

					res.put("RESPONSECODE", responseCode);
					if (authoriztionNumber != null) {
						// Stores the locally built retrieval reference, which the log lines also
						// carry, so the two can be matched.
						res.put("AUTHCODE", retrievalRef);
					} else {
						res.put("AUTHCODE", "NULO");
					}

					if (dataResp != null) {
						WGeneral.logTramas("Rec" + "\t" + retrievalRef + '\t' + this.transactionId + '\t' + responseCode + '\t' + dataResp);
						res.put("TRAMARESPUESTA", dataResp);
					} else {
						WGeneral.logTramas("Rec" + "\t" + retrievalRef + '\t' + this.transactionId + '\t' + responseCode + '\t' + "Vacia la trama");
					}
				}
			} else {
				System.out.println("Falla en conexion !!!.");
			}
		} catch (Exception exception) {
			exception.printStackTrace();
		} finally {

		}

	}

	/**
	 * Same funds purchase as pagoPSPhoenix with a fixed card number, except that monto is turned
	 * into a digit string with two implied decimals before sending and the log lines name the
	 * method.
	 */
	private void transferenciasPhoenix() {
		String terminal = "020";
		final String receivingInst = "00000000" + terminal;

		String track1 = "6500000000000000";
		try {
			if (esock.isConnected()) {

				FundsPurchase fundspurchase = esock.newFundsPurchase();
				fundspurchase.setTransactionType("00");
				DateTime datetime = fundspurchase.newDateTime();
				int fecha[] = WManipularFecha.fec();
				datetime.setYear(String.valueOf(fecha[2]));
				datetime.setMonth(String.valueOf(fecha[1]));
				datetime.setDay(String.valueOf(fecha[0]));
				datetime.setHour(String.valueOf(fecha[3]));
				datetime.setMinute(String.valueOf(fecha[4]));
				datetime.setSecond(String.valueOf(fecha[5]));
				Identification identification;
				identification = fundspurchase.newIdentification();
				Card card = identification.newCard();
				card.setCardNumber(track1);
				card.setCardSequenceNumber("001");
				DateTime expDate1 = card.newExpiryDate();
				expDate1.setYear(String.valueOf(fecha[2] + 1));
				expDate1.setMonth("12");
				Financial financial = fundspurchase.newFinancial();
				Amount amount = financial.newTransactionAmount();
				int posPunto = 0;
				String valor = "";

				// Amount is sent without decimal point; whole values get two trailing zeros
				posPunto = monto.indexOf(".");
				// Examples: "1500" becomes "150000"; "12.5" becomes "12" plus "50", giving "1250";
				// "12." gives "1200". A null monto throws here and ends in the catch block.
				if (posPunto == -1) {
					valor = WManipularString.llenaCaracter(monto, monto.length() + 2, '0', 1);
				} else {
					String valINt = monto.substring(0, posPunto);

					// Appending "00" before taking two characters pads one-digit or empty decimals
					// and drops digits past the second without rounding, so "12.345" gives "1234".
					String valDec = (monto.substring(posPunto + 1) + "00").substring(0, 2);

					valor = valINt + valDec;
				}
				WGeneral.log(valor);
				amount.setAmount(valor);
				amount.setCurrency("170");
				amount.setDebitCredit("D");
				Account account = fundspurchase.newAccount();
				account.setType("10");
				account.setId("1234");
				Routing routing = fundspurchase.newRouting();
				routing.setReceivingInstitution(receivingInst);
				routing.setAcquiringInstitution(acquiring);
				Information information = fundspurchase.newInformation();
				String secuencia = String.valueOf(tomarSecuencia());
				String retrievalRef = "00" + (fecha[3] >= 10 ? String.valueOf(fecha[3]) : "0" + String.valueOf(fecha[3]))
						+ "41" + WManipularString.llenaCaracter(secuencia, 6, '0', 0);
				information.setRetrievalReferenceNumber(retrievalRef);
				ExtendedFreeText extendedFreeText = new ExtendedFreeText();
				extendedFreeText.setName(transactionId);
				extendedFreeText.setData(trama);
				information.setExtendedFreeText(extendedFreeText);
				// The log shows the converted value next to the frame, so the amount actually sent
				// can be checked.
				WGeneral.logTramas("Env\t" + retrievalRef + '\t' + this.transactionId + '\t' + this.trama + "   Valor: " + valor);
				fundspurchase = (FundsPurchase) esock.send(fundspurchase);
				Response response = fundspurchase.getResponse();
				String responseCode = response.getResponseCode();
				if (responseCode != null) {
					String authoriztionNumber = response.getAuthorizationNumber();
					Information information2 = fundspurchase.getInformation();
					ExtendedFreeText extendedfreetext = information2.getExtendedFreeText();
					String dataResp = (extendedfreetext != null) ? extendedfreetext.getData() : null;
					res = new Hashtable(5, 3);

					res.put("RESPONSECODE", responseCode);
					if (authoriztionNumber != null) {
						// As in pagoPSPhoenix, AUTHCODE gets the retrieval reference built here
						// rather than the returned number.
						res.put("AUTHCODE", retrievalRef);
					} else {
						res.put("AUTHCODE", "NULO");
					}

					if (dataResp != null) {
						WGeneral.logTramas("(SESocket - transferenciasPhoenix) Rec\t" + retrievalRef + '\t' + this.transactionId + '\t' + responseCode
								+ '\t' + " trama_respuesta: " + dataResp);
						res.put("TRAMARESPUESTA", dataResp);
					} else {
						WGeneral.logTramas("(SESocket - transferenciasPhoenix) Rec\t" + retrievalRef + '\t' + this.transactionId + '\t' + responseCode
								+ '\t' + " Vacia la trama");
					}
				}
			} else {
				System.out.println("Falla en conexion !!!.");
			}
		} catch (Exception exception) {
			exception.printStackTrace();
		} finally {
		}
	}

	/**
	 * Funds purchase for terminal 060 whose card number is "660014" plus the client number,
	 * sending monto unchanged and the frame in extended free text.
	 */
	private void nodoTransferencias() {
		String terminal = "060";
		// Overwrites the cliente field with its ten-character form; this runs before the try
		// block, so an exception here is not caught by this method.
		cliente = WManipularString.llenaCaracter(cliente, 10, '0', 0).substring(0, 10);

		final String receivingInst = "00000000" + terminal;

		// Six fixed characters plus the ten from cliente give a sixteen-character card number.
		String track1 = "660014" + cliente;

		try {
			if (esock.isConnected()) {

				FundsPurchase fundspurchase = esock.newFundsPurchase();
				fundspurchase.setTransactionType("00");
				DateTime datetime = fundspurchase.newDateTime();
				int fecha[] = WManipularFecha.fec();
				datetime.setYear(String.valueOf(fecha[2]));
				datetime.setMonth(String.valueOf(fecha[1]));
				datetime.setDay(String.valueOf(fecha[0]));
				datetime.setHour(String.valueOf(fecha[3]));
				datetime.setMinute(String.valueOf(fecha[4]));
				datetime.setSecond(String.valueOf(fecha[5]));
				Identification identification;
				identification = fundspurchase.newIdentification();
				Card card = identification.newCard();
				card.setCardNumber(track1);
				card.setCardSequenceNumber("001");
				DateTime expDate1 = card.newExpiryDate();
				expDate1.setYear(String.valueOf(fecha[2] + 1));
				expDate1.setMonth("12");
				Financial financial = fundspurchase.newFinancial();
				Amount amount = financial.newTransactionAmount();
				amount.setAmount(monto);
				amount.setCurrency("170");
				amount.setDebitCredit("D");
				Account account = fundspurchase.newAccount();
				account.setType("10");
				account.setId("1234");
				Routing routing = fundspurchase.newRouting();
				routing.setReceivingInstitution(receivingInst);
				routing.setAcquiringInstitution(acquiring);
				Information information = fundspurchase.newInformation();
				String secuencia = String.valueOf(tomarSecuencia());
				String retrievalRef = "00" + (fecha[3] >= 10 ? String.valueOf(fecha[3]) : "0" + String.valueOf(fecha[3]))
						+ "41" + WManipularString.llenaCaracter(secuencia, 6, '0', 0);
				information.setRetrievalReferenceNumber(retrievalRef);
				ExtendedFreeText extendedFreeText = new ExtendedFreeText();
				extendedFreeText.setName(transactionId);
				extendedFreeText.setData(trama);
				information.setExtendedFreeText(extendedFreeText);
				WGeneral.logTramas("Env" + "\t" + retrievalRef + '\t' + this.transactionId + '\t' + this.trama);
				fundspurchase = (FundsPurchase) esock.send(fundspurchase);
				Response response = fundspurchase.getResponse();
				String responseCode = response.getResponseCode();
				if (responseCode != null) {
					String authoriztionNumber = response.getAuthorizationNumber();
					Information information2 = fundspurchase.getInformation();
					ExtendedFreeText extendedfreetext = information2.getExtendedFreeText();
					String dataResp = null;
					if (extendedfreetext != null) {
						dataResp = extendedfreetext.getData();
					}

					res = new Hashtable(5, 3);

					res.put("RESPONSECODE", responseCode);
					if (authoriztionNumber != null) {
						res.put("AUTHCODE", retrievalRef);
					} else {
						res.put("AUTHCODE", "NULO");
					}

					if (dataResp != null) {
						WGeneral.logTramas("Rec" + "\t" + retrievalRef + '\t' + this.transactionId + '\t' + responseCode + '\t' + dataResp);
						res.put("TRAMARESPUESTA", dataResp);
					} else {
						WGeneral.logTramas("Rec" + "\t" + retrievalRef + '\t' + this.transactionId + '\t' + responseCode + '\t' + "Vacia la trama");
					}
				}
			} else {
				System.out.println("Falla en conexion !!!.");
			}
		} catch (Exception exception) {
			exception.printStackTrace();
		} finally {
		}
	}

	/**
	 * Guards counter and prefix; tomarSecuencia also holds the class monitor, so both locks are
	 * held while a number is built.
	 */
	private static final Object countLock = new Object();

	/**
	 * Returns the next sequence number: the prefix followed by the counter in five digits, parsed
	 * as a long. Example: with prefix "7" and the counter at 41, the call raises it to 42 and
	 * returns 700042; after 99999 the counter restarts at 1, giving 700001.
	 */
	public static synchronized long tomarSecuencia() {

		long secuencia;

		synchronized (countLock) {
			// Counter wraps around so it always fits in five digits
			counter++;
			if (counter > 99999) {
				counter = 1;
			}
			// The prefix is loaded once from the application properties
			if (prefix == null) {
				// If the property is absent, get returns null and toString throws; prefix stays
				// null so the next call tries again, but the counter has already advanced.
				prefix = AcquiringCodesProperties.appProperties.get("prefijotrama").toString();
				WGeneral.log("Cargado el prefijo para el nodo " + prefix);
			}
			secuencia = completeLeft(prefix, counter, 5);
		}
		return secuencia;
	}

	/**
	 * Concatenates the class's prefix, zeros for the digits val lacks, and val itself; a val
	 * longer than size gets no zeros and is not cut. Leading zeros of the prefix disappear in
	 * parseLong, and a non-numeric prefix or a result beyond the long range throws
	 * NumberFormatException, which each builder's catch block prints.
	 */
	private static long completeLeft(String pref, long val, int size) {
		StringBuilder sb = new StringBuilder();
		sb.append(prefix);
		String numero = Long.toString(val);
		int toPad = size - numero.length();
		for (int i = 0; i < toPad; ++i) {
			sb.append('0');
		}
		sb.append(val);
		WGeneral.log("MELDATO " + sb.toString());
		return Long.parseLong(sb.toString());

	}
}
