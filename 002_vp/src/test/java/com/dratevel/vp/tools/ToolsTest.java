/*
 * Tests Tools, the per-channel call API, against the services StandIn.start() provides: a call's
 * life from newCall to endCall, plain and CTI data with its counters, logging and log-server
 * queries, voice prompts, configuration lookups and Func.isRegistedPhone. Each test uses its own
 * channel, T1 to T8, so no test reads data another test left behind. The two shared settings a
 * test changes, the Connector row in TCONF and the LogServer port, are restored in finally blocks.
 */
package com.dratevel.vp.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.dratevel.vp.config.dmenu.IVRNode;
import com.dratevel.vp.config.dmenu.MenuNode;
import com.dratevel.vp.data.DataKey;
import com.dratevel.vp.entity.service.ConfEntityService;
import com.dratevel.vp.logserver.LogLevel;
import com.dratevel.vp.logserver.LogType;
import com.dratevel.vp.stub.StandIn;
import com.dratevel.vp.voice.VoiceType;
import com.dratevel.vp.voice.VoiceValue;

import java.io.File;
import java.net.ServerSocket;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.junit.BeforeClass;
import org.junit.Test;

public class ToolsTest {

	@BeforeClass
	public static void startStandIn() throws Exception {
		StandIn.start();
	}

	@Test
	public void newCallResetsTheChannelAndEndCallEndsIt() {
		// newCall must clear data left on the channel; a key that is not set then reads as the
		// empty string, not null.
		Tools.setData("T1", "LEFT_OVER", "1");
		assertTrue(Tools.newCall("T1", "C1"));
		assertEquals("", Tools.getData("T1", "LEFT_OVER"));
		assertEquals("IVR01", Tools.getData("T1", DataKey.CFG_SERVERNAME));
		Tools.setCTIData("T1", "ANI", "13800000000");
		assertEquals("13800000000", Tools.getCTIData("T1", "ANI"));
		// endCall succeeds only for a live call, so a second endCall returns false, and the CTI
		// data is gone afterwards.
		assertTrue(Tools.endCall("T1"));
		assertFalse(Tools.endCall("T1"));
		assertNull(Tools.getCTIData("T1", "ANI"));
	}

	@Test
	public void connectorVendorDratevelUsesCTI2() throws Exception {
		// With this Connector vendor, newCall is expected to place the call on CTI2.
		StandIn.sql("UPDATE TCONF SET AVALUE = 'Dratevel' WHERE ATYPEID = 'Connector'");
		try {
			assertTrue(Tools.newCall("T2", "C2"));
		} finally {
			StandIn.sql("UPDATE TCONF SET AVALUE = 'Acmetel' WHERE ATYPEID = 'Connector'");
		}
		// As the message says, false here shows the call went to CTI2 rather than CTI.
		assertFalse("the call is on CTI2, not CTI", Tools.endCall("T2"));
	}

	@Test
	public void commitKeepsTheAttachedDataOfALiveCallOnly() throws Exception {
		Tools.newCall("T3", "C3");
		Tools.setCTIData("T3", "AccNo", "5502162000000398");
		assertTrue(Tools.commitCTIData("T3"));
		// Reads the data back from the CTI service through RMIClient, so the remote copy is
		// checked and not only the channel's own.
		assertEquals("5502162000000398", RMIClient.getInstance().getCTIService("T3").getCTIData("T3").get("AccNo"));
		Tools.endCall("T3");
		assertFalse(Tools.commitCTIData("T3"));
	}

	@Test
	public void perCallDataReadsBackByTypeAndIsCounted() {
		Tools.newCall("T4", "C4");
		Tools.setData("T4", "S", "abc");
		// The casts choose the Integer and Object overloads of setData.
		Tools.setData("T4", "I", (Integer) 7);
		Tools.setData("T4", "O", (Object) Arrays.asList("a", "b"));
		assertEquals("abc", Tools.getData("T4", "S"));
		assertEquals(Integer.valueOf(7), Tools.getIntData("T4", "I"));
		assertEquals("7", Tools.getData("T4", "I"));
		assertEquals(Arrays.asList("a", "b"), Tools.getObjectData("T4", "O"));
		assertEquals(Integer.valueOf(0), Tools.getIntData("T4", "S"));

		// Counters for the channel: one newCall; three setData calls; five reads (getData twice,
		// getIntData twice, getObjectData once); and one failure, expected to come from reading
		// "abc" as an int.
		assertEquals(Integer.valueOf(1), Tools.getChannelStat("T4"));
		assertEquals(Integer.valueOf(3), Tools.getSetDataStat("T4"));
		assertEquals(Integer.valueOf(5), Tools.getGetDataStat("T4"));
		assertEquals(Integer.valueOf(1), Tools.getFailedStat("T4"));
	}

	@Test
	public void logStopsForAChannelAfterTwoLogServerFailures() throws Exception {
		Date begin = new Date(System.currentTimeMillis() - 1000);
		Tools.newCall("T5", "C5");
		Tools.Log("T5", LogLevel.APP, LogType.APP, "reached T5");
		assertEquals(1, Tools.findCall(begin, new Date(System.currentTimeMillis() + 1000), "reached T5", 0, 10).size());

		// Points the LogServer entry at a port that was free a moment ago and is closed again, so
		// the next two Log calls cannot reach the log server.
		RMIConfig logServer = RMIConfigManager.getInstance().getConfigByName("LogServer");
		int port = logServer.getPort();
		try (ServerSocket unused = new ServerSocket(0)) {
			logServer.setPort(unused.getLocalPort());
		}
		try {
			Tools.Log("T5", LogLevel.APP, LogType.APP, "lost 1");
			Tools.Log("T5", LogLevel.APP, LogType.APP, "lost 2");
		} finally {
			logServer.setPort(port);
		}
		assertEquals(Integer.valueOf(2), Tools.getIntData("T5", DataKey.APP_LOGSERVER_FAILED));
		// The port is back, yet this message is expected not to reach the log server: after two
		// failures the channel stops logging.
		Tools.Log("T5", LogLevel.APP, LogType.APP, "not sent T5");
		assertEquals(0, Tools.findCall(begin, new Date(System.currentTimeMillis() + 1000), "not sent T5", 0, 10).size());
	}

	@Test
	public void logServerQueriesComputeFromTheRecords() {
		Date begin = new Date(System.currentTimeMillis() - 1000);
		Tools.newCall("T6", "C6");
		Tools.Log("T6", LogLevel.ERROR, LogType.APP, "query one");
		Tools.Log("T6", LogLevel.APP, LogType.MENU, "query two");
		Date end = new Date(System.currentTimeMillis() + 1000);

		// Both messages contain "query" and belong to T6, so findCall gives one row for the
		// channel with count "2".
		List<Map<String, String>> calls = Tools.findCall(begin, end, "query", 0, 10);
		assertEquals(1, calls.size());
		assertEquals("T6", calls.get(0).get("channel"));
		assertEquals("2", calls.get(0).get("count"));
		assertEquals(2, Tools.viewCall(begin, "IVR01", "T6", 0, 10).size());
		// The fourth argument is an offset into the channel's records: starting from 1, the first
		// row returned is the second message logged.
		assertEquals("query two", Tools.viewCall(begin, "IVR01", "T6", 1, 10).get(0).get("message"));
		assertTrue(Tools.getActiveCalls().stream().anyMatch(c -> c.get("channel").equals("T6")));
		// The last of the ten per-minute entries should hold the two records just logged; the
		// totals here use at-least checks because other tests log into the same minutes and
		// server.
		List<Map<String, Object>> minutes = Tools.minStat();
		assertEquals(10, minutes.size());
		assertTrue((Integer) minutes.get(9).get("count") >= 2);
		assertTrue((Integer) Tools.realStat().get("activeCalls") >= 1);
		assertTrue((Integer) Tools.getReport(begin, end, "IVR01", "hour").get(0).get("records") >= 2);
		assertTrue((Integer) Tools.getCallStatistics().get("errors") >= 1);
	}

	@Test
	public void voicePromptsAreKeptUrlsBuiltAndValuesTested() throws Exception {
		Tools.newCall("T7", "C7");
		Tools.setVoiceValue("T7", Arrays.asList(new VoiceValue("welcome"), new VoiceValue(VoiceType.TTS, "您好")));
		assertEquals("welcome", Tools.getVoiceValue("T7").get(0).getValue());

		// Names and TTS text are escaped the way Func.encodeUrl does it, with the dot becoming %2E
		// and the colon %3A. They then get .wav or .tts, plus the channel as a query parameter; a
		// DIGIT value comes back as its digits, not as a URL.
		assertEquals("http://127.0.0.1:8080/voice/menu%2E1.wav?channel=T7", Tools.getVoiceUrl("T7", new VoiceValue("menu.1")));
		assertEquals("http://127.0.0.1:8080/voice/a%3Ab.tts?channel=T7", Tools.getVoiceUrl("T7", new VoiceValue(VoiceType.TTS, "a:b")));
		assertEquals("123", Tools.getVoiceUrl("T7", new VoiceValue(VoiceType.DIGIT, 123)));

		// Creates the prompt file that testVoiceValue should find, so "welcome" passes while
		// "missing", which has no file, fails.
		File wav = new File("/tmp/ivr/voice/welcome.wav");
		wav.getParentFile().mkdirs();
		wav.createNewFile();
		assertTrue(Tools.testVoiceValue("T7", new VoiceValue("welcome")));
		assertFalse(Tools.testVoiceValue("T7", new VoiceValue("missing")));
		assertFalse(Tools.testVoiceValue("T7", new VoiceValue(VoiceType.TTS, " ")));
		assertFalse(Tools.testVoiceValue("T7", new VoiceValue(VoiceType.NUMBER, "12x")));
		assertTrue(Tools.testVoiceValue("T7", new VoiceValue(VoiceType.CURRENCY, "12.50")));
	}

	@Test
	public void platformConfigComesFromTheConfigService() throws Exception {
		IVRNode node = Tools.getIVRNode("A00000");
		assertTrue(node instanceof MenuNode);
		assertEquals(1, node.getType());
		assertNull(Tools.getIVRNode("NONE"));
		assertEquals("http://127.0.0.1:8090/agw", Tools.getAGConfig().getUrl());
		assertEquals(5000, Tools.getAGConfig().getTimeout());
		ConfEntityService conf = Tools.getConfigEntityService("VP", ConfEntityService.class);
		assertEquals("UAT", conf.findByTypeIdAndKey("Normal", "ENVType").get(0).getValue());
		assertEquals("TTS", RMIClient.getInstance().getTTSService().getName());
	}

	@Test
	public void registedPhoneMatchesMobileOrHomePhone() {
		Tools.newCall("T8", "C8");
		Tools.setData("T8", DataKey.APP_USER_MOBILE_PHONE, "13912345678");
		Tools.setData("T8", DataKey.APP_USER_HOME_PHONENO, "62345678");
		// An ANI with a leading 0 before the mobile number still counts as the registered mobile.
		Tools.setData("T8", DataKey.APP_ANI, "013912345678");
		assertTrue(Func.isRegistedPhone("T8"));
		// Area code 021 followed by the home number matches the home phone; another local number
		// or an empty ANI does not.
		Tools.setData("T8", DataKey.APP_ANI, "02162345678");
		assertTrue(Func.isRegistedPhone("T8"));
		Tools.setData("T8", DataKey.APP_ANI, "02199999999");
		assertFalse(Func.isRegistedPhone("T8"));
		Tools.setData("T8", DataKey.APP_ANI, "");
		assertFalse(Func.isRegistedPhone("T8"));
	}
}
