/*
 * Remote interface for storing one TransferLog entry, with failures reported as RemoteException or
 * PersistenceException.
 */
package com.dratevel.vp.entity.service;

import com.dratevel.vp.config.entity.TransferLog;
import com.dratevel.vp.persistence.db.PersistenceException;

import java.rmi.Remote;
import java.rmi.RemoteException;

public interface TransferLogEntityService extends Remote{
    void create(TransferLog entity) throws RemoteException, PersistenceException;

}
