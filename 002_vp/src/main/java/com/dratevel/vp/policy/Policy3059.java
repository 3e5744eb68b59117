/*
 * Wraps policy code 3059 for one card on one channel, exposing the due-date field read from the
 * inherited response by key.
 */
package com.dratevel.vp.policy;

import com.dratevel.vp.ag.AGErrorException;
import com.dratevel.vp.ag.AGFailedException;

/**
 * 3059 积分：最晚积分有效期(yyyyMMdd)
 */
public class Policy3059 extends AGPolicy {

	public static final String KEY_DueDate = "dueDate";

	public Policy3059(String channel, String cardNo) throws AGErrorException, AGFailedException {
		super(channel, "3059", cardNo);
	}

	public String getDueDate() {
		// The value is looked up under "dueDate"; its format per the class comment is yyyyMMdd.
		return response.getValue(KEY_DueDate);
	}
}
