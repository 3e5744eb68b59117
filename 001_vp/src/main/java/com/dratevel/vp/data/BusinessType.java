/*
 * String constants that name business types and skill groups. Each value is the same text as its
 * field name; for example, VIP holds "VIP".
 */
package com.dratevel.vp.data;

public class BusinessType {
	/**
	 * 普通业务
	 */
	public static final String Normal = "Normal";
	/**
	 * 下载转VIP业务
	 */
	public static final String VIP = "VIP";
	/**
	 * 下载转白金业务
	 */
	public static final String Platinum = "Platinum";
	/**
	 * 积分业务
	 */
	public static final String Point = "Point";
	
	public final static String Skill_95588="Skill_95588";
	public final static String Skill_ShouQuan="Skill_ShouQuan";
	public final static String Skill_CuiShou="Skill_CuiShou";
	public final static String Skill_WanLiu="Skill_WanLiu";

}
