/*
 * Runs the main methods of several classes against the servers that StandIn starts and checks what
 * each prints. The output helper swaps System.out for a UTF-8 buffer and runs the body. It
 * restores the original stream in finally, so a main that throws cannot leave later tests writing
 * into the buffer.
 */
package com.dratevel.vp.business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dratevel.vp.common.TestTCPSender;
import com.dratevel.vp.stub.StandIn;
import com.dratevel.vp.tools.Func;
import com.dratevel.vp.tools.RMIConfigManager;
import com.dratevel.vp.tools.TestRMIClient;
import com.dratevel.vp.tools.Tools;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Date;

import org.junit.BeforeClass;
import org.junit.Test;

public class MainsTest {

	@BeforeClass
	public static void startStandIn() throws Exception {
		StandIn.start();
	}

	/**
	 * A runnable that may throw checked exceptions, so the lambdas can call main directly.
	 */
	private interface Main {
		void run() throws Exception;
	}

	private static String output(Main main) throws Exception {
		PrintStream out = System.out;
		ByteArrayOutputStream captured = new ByteArrayOutputStream();
		System.setOut(new PrintStream(captured, true, "UTF-8"));
		try {
			main.run();
		} finally {
			System.setOut(out);
		}
		return captured.toString("UTF-8");
	}

	@Test
	public void firstCommitMainsRunAgainstTheStandIn() throws Exception {
		Date begin = new Date(System.currentTimeMillis() - 1000);
		assertTrue(output(() -> Tools.main(new String[0])).contains("123456197890123454"));
		assertTrue(output(() -> Func.main(new String[0])).contains("CTI Value=SITE:ANI:dnis"));
		// Business.main must print only TRUE or FALSE, possibly followed by whitespace.
		assertTrue(output(() -> Business.main(new String[0])).matches("(TRUE|FALSE)\\s*"));
		assertTrue(output(() -> RMIConfigManager.main(new String[0])).contains("Name=LogServer"));
		assertTrue(output(() -> TestTCPSender.main(new String[0])).contains("S;0;"));
		assertTrue(output(() -> Fax.main(new String[0])).contains("<ROW>3</ROW>"));
		// TestRMIClient reads this fixed path, where the README copies the sample config
		Path fixed = Paths.get("/usr/SAMPLEBANK_CREDITCARD.xml");
		// The file is copied only if absent and deleted afterwards only if this test copied it, so
		// an existing file is left alone.
		boolean copied = !Files.exists(fixed);
		if (copied)
			Files.copy(StandIn.CONFIG.toPath(), fixed);
		try {
			output(() -> TestRMIClient.main(new String[0]));
		} finally {
			if (copied)
				Files.delete(fixed);
		}
		// Exactly one call tagged CESHI must have been logged between the start time and one
		// second from now.
		assertEquals(1, Tools.findCall(begin, new Date(System.currentTimeMillis() + 1000), "CESHI", 0, 10).size());
	}

	@Test
	public void oneIVRCallRunsEndToEnd() throws Exception {
		// The queries below find this call by an id ending in the second argument and by the third
		// argument as caller number.
		String out = output(() -> TestIVRCall.main(new String[] { StandIn.CONFIG.getPath(), "22", "02162345678", "021-88881234",
				"AccNo=5502162000000398", "AccCheckFlag=1", "Language=1", "fax=02177778888", "month=3909" }));
		for (String step : new String[] { "newCall=true", "Name=张三", "BusinessType=VIP", "UserType=AE", "FunctionType=Normal",
				"ActionType=Agent", "commitCTIData=true", "doFax=true", "endCall=true" })
			assertTrue(step, out.contains(step));
		assertEquals("1", StandIn.value("SELECT COUNT(*) FROM TLOGIVRCALL WHERE ACALLID LIKE '%22' AND AANI = '02162345678'"));
		assertEquals("1", StandIn.value("SELECT COUNT(*) FROM TLOGFAXQUEUE WHERE AFAXTEL = '02177778888'"));
	}
}
