/*
 * AGPolicy throws this when the response error code is anything other than 000000. It carries that
 * code and the returned message.
 */
package com.dratevel.vp.ag;

/**
 * AG返回了错误码（交易失败）
 */
public class AGFailedException extends AGException {

	private static final long serialVersionUID = -5484360734165524319L;

	public AGFailedException(String code, String err) {
		super(code, err);
	}

}
