/*
 * Stand-in for the maker's logging library (com.dratevel.util), which no registry serves.
 * Every line goes to the appender class named by config.logger.appender, with a LoggerConfig
 * whose app number is config.logger.appno; with no appender named, the line is printed.
 */
package com.dratevel.util;

import java.io.PrintWriter;
import java.io.StringWriter;

public class Logger
{
	private static String appenderName = null;
	private static Appender appender = null;

	public static void app(String type, String msg)
	{
		out(type, msg);
	}

	public static void debug(String msg)
	{
		out("DEBUG", msg);
	}

	public static void error(String msg)
	{
		out("ERROR", msg);
	}

	public static void exception(Exception e)
	{
		StringWriter trace = new StringWriter();
		e.printStackTrace(new PrintWriter(trace));
		out("EXCEPTION", trace.toString());
	}

	private static synchronized void out(String type, String log)
	{
		ConfigManager cm = ConfigManager.getInstance();
		String name = (String) cm.getConfig("config.logger.appender");
		if (name != null && !name.equals(appenderName))
		{
			try
			{
				appender = (Appender) Class.forName(name).getDeclaredConstructor().newInstance();
			}
			catch (Exception e)
			{
				System.err.println("Logger: can't create appender " + name + ". " + e);
				appender = null;
			}
			appenderName = name;
		}
		if (name == null || appender == null)
		{
			System.out.println("[" + Tools.getDate() + "][" + type + "][" + log + "]");
			return;
		}
		String appNo = (String) cm.getConfig("config.logger.appno");
		appender.out(new LoggerConfig(appNo == null ? "VP" : appNo), type, log);
	}
}
