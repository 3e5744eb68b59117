/*
 * Base for AG trade wrappers. A subclass constructor builds a request, usually keyed by card
 * number, and this constructor runs the trade through Tools.doTrade at once, so a constructed
 * object always holds a successful response. Failures are logged on the channel and turned into
 * the two AG exception kinds, and subclasses read fields from the stored response by key.
 */
package com.dratevel.vp.policy;

import com.dratevel.vp.ApplicationException;
import com.dratevel.vp.ag.AGErrorException;
import com.dratevel.vp.ag.AGException;
import com.dratevel.vp.ag.AGFailedException;
import com.dratevel.vp.ag.AGRequest;
import com.dratevel.vp.ag.AGRequest3001;
import com.dratevel.vp.ag.AGResponse;
import com.dratevel.vp.logserver.LogLevel;
import com.dratevel.vp.logserver.LogType;
import com.dratevel.vp.tools.Tools;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * AG交易：以卡号发起交易。交易无法完成时抛出AGErrorException，
 * AG返回码不是000000时抛出AGFailedException(返回码, 返回信息)
 */
abstract class AGPolicy {

	public static final String SUCCESS = "000000";
	public static final String KEY_CardCode = AGRequest3001.KEY_CardCode;
	public static final String KEY_BillMonth = "billMonth";
	public static final String KEY_Currency = "currency";

	/**
	 * Set once in the constructor. Whenever construction returns normally it is non-null and
	 * carries code 000000.
	 */
	protected AGResponse response;

	protected AGPolicy(String channel, String code, String cardNo) throws AGErrorException, AGFailedException {
		// request is static, so it can build the request before delegating to the other
		// constructor.
		this(channel, request(code, cardNo));
	}

	protected AGPolicy(String channel, AGRequest request) throws AGErrorException, AGFailedException {
		try {
			response = Tools.doTrade(channel, request);
		} catch (AGException e) {
			// Any AGException thrown by doTrade, including AGFailedException or AGErrorException,
			// is rethrown as AGErrorException and keeps its original code.
			Tools.Log(channel, LogLevel.ERROR, LogType.AG, "AG Trade Error. Trade=" + request.getCode() + ";Msg=" + e.getMessage());
			throw new AGErrorException(e.getCode(), e.getMessage());
		} catch (ApplicationException e) {
			// Failures that carry no AG code are reported with CODE_SERVER_ACCESS_ERROR.
			Tools.Log(channel, LogLevel.ERROR, LogType.AG, "AG Trade Error. Trade=" + request.getCode() + ";Msg=" + e.getMessage());
			throw new AGErrorException(AGException.CODE_SERVER_ACCESS_ERROR, e.getMessage());
		}
		// A missing reply counts as an error, not a failure, so callers see AGErrorException with
		// the decode-response code.
		if (response == null) {
			throw new AGErrorException(AGException.CODE_DECODE_RESPONSE_ERROR, "No Response. Trade=" + request.getCode());
		}
		// Comparing from the constant's side also treats a null error code as a failure instead of
		// throwing.
		if (!SUCCESS.equals(response.getErrorCode())) {
			Tools.Log(channel, LogLevel.FAILED, LogType.AG, "AG Trade Failed. Trade=" + request.getCode() + ";Code=" + response.getErrorCode() + ";Msg=" + response.getErrorMsg());
			throw new AGFailedException(response.getErrorCode(), response.getErrorMsg());
		}
		Tools.Log(channel, LogLevel.INFO, LogType.AG, "AG Trade Successfully. Trade=" + request.getCode());
	}

	protected static AGRequest request(String code, String cardNo) {
		AGRequest request = new AGRequest(code);
		request.setValue(KEY_CardCode, cardNo);
		return request;
	}

	/** 账单交易：卡号、账单年月(YYMM)、币种 */
	protected static AGRequest request(String code, String cardNo, String billYYMM, CurrencyOption option) {
		// Reuses the card-number request, so bill trades carry the same card key, then adds the
		// month and the option's currency code.
		AGRequest request = request(code, cardNo);
		request.setValue(KEY_BillMonth, billYYMM);
		request.setValue(KEY_Currency, option.getCode());
		return request;
	}

	/** yyyyMMdd格式的日期，无值时为null */
	protected Date getDate(String key) {
		try {
			// A new formatter is made on every call because SimpleDateFormat is not thread-safe. A
			// value in yyyyMMdd form parses to midnight of that day in the default time zone, and
			// an unparseable value returns null.
			return new SimpleDateFormat("yyyyMMdd").parse(response.getValue(key));
		} catch (ParseException e) {
			return null;
		}
	}
}
