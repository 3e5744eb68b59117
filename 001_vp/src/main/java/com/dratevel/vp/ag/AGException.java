/*
 * Exception that carries a short string code next to its message. The constructor appends the code
 * in parentheses to the message text, and getCode returns the code on its own.
 */
package com.dratevel.vp.ag;

import com.dratevel.vp.ApplicationException;

public class AGException extends ApplicationException {

	private static final long serialVersionUID = 2779512813770794313L;

	/**
	 * Each code constant is a three-digit string, and together they run from "100" to "108".
	 */
	public static final String CODE_REQUEST_NOT_AVAILABLE = "100";
	public static final String CODE_TRANSFER_XML_ERROR = "101";
	public static final String CODE_URL_INIT_FAILED = "102";
	public static final String CODE_URL_CONNECT_FAILED = "103";
	public static final String CODE_SERVER_ACCESS_ERROR = "104";
	public static final String CODE_URL_CONNECT_TIMEOUT = "105";
	public static final String CODE_URL_CALL_ERROR = "106";
	public static final String CODE_DECODE_RESPONSE_ERROR = "107";
	public static final String CODE_GET_CONFIG_FAILED = "108";

	private String code;

	public AGException(String code, String err) {
		// Example: err "Connect timed out" with code "105" gives the message "Connect timed
		// out(105)".
		super(err + "(" + code + ")");
		this.code = code;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

}
