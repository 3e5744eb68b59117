/*
 * Remote interface for storing one PasswordModifyLog entry, with failures reported as
 * RemoteException or PersistenceException.
 */
package com.dratevel.vp.entity.service;

import com.dratevel.vp.config.entity.PasswordModifyLog;
import com.dratevel.vp.persistence.db.PersistenceException;

import java.rmi.Remote;
import java.rmi.RemoteException;

public interface PasswordModifyLogEntityService extends Remote{
    void create(PasswordModifyLog entity) throws RemoteException, PersistenceException;
}
