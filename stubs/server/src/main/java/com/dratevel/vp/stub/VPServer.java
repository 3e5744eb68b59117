/*
 * Stand-in for the voice platform server, the bank's AG host, the log server, the fax server
 * and the fax-document FTP server, all on this machine. Started with the config file
 * (SAMPLEBANK_CREDITCARD.xml): it opens the database through ConnectionFactory, registers
 * Data, TTS, CTI, CTI2, Voice, Config and AG through the project's RMIServer on the registry of the
 * primary RMI config, and Log under the LogServer config; then starts the fax server and an
 * Apache FtpServer for fax documents (home config.faxdoc.home) from the Fax rows of TCONF.
 *
 *     java -cp ... com.dratevel.vp.stub.VPServer SAMPLEBANK_CREDITCARD.xml
 */
package com.dratevel.vp.stub;

import com.dratevel.db.ConnectionFactory;
import com.dratevel.util.ConfigManager;
import com.dratevel.util.Logger;
import com.dratevel.vp.persistence.db.PersistenceException;
import com.dratevel.vp.service.ServiceName;
import com.dratevel.vp.tools.RMIConfigManager;
import com.dratevel.vp.tools.RMIServer;

import java.io.File;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.apache.ftpserver.FtpServerFactory;
import org.apache.ftpserver.ftplet.Authority;
import org.apache.ftpserver.listener.ListenerFactory;
import org.apache.ftpserver.usermanager.impl.BaseUser;
import org.apache.ftpserver.usermanager.impl.WritePermission;

public class VPServer
{
	private static boolean started = false;

	public static void main(String[] args) throws Exception
	{
		start(new File(args.length > 0 ? args[0] : System.getProperty(ConfigManager.DEFAULT_FILE_PROPERTY)));
	}

	static String conf(String type, String key) throws PersistenceException
	{
		List<Map<String, Object>> rows = EntityServices.rows("SELECT AVALUE FROM TCONF WHERE ATYPEID = ? AND AKEY = ?", type, key);
		return rows.isEmpty() ? null : (String) rows.get(0).get("AVALUE");
	}

	public static synchronized void start(File config) throws Exception
	{
		if (started)
			return;
		ConfigManager.getInstance().load(config);
		System.setProperty("java.rmi.server.hostname", RMIConfigManager.getInstance().getActiveConfig().getIpAddr());
		ConnectionFactory.getInstance().init();

		RMIServer rmi = RMIServer.getInstance();
		rmi.register(ServiceName.Data, new StubDataService());
		rmi.register(ServiceName.TTS, new StubTTSService());
		rmi.register(ServiceName.CTI, new StubCTIService(ServiceName.CTI.name()));
		rmi.register(ServiceName.CTI2, new StubCTIService(ServiceName.CTI2.name()));
		rmi.register(ServiceName.Voice, new StubVoiceService());
		rmi.register(ServiceName.Config, new StubConfigService());
		rmi.register(ServiceName.AG, new StubAGService());
		rmi.register("LogServer", ServiceName.Log.name(), new StubLogService());

		File home = new File((String) ConfigManager.getInstance().getConfig("config.faxdoc.home"));
		new File(home, conf("Fax", "FaxDocPath")).mkdirs();
		new FaxServer(conf("Fax", "FaxAddr"), Integer.parseInt(conf("Fax", "FaxPort")), home).start();

		FtpServerFactory ftp = new FtpServerFactory();
		ListenerFactory listener = new ListenerFactory();
		listener.setServerAddress(conf("Fax", "FaxDocAddr"));
		listener.setPort(Integer.parseInt(conf("Fax", "FaxDocPort")));
		ftp.addListener("default", listener.createListener());
		BaseUser user = new BaseUser();
		user.setName(conf("Fax", "FaxDocUser"));
		user.setPassword(conf("Fax", "FaxDocPassword"));
		user.setHomeDirectory(home.getAbsolutePath());
		user.setAuthorities(Arrays.<Authority>asList(new WritePermission()));
		ftp.getUserManager().save(user);
		ftp.createServer().start();

		started = true;
		Logger.app("STUB", "Stand-in servers ready.");
	}
}
