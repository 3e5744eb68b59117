package com.dratevel.vp.config.dmenu;

/**
 * Codes are strings, so compare them with equals. Codes 4, 7-9, 11 and 14-18 have no constant
 * here.
 */
public class ResponseCode{
	/*
	0:顺利返回
	1:系统挂机
	2:转人工
	3:系统错误
	5:无效功能代码
	6:转AG失败
	10:用户输入无效
	12:输入操作超时
	13:超过可输入最大次数
	19:系统中止
	*/
	public static final String NORMAL = "0";			//顺利返回
	public static final String ERROR = "3";				//系统错误
	public static final String AG_ERROR = "5";			//无效功能代码
	public static final String AG_FAILED = "6";			//转AG失败
	public static final String KEYPRESS_TIMEOUT = "12";	//输入操作超时
	public static final String KEYPRESS_ERROR = "13";	//超过可输入最大次数
	
	public static final String TO_AGENT = "2";			//转人工
	public static final String USER_INVALID = "10";		//用户输入无效
	
	public static final String DISCONNECT = "1";		//system disconnect
	public static final String SYSTEM_END = "19";		//程序中止
	
}
