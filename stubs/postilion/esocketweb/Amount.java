/* Stand-in for the payment switch client library postilion.esocketweb, which cannot be had here.
 * It does no work of the switch: ESocketWeb.send answers from the plain-text answers file only. */
package postilion.esocketweb;

public class Amount {
	public void setAmount(String amount) { }
	public void setCurrency(String currency) { }
	public void setDebitCredit(String debitCredit) { }
}
