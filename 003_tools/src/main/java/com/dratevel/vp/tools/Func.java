/*
 * Static, stateless helpers for call handling. They convert a 15-digit identity number to 18
 * digits with a computed check character, escape a few URL characters and reverse the escaping,
 * and validate yyyyMM and yyyyMMdd strings. They also match a caller number against a channel's
 * registered phones, logging the outcome through Tools, list the CTIKey constant values, and map a
 * caller number to an area or call-type code.
 */
package com.dratevel.vp.tools;

import com.dratevel.vp.cti.CTIKey;
import com.dratevel.vp.data.DataKey;
import com.dratevel.vp.logserver.LogLevel;
import com.dratevel.vp.logserver.LogType;

import java.lang.reflect.Field;
import java.time.YearMonth;

public class Func
{
	/**
	 * Demo entry point: '15512113456' starts with 1 and has 11 digits, so getAreaCode prints 100.
	 */
	public static void main(String[] args)
	{
		System.out.println(Func.getAreaCode("15512113456"));
		
		System.out.println("CTI Value=" + getCTIKesString());
	}

	/**
	 * 身份证号码15位转18位（没有校验码的）
	 * 
	 * @param cardNo15
	 * @return
	 */
	public static String translateCardNo(String cardNo15)
	{
		// 1、只处理15位号码
		if (cardNo15 == null || cardNo15.length() != 15)
		{
			return null;
		}
		// 2、生成18位身份证号码
		String cardNo18 = cardNo15.substring(0, 6) + "19" + cardNo15.substring(6);
		// cardNo18 now has 17 characters, with '19' inserted after the first six; num collects the
		// weighted digit sum whose check character becomes the 18th.
		int num = 0;
		int pos = 0;
		try
		{
			// 3、按每一位对应的系数计算加权和
			for (int i = 2; i <= 18; i++)
			{
				// Position decides the weight: i runs 2..18 over index 18-i, so index 16 gets 2^1
				// mod 11 = 2 and index 0 gets 2^17 mod 11 = 7. A non-digit makes parseInt throw,
				// and the method returns null.
				pos = Integer.parseInt(String.valueOf(cardNo18.charAt(18 - i)));
				num += ((int) Math.pow(2, i - 1)) % 11 * pos;
			}
		}
		catch (Exception e)
		{
			return null;
		}
		
		// 4、获取校验码
		num = num % 11;
		// The remainder 0..10 picks the check character, for example 2 maps to X; every remainder
		// has a branch, so code is never left empty.
		String code = "";
		if (num == 0)
		{
			code = "1";
		}
		else if (num == 1)
		{
			code = "0";
		}
		else if (num == 2)
		{
			code = "X";
		}
		else if (num == 3)
		{
			code = "9";
		}
		else if (num == 4)
		{
			code = "8";
		}
		else if (num == 5)
		{
			code = "7";
		}
		else if (num == 6)
		{
			code = "6";
		}
		else if (num == 7)
		{
			code = "5";
		}
		else if (num == 8)
		{
			code = "4";
		}
		else if (num == 9)
		{
			code = "3";
		}
		else if (num == 10)
		{
			code = "2";
		}
		cardNo18 += code;
		return cardNo18;
	}

	public static String encodeUrl(String url)
	{
		if (url == null)
			return "";

		String newUrl = url;

		// Percent is escaped first; otherwise the % in codes added by the later lines would itself
		// turn into %25. Each pattern is a backslash-escaped literal for replaceAll.
		newUrl = newUrl.replaceAll("\\%", "%25");
		newUrl = newUrl.replaceAll("\\,", "%2C");
		newUrl = newUrl.replaceAll("\\-", "%2D");
		newUrl = newUrl.replaceAll("\\.", "%2E");
		newUrl = newUrl.replaceAll("\\#", "%23");
		newUrl = newUrl.replaceAll("\\:", "%3A");
		newUrl = newUrl.replaceAll("\\;", "%3B");

		return newUrl;
	}

	public static String decodeUrl(String url)
	{
		if (url == null)
			return "";

		String newUrl = url;

		newUrl = newUrl.replaceAll("%2C", ",");
		newUrl = newUrl.replaceAll("%2D", "-");
		newUrl = newUrl.replaceAll("%2E", ".");
		newUrl = newUrl.replaceAll("%23", "#");
		newUrl = newUrl.replaceAll("%3A", ":");
		newUrl = newUrl.replaceAll("%3B", ";");
		// %25 is restored last so it cannot create new codes. A literal '%2C' encodes to '%252C'
		// and decodes back to '%2C', whereas decoding %25 first would give '%2C' and then ','.
		newUrl = newUrl.replaceAll("%25", "%");

		return newUrl;
	}

	public static boolean checkDateYYYYMM(String strYYYYMM)
	{
		// Null or blank fails; only exactly six characters with a year in 1900..2100 and a month
		// in 1..12 pass.
		if (strYYYYMM == null || strYYYYMM.trim().equals(""))
			return false;

		// 检查长度
		if (strYYYYMM.length() != 6)
			return false;

		int year = 0;
		try
		{
			year = Integer.parseInt(strYYYYMM.substring(0, 4));
		}
		catch (Exception e)
		{
			return false;
		}
		if (year < 1900 || year > 2100)
			return false;

		int month = 0;
		try
		{
			month = Integer.parseInt(strYYYYMM.substring(4, 6));
		}
		catch (Exception e)
		{
			return false;
		}
		if (month < 1 || month > 12)
			return false;

		return true;
	}

	public static boolean isRegistedPhone(String channel)
	{
		String ani = Tools.getData(channel, DataKey.APP_ANI);
		String userMobilePhone = Tools.getData(channel, DataKey.APP_USER_MOBILE_PHONE);
		String userHomePhone = Tools.getData(channel, DataKey.APP_USER_HOME_PHONENO);

		// A missing caller number fails at once; the registered mobile is tried before the home
		// phone.
		if (ani == null || ani.equals(""))
		{
			Tools.Log(channel, LogLevel.APP, LogType.APP,
					"验证来电号码失败(无效的主叫号码). " + "ANI=" + ani);
			return false;
		}

		if (userMobilePhone != null && !userMobilePhone.equals(""))
		{
			// A leading 0 on the caller number is dropped before comparing with the mobile, so ANI
			// 013800000000 matches mobile 13800000000.
			if (ani.charAt(0) == '0')
			{
				if (userMobilePhone.equals(ani.substring(1)))
				{
					Tools.Log(channel, LogLevel.APP, LogType.APP,
							"验证来电号码成功(与注册手机号匹配). ANI=" + ani + ";Mobile="
									+ userMobilePhone);
					return true;
				}
			}
			else
			{
				if (userMobilePhone.equals(ani))
				{
					Tools.Log(channel, LogLevel.APP, LogType.APP,
							"验证来电号码成功(与注册手机号匹配). ANI="
									+ ani + ";Mobile=" + userMobilePhone);
					return true;
				}
			}
		}

		if (userHomePhone != null && !userHomePhone.equals(""))
		{
			// A home number longer than three characters matches as a suffix, allowing an area
			// code in front: home 87654321 matches ANI 02187654321.
			if (userHomePhone.length() > 3)
			{
				// 检查主呼号码后部的号码是否与之匹配
				if (ani.endsWith(userHomePhone))
				{
					Tools.Log(channel, LogLevel.APP, LogType.APP, "验证来电号码成功(与注册家庭电话匹配). "
							+ "ANI="
							+ ani
							+ ";Phone="
							+ userHomePhone);
					return true;
				}
			}
		}

		Tools.Log(channel, LogLevel.APP, LogType.APP,
				"验证来电号码失败. ANI=" + ani + ";Mobile=" + userMobilePhone + ";Phone=" + userHomePhone);

		return false;
	}

	public static boolean checkDateYYYYMMDD(String strYYYYMMDD)
	{
		if (strYYYYMMDD == null || strYYYYMMDD.trim().equals(""))
			return false;

		// 检查长度
		if (strYYYYMMDD.length() != 8)
			return false;

		int year = 0;
		try
		{
			year = Integer.parseInt(strYYYYMMDD.substring(0, 4));
		}
		catch (Exception e)
		{
			return false;
		}
		if (year < 1900 || year > 2100)
			return false;

		int month = 0;
		try
		{
			month = Integer.parseInt(strYYYYMMDD.substring(4, 6));
		}
		catch (Exception e)
		{
			return false;
		}
		if (month < 1 || month > 12)
			return false;

		int day = 0;
		try
		{
			day = Integer.parseInt(strYYYYMMDD.substring(6, 8));
		}
		catch (Exception e)
		{
			return false;
		}
		// YearMonth gives the real month length, so day 29 of month 02 passes only in a leap year.
		if (day < 1 || day > YearMonth.of(year, month).lengthOfMonth())
			return false;
		return true;
	}
	
	public static String getCTIKesString()
	{
		// Reads each public field of CTIKey as a static value (get(null)) and joins the strings
		// with ':'. The result is null when there are no public fields, and a field whose read
		// throws is skipped after its stack trace prints.
		Field[] fields = CTIKey.class.getFields();
		String strKey = null;
		for (Field field : fields)
		{
			try
			{
				if(strKey == null)
					strKey = field.get(null).toString();
				else
					strKey += ":" + field.get(null).toString();
			} catch (IllegalArgumentException e)
			{
				e.printStackTrace();
			} catch (IllegalAccessException e)
			{
				e.printStackTrace();
			}
		}
		
		return strKey;
	}

	public static String getAreaCode(String ani)
	{
		String localAreaCode = "021";
		
		// Numbers shorter than seven characters, and any number that does not end up with a
		// leading 0 below, give 000.
		if(ani == null || ani.length() < 7)
			return "000";
		
		char c1 = ani.charAt(0);
		if (c1 == '1' && ani.length() == 11)
		{
			return "100"; // 手机号码
		}
			
		if (ani.length() == 8)
		{
			return localAreaCode;
		}
		
		// Any longer number gets a 0 prepended and is treated as a prefixed number: 2112345678
		// becomes 02112345678 and returns 021.
		if(ani.length() > 8)
		{
			ani = "0" + ani;
			c1 = '0';
		}
		
		if(c1 == '0')
		{
			c1 = ani.charAt(1);
			// A second 0 marks an international prefix. A third digit of 1 or 7 gives 001 or 007;
			// a listed two-digit code returns four characters (081312345 becomes 0081312345 and
			// returns 0081); any other code returns five.
			if(c1 == '0')
			{
				if(ani.charAt(2) == '1')
					return "001"; // 国际长途
				else if(ani.charAt(2) == '7')
					return "007"; // 国际长途
				
				// 两位国家代码
				String c34 = ani.substring(2,4);
				if( c34.equals("86") || // 中国
					c34.equals("81") || // 日本
					c34.equals("82") || // 韩国
					c34.equals("84") || 
					
					c34.equals("62") || // 印度尼西亚
					c34.equals("63") || // 菲律宾
					c34.equals("64") || // 新西兰
					c34.equals("65") || // 新加坡
					c34.equals("66") || // 泰国
					
					c34.equals("20") || // 埃及
					c34.equals("27") || // 南非
					c34.equals("30") || // 希腊
					c34.equals("31") || // 荷兰
					c34.equals("32") || // 比利时
					
					c34.equals("33") || // 法国
					c34.equals("34") || // 西班牙
					c34.equals("37") || 
					c34.equals("38") || 
					c34.equals("39") || // 意大利
					
					c34.equals("40") || // 罗马尼亚
					c34.equals("41") || // 瑞士
					c34.equals("42") || 
					c34.equals("43") || // 奥地利
					c34.equals("44") || 
					
					c34.equals("45") || // 丹麦
					c34.equals("46") || // 瑞典
					c34.equals("47") || // 挪威
					c34.equals("48") || // 波兰
					c34.equals("49") || // 德国
					
					c34.equals("51") || 
					c34.equals("52") || 
					c34.equals("53") || 
					c34.equals("54") || 
					c34.equals("55") || 
					
					c34.equals("56") || 
					c34.equals("57") || 
					c34.equals("58") || 
					c34.equals("60") || 
					c34.equals("61") || 
					
					c34.equals("90") || 
					c34.equals("91") || 
					c34.equals("92") || 
					c34.equals("93") || 
					c34.equals("94") || 
					
					c34.equals("95")
					)
				{
					return ani.substring(0, 4);
				}
				else
					return ani.substring(0, 5);
			}
			else if(c1 == '1') {
				if(ani.length() == 12) {
					return "100";
				}
				
				if (ani.charAt(2) == '0') // 010某某
					return "010";
				else
					return "000";
			}
			else
			{
				// Domestic: second and third digits 20-25 or 27-29 give a three-character code
				// such as 021, and anything else gives four characters.
				String c33 = ani.substring(1,3);
				if( c33.equals("20") || // 广州
					c33.equals("21") || // 上海
					c33.equals("22") || // 天津
					c33.equals("23") || // 重庆
					c33.equals("24") || // 沈阳
					c33.equals("25") || // 南京
					c33.equals("27") || // 武汉
					c33.equals("28") || // 成都
					c33.equals("29") // 西安
					) 
					return ani.substring(0, 3);
				else
					return ani.substring(0, 4);
			}
		}
		else
			return "000";
	}
}
