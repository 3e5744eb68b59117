/*
 * Stand-in for the maker's logging library (com.dratevel.util), which no registry serves:
 * what Logger tells its appender about the application that logs.
 */
package com.dratevel.util;

public class LoggerConfig
{
	private String appNo;

	public LoggerConfig(String appNo)
	{
		this.appNo = appNo;
	}

	public String getAppNo()
	{
		return appNo;
	}
}
