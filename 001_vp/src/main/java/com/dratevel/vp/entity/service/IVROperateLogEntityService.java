/*
 * Remote interface for storing one IVROperateLog entry, with failures reported as RemoteException
 * or PersistenceException.
 */
package com.dratevel.vp.entity.service;

import com.dratevel.vp.config.entity.IVROperateLog;
import com.dratevel.vp.persistence.db.PersistenceException;

import java.rmi.Remote;
import java.rmi.RemoteException;

public interface IVROperateLogEntityService extends Remote{
    void create(IVROperateLog entity) throws RemoteException, PersistenceException;
}
