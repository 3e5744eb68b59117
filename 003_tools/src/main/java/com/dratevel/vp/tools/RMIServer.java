package com.dratevel.vp.tools;

import com.dratevel.util.Logger;
import com.dratevel.vp.service.Service;
import com.dratevel.vp.service.ServiceName;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.rmi.Naming;
import java.rmi.RemoteException;
import java.rmi.registry.LocateRegistry;

/**
 * 服务端使用的RMI工具类。
 * 
 * RMI_URL: rmi://ip:port/ServiceName
 */
public class RMIServer
{
	private static RMIServer instance = new RMIServer();
	/**
	 * Becomes true only once init gets past the registry step; while it is false, each register or
	 * unregister call retries init.
	 */
	private boolean inited = false;

	public static RMIServer getInstance()
	{
		return instance;
	}

	/**
	 * 生成引导程序（rmiregistry）。在创建或者获取绑定服务对象时，会自动调用该函数。
	 */
	public void init()
	{
		Logger.app("RMI", "RMI server begin init.");
		
		RMIConfig config = RMIConfigManager.getInstance().getActiveConfig();
		// With no active config, inited stays false and no registry is created.
		if(config == null)
			return;
		
		try
		{
			// A registry is created only if nothing accepts a connection on that port; otherwise
			// the existing one is reused. Init always uses the active config's port, even when the
			// later bind targets a named config.
			if(!test(config.getPort()))
				LocateRegistry.createRegistry(config.getPort());
			inited = true;
		}
		catch (RemoteException e)
		{
			Logger.error("RMI init failed.");
			Logger.exception(e);
		}
		
		Logger.app("RMI", "RMI server is ready.");
	}
	/**
	 * Returns true when a TCP connection to this host's own address on the port succeeds within
	 * 1000 ms; any IOException, such as a refusal or a timeout, gives false.
	 */
	public boolean test(int port)
	{
		try (Socket server = new Socket())
		{
			InetSocketAddress address = new InetSocketAddress(InetAddress.getLocalHost().getHostAddress(), port);
			server.connect(address, 1000);
			server.close();
			return true;
		}
		catch (IOException e)
		{
			return false;
		}
	}

	// /////////////////////////////////////////////////////////////
	// register
	// /////////////////////////////////////////////////////////////
	/**
	 * 注册一个已经初始化好的远程server对象
	 * 
	 * @param name
	 *            注册名称
	 * @param service
	 *            已经初始化好的server对象
	 */
	public void register(String name, Service service)
	{
		RMIConfig config = RMIConfigManager.getInstance().getActiveConfig();
		register(config, name, service);
	}
	public void register(ServiceName name, Service service)
	{
		register(name.name(), service);
	}
	/**
	 * The config is looked up by name, ignoring case; an unknown name gives null, and the call
	 * returns after init without binding.
	 */
	public void register(String configName, String name, Service service)
	{
		RMIConfig config = RMIConfigManager.getInstance().getConfigByName(configName);
		register(config, name, service);
	}
	public void register(RMIConfig config, ServiceName name, Service service)
	{
		register(config, name.name(), service);
	}
	public void register(RMIConfig config, String name, Service service)
	{
		if(!inited)
			init();
		
		if(config == null)
			return;
		
		String url = "rmi://" + config.getIpAddr() + ":" + config.getPort() + "/" + name;
		try
		{
			Logger.app("RMI", "RMI bind service. URL=" + url + ", Class=" + service.getClass().getName());
			// rebind replaces any object already bound under the name instead of failing on a
			// duplicate.
			Naming.rebind(url, service);
			Logger.app("RMI", "RMI bind service successfully.");
		}
		catch (Exception e)
		{
			e.printStackTrace();
			Logger.error("RMI bind service failed. URL=" + url + ", Class=" + service.getClass().getName());
			Logger.exception(e);
		}
	}

	// /////////////////////////////////////////////////////////////
	// unregister
	// /////////////////////////////////////////////////////////////
	/**
	 * 注销一个注册名称
	 * 
	 * @param name
	 *            注册名称
	 */
	public void unregister(String name)
	{
		RMIConfig config = RMIConfigManager.getInstance().getActiveConfig();
		unregister(config, name);
	}
	public void unregister(ServiceName name)
	{
		unregister(name.name());
	}
	public void unregister(String configName, String name)
	{
		RMIConfig config = RMIConfigManager.getInstance().getConfigByName(configName);
		unregister(config, name);
	}
	public void unregister(String configName, ServiceName name)
	{
		unregister(configName, name.name());
	}
	public void unregister(RMIConfig config, String name)
	{
		if(!inited)
			init();
		
		if(config == null)
			return;		

		String url = "rmi://" + config.getIpAddr() + ":" + config.getPort() + "/" + name;
		try
		{
			Logger.app("RMI", "RMI unbind service. URL=" + url);
			// unbind fails when the name is not bound; that failure, like any other, is only
			// logged.
			Naming.unbind(url);
			Logger.app("RMI", "RMI unbind service successfully. URL=" + url);
		}
		catch (Exception e)
		{
			e.printStackTrace();
			Logger.error("RMI unbind service failed. URL=" + url);
			Logger.exception(e);
		}
	}
}
