/*
 * Remote interface that hands out configuration: an IVR node by id, the AG configuration, and a
 * typed entity service for a named data source.
 */
package com.dratevel.vp.service;

import com.dratevel.vp.config.AGConfig;
import com.dratevel.vp.config.dmenu.IVRNode;

import java.rmi.RemoteException;

public interface ConfigService extends Service {
	IVRNode getIVRNode(String nodeId) throws RemoteException;
	AGConfig getAGConfig()throws RemoteException;
	<T> T getEntityService(String dataSource, Class<T> clazz)throws RemoteException;
}
