/*
 * Constructing it runs trade 3004 for the card number. The getters return cardholder fields as raw
 * response strings, and only the main-card flag is interpreted.
 */
package com.dratevel.vp.policy;

import com.dratevel.vp.ag.AGErrorException;
import com.dratevel.vp.ag.AGFailedException;

/**
 * 3004 持卡人：证件、主附卡、有效期、止付码、姓名、生日
 */
public class Policy3004 extends AGPolicy {

	public static final String KEY_IDCardType = "idType";
	public static final String KEY_IDCardNo = "idNo";
	public static final String KEY_ValidDate = "validDate";
	public static final String KEY_BlockCode = "blockCode";
	public static final String KEY_Name = "name";
	public static final String KEY_Birthday = "birthday";
	public static final String KEY_MainCardFlag = "mainCardFlag";

	public Policy3004(String channel, String cardNo) throws AGErrorException, AGFailedException {
		super(channel, "3004", cardNo);
	}

	public String getIDCardType() {
		return response.getValue(KEY_IDCardType);
	}

	public String getIDCardNo() {
		return response.getValue(KEY_IDCardNo);
	}

	/**
	 * Returned as raw text, not parsed into a Date as Policy3005 does with its dates.
	 */
	public String getValidDate() {
		return response.getValue(KEY_ValidDate);
	}

	public String getBlockCode() {
		return response.getValue(KEY_BlockCode);
	}

	public String getName() {
		return response.getValue(KEY_Name);
	}

	public String getBirthday() {
		return response.getValue(KEY_Birthday);
	}

	/** 主卡标志：1主卡 */
	public boolean isMasterCard() {
		// Only the exact string "1" counts as a master card; null, "0" or " 1" all give false.
		return "1".equals(response.getValue(KEY_MainCardFlag));
	}
}
