/*
 * One skill code, NORMAL, which holds "11" for ordinary customers.
 */
package com.dratevel.vp.data;

public class SkillType {
	/**
	 * 普通客户
	 */
	public static String NORMAL = "11";

}
