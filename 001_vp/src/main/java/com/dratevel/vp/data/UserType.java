/*
 * String constants that name customer categories. Each value repeats its field name, so a stored
 * type reads the same as the constant that set it.
 */
package com.dratevel.vp.data;

/**
 * 客户类型
 * 
 */
public class UserType {

	public static final String UnKnow = "UnKnow";// 未知客户类
	public static final String VIP = "VIP";/* VIP客户 	UD_NAME="VIP客户"*/	
	public static final String Gold = "Gold";/* 临时银卡	*/
	public static final String AE = "AE";/* AE客户	*/
	public static final String NFC = "NFC";/* 合洽客户	*/
	public static final String Normal = "Normal";/* 普通客户	*/
	public static final String VVIP = "VVIP";/* VVIP	*/
	public static final String Platinum = "Platinum";/* 白金	*/
	/**
	 * Black, Black2 and Black3 are distinct values, as are the SpecialArea and Single variants. An
	 * equality check against one level won't match the others.
	 */
	public static final String Black = "Black";/* 黑名单客户	*/
	public static final String Black2 = "Black2";/* 黑名单客户2	*/
	public static final String Black3 = "Black3";/* 特殊黑名单三级客户	*/

	public static final String Leader = "Leader";/* 车主	*/
	public final static String SpecialArea = "SpecialArea";/* 特殊地区	*/

	public static final String SpecialArea2 = "SpecialArea2";/* 特定地区2	*/
	
	public static final String SpecialArea3 = "SpecialArea3";/* 特定地区3	*/

	public static final String Single1 = "Single1";/* 单车客户1	*/	
	public static final String Single2 = "Single2";/* 单车客户2	*/
}
