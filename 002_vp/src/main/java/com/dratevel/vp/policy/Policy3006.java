/*
 * Runs trade 3006 for a card, bill month and currency at construction, then exposes the returned
 * transaction records by index.
 */
package com.dratevel.vp.policy;

import com.dratevel.vp.ag.AGErrorException;
import com.dratevel.vp.ag.AGFailedException;

/**
 * 3006 账单交易明细：每笔交易为一条记录，用nextRecord()逐条读取
 */
public class Policy3006 extends AGPolicy {

	public static final String KEY_BillDate = "billDate";
	public static final String KEY_Amount = "amount";
	public static final String KEY_Description = "description";
	public static final String KEY_CardLast4 = "cardLast4";
	public static final String KEY_ConsumeDate = "consumeDate";
	public static final String KEY_CurrencyCode = "currencyCode";

	/**
	 * Cursor over the response records; it starts before the first record.
	 */
	private int index = -1;

	public Policy3006(String channel, String cardNo, String billYYMM, CurrencyOption option) throws AGErrorException, AGFailedException {
		super(channel, request("3006", cardNo, billYYMM, option));
	}

	/** 下一条记录的下标，没有更多记录时为-1 */
	public int nextRecord() {
		// With three records, successive calls return 0, 1, 2, then -1, and keep returning -1
		// after that. With no records, the first call returns -1.
		if (index + 1 >= response.getRecordCount()) {
			return -1;
		}
		return ++index;
	}

	/**
	 * Record getters take the index explicitly and never move the cursor, so a record can be
	 * re-read at any time.
	 */
	public String getBillDate(int idx) {
		return response.getRecordValue(idx, KEY_BillDate);
	}

	public String getAmount(int idx) {
		return response.getRecordValue(idx, KEY_Amount);
	}

	public String getDescription(int idx) {
		return response.getRecordValue(idx, KEY_Description);
	}

	public String getCardLast4(int idx) {
		return response.getRecordValue(idx, KEY_CardLast4);
	}

	public String getConsumeDate(int idx) {
		return response.getRecordValue(idx, KEY_ConsumeDate);
	}

	public String getCurrencyCode(int idx) {
		return response.getRecordValue(idx, KEY_CurrencyCode);
	}
}
