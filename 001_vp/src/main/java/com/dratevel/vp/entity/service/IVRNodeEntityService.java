/*
 * Remote access to IVRNode objects, either the full list or a single node chosen by its node id;
 * both calls can fail remotely or in persistence.
 */
package com.dratevel.vp.entity.service;

import com.dratevel.vp.config.dmenu.IVRNode;
import com.dratevel.vp.persistence.db.PersistenceException;

import java.rmi.Remote;
import java.rmi.RemoteException;
import java.util.List;

public interface IVRNodeEntityService extends Remote{

    List<IVRNode> getAll() throws RemoteException, PersistenceException;

    IVRNode getByNodeId(String nodeId) throws RemoteException, PersistenceException;
}
