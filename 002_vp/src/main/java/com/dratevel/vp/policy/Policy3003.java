/*
 * Constructing it runs trade 3003 for the card number. The getters then return the billing address
 * fields from the stored response as raw strings, one key per field.
 */
package com.dratevel.vp.policy;

import com.dratevel.vp.ag.AGErrorException;
import com.dratevel.vp.ag.AGFailedException;

/**
 * 3003 账单地址
 */
public class Policy3003 extends AGPolicy {

	public static final String KEY_AddrType = "addrType";
	public static final String KEY_Address1 = "address1";
	/**
	 * The address arrives as five separate keys plus a post code, and each is read on its own.
	 */
	public static final String KEY_Address2 = "address2";
	public static final String KEY_Address3 = "address3";
	public static final String KEY_Address4 = "address4";
	public static final String KEY_Address5 = "address5";
	public static final String KEY_PostCode = "postCode";

	public Policy3003(String channel, String cardNo) throws AGErrorException, AGFailedException {
		// Either AG exception propagates from the base constructor, so a failed lookup yields no
		// object.
		super(channel, "3003", cardNo);
	}

	public String getAddrType() {
		return response.getValue(KEY_AddrType);
	}

	public String getAddress1() {
		return response.getValue(KEY_Address1);
	}

	public String getAddress2() {
		return response.getValue(KEY_Address2);
	}

	public String getAddress3() {
		return response.getValue(KEY_Address3);
	}

	public String getAddress4() {
		return response.getValue(KEY_Address4);
	}

	public String getAddress5() {
		return response.getValue(KEY_Address5);
	}

	public String getPostCode() {
		return response.getValue(KEY_PostCode);
	}
}
