/*
 * Base remote contract shared by the service interfaces, giving name, description, type, status
 * and a Statistics object.
 */
package com.dratevel.vp.service;

import java.rmi.Remote;
import java.rmi.RemoteException;

public interface Service extends Remote {
	String getName() throws RemoteException;
	String getDescription()throws RemoteException;
	String getType()throws RemoteException;
	Statistics getStatistics()throws RemoteException;
	String getStatus()throws RemoteException;
}
