package com.dratevel.vp.data;

/**
 * 呼叫功能类型
 * 
 */
public class FunctionType {
	/**
	 * 普通呼叫
	 */
	public static final String Normal = "Normal";
	/**
	 * 录音满意度调查
	 */
	public static final String Satisfaction = "Satisfaction";
	/**
	 * 留言
	 */
	public static final String VoiceMail = "VoiceMail";
	/**
	 * 留言并回呼
	 */
	public static final String VoiceMailRTT = "VoiceMailRTT";
	/**
	 * 呼叫转移IVR
	 */
	public static final String TransferIVR = "TransferIVR";
	/**
	 * 多方会议
	 */
	public static final String ConferenceIVR = "ConferenceIVR";

}
