/*
 * Remote interface for storing one CardActiveLog entry, with failures reported as RemoteException
 * or PersistenceException.
 */
package com.dratevel.vp.entity.service;

import com.dratevel.vp.config.entity.CardActiveLog;
import com.dratevel.vp.persistence.db.PersistenceException;

import java.rmi.Remote;
import java.rmi.RemoteException;

public interface CardActiveLogEntityService extends Remote{
    void create(CardActiveLog entity) throws RemoteException, PersistenceException;
}
