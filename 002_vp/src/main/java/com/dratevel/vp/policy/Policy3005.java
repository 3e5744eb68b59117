/*
 * Runs bill trade 3005 at construction for a card, bill month YYMM and currency option, using the
 * bill-request form that adds month and currency keys. Amounts, limits and point totals come back
 * as raw strings with no numeric parsing. The latest pay date and bill date go through
 * AGPolicy.getDate and come back as a Date or null.
 */
package com.dratevel.vp.policy;

import com.dratevel.vp.ag.AGErrorException;
import com.dratevel.vp.ag.AGFailedException;

import java.util.Date;

/**
 * 3005 账单汇总：指定账单年月(YYMM)与币种的金额、额度和积分
 */
public class Policy3005 extends AGPolicy {

	public static final String KEY_Amount = "amount";
	public static final String KEY_LastAmount = "lastAmount";
	public static final String KEY_PaidAmount = "paidAmount";
	public static final String KEY_Cash = "cash";
	public static final String KEY_OtherAmount = "otherAmount";
	public static final String KEY_CashAmount = "cashAmount";
	public static final String KEY_MinPayment = "minPayment";
	public static final String KEY_LatestPayDate = "latestPayDate";
	public static final String KEY_BillDate = "billDate";
	public static final String KEY_PointTotal = "pointTotal";
	public static final String KEY_LastPointTotal = "lastPointTotal";
	public static final String KEY_CurrentPointTotal = "currentPointTotal";
	public static final String KEY_NewPointTotal = "newPointTotal";
	public static final String KEY_AdjustPointTotal = "adjustPointTotal";
	public static final String KEY_BonusPointTotal = "bonusPointTotal";
	public static final String KEY_LimitAmount = "limitAmount";
	public static final String KEY_CashLimitAmount = "cashLimitAmount";
	public static final String KEY_OverLimitAmount = "overLimitAmount";

	public Policy3005(String channel, String cardNo, String billYYMM, CurrencyOption option) throws AGErrorException, AGFailedException {
		// billYYMM is passed as given, with no check of its four-digit form, and the option
		// supplies the currency code.
		super(channel, request("3005", cardNo, billYYMM, option));
	}

	public String getAmount() {
		return response.getValue(KEY_Amount);
	}

	public String getLastAmount() {
		return response.getValue(KEY_LastAmount);
	}

	public String getPaidAmount() {
		return response.getValue(KEY_PaidAmount);
	}

	public String getCash() {
		return response.getValue(KEY_Cash);
	}

	public String getOtherAmount() {
		return response.getValue(KEY_OtherAmount);
	}

	public String getCashAmount() {
		return response.getValue(KEY_CashAmount);
	}

	public String getMinPayment() {
		return response.getValue(KEY_MinPayment);
	}

	public Date getLatestPayDate() {
		// Parsed as yyyyMMdd, so a value in another format yields null instead of an exception.
		return getDate(KEY_LatestPayDate);
	}

	public Date getBillDate() {
		return getDate(KEY_BillDate);
	}

	/**
	 * Point totals stay as strings, so callers doing arithmetic must parse them and handle blank
	 * values.
	 */
	public String getPointTotal() {
		return response.getValue(KEY_PointTotal);
	}

	public String getLastPointTotal() {
		return response.getValue(KEY_LastPointTotal);
	}

	public String getCurrentPointTotal() {
		return response.getValue(KEY_CurrentPointTotal);
	}

	public String getNewPointTotal() {
		return response.getValue(KEY_NewPointTotal);
	}

	public String getAdjustPointTotal() {
		return response.getValue(KEY_AdjustPointTotal);
	}

	public String getBonusPointTotal() {
		return response.getValue(KEY_BonusPointTotal);
	}

	/**
	 * Limit values are raw strings too, exactly as returned.
	 */
	public String getLimitAmount() {
		return response.getValue(KEY_LimitAmount);
	}

	public String getCashLimitAmount() {
		return response.getValue(KEY_CashLimitAmount);
	}

	public String getOverLimitAmount() {
		return response.getValue(KEY_OverLimitAmount);
	}
}
