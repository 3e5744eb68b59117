/*
 * String code constants. WorkTime and ToAgentReason share the value 1005, so a comparison with one
 * also matches the other.
 */
package com.dratevel.vp.config.entity;

public class CodeType {

	public final static String JapaneseWorkDay = "5015";
	
	public final static String CancellationWorkday = "5020";
	
	public final static String WorkTime = "1005";
	
	public final static String ToAgentReason = "1005";
}
