/*
 * Manual check of the Tools facade. It picks a config path from the platform's file separator, and
 * stops with a logged error if the separator is unknown or the file is missing. It then loads the
 * file into ConfigManager, reads and writes channel data, and sends one application log entry.
 */
package com.dratevel.vp.tools;

import com.dratevel.util.ConfigManager;
import com.dratevel.util.Logger;
import com.dratevel.vp.logserver.LogLevel;
import com.dratevel.vp.logserver.LogType;

import java.io.File;

public class TestRMIClient {
	
	public static void main(String[] args) {
		String fileSeparator = System.getProperty("file.separator");
		String cfgFileName = null;
		if (fileSeparator.equals("\\")) {
			cfgFileName = "C:\\SAMPLEBANK_CREDITCARD.xml";
		} else if (fileSeparator.equals("/")) {
			cfgFileName = "/usr/SAMPLEBANK_CREDITCARD.xml";
		} else {
			Logger.error("Init Failed. Error OS Type. File Separator=" + fileSeparator);
			return;
		}
		File cfgFile = new File(cfgFileName);
		if (!cfgFile.exists()) {
			Logger.error("Init Failed. Can't find System Config File. File=" + cfgFileName);
			return;
		}
		
		
		ConfigManager.getInstance().load(cfgFile);
		
		
		Tools.getData("88", "CFG-SERVERNAME");
		
		
		Tools.setData("88", "CTI-SERVERNAME", "SH");
		
		Tools.Log("88", LogLevel.APP, LogType.APP, "CESHI");
	}
}
