/*
 * Remote interface for storing one TradeLog entry, with failures reported as RemoteException or
 * PersistenceException.
 */
package com.dratevel.vp.entity.service;

import com.dratevel.vp.config.entity.TradeLog;
import com.dratevel.vp.persistence.db.PersistenceException;

import java.rmi.Remote;
import java.rmi.RemoteException;

public interface TradeLogEntityService extends Remote {

    void create(TradeLog entity) throws RemoteException, PersistenceException;
}
