package com.dratevel.vp.tools;

import com.dratevel.util.Logger;
import com.dratevel.vp.service.AGService;
import com.dratevel.vp.service.CTIService;
import com.dratevel.vp.service.ConfigService;
import com.dratevel.vp.service.DataService;
import com.dratevel.vp.service.LogService;
import com.dratevel.vp.service.Service;
import com.dratevel.vp.service.ServiceName;
import com.dratevel.vp.service.TTSService;
import com.dratevel.vp.service.VoiceService;

import java.rmi.Naming;

/**
 * 调用端使用的RMI工具类。
 * 
 * RMI_URL: rmi://ip:port/ServiceName
 */
public class RMIClient
{
	/**
	 * Eager singleton; the static service fields only hold the stub from the latest lookup of each
	 * kind.
	 */
	private static RMIClient instance = new RMIClient();
	private static LogService logService = null;
	private static DataService dataService = null;
	private static VoiceService voiceService = null;
	private static TTSService ttsService = null;
	private static ConfigService configService = null;
	private static AGService agService = null;

	public static RMIClient getInstance()
	{
		return instance;
	}
		
	public LogService getLogService()
	{
		RMIConfig config = RMIConfigManager.getInstance().getConfigByName("LogServer");
		logService = (LogService) getService(config, ServiceName.Log.name());
		return logService;
	}
	public DataService getDataService()
	{
		dataService = (DataService) getService(ServiceName.Data);
		return dataService;
	}
	public VoiceService getVoiceService()
	{
		voiceService = (VoiceService) getService(ServiceName.Voice);
		return voiceService;
	}
	public TTSService getTTSService()
	{
		ttsService = (TTSService) getService(ServiceName.TTS);
		return ttsService;
	}
	public CTIService getCTIService(String channel)
	{
		String vendor = Config.getConnectorVendor(channel);
		// The vendor comparison ignores case; a null or different vendor falls back to the CTI
		// service name.
		if(vendor != null && vendor.equalsIgnoreCase("Dratevel"))
			return (CTIService) getService(ServiceName.CTI2);
		else
			return (CTIService) getService(ServiceName.CTI);
	}
	public ConfigService getConfigService()
	{
		configService = (ConfigService) getService(ServiceName.Config);
		return configService;
	}
	public AGService getAGService()
	{
		agService = (AGService) getService(ServiceName.AG);
		return agService;
	}

	public Service getService(String name)
	{
		RMIConfig config = RMIConfigManager.getInstance().getActiveConfig();
		return getService(config, name);
	}
	public Service getService(RMIConfig config, String name)
	{
		if(config == null)
			return null;
		
		String url = "rmi://" + config.getIpAddr() + ":" + config.getPort() + "/" + name;
		
		// Timeouts are in milliseconds: 5000 by default and 2000 for the config named LogServer.
		// They are process-wide system properties, set again just before each lookup.
		int timeout = 5000;		
		if (config.getName().equalsIgnoreCase("LogServer"))
			timeout = 2000;
		System.setProperty("sun.rmi.transport.tcp.responseTimeout", String.valueOf(timeout));
		System.setProperty("sun.rmi.transport.connectionTimeout", String.valueOf(timeout));
		System.setProperty("sun.rmi.transport.proxy.connectTimeout", String.valueOf(timeout));
		
		Service service = null;
		try
		{
			service = (Service) Naming.lookup(url);
		}
		catch (Exception e)
		{
			// A failed lookup is printed, logged, and yields null, so callers must check the
			// result.
			e.printStackTrace();	
			Logger.app("RMI", "RMI client getting service failed. URL=" + url);
			Logger.exception(e);
		}
		
		return service;
	}
	public Service getService(ServiceName name)
	{
		return getService(name.name());
	}
}
