/*
 * Holds one RMI service endpoint as a mutable bean with host, port, display name and a primary
 * flag marking the address in current use.
 */
package com.dratevel.vp.tools;

/**
 * 一个RMI服务地址（rmi://ipAddr:port），primary为当前使用的地址
 */
public class RMIConfig
{
	private String ipAddr;
	/**
	 * Defaults to 0 until setPort is called.
	 */
	private int port;
	private boolean primary;
	private String name;

	public String getIpAddr()
	{
		return ipAddr;
	}
	public void setIpAddr(String ipAddr)
	{
		this.ipAddr = ipAddr;
	}
	public int getPort()
	{
		return port;
	}
	public void setPort(int port)
	{
		this.port = port;
	}
	public boolean isPrimary()
	{
		return primary;
	}
	/**
	 * A plain field, so marking one config primary does not clear any other.
	 */
	public void setPrimary(boolean primary)
	{
		this.primary = primary;
	}
	public String getName()
	{
		return name;
	}
	public void setName(String name)
	{
		this.name = name;
	}
}
