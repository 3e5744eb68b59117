/*
 * Checks the AG trade path through Tools.doTrade and the Policy classes, whose constructors run
 * their trade and expose fields of the answer. The answers come from the account data that StandIn
 * loads, so expected values belong to CARD and OTHER.
 */
package com.dratevel.vp.policy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.dratevel.vp.ApplicationException;
import com.dratevel.vp.ag.AGErrorException;
import com.dratevel.vp.ag.AGException;
import com.dratevel.vp.ag.AGRequest;
import com.dratevel.vp.ag.AGRequest3001;
import com.dratevel.vp.ag.AGResponse;
import com.dratevel.vp.stub.StandIn;
import com.dratevel.vp.tools.RMIConfig;
import com.dratevel.vp.tools.RMIConfigManager;
import com.dratevel.vp.tools.Tools;

import java.net.ServerSocket;
import java.text.SimpleDateFormat;

import org.junit.BeforeClass;
import org.junit.Test;

public class PolicyTest {

	private static final String CARD = "5502162000000398";
	private static final String OTHER = "4367000000000001";

	@BeforeClass
	public static void startStandIn() throws Exception {
		StandIn.start();
	}

	@Test
	public void doTradeRefusesAnUnavailableRequestAndAnswersFromAccountData() throws Exception {
		AGRequest3001 request = new AGRequest3001();
		// A request that fails its own availability check is rejected with
		// CODE_REQUEST_NOT_AVAILABLE.
		try {
			Tools.doTrade("P1", request);
			fail("a request without card must be refused");
		} catch (ApplicationException e) {
			assertEquals(AGException.CODE_REQUEST_NOT_AVAILABLE, ((AGException) e).getCode());
		}
		request.setCardCode(CARD);
		AGResponse response = Tools.doTrade("P1", request);
		assertEquals("000000", response.getErrorCode());
		assertEquals("3001", response.getCode());
		assertEquals("1", response.getValue("cardStatus"));

		// A generic AGRequest built from the trade code reaches the service too; an unknown card
		// comes back as error code 000143 in the response, not as an exception.
		AGRequest unknown = new AGRequest("3001");
		unknown.setValue(AGRequest3001.KEY_CardCode, "9999000000000000");
		assertEquals("000143", Tools.doTrade("P1", unknown).getErrorCode());
	}

	@Test
	public void policiesReadTheirTrades() throws Exception {
		SimpleDateFormat day = new SimpleDateFormat("yyyyMMdd");
		Policy3002 p3002 = new Policy3002("P2", CARD);
		assertEquals("示例公司", p3002.getCompany());
		assertEquals("021", p3002.getHomePhoneArea());
		assertEquals("上海市", new Policy3003("P2", CARD).getAddress1());
		assertTrue(new Policy3004("P2", CARD).isMasterCard());
		assertFalse(new Policy3004("P2", OTHER).isMasterCard());
		assertEquals("20271231", new Policy3059("P2", CARD).getDueDate());
		assertEquals("L", new Policy3070("P2", OTHER).getCardBlockCode());
		assertEquals("MasterCard", new Policy3110("P2", CARD).getBrand());

		// Local and Internal read different amounts from the same statement, and the Internal one
		// has no bill date.
		Policy3005 rmb = new Policy3005("P2", CARD, "3909", CurrencyOption.Local);
		assertEquals("1200.50", rmb.getAmount());
		assertEquals("20391025", day.format(rmb.getLatestPayDate()));
		Policy3005 usd = new Policy3005("P2", CARD, "3909", CurrencyOption.Internal);
		assertEquals("35.00", usd.getAmount());
		assertNull(usd.getBillDate());

		// nextRecord walks the detail records upward from 0 and returns -1 after the last one,
		// here after three.
		Policy3006 details = new Policy3006("P2", CARD, "3909", CurrencyOption.All);
		assertEquals(0, details.nextRecord());
		assertEquals(1, details.nextRecord());
		assertEquals("机票", details.getDescription(1));
		assertEquals(2, details.nextRecord());
		assertEquals("840", details.getCurrencyCode(2));
		assertEquals(-1, details.nextRecord());
	}

	@Test
	public void unreachableAGIsAnErrorNotAFailure() throws Exception {
		// The active config is changed in place, so the finally block must put the old port back
		// for later tests.
		RMIConfig active = RMIConfigManager.getInstance().getActiveConfig();
		int port = active.getPort();
		// A port freed right after binding makes the connection fail, which must surface as
		// AGErrorException with CODE_SERVER_ACCESS_ERROR, not as a trade failure.
		try (ServerSocket unused = new ServerSocket(0)) {
			active.setPort(unused.getLocalPort());
		}
		try {
			new Policy3110("P3", CARD);
			fail("no AG service must be an error");
		} catch (AGErrorException e) {
			assertEquals(AGException.CODE_SERVER_ACCESS_ERROR, e.getCode());
		} finally {
			active.setPort(port);
		}
	}
}
