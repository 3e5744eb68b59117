/*
 * Wraps policy code 3110 for one card on one channel, exposing the foreign-currency flag and card
 * brand as strings read from the inherited response.
 */
package com.dratevel.vp.policy;

import com.dratevel.vp.ag.AGErrorException;
import com.dratevel.vp.ag.AGFailedException;

/**
 * 3110 卡片属性：外币卡标志、卡品牌
 */
public class Policy3110 extends AGPolicy {

	public static final String KEY_ForeignCurrency = "foreignCurrency";
	public static final String KEY_Brand = "brand";

	public Policy3110(String channel, String cardNo) throws AGErrorException, AGFailedException {
		super(channel, "3110", cardNo);
	}

	/**
	 * The flag is returned as the raw response string, not a boolean.
	 */
	public String getForeignCurrency() {
		return response.getValue(KEY_ForeignCurrency);
	}

	public String getBrand() {
		return response.getValue(KEY_Brand);
	}
}
