/*
 * Checks that Logger, with AppAppender named as its appender, writes into a per-day file under
 * basepath named from the app number and date. Each line holds the bracketed app number, type and
 * message, ended by CRLF.
 */
package com.dratevel.vp.tools;

import static org.junit.Assert.assertTrue;

import com.dratevel.util.ConfigManager;
import com.dratevel.util.Logger;

import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Test;

public class AppAppenderTest {

	@Test
	public void loggerWritesThroughAppAppenderToTodaysFile() throws Exception {
		File dir = Files.createTempDirectory("log").toFile();
		ConfigManager.getInstance().load(RMIPlumbingTest.config("<config><logger><appender>"
				+ AppAppender.class.getName() + "</appender><appno>IVR01</appno><basepath>" + dir
				+ File.separator + "app</basepath></logger></config>"));

		Logger.app("TEST", "first line");
		// Logger.error logs under the type ERROR.
		Logger.error("second line");

		File file = new File(dir, "app" + File.separator + "IVR01-" + new SimpleDateFormat("yyyyMMdd").format(new Date()) + ".txt");
		String text = new String(Files.readAllBytes(file.toPath()), "UTF-8");
		assertTrue(text.contains("[IVR01][TEST][first line]\r\n"));
		assertTrue(text.contains("[IVR01][ERROR][second line]\r\n"));
	}
}
