/*
 * Runs Fax.doFax against the servers that StandIn starts and checks its side effects: the uploaded
 * XML statement, the fax-queue row and the call log. One test points the configured fax port at a
 * local socket that answers with a refusal. It restores the port in finally, so later tests see
 * the usual one.
 */
package com.dratevel.vp.business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.dratevel.vp.ag.AGFailedException;
import com.dratevel.vp.data.DataKey;
import com.dratevel.vp.stub.StandIn;
import com.dratevel.vp.tools.Tools;

import java.io.File;
import java.io.InputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.util.Date;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.BeforeClass;
import org.junit.Test;
import org.w3c.dom.Document;

public class FaxTest {

	private static final String CARD = "5502162000000398";

	@BeforeClass
	public static void startStandIn() throws Exception {
		StandIn.start();
	}

	@Test
	public void doFaxUploadsTheStatementUnderFaxDocPathAndLogsIt() throws Exception {
		String c = "F1";
		// Taken one second back, so viewCall below covers the log entries written during this
		// test.
		Date begin = new Date(System.currentTimeMillis() - 1000);
		Tools.newCall(c, c);
		// The name carries XML special characters, which the parser must read back unchanged.
		Tools.setData(c, DataKey.APP_USER_NAME, "张三 & <Co>");
		assertTrue(Fax.doFax(c, CARD, "3909", "02188881111", "STATEMENT"));

		String name = StandIn.value("SELECT AFAXFILENAME FROM TLOGFAXQUEUE WHERE AFAXTEL = '02188881111'");
		File uploaded = new File("/tmp/ivr/faxdoc/fax", name);
		String xml = new String(Files.readAllBytes(uploaded.toPath()), "GBK");
		// The card number appears masked, keeping only its first and last four digits.
		assertTrue(xml.contains("<CardNo>5502********0398</CardNo>"));
		assertTrue(xml.contains("<ROW>3</ROW>"));
		assertTrue(xml.contains("|35.00|ONLINE STORE|0398|20390824|USD|"));
		Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(uploaded);
		assertEquals("张三 & <Co>", doc.getElementsByTagName("CustName").item(0).getTextContent());

		List<Map<String, Object>> logged = Tools.viewCall(begin, "IVR01", c, 0, 100);
		assertTrue(logged.stream().anyMatch(r -> r.get("message").toString().contains("CardNo=5502********0398")));
		// The full card number must appear in no log message of this call.
		assertFalse(logged.stream().anyMatch(r -> r.get("message").toString().contains(CARD)));
	}

	@Test
	public void noStatementIsAFailureWithItsOwnCode() throws Exception {
		try {
			// This card has no statement, and the failure carries code 999999.
			Fax.doFax("F2", "4367000000000001", "3909", "02188882222", "STATEMENT");
			fail("no statement must fail");
		} catch (AGFailedException e) {
			assertEquals("999999", e.getCode());
		}
	}

	@Test
	public void refusedFaxIsNotLogged() throws Exception {
		final ServerSocket refusing = new ServerSocket(0);
		Thread thread = new Thread(() -> {
			try (ServerSocket s = refusing; Socket socket = s.accept()) {
				InputStream in = socket.getInputStream();
				// Reads until seven semicolons have arrived, then answers S;0;, which this test
				// expects doFax to report as false.
				for (int semicolons = 0; semicolons < 7 && in.read() != -1;)
					semicolons++;
				socket.getOutputStream().write("S;0;".getBytes("UTF-8"));
			} catch (Exception e) {
				e.printStackTrace();
			}
		});
		thread.setDaemon(true);
		thread.start();
		StandIn.sql("UPDATE TCONF SET AVALUE = '" + refusing.getLocalPort() + "' WHERE AKEY = 'FaxPort'");
		try {
			assertFalse(Fax.doFax("F3", CARD, "3909", "02188883333", "STATEMENT"));
		} finally {
			StandIn.sql("UPDATE TCONF SET AVALUE = '9305' WHERE AKEY = 'FaxPort'");
		}
		// A refused fax must leave no queue row for its number.
		assertEquals("0", StandIn.value("SELECT COUNT(*) FROM TLOGFAXQUEUE WHERE AFAXTEL = '02188883333'"));
	}
}
