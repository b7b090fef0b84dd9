/*
 * Builds eSocket.Web request messages, sends them over a connected ESocketWeb that the caller
 * supplies, and turns each reply into a Hashtable. Each public method fills a BalanceInquiry or
 * FundsPurchase with the current date and time from WManipularFecha.fec(), fixed card, account and
 * fee fields, and routing made from a receiving institution plus the given acquiring id. Each also
 * sets a retrieval reference number built from the hour and the sequence shared through
 * tomarSecuencia. The send is synchronous. Sent and received frames go to WGeneral.logTramas, and
 * results carry RESPONSECODE, AUTHCODE and TRAMARESPUESTA keys. A null result means the socket was
 * not connected, the reply had no response code, or an exception was caught.
 */
package meldato.pswitch;

import java.io.RandomAccessFile;
import java.util.Hashtable;
import java.util.Random;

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

public class SESocketMainP {
	/**
	 * Prefix for the per-node log files written by logPorNodo, read once from the logTramasFile
	 * property; if the lookup throws, the error is logged and the field stays null.
	 */
	private static String nomArchivoLogTramas;
	static {
		try {
			nomArchivoLogTramas= AcquiringCodesProperties.appProperties.getProperty("logTramasFile"); 
		} catch (Exception ex) {
			WGeneral.log("Error Inicializando la clase Conexion: " +ex.getMessage());
		}
	}
	

	/**
	 * Sends trama, tagged with transactionId, in the extended free text to the fixed receiving
	 * institution srouting. AUTHCODE is added only when the switch returns an authorization
	 * number, and TRAMARESPUESTA only when the reply carries extended free text data.
	 */
	public Hashtable seguridad( ESocketWeb esock, String acquiring, String transactionId, String trama) {
		Hashtable res= new Hashtable(5, 3f);
		try {
			if (! esock.isConnected()) {
				WGeneral.log("Falla en conexion !!!.");
				return null;
			}
			String srouting= "00000000018";
			BalanceInquiry esocketweb = esock.newBalanceInquiry();
			DateTime date_time = esocketweb.newDateTime();
			// The fec() array is used as [0] day, [1] month, [2] year, [3] hour, [4] minute, [5]
			// second; every method below relies on the same order.
			int fecha[]= WManipularFecha.fec();
			date_time.setYear   (String.valueOf(fecha[2]));
			date_time.setMonth  (String.valueOf(fecha[1]));
			date_time.setDay    (String.valueOf(fecha[0]));
			date_time.setHour   (String.valueOf(fecha[3]));
			date_time.setMinute (String.valueOf(fecha[4]));
			date_time.setSecond (String.valueOf(fecha[5]));
			Identification identification = esocketweb.newIdentification();
			Card card = identification.newCard();
			card.setCardNumber( "1111222233334444");
			card.setCardSequenceNumber("001");
			DateTime expiry_date = card.newExpiryDate();
			// Expiry is always December of the year after fec's year, e.g. year Y gives Y+1 and
			// month 12.
			expiry_date.setYear ( String.valueOf( fecha[2]+1));
			expiry_date.setMonth( "12");
			Financial financial = esocketweb.newFinancial();
			Amount transaction_fee = financial.newTransactionFee();
			transaction_fee.setAmount        ( "0");
			transaction_fee.setCurrency      ( "170");
			transaction_fee.setDebitCredit   ( "D");
			Account account = esocketweb.newAccount();
			account.setType ( "10");
			account.setId   ( "1234");
			Routing routing = esocketweb.newRouting();
			routing.setReceivingInstitution( srouting);
			routing.setAcquiringInstitution( acquiring);

			//  numero de secuencia
			Information information = esocketweb.newInformation();
			Random rnd= new Random();
			String numero= String.valueOf( tomarSecuencia());
			// Reference is "00", the hour padded to two digits, "41", then the sequence passed
			// through llenaCaracter with width 6 and '0'; hour 9 gives "0009" + "41" + filled
			// sequence, hour 14 gives "0014" + "41" + filled sequence.
			String referenceNumber= "00"+( ( fecha[3]<10)? "0"+String.valueOf( fecha[3]) : String.valueOf( fecha[3]))+"41"+ WManipularString.llenaCaracter( numero, 6, '0', 0);
			information.setRetrievalReferenceNumber(referenceNumber);
			// trama del mensaje
			ExtendedFreeText eft = new ExtendedFreeText();
			eft.setName( transactionId);
			eft.setData( trama);
			// Tab-separated log line: direction "Env", reference, transaction id, payload; only
			// this method appends the raw sequence number.
			WGeneral.logTramas( "Env\t"+referenceNumber+"\t"+transactionId+"\t"+trama+" numero "+numero);
			information.setExtendedFreeText( eft);
			// The reply is cast to BalanceInquiry; any other returned type throws
			// ClassCastException, which the catch below turns into a null result.
			BalanceInquiry bal_inq_res = (BalanceInquiry) esock.send( esocketweb);
			Response response = bal_inq_res.getResponse();
			String response_code = response.getResponseCode();
			// A reply without a response code is treated as no answer: null is returned and
			// nothing is logged for the received side.
			if( response_code==null) {
				return null;
			}
			String auth_number   = response.getAuthorizationNumber();
			res= new Hashtable(5, 3f);
			res.put( "RESPONSECODE", response_code);
			if( auth_number!=null) {
				res.put( "AUTHCODE", auth_number);
			}
			Information infres = bal_inq_res.getInformation();
			eft = infres.getExtendedFreeText();
			// The reply payload comes back in the extended free text; a missing block and missing
			// data are both logged as "Vacia la trama" and leave TRAMARESPUESTA out.
			String trares= (eft!=null)? eft.getData() : null;
			if( trares!=null) {
				 WGeneral.logTramas( "Rec\t"+referenceNumber+"\t"+transactionId+"\t"+response_code+"\t"+trares);
				res.put( "TRAMARESPUESTA", trares);
			} else {
				WGeneral.logTramas( "Rec\t"+referenceNumber+"\t"+transactionId+"\t"+response_code+"\t"+"Vacia la trama");
			}

			return res;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
	
	// Metodo principal de transaccion
	// Debe  recibir el adquirer id, el codigo de la transaccion y la trama propiamente dicha
	// el ruteo se saca segun los dos primeros digitos del codigo de transaccion
	public Hashtable transaccion( ESocketWeb esock, String acquiring, String transactionId, String trama) {
		Hashtable res= new Hashtable(5, 3f);
		// Routing suffix is chosen from the first two characters of transactionId and stays "000"
		// if none match; e.g. "0902" gives "09", so "024" and a receiving institution of
		// "00000000024". A transactionId shorter than two characters throws here, before the try,
		// so the exception reaches the caller.
		String posrout= "000";

		if( transactionId.substring( 0, 2).equals( "04")) {
		 	// For "04" the product is the three characters after the first '|': "087|C60|..."
		 	// gives "C60", so "021". With no '|', pospie is -1 and the first three characters are
		 	// taken; too short a trama throws outside the try.
		 	int pospie= trama.indexOf( "|");
			String producto= trama.substring( pospie+1, pospie+4);
			if (producto.equals( "C60") || producto.equals( "CAP")) {
				posrout= "021";
			} else {
				posrout= "015";
			}

		 } else if( transactionId.substring( 0, 2).equals( "05")) {
			 posrout= "019";
		 } else if( transactionId.substring( 0, 2).equals( "02")) {
			 posrout= "020";
		 } else if( transactionId.substring( 0, 2).equals( "76")) {
			 posrout= "014";
		 } else if( transactionId.substring( 0, 2).equals( "77")) {
			 posrout= "022";
		 } else if( transactionId.substring( 0, 2).equals( "78")) {
			 posrout= "022";
		 } else if( transactionId.substring( 0, 2).equals( "88")) {
			 posrout= "022";
		 } else if( transactionId.substring( 0, 2).equals( "55")) {
			 posrout= "040";
		 } else if( transactionId.substring( 0, 2).equals( "09")) {
			 posrout= "024";
		 } else if( transactionId.substring( 0, 2).equals( "32") || transactionId.substring( 0, 2).equals( "66")) {
			 posrout= "025";
		 } else if( transactionId.substring( 0, 2).equals( "06")) {
			 posrout= "040";
		 } else if( transactionId.substring( 0, 2).equals( "07")) {
			 posrout= "026";
		 } else if( transactionId.substring( 0, 2).equals( "03")) {
			 posrout= "016";
		 } else if( transactionId.substring( 0, 2).equals( "40")) {
			 posrout= "029";
		 }
		 // Starts as the payload so the exception log below still has a value if failure comes
		 // before the real reference is built.
		 String referenceNumber= trama;
		try {
		 	String scardNumber= "4254368437081017";
			String merchantId= "999999999999999";
			String terminalId= "99999999";
			String terminalType= "90";
			String terminalPanEntryMode= "01";
			String terminalPinEntryCapability= "0";
			// Eight zeros plus the three-digit suffix give the 11-character receiving institution.
			String srouting= "00000000"+posrout;
			// Unlike seguridad, this connection failure is reported on standard output rather than
			// through WGeneral.log.
			if (! esock.isConnected()) {
				System.out.println("Falla en conexion !!!.");
				return null;
			}
			BalanceInquiry esocketweb= esock.newBalanceInquiry();
			DateTime date_time= esocketweb.newDateTime();
			int fecha[]= WManipularFecha.fec();
			date_time.setYear(  String.valueOf( fecha[2]));
			date_time.setMonth( String.valueOf( fecha[1]));
			date_time.setDay(   String.valueOf( fecha[0]));
			date_time.setHour(  String.valueOf( fecha[3]));
			date_time.setMinute(String.valueOf( fecha[4]));
			date_time.setSecond(String.valueOf( fecha[5]));
			Identification identification= esocketweb.newIdentification();
			Card card= identification.newCard();
			card.setCardNumber( "1111222233334444");
			card.setCardSequenceNumber( "001");
			DateTime expiry_date= card.newExpiryDate();
			expiry_date.setYear ( String.valueOf( fecha[2]+1));
			expiry_date.setMonth( "12");
			
			Financial financial= esocketweb.newFinancial();
			Amount transaction_fee= financial.newTransactionFee();
			transaction_fee.setAmount( "0");
			transaction_fee.setCurrency( "170");
			transaction_fee.setDebitCredit( "D");
			
			Account account= esocketweb.newAccount();
			account.setType( "10");
			account.setId( "1234");
			
			Routing routing= esocketweb.newRouting();
			routing.setReceivingInstitution( srouting);
			routing.setAcquiringInstitution( acquiring);
			
			Information information= esocketweb.newInformation();
			Random rnd= new Random();
			String numero= String.valueOf( tomarSecuencia());
			referenceNumber= "00" + 
			( ( fecha[3]<10)? "0" + String.valueOf( fecha[3]) : String.valueOf( fecha[3]) ) +
			"41" + WManipularString.llenaCaracter( numero, 6, '0', 0);
			information.setRetrievalReferenceNumber( referenceNumber);
			ExtendedFreeText eft= new ExtendedFreeText();
			eft.setName( transactionId);
			eft.setData( trama);
			information.setExtendedFreeText( eft);
			WGeneral.logTramas( "Env\t"+referenceNumber+"\t"+transactionId+"\t"+trama);
			BalanceInquiry bal_inq_res= (BalanceInquiry) esock.send( esocketweb);
			Response response= bal_inq_res.getResponse();
			String response_code = response.getResponseCode();
			if( response_code==null) {
				return null;
			}
			String auth_number= response.getAuthorizationNumber();
			res= new Hashtable(5, 3f);
			res.put( "RESPONSECODE", response_code);

			// AUTHCODE is always present here; a fixed placeholder text stands in when the switch
			// sends no authorization number.
			if( auth_number!=null) {
				res.put( "AUTHCODE", auth_number);
			} else {
				res.put( "AUTHCODE", "CODIGO DE ERROR ENCAPSULADO TRAMA");
			}
			Information infres= bal_inq_res.getInformation();
			eft= infres.getExtendedFreeText();
			String trares= null;
		   	if(eft != null)
				trares= eft.getData();
			if( trares!=null) {
				WGeneral.logTramas( "Rec\t"+referenceNumber+"\t"+transactionId+"\t"+response_code+"\t"+trares);
				res.put( "TRAMARESPUESTA", trares);
			} else {
				WGeneral.logTramas( "Rec\t"+referenceNumber+"\t"+transactionId+"\t"+response_code+"\t"+"Vacia la trama");
			}
			return res;
		} catch (Exception e) {
			// Logs the reference, or the payload if the reference was not yet built, together with
			// the exception, then falls through to return null.
			WGeneral.logTramas("SESocketeMain\t"+referenceNumber+"\tSALIO POR EXCEPCION NO CONTROLADA\t"+e);
			e.printStackTrace();
		}
		return null;
	}
	
	
	/**
	 * Bill lookup with no transaction id: it always routes to "017", builds the card number from
	 * the session user's identification, and sends its data in the plain free text field instead
	 * of the extended one.
	 */
	public Hashtable transaccionPSP( ESocketWeb esock, String acquiring, String sesion, String numFactura, String codConvenio) {
		Hashtable res= new Hashtable(5, 3f);
		String posrout= "017";
		
		// Runs before the try; if dlog comes back null, the field access below throws a
		// NullPointerException inside the try, so the method returns null.
		DatosLogUsuario dlog= WGeneral.consultaDatosSesion( sesion);
		try {
			String scardNumber= "4254368437081017";
			String merchantId= "999999999999999";
			String terminalId= "99999999";
			String terminalType= "90";
			String terminalPanEntryMode= "01";
			String terminalPinEntryCapability= "0";
			String srouting= "00000000"+posrout;
			// "660014" plus the identification filled to 10 with '0' and cut by substring to
			// exactly its first 10 characters, giving a 16-character card number.
			String cardNumber= "660014" + WManipularString.llenaCaracter( dlog.identificacion, 10, '0', 0).substring( 0, 10);
			if (! esock.isConnected()) {
				WGeneral.log("Falla en conexion !!!.");
				return null;
			}
			BalanceInquiry esocketweb = esock.newBalanceInquiry();
			DateTime date_time = esocketweb.newDateTime();
			int fecha[]= WManipularFecha.fec();
			date_time.setYear   ( String.valueOf( fecha[2]));
			date_time.setMonth  ( String.valueOf( fecha[1]));
			date_time.setDay    ( String.valueOf( fecha[0]));
			date_time.setHour   ( String.valueOf( fecha[3]));
			date_time.setMinute ( String.valueOf( fecha[4]));
			date_time.setSecond ( String.valueOf( fecha[5]));
			Identification identification = esocketweb.newIdentification();
			Card card = identification.newCard();
			card.setCardNumber( cardNumber);
			card.setCardSequenceNumber( "001");
			DateTime expiry_date = card.newExpiryDate();
			expiry_date.setYear ( String.valueOf( fecha[2]+1));
			expiry_date.setMonth( "12");
			Financial financial = esocketweb.newFinancial();
			Amount transaction_fee = financial.newTransactionFee();
			transaction_fee.setAmount        ( "0");
			// This currency code differs from the one the other methods in this class use.
			transaction_fee.setCurrency      ( "840");
			transaction_fee.setDebitCredit   ( "D");

			Account account = esocketweb.newAccount();
			account.setType ( "10");
			account.setId   ( "1234");
			Routing routing = esocketweb.newRouting();
			routing.setReceivingInstitution( srouting);
			routing.setAcquiringInstitution( acquiring);
			
			Information information = esocketweb.newInformation();
			String numero= String.valueOf( tomarSecuencia());
			String referenceNumber= "00"+( ( fecha[3]<10)? "0"+String.valueOf( fecha[3]) : String.valueOf( fecha[3]))+"41"+ WManipularString.llenaCaracter( numero, 6, '0', 0);
			information.setRetrievalReferenceNumber(referenceNumber);
			
			// trama del mensaje
			information.setFreeText(    WManipularString.llenaCaracter( codConvenio, 9, '0', 0) + WManipularString.llenaCaracter( numFactura, 30, '0', 0)+"ISP");
			WGeneral.logTramas( "Env\t"+referenceNumber+"\tPSP\t"+WManipularString.llenaCaracter( codConvenio, 9, '0', 0) + "|" + WManipularString.llenaCaracter( numFactura, 30, '0', 0));
			BalanceInquiry bal_inq_res = ( BalanceInquiry) esock.send( esocketweb);
			Response response = bal_inq_res.getResponse();
			String response_code = response.getResponseCode();
			if( response_code==null) {
				return null;
			}
			String auth_number= response.getAuthorizationNumber();
			res= new Hashtable(5, 3f);
			res.put( "RESPONSECODE", response_code);
			if( auth_number!=null) {
				res.put( "AUTHCODE", auth_number);
			} else {
				res.put( "AUTHCODE", "NULO");
			}
			Information infres = bal_inq_res.getInformation();
			// The reply is read from the plain free text, matching where the request was placed.
			String trares= infres.getFreeText();

			if(trares!=null) {
				WGeneral.logTramas( "Rec\t"+referenceNumber+"\t"+response_code+"\t"+trares);
				res.put( "TRAMARESPUESTA", trares);
			} else {
				WGeneral.logTramas( "Rec\t"+referenceNumber+"\t"+response_code+"\tVacia la trama");
			}
			return res;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;

	}	
	
	/**
	 * Sends a FundsPurchase for monto, routed to "060", with a card number built from cliente.
	 * Besides the shared frame log, each sent and received line is also appended to the
	 * "NodoTransfer" file through logPorNodo.
	 */
	public Hashtable nodoTransferencias( ESocketWeb esock, String acquiring, String transactionId, String trama, String cliente, String monto) {
		Hashtable res= new Hashtable(5, 3f);
		String posrout= "060";
		
		// Normalized before the try to exactly 10 characters, so card numbers are always "660014"
		// plus 10 characters.
		cliente = WManipularString.llenaCaracter(cliente, 10, '0', 0).substring( 0, 10);
		
		try {
			String scardNumber= "4254368437081017";
			String merchantId= "999999999999999";
			String terminalId= "99999999";
			String terminalType= "90";
			String terminalPanEntryMode= "01";
			String terminalPinEntryCapability= "0";
			String srouting= "00000000"+posrout;
			String cardNumber= "660014" + cliente;
			if (! esock.isConnected()) {
				System.out.println("Falla en conexion !!!.");
				return null;
			}
			FundsPurchase fundspurchase= esock.newFundsPurchase();
			fundspurchase.setTransactionType( "00");
			DateTime date_time= fundspurchase.newDateTime();
			int fecha[]= WManipularFecha.fec();
			date_time.setYear(  String.valueOf( fecha[2]));
			date_time.setMonth( String.valueOf( fecha[1]));
			date_time.setDay(   String.valueOf( fecha[0]));
			date_time.setHour(  String.valueOf( fecha[3]));
			date_time.setMinute(String.valueOf( fecha[4]));
			date_time.setSecond(String.valueOf( fecha[5]));
			Identification identification = fundspurchase.newIdentification();
			Card card = identification.newCard();
			card.setCardNumber( cardNumber);
			card.setCardSequenceNumber( "001");
			
			DateTime expiry_date = card.newExpiryDate();
			expiry_date.setYear ( String.valueOf( fecha[2]+1));
			expiry_date.setMonth( "12");
			
			Financial financial = fundspurchase.newFinancial();
			Amount transaction_amount = financial.newTransactionAmount();
			// monto goes through unchanged as a debit in the fixed currency; its format is
			// whatever the caller passes.
			transaction_amount.setAmount( monto);
			transaction_amount.setCurrency( "170");
			transaction_amount.setDebitCredit( "D");

			Account account = fundspurchase.newAccount();
			account.setType( "10");
			account.setId( "1234");
			Routing routing = fundspurchase.newRouting();
			routing.setReceivingInstitution( srouting);
			routing.setAcquiringInstitution( acquiring);
			Information information = fundspurchase.newInformation();
			Random rnd= new Random();
			String numero= String.valueOf( tomarSecuencia());
			String referenceNumber= "00" + ( ( fecha[3]<10) ? "0" + String.valueOf( fecha[3]) : String.valueOf( fecha[3])) + 
			"41" + WManipularString.llenaCaracter( numero, 6, '0', 0);
			information.setRetrievalReferenceNumber( referenceNumber);
			// trama del mensaje
			ExtendedFreeText eft = new ExtendedFreeText();
			eft.setName( transactionId);
			eft.setData( trama);
			information.setExtendedFreeText( eft);
			WGeneral.logTramas( "Env\t"+referenceNumber+"\t"+transactionId+"\t"+trama);
			logPorNodo( "NodoTransfer", "Env\t"+referenceNumber+"\t"+transactionId+"\t"+trama);
			FundsPurchase fun_pur_res= (FundsPurchase) esock.send( fundspurchase);
			Response response = fun_pur_res.getResponse();
			String response_code = response.getResponseCode();
			if( response_code==null) {
				return null;
			}
			String auth_number= response.getAuthorizationNumber();
			Information infres = fun_pur_res.getInformation();
			ExtendedFreeText eftr= infres.getExtendedFreeText();
			String trares= null;
		   	if(eftr != null) {
				trares= eftr.getData();
			}
			infres.getRetrievalReferenceNumber();
			res = new Hashtable(5, 3f);
			res.put( "RESPONSECODE", response_code);
			if(auth_number != null) {
				// When the switch returns an authorization number, AUTHCODE holds this request's
				// own reference number rather than that number; otherwise it holds "NULO".
				res.put( "AUTHCODE", referenceNumber);
			} else {
				res.put( "AUTHCODE", "NULO");
			}
			if(trares != null) {
				WGeneral.logTramas( "Rec\t"+referenceNumber+"\t"+transactionId+"\t"+response_code+"\t"+trares);
				logPorNodo( "NodoTransfer", "Rec\t"+referenceNumber+"\t"+transactionId+"\t"+response_code+"\t"+trares);
				res.put( "TRAMARESPUESTA", trares);
			} else { 
				WGeneral.logTramas( "Rec\t"+referenceNumber+"\t"+transactionId+"\t"+response_code+"\t"+"Vacia la trama");		
				logPorNodo( "NodoTransfer", "Rec\t"+referenceNumber+"\t"+transactionId+"\t"+response_code+"\t"+"Vacia la trama");
			}
			return res;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Every method here draws reference sequences from SESocketMain's counter, so numbers do not
	 * repeat between this class and SESocketMain; the lock is this class's, held only around the
	 * delegation.
	 */
	private static synchronized long tomarSecuencia() {
		 return SESocketMain.tomarSecuencia(); 
	 }
	/**
	 * Appends a timestamped line to a file named prefix + fecDMY("_", false) + "_" + arc + ".txt",
	 * after masking passwords with WGeneral.reemplazaPassword(mensaje, 3). Failures are only
	 * logged and never thrown, and the file is closed in finally.
	 */
	private void logPorNodo( String arc, String mensaje) {
		String fechaH= WManipularFecha.fecDMY( "_", false);
		mensaje= WGeneral.reemplazaPassword( mensaje, 3);
		RandomAccessFile file = null;
		try {
			file = new RandomAccessFile( nomArchivoLogTramas + fechaH + "_" + arc + ".txt", "rw");
			// A RandomAccessFile opened with "rw" starts at position 0, so seeking to the end is
			// what makes this an append instead of an overwrite.
			file.seek( file.length());
			// writeBytes keeps only the low byte of each char, so non-ASCII characters are not
			// written intact.
			file.writeBytes( WManipularFecha.fecYMDHMSM() + "\t" + mensaje + "\n");
		} catch ( Exception e) {
			 WGeneral.log( "WGeneral-logTramas error "+e);
		} finally {
			try { if (file != null) file.close(); } catch ( Exception e) {}
		}
	}
}
