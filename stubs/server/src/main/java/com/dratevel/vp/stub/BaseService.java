/*
 * Stand-in for the voice platform's services (the VP server, not served by any registry):
 * what every stand-in service answers about itself.
 */
package com.dratevel.vp.stub;

import com.dratevel.vp.service.Service;
import com.dratevel.vp.service.ServiceStatus;
import com.dratevel.vp.service.Statistics;

import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;

public abstract class BaseService extends UnicastRemoteObject implements Service
{
	private static final long serialVersionUID = 1L;

	private String name;
	private String description;
	protected Statistics statistics = new Statistics();

	protected BaseService(String name, String description) throws RemoteException
	{
		this.name = name;
		this.description = description;
	}

	public String getName()
	{
		return name;
	}

	public String getDescription()
	{
		return description;
	}

	public String getType()
	{
		return "Stand-in";
	}

	public Statistics getStatistics() throws RemoteException
	{
		return statistics;
	}

	public String getStatus()
	{
		return ServiceStatus.Running.name();
	}
}
