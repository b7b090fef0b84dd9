/* Stand-in for the payment switch client library postilion.esocketweb, which cannot be had here.
 * It does no work of the switch: ESocketWeb.send answers from the plain-text answers file only. */
package postilion.esocketweb;

public class ExtendedFreeText {
	private String name;
	private String data;

	public void setName(String name) { this.name = name; }
	String getName() { return name; }
	public void setData(String data) { this.data = data; }
	public String getData() { return data; }
}
