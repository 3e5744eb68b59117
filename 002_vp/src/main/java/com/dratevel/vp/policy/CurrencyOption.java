/*
 * AGPolicy's bill request writes each constant's code as the currency value.
 */
package com.dratevel.vp.policy;

/**
 * 账单币种：本币(人民币)、外币(美元)、全部
 */
public enum CurrencyOption {
	Local("156"),
	Internal("840"),
	All("");

	private String code;

	private CurrencyOption(String code) {
		this.code = code;
	}

	public String getCode() {
		return code;
	}
}
