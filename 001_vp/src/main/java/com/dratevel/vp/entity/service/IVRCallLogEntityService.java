/*
 * Remote interface for storing one IVRCallLog entry, with failures reported as RemoteException or
 * PersistenceException.
 */
package com.dratevel.vp.entity.service;

import com.dratevel.vp.config.entity.IVRCallLog;
import com.dratevel.vp.persistence.db.PersistenceException;

import java.rmi.Remote;
import java.rmi.RemoteException;

public interface IVRCallLogEntityService extends Remote{
    void create(IVRCallLog entity) throws RemoteException, PersistenceException;
}
