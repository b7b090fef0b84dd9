/* Stand-in for the payment switch client library postilion.esocketweb, which cannot be had here.
 * It does no work of the switch: ESocketWeb.send answers from the plain-text answers file only. */
package postilion.esocketweb;

public class DateTime {
	public void setYear(String year) { }
	public void setMonth(String month) { }
	public void setDay(String day) { }
	public void setHour(String hour) { }
	public void setMinute(String minute) { }
	public void setSecond(String second) { }
}
