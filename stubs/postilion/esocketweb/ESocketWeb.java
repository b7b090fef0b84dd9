/* Stand-in for the payment switch client library postilion.esocketweb, which cannot be had here.
 * It does no work of the switch: send answers from the plain-text answers file only.
 *
 * The cfg file given to initialize is a properties file whose key "answers" names the answers
 * file. Each line of that file is one answer, four parts split by tabs: the opcode (the request's
 * extended-free-text name, or PSP for a request carried in the free text), a text the request
 * trama must contain (may be empty), the response code and the reply trama. The first line that
 * fits answers; when none fits the reply has no response code. */
package postilion.esocketweb;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Properties;

public class ESocketWeb {
	public static final String PSP = "PSP";

	private File answers;
	private boolean connected;

	public void initialize(String cfg) throws IOException {
		Properties properties = new Properties();
		try (FileInputStream in = new FileInputStream(cfg)) {
			properties.load(in);
		}
		answers = new File(properties.getProperty("answers"));
	}

	public void connect() {
		connected = answers != null && answers.canRead();
	}

	public boolean isConnected() {
		return connected;
	}

	public BalanceInquiry newBalanceInquiry() {
		return new BalanceInquiry();
	}

	public FundsPurchase newFundsPurchase() {
		return new FundsPurchase();
	}

	public Message send(Message msg) throws IOException {
		Information information = msg.getInformation();
		ExtendedFreeText eft = information.getExtendedFreeText();
		String opcode = eft != null ? eft.getName() : PSP;
		String trama = eft != null ? eft.getData() : information.getFreeText();
		for (String line : Files.readAllLines(answers.toPath(), StandardCharsets.UTF_8)) {
			String[] part = line.split("\t", 4);
			if (part.length == 4 && part[0].equals(opcode) && trama.contains(part[1])) {
				Response response = msg.getResponse();
				response.responseCode = part[2];
				if (part[2].equals("00")) {
					response.authorizationNumber = information.getRetrievalReferenceNumber();
				}
				if (eft != null) {
					eft.setData(part[3]);
				} else {
					information.setFreeText(part[3]);
				}
				break;
			}
		}
		return msg;
	}
}
