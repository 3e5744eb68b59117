/*
 * Wraps policy code 3070 for one card on one channel, exposing four block codes at the customer,
 * account, manual account and card levels, each read from the inherited response under its own key
 * constant.
 */
package com.dratevel.vp.policy;

import com.dratevel.vp.ag.AGErrorException;
import com.dratevel.vp.ag.AGFailedException;

/**
 * 3070 客户、账户、卡片的止付码
 */
public class Policy3070 extends AGPolicy {

	/**
	 * These key strings must match the field names in the response exactly, or the matching getter
	 * reads a different field.
	 */
	public static final String KEY_CustomerBlockCode = "customerBlockCode";
	public static final String KEY_AccountBlockCode = "accountBlockCode";
	public static final String KEY_AccountManualBlockCode = "accountManualBlockCode";
	public static final String KEY_CardBlockCode = "cardBlockCode";

	/**
	 * The constructor declares AGErrorException and AGFailedException, so getters are only
	 * reachable on an object whose construction succeeded.
	 */
	public Policy3070(String channel, String cardNo) throws AGErrorException, AGFailedException {
		super(channel, "3070", cardNo);
	}

	public String getCustomerBlockCode() {
		return response.getValue(KEY_CustomerBlockCode);
	}

	public String getAccountBlockCode() {
		return response.getValue(KEY_AccountBlockCode);
	}

	public String getAccountManualBlockCode() {
		return response.getValue(KEY_AccountManualBlockCode);
	}

	public String getCardBlockCode() {
		return response.getValue(KEY_CardBlockCode);
	}
}
