/* Stand-in for the payment switch client library postilion.esocketweb, which cannot be had here.
 * It does no work of the switch: ESocketWeb.send answers from the plain-text answers file only. */
package postilion.esocketweb;

/** What BalanceInquiry and FundsPurchase share: the request's parts and the reply's response. */
public abstract class Message {
	private Information information;
	private final Response response = new Response();

	public DateTime newDateTime() { return new DateTime(); }
	public Identification newIdentification() { return new Identification(); }
	public Financial newFinancial() { return new Financial(); }
	public Account newAccount() { return new Account(); }
	public Routing newRouting() { return new Routing(); }
	public Information newInformation() { information = new Information(); return information; }
	public Information getInformation() { return information; }
	public Response getResponse() { return response; }
}
