/* Stand-in for the payment switch client library postilion.esocketweb, which cannot be had here.
 * It does no work of the switch: ESocketWeb.send answers from the plain-text answers file only. */
package postilion.esocketweb;

public class Information {
	private String retrievalReferenceNumber;
	private ExtendedFreeText extendedFreeText;
	private String freeText;

	public void setRetrievalReferenceNumber(String number) { retrievalReferenceNumber = number; }
	public String getRetrievalReferenceNumber() { return retrievalReferenceNumber; }
	public void setExtendedFreeText(ExtendedFreeText eft) { extendedFreeText = eft; }
	public ExtendedFreeText getExtendedFreeText() { return extendedFreeText; }
	public void setFreeText(String freeText) { this.freeText = freeText; }
	public String getFreeText() { return freeText; }
}
