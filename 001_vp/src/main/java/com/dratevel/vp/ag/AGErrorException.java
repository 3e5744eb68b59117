/*
 * AGPolicy throws this AGException subtype for transport or server faults. It carries the original
 * AG code or the server-access code.
 */
package com.dratevel.vp.ag;

/**
 * AG交易无法完成（服务不可用、通讯失败等）
 */
public class AGErrorException extends AGException {

	private static final long serialVersionUID = 7339470311742542178L;

	public AGErrorException(String code, String err) {
		super(code, err);
	}

}
