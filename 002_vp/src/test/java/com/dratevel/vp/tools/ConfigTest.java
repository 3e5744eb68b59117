/*
 * Checks Config lookups, routing, settings, calendar and logging against the database that StandIn
 * loads; lookups are expected to return null or an empty list on a miss. The calendar test inserts
 * rows for today and renames the work-time row. Its finally block removes those rows and reinserts
 * row 1005, so other tests find the data as before. The logging test writes under one call id and
 * counts rows by it.
 */
package com.dratevel.vp.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.dratevel.vp.business.Business;
import com.dratevel.vp.config.FaxConfig;
import com.dratevel.vp.config.FaxDocConfig;
import com.dratevel.vp.data.DataKey;
import com.dratevel.vp.stub.StandIn;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.junit.BeforeClass;
import org.junit.Test;

public class ConfigTest {

	private static final String CARD = "5502162000000398";

	@BeforeClass
	public static void startStandIn() throws Exception {
		StandIn.start();
	}

	@Test
	public void referenceLookUpsFindAMatchAndMissOne() {
		String c = "C9";
		assertEquals("Platinum", Config.getCardBin(c, CARD).getCardType());
		assertEquals("Gold", Config.getCardBin(c, "5502990000000000").getCardType());
		// A number with no matching card BIN row gives null.
		assertNull(Config.getCardBin(c, "9999000000000000"));
		assertEquals("金卡", Config.getCardBinByType(c, "Gold").getName());
		assertNull(Config.getCardBinByType(c, "None"));
		assertTrue(Config.isBlackUserByCardNo(c, "6222000011112222"));
		assertFalse(Config.isBlackUserByCardNo(c, CARD));
		assertTrue(Config.isBlackUserByPhoneNo(c, "13800000000"));
		assertFalse(Config.isBlackUserByPhoneNo(c, "13900000000"));
		// Personal menus are per card: two entries for CARD, none for the blacklisted card.
		assertEquals(2, Config.getPersonalMenu(c, CARD).size());
		assertEquals(0, Config.getPersonalMenu(c, "6222000011112222").size());
		assertEquals("旅行箱", Config.getGift(c, "G001").getName());
		assertNull(Config.getGift(c, "G999"));
		assertEquals("当期无账单", Config.getTradeErrorCode(c, "000143").getBankDescription());
		assertNull(Config.getTradeErrorCode(c, "123456"));
		assertEquals(1, Config.getApplication(c, "310101198001011234").size());
		assertEquals(0, Config.getApplication(c, "310101199002021234").size());
		assertEquals(1, Config.getActiveVoice(c).size());
		assertEquals("20", Config.getSkill(c, "14").getGroupId());
		assertNull(Config.getSkill(c, "99"));
		// These phone lookups are given numbers without a leading zero.
		assertEquals("李四", Config.getConsumerByOfficePhone(c, "2155556666").getCustName());
		assertEquals(CARD, Config.getConsumerByHomePhone(c, "2162345678").getCardNo());
		assertEquals("H", Config.getConsumerByTelephone(c, "13912345678").getPhoneType());
		assertNull(Config.getConsumerByTelephone(c, "13000000000"));
		assertEquals("VIP", Config.getSpecialPhoneNo(c, "13811112222").getCustomerType());
		assertNull(Config.getSpecialPhoneNo(c, "13811113333"));
		// The area-code lookup finds 0755 but not 021, which BusinessTest relies on for its 021
		// callers.
		assertEquals("SpecialArea", Config.getSpecialPhoneNoByAreaCode(c, "0755").getCustomerType());
		assertNull(Config.getSpecialPhoneNoByAreaCode(c, "021"));
		assertEquals("客户要求转人工", Config.getToAgentReason(c, "01"));
		assertNull(Config.getToAgentReason(c, "99"));
	}

	@Test
	public void routingAndSettingsFallBackToTheDefaults() {
		String c = "C10";
		Tools.newCall(c, c);
		Tools.setData(c, DataKey.APP_TRANSFER_TYPE, "Agent");
		assertEquals("8001", Config.getRoutePoint(c));
		Tools.setData(c, DataKey.APP_TRANSFER_TYPE, "Road");
		assertEquals("8002", Config.getRoutePoint(c));
		Tools.setData(c, DataKey.APP_TRANSFER_TYPE, "Cancellation");
		assertEquals("8000", Config.getRoutePoint(c));
		// Clearing CFG_SITE leaves no site-specific match, so getRoutePoint falls back to
		// getDefaultRoutePoint.
		Tools.setData(c, DataKey.CFG_SITE, "");
		assertEquals(Config.getDefaultRoutePoint(), Config.getRoutePoint(c));

		// Node mapping depends on the call language: M10000 maps under language 2 but not under 3,
		// and an unknown node maps to null.
		Tools.setData(c, DataKey.APP_LANGUAGE, "2");
		assertEquals("201", Config.getIVRNodeMapping(c, "M10000"));
		Tools.setData(c, DataKey.APP_LANGUAGE, "3");
		assertNull(Config.getIVRNodeMapping(c, "M10000"));
		assertNull(Config.getIVRNodeMapping(c, "X00000"));

		// FaxTest changes the fax port for one test and sets it back to 9305, the value expected
		// here.
		FaxConfig fax = Config.getFaxConfig(c);
		assertEquals(9305, fax.getPort());
		assertEquals(10, fax.getTimeout());
		FaxDocConfig faxDoc = Config.getFaxDocConfig(c);
		assertEquals(2121, faxDoc.getPort());
		assertEquals("fax", faxDoc.getUserName());
		assertEquals("fax", faxDoc.getPath());
		assertEquals("/tmp/ivr/fax", Config.getFaxPath(c));
		assertEquals("/tmp/ivr/voice", Config.getVoicePath(c));
		assertEquals("Acmetel", Config.getConnectorVendor(c));
		assertEquals("UAT", Config.getENVType(c));
		assertEquals("WebService", Config.getTTSInterface(c));
		assertEquals("http://127.0.0.1:8080/tts", Config.getTTSWebServiceURL(c));
		assertEquals("http://127.0.0.1:8091/agw", Config.getAGConfig(c).getUrl());
		assertEquals(3000, Config.getAGConfig(c).getTimeout());
	}

	@Test
	public void calendarFollowsHolidaysForcedWorkdaysAndWorkTime() throws Exception {
		String c = "C11";
		// today in yyyyMMdd form keys the workday rows inserted below, and hour predicts the
		// result of the 0900-1800 work-time check.
		String today = new SimpleDateFormat("yyyyMMdd").format(new Date());
		int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
		try {
			assertFalse(Config.isHoliday(c));
			assertNull(Config.getHoliday(c));
			// A holiday row for the current date makes today a holiday and closes both work-time
			// checks.
			StandIn.sql("INSERT INTO THOLIDAY VALUES (CURRENT_DATE, '测试假日')");
			assertTrue(Config.isHoliday(c));
			assertEquals("测试假日", Config.getHoliday(c).getName());
			assertFalse(Business.isJapaneseWorkTime(c));
			assertFalse(Business.isCancellationWorkTime(c));

			assertFalse(Config.isJapaneseWorkday(c));
			// Rows of types 5015 and 5020 keyed by today's date make today a Japanese and a
			// Cancellation workday despite the holiday.
			StandIn.sql("INSERT INTO TCODEBASE VALUES ('5015', '" + today + "', 'T'), ('5020', '" + today + "', 'T')");
			assertTrue(Config.isJapaneseWorkday(c));
			assertTrue(Config.isCancellationWorkday(c));
			// Japanese work time then depends only on whether the hour falls within 0900-1800.
			assertEquals(hour >= 9 && hour < 18, Business.isJapaneseWorkTime(c));

			// Widening the 0900-1800 row to the whole day makes any hour work time; deleting it
			// leaves no work-time row, so the check fails.
			StandIn.sql("UPDATE TCODEBASE SET ACODE = '0000-2359' WHERE ACODE = '0900-1800'");
			assertTrue(Config.isWorkTime(c));
			assertTrue(Business.isCancellationWorkTime(c));
			StandIn.sql("DELETE FROM TCODEBASE WHERE ACODE = '0000-2359'");
			assertFalse(Config.isWorkTime(c));
			assertFalse(Business.isCancellationWorkTime(c));
		} finally {
			// Cleanup removes today's rows and both forms of the work-time row, then restores the
			// 1005 row with its usual range.
			StandIn.sql("DELETE FROM THOLIDAY WHERE ANAME = '测试假日'");
			StandIn.sql("DELETE FROM TCODEBASE WHERE ACODE IN ('" + today + "', '0000-2359', '0900-1800')");
			StandIn.sql("INSERT INTO TCODEBASE VALUES ('1005', '0900-1800', '工作时间')");
		}
	}

	@Test
	public void callRecordsAreSavedAndFaxNumbersLimited() throws Exception {
		String c = "C12";
		Tools.newCall(c, c);
		// Every log row below carries APP_CALLID, so each table is counted by CALL-C12.
		Tools.setData(c, DataKey.APP_CARD_NO, CARD);
		Tools.setData(c, DataKey.APP_CALLID, "CALL-C12");
		Tools.setData(c, DataKey.APP_STARTTIME, "20261210101010");
		Tools.setData(c, DataKey.APP_LANGUAGE, 1);

		Config.saveSatisfaction(c, "1");
		Config.saveVoiceMail(c, "1", "13900000000");
		// The IVR call log key is APP_STARTTIME followed by the call id passed in.
		assertEquals("20261210101010C12", Config.saveIVRCallLog(c));
		Config.saveIVROperateLog(c, 1, "20261210101010C12", "A00000", "0", "");
		// The trade, card-activation and password logs return the sequence number they were given.
		assertEquals("TR-C12", Config.saveTradeLog(c, "TR-C12", "3004", "000000", "OK"));
		assertEquals("CA-C12", Config.saveCardActiveLog(c, "CA-C12", CARD, "000143"));
		assertEquals("PM-C12", Config.savePasswordModifyLog(c, "PM-C12", "4006", "000000"));
		Config.saveTransferLog(c, "2");
		for (String table : new String[] { "TLOGTIVRQUEST", "TLOGIVRVOICEBOX", "TLOGIVRCALL", "TLOGIVROPERATE", "TLOGCONTACT", "TLOGTRANSFER" })
			assertEquals(table, "1", StandIn.value("SELECT COUNT(*) FROM " + table + " WHERE ACALLID = 'CALL-C12'"));
		// Six-digit return codes are stored as their last four digits, so 000143 becomes 0143.
		assertEquals("0143", StandIn.value("SELECT ARETCODE FROM TLOGCARDACTIVE WHERE ASEQNO = 'CA-C12'"));
		assertEquals("0000", StandIn.value("SELECT ARETCODE FROM TLOGPASSWORDMODIFY WHERE ASEQNO = 'PM-C12' AND AFLAG = '1'"));

		// A fresh number passes checkFaxNo; after three queued faxes it is refused, while another
		// number still passes.
		assertTrue(Config.checkFaxNo(c, "66660001"));
		for (int i = 0; i < 3; i++)
			Config.saveFaxLog(c, "66660001", "C12.fax");
		assertEquals("3", StandIn.value("SELECT COUNT(*) FROM TLOGFAXQUEUE WHERE AFAXTEL = '66660001' AND ACALLID = 'CALL-C12'"));
		assertFalse(Config.checkFaxNo(c, "66660001"));
		assertTrue(Config.checkFaxNo(c, "66660002"));
	}
}
