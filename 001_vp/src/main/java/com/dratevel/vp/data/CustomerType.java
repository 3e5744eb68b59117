package com.dratevel.vp.data;

/**
 * 客户类型
 *
 */
public class CustomerType {
	/**
	 * 主叫普通客户
	 */
	public static final String Normal = "Normal";
	/**
	 * 主叫VIP客户
	 */
	public static final String VIP = "VIP";
}
