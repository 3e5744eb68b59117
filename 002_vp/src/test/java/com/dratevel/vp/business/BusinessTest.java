/*
 * Drives the call classification, rule lookup and CTI hand-over of Business against the data that
 * StandIn loads. Each test opens its own call id with Tools.newCall and sets CTI and DataKey
 * values on it before each call. Later assertions in a test therefore see everything that earlier
 * lines left on the same call. The userType and action helpers set the inputs one classification
 * reads and return its result.
 */
package com.dratevel.vp.business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.dratevel.vp.ag.AGFailedException;
import com.dratevel.vp.config.entity.view.CallRuleView;
import com.dratevel.vp.data.DataKey;
import com.dratevel.vp.stub.StandIn;
import com.dratevel.vp.tools.Tools;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.BeforeClass;
import org.junit.Test;

public class BusinessTest {

	private static final String CARD = "5502162000000398";

	@BeforeClass
	public static void startStandIn() throws Exception {
		StandIn.start();
	}

	@Test
	public void businessTypeComesFromCTIDataThenDNISThenPhoneType() {
		// An explicit BusinessType CTI value wins; setting it to an empty string lets the DNIS
		// decide.
		String c = "B1";
		Tools.newCall(c, c);
		Tools.setCTIData(c, "BusinessType", "Point");
		assertEquals("Point", Business.getBusinessType(c));
		Tools.setCTIData(c, "BusinessType", "");
		Tools.setData(c, DataKey.APP_DNIS, "02166661234");
		assertEquals("Platinum", Business.getBusinessType(c));
		Tools.setData(c, DataKey.APP_DNIS, "88885678");
		assertEquals("VIP", Business.getBusinessType(c));
		// This DNIS matches no business type, so PhoneType 7 picks the skill type; once that is
		// cleared too, the call is Normal.
		Tools.setData(c, DataKey.APP_DNIS, "12345678");
		Tools.setCTIData(c, "PhoneType", "7");
		assertEquals("Skill_ShouQuan", Business.getBusinessType(c));
		Tools.setCTIData(c, "PhoneType", "");
		assertEquals("Normal", Business.getBusinessType(c));
	}

	private static String userType(String c, String ani, String areaCode) {
		Tools.setData(c, DataKey.APP_ANI, ani);
		Tools.setData(c, DataKey.APP_ANI_AREACODE, areaCode);
		return Business.getUserType(c);
	}

	@Test
	public void userTypeFromSpecialNumbersThenConsumersElseNormal() {
		String c = "B2";
		Tools.newCall(c, c);
		// The special-number match takes precedence, by number here and by area code 0755 on the
		// next line.
		assertEquals("VIP", userType(c, "013811112222", "100"));
		assertEquals("SpecialArea", userType(c, "075512345678", "0755"));
		// A consumer match also stores the line type and user name on the call, which the next two
		// asserts read.
		assertEquals("AE", userType(c, "13912345678", "100"));
		assertEquals("AE", Tools.getData(c, DataKey.APP_LINE_TYPE));
		assertEquals("张三", Tools.getData(c, DataKey.APP_USER_NAME));
		assertEquals("NFC", userType(c, "02155557777", "021"));
		assertEquals("O", Tools.getData(c, DataKey.APP_LINE_TYPE));
		assertEquals("AE", userType(c, "02187654321", "021"));
		assertEquals("Normal", userType(c, "02100000000", "021"));
	}

	@Test
	public void functionTypeFromTransferTreeNodeOrCommand() throws Exception {
		String c = "B3";
		Tools.newCall(c, c);
		// CallType 1 routes by TreeNode; with language 1, node 301 maps to M20000 and a type 2
		// transfer row is logged whose sequence number ends in the call id.
		Tools.setCTIData(c, "CallType", "1");
		Tools.setCTIData(c, "TreeNode", "301");
		Tools.setData(c, DataKey.APP_LANGUAGE, "1");
		assertEquals("TransferIVR", Business.getFunctionType(c));
		assertEquals("M20000", Tools.getData(c, DataKey.APP_INIT_NODEID));
		assertEquals("301", StandIn.value("SELECT ANODEID FROM TLOGTRANSFER WHERE ASEQNO LIKE '%B3' AND ATRANSFERTYPE = '2'"));
		// With language 3 the node maps to M20001 and the call's language is rewritten to 2.
		Tools.setData(c, DataKey.APP_LANGUAGE, "3");
		assertEquals("TransferIVR", Business.getFunctionType(c));
		assertEquals("M20001", Tools.getData(c, DataKey.APP_INIT_NODEID));
		assertEquals("2", Tools.getData(c, DataKey.APP_LANGUAGE));
		Tools.setCTIData(c, "TreeNode", "905");
		assertEquals("Satisfaction", Business.getFunctionType(c));
		Tools.setCTIData(c, "TreeNode", "901");
		assertEquals("ConferenceIVR", Business.getFunctionType(c));

		// CallType 0 switches to the Command value; G_CHOICE 2010 turns plain voicemail into the
		// RTT variant, and an empty command gives Normal even with G_CHOICE still set.
		Tools.setCTIData(c, "CallType", "0");
		Tools.setCTIData(c, "Command", "Voicemail");
		assertEquals("VoiceMail", Business.getFunctionType(c));
		Tools.setCTIData(c, "G_CHOICE", "2010");
		assertEquals("VoiceMailRTT", Business.getFunctionType(c));
		Tools.setCTIData(c, "Command", "VoicemailRTT");
		assertEquals("VoiceMailRTT", Business.getFunctionType(c));
		Tools.setCTIData(c, "Command", "");
		assertEquals("Normal", Business.getFunctionType(c));
	}

	private static CallRuleView action(String c, String business, String function, String customer) {
		Tools.setData(c, DataKey.APP_BUSINESS_TYPE, business);
		Tools.setData(c, DataKey.APP_PHONE_TYPE, function);
		Tools.setData(c, DataKey.APP_USER_TYPE, customer);
		return Business.judgeAction(c);
	}

	@Test
	public void judgeActionTakesTheFirstMatchingRuleElseTheDefault() {
		String c = "B4";
		Tools.newCall(c, c);
		CallRuleView vip = action(c, "VIP", "Normal", "Normal");
		assertEquals("Agent", vip.getActionType());
		assertEquals("1", vip.getSkillNo());
		assertEquals("01", vip.getReasonCode());
		assertEquals("A00000", vip.getMenuNodeId());
		// With no initial node stored, the TransferIVR rule gives M30000; once APP_INIT_NODEID is
		// set, that node is used instead.
		assertEquals("M30000", action(c, "Normal", "TransferIVR", "AE").getMenuNodeId());
		Tools.setData(c, DataKey.APP_INIT_NODEID, "M20000");
		assertEquals("M20000", action(c, "Normal", "TransferIVR", "AE").getMenuNodeId());
		assertEquals("V00000", action(c, "Platinum", "VoiceMail", "Normal").getMenuNodeId());
		assertEquals("A00000", action(c, "Normal", "Normal", "AE").getMenuNodeId());

		// An empty function type matches no rule, so a default Menu rule at A00000 comes back
		// carrying the call's business type and Normal as function type.
		CallRuleView none = action(c, "Platinum", "", "Normal");
		assertEquals("Menu", none.getActionType());
		assertEquals("A00000", none.getMenuNodeId());
		assertEquals("Platinum", none.getBusinessType());
		assertEquals("Normal", none.getFunctionType());
	}

	@Test
	public void callHandOverCarriesCallerAndCardBothWays() {
		String c = "B5";
		Tools.newCall(c, c);
		Tools.setCTIData(c, "ANI", "02162345678");
		Tools.setCTIData(c, "Language", "1");
		Tools.setCTIData(c, "TransAgentId", "A100");
		Tools.setCTIData(c, "AccCheckFlag", "2");
		Tools.setCTIData(c, "AccNo", CARD);
		// CSRToIVR copies CTI values into DataKey entries, turning Language 1 into 2; AccCheckFlag
		// 2 marks the call as ID-card checked and loads the card's customer data.
		Business.CSRToIVR(c);
		assertEquals("02162345678", Tools.getData(c, DataKey.APP_ANI));
		assertEquals("2", Tools.getData(c, DataKey.APP_LANGUAGE));
		assertEquals("A100", Tools.getData(c, DataKey.APP_AGENT_NO));
		assertEquals("1", Tools.getData(c, "APP_CHECKEDBYIDCARD"));
		assertEquals("Platinum", Tools.getData(c, DataKey.APP_CARD_TYPE));
		assertEquals("310101198001011234", Tools.getData(c, DataKey.APP_IDCARD_NO));
		assertEquals("1", Tools.getData(c, DataKey.APP_CARD_MASTER));
		assertEquals("示例公司", Tools.getData(c, DataKey.APP_USER_COMPANY));
		assertEquals("MasterCard", Tools.getData(c, DataKey.APP_CARD_BRAND));

		Tools.setData(c, DataKey.APP_BUSINESS_TYPE, "VIP");
		Tools.setData(c, DataKey.APP_USER_TYPE, "SpecialArea");
		Tools.setData(c, DataKey.APP_PHONE_TYPE, "Normal");
		// IVRToCSR writes the other way: language 2 goes back to 1, this VIP call gets VipFlag 2,
		// and customer fields such as company and sex are sent along.
		Business.IVRToCSR(c);
		assertEquals("1", Tools.getCTIData(c, "Language"));
		assertEquals("2", Tools.getCTIData(c, "VipFlag"));
		assertEquals("2", Tools.getCTIData(c, "AccCheckFlag"));
		assertEquals("2010", Tools.getCTIData(c, "G_CHOICE"));
		assertEquals("Y", Tools.getCTIData(c, "IS_NEW_CALL"));
		assertEquals("SH", Tools.getCTIData(c, "SITE"));
		assertEquals("示例公司", Tools.getCTIData(c, "company"));
		assertEquals("M", Tools.getCTIData(c, "CustSex"));
	}

	@Test
	public void completeConferenceReportsTheLastTrade() {
		String c = "B6";
		Tools.newCall(c, c);
		// The trade history holds code:result pairs; the last pair, 000143 with result 9999, is
		// the one reported.
		Tools.setData(c, DataKey.APP_TRADE_HIS.name(), (Object) new ArrayList<String>(Arrays.asList("3004:000000", "000143:9999")));
		// With id 104 the last trade code is reported, with its text from the error-code table; id
		// 102 replaces both; an empty id leaves the raw result 9999.
		Tools.setData(c, DataKey.APP_TPIN_MSGID, "104");
		Business.CompleteConference(c);
		assertEquals("000143", Tools.getCTIData(c, "TranCodeMsg"));
		assertEquals("当期无账单", Tools.getCTIData(c, "TranResultMsg"));
		Tools.setData(c, DataKey.APP_TPIN_MSGID, "102");
		Business.CompleteConference(c);
		assertEquals("102", Tools.getCTIData(c, "TranCodeMsg"));
		assertEquals("用户挂机", Tools.getCTIData(c, "TranResultMsg"));
		Tools.setData(c, DataKey.APP_TPIN_MSGID, "");
		Business.CompleteConference(c);
		assertEquals("9999", Tools.getCTIData(c, "TranResultMsg"));
	}

	@Test
	public void customerInfoNeedsAKnownBinAndTheCardsAGData() throws Exception {
		String c = "B7";
		Tools.newCall(c, c);
		Business.getCustomerInfo(c, "9999000000000000");
		assertEquals("", Tools.getData(c, DataKey.APP_CARD_NO));
		try {
			// A known card prefix with no account data surfaces the AG error code through
			// AGFailedException.
			Business.getCustomerInfo(c, "4367000000000099");
			fail("a card without AG data must fail");
		} catch (AGFailedException e) {
			assertEquals("000143", e.getCode());
		}
	}
}
