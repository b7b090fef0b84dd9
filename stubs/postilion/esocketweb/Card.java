/* Stand-in for the payment switch client library postilion.esocketweb, which cannot be had here.
 * It does no work of the switch: ESocketWeb.send answers from the plain-text answers file only. */
package postilion.esocketweb;

public class Card {
	public void setCardNumber(String cardNumber) { }
	public void setCardSequenceNumber(String cardSequenceNumber) { }
	public DateTime newExpiryDate() { return new DateTime(); }
}
