/*
 * Stand-in for the maker's utility library (com.dratevel.util), which no registry serves.
 */
package com.dratevel.util;

import java.text.SimpleDateFormat;
import java.util.Date;

public class Tools
{
	public static String getDate()
	{
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS").format(new Date());
	}
}
