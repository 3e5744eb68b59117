/*
 * Constructing it runs trade 3002 for the card number. If construction succeeds, each getter
 * returns the response value under its key, with no parsing or conversion.
 */
package com.dratevel.vp.policy;

import com.dratevel.vp.ag.AGErrorException;
import com.dratevel.vp.ag.AGFailedException;

/**
 * 3002 客户资料：性别、职务、单位、电话
 */
public class Policy3002 extends AGPolicy {

	/**
	 * These names must match the field keys in the AG response; changing one makes its getter read
	 * a different field.
	 */
	public static final String KEY_Gender = "gender";
	public static final String KEY_Position = "position";
	public static final String KEY_Company = "company";
	public static final String KEY_Department = "department";
	public static final String KEY_HomePhone = "homePhone";
	public static final String KEY_HomePhoneArea = "homePhoneArea";
	public static final String KEY_MobilePhone = "mobilePhone";

	public Policy3002(String channel, String cardNo) throws AGErrorException, AGFailedException {
		// A failed trade throws from the base constructor, so no instance ever exists without a
		// successful response.
		super(channel, "3002", cardNo);
	}

	public String getGender() {
		return response.getValue(KEY_Gender);
	}

	public String getPosition() {
		return response.getValue(KEY_Position);
	}

	public String getCompany() {
		return response.getValue(KEY_Company);
	}

	public String getDepartment() {
		return response.getValue(KEY_Department);
	}

	public String getHomePhone() {
		return response.getValue(KEY_HomePhone);
	}

	public String getHomePhoneArea() {
		return response.getValue(KEY_HomePhoneArea);
	}

	public String getMobilePhone() {
		return response.getValue(KEY_MobilePhone);
	}
}
