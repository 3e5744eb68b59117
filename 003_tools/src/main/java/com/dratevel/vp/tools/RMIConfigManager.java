/*
 * Keeps the list of RMI endpoints read from ConfigManager, either as a list under config.rmi or as
 * a single set of config.rmi.* keys. It answers which endpoint is active and which has a given
 * name, and it can switch the active one. The singleton loads on its first getInstance call, and
 * RMIClient and RMIServer build their URLs from the configs it returns.
 */
package com.dratevel.vp.tools;

import com.dratevel.util.ConfigManager;

import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class RMIConfigManager
{
	public static void main(String[] args)
	{
		RMIConfigManager.getInstance().loadConfig();
		for(RMIConfig config : RMIConfigManager.getInstance().getConfigs())
		{
			System.out.println("IpAddr=" + config.getIpAddr());
			System.out.println("Port=" + config.getPort());
			System.out.println("Primary=" + config.isPrimary());
			System.out.println("Name=" + config.getName());
		}
		
		RMIConfig config = RMIConfigManager.getInstance().getActiveConfig();
		System.out.println("IpAddr=" + config.getIpAddr());
		System.out.println("Port=" + config.getPort());
		System.out.println("Primary=" + config.isPrimary());
		System.out.println("Name=" + config.getName());
	}

	private List<RMIConfig> configs = new LinkedList<RMIConfig>();

	private static RMIConfigManager instance = new RMIConfigManager();
	/**
	 * Set after the first load so later getInstance calls reuse the list; loadConfig can still be
	 * called directly to reload.
	 */
	private static boolean inited = false;
	
	public static RMIConfigManager getInstance()
	{
		if(!inited)
		{
			instance.loadConfig();
			inited = true;
		}
		return instance;
	}

	/**
	 * 读取RMI配置；遇到缺少地址或端口的项时停止读取。
	 */
	@SuppressWarnings("unchecked")
	public void loadConfig()
	{
		RMIConfig config = null;
		Object obj = null;
		// Clearing first makes a reload replace the list rather than append to it. A missing or
		// non-string address or port ends loading, keeping entries already added; a non-numeric
		// port throws NumberFormatException.
		configs.clear();
		
		obj = ConfigManager.getInstance().getConfig("config.rmi");
		// 判断是否是多项目标表
		if(obj != null && obj instanceof List)
		{
			for(Map<String, Object> map : (List<Map<String, Object>>)obj)
			{
				config = new RMIConfig();
				obj = map.get("rmi.ipaddr");
				if (obj == null || !(obj instanceof String))
					return;
				config.setIpAddr((String) obj);
				
				obj = map.get("rmi.port");
				if (obj == null || !(obj instanceof String))
					return;
				config.setPort(Integer.parseInt((String) obj));
				
				obj = map.get("rmi.primary");
				// Primary defaults to true when absent, so with no primary keys the first entry is
				// the active one.
				if (obj != null && obj instanceof String)
				{
					if(((String)obj).equalsIgnoreCase("true"))
						config.setPrimary(true);
					else
						config.setPrimary(false);
				}
				else
					config.setPrimary(true);
				
				// Name defaults to empty, so getName on a loaded entry is never null in the
				// comparisons below.
				obj = map.get("rmi.name");
				if (obj != null && obj instanceof String)
					config.setName((String) obj);
				else
					config.setName("");
				
				configs.add(config);
			}
		}
		else { // 单项目标表
			config = new RMIConfig();
			obj = ConfigManager.getInstance().getConfig("config.rmi.ipaddr");
			if (obj == null || !(obj instanceof String))
				return;
			config.setIpAddr((String) obj);
			
			obj = ConfigManager.getInstance().getConfig("config.rmi.port");
			if (obj == null || !(obj instanceof String))
				return;
			config.setPort(Integer.parseInt((String) obj));
			
			obj = ConfigManager.getInstance().getConfig("config.rmi.primary");
			if (obj != null && obj instanceof String)
			{
				if(((String)obj).equalsIgnoreCase("true"))
					config.setPrimary(true);
				else
					config.setPrimary(false);
			}
			else
				config.setPrimary(true);
			
			obj = ConfigManager.getInstance().getConfig("config.rmi.name");
			if (obj != null && obj instanceof String)
				config.setName((String) obj);
			else
				config.setName("");
			
			configs.add(config);
		}
	}

	public List<RMIConfig> getConfigs()
	{
		return configs;
	}
	
	public RMIConfig getActiveConfig()
	{
		// Returns the first entry flagged primary, in load order, or null when none is.
		for(RMIConfig config : configs)
		{
			if(config.isPrimary())
				return config;
		}
		
		return null;
	}
	
	/**
	 * 根据参数修改所使用的RMI地址。
	 * 
	 * @param config
	 * @return
	 */
	public boolean changePrimary(RMIConfig config)
	{
		// An unknown name returns false with no flag changed. Otherwise, entries before the first
		// case-insensitive match are cleared and the match is set, while later entries keep their
		// flags. That is enough because getActiveConfig takes the first primary entry: with A, B
		// and C all primary, changePrimary(B) leaves A false and makes B active.
		if(configs.stream().noneMatch(c -> c.getName().equalsIgnoreCase(config.getName())))
			return false;
		for(RMIConfig c : configs)
		{
			if(c.getName().equalsIgnoreCase(config.getName()))
			{
				c.setPrimary(true);
				return true;
			}
			c.setPrimary(false);
		}
		return false;
	}
	
	/**
	 * 通过名称来获取配置信息
	 * @param name
	 * @return
	 */
	public RMIConfig getConfigByName(String name)
	{
		if(name == null || name.equals(""))
			return null;
		
		for(RMIConfig config : configs)
		{
			if(config.getName().equalsIgnoreCase(name))
				return config;
		}
		return null;
	}
}
