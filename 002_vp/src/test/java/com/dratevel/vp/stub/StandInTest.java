package com.dratevel.vp.stub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.dratevel.vp.ag.AGFailedException;
import com.dratevel.vp.policy.Policy3004;
import com.dratevel.vp.tools.Config;

import org.junit.BeforeClass;
import org.junit.Test;

public class StandInTest {

	@BeforeClass
	public static void startStandIn() throws Exception {
		StandIn.start();
	}

	@Test
	public void configLookUpAndAGTradeRunThroughTheStandIn() throws Exception {
		assertEquals("Platinum", Config.getCardBin("S1", "5502162000000398").getCardType());

		Policy3004 policy = new Policy3004("S1", "5502162000000398");
		assertEquals("张三", policy.getName());
		try {
			new Policy3004("S1", "9999000000000000");
			fail("a card without data must fail");
		} catch (AGFailedException e) {
			assertEquals("000143", e.getCode());
		}
	}
}
