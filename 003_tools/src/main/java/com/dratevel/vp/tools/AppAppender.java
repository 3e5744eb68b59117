/*
 * Formats one log entry as a bracketed line (timestamp, application number, type, message) ending
 * in CRLF, and appends it to a per-application, per-day text file under the configured log base
 * path. The folder and the file are created on demand, and I/O failures are swallowed so the
 * caller never sees an exception.
 */
package com.dratevel.vp.tools;

import com.dratevel.util.Appender;
import com.dratevel.util.ConfigManager;
import com.dratevel.util.LoggerConfig;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class AppAppender implements Appender
{
	public void out(LoggerConfig config, String type, String log)
	{
		StringBuffer logStr = new StringBuffer();
		logStr.append("[").append(com.dratevel.util.Tools.getDate()).append("]");
		logStr.append("[").append(config.getAppNo()).append("]");
		logStr.append("[").append(type).append("]");
		logStr.append("[").append(log).append("]").append("\r\n");
		
		String executeDate = new SimpleDateFormat("yyyyMMdd").format(new Date());
		// 生成日志文件
		String dirName = (String)ConfigManager.getInstance().getConfig("config.logger.basepath");
		File dir = new File(dirName);
		if(! (dir.exists() && dir.isDirectory()) )
			dir.mkdirs();
		
		// The yyyyMMdd stamp in the name gives each application number a new file every calendar
		// day.
		String fileName = dirName + File.separator + config.getAppNo() + "-" + executeDate + ".txt";
		File file = new File(fileName);
		if( ! (file.exists() && file.isFile()) )
		{
			try
			{
				file.createNewFile();
			}
			catch (IOException e)
			{				
			}
		}

		if (true == file.canWrite())
		{
			try (FileWriter fw = new FileWriter(file, true))
			{
				fw.write(logStr.toString(), 0, logStr.toString().length());
			}
			catch (IOException e)
			{
			}
		}		
	}
}
