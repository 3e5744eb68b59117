/*
 * Remote interface for storing one Satisfaction entry, with failures reported as RemoteException
 * or PersistenceException.
 */
package com.dratevel.vp.entity.service;

import com.dratevel.vp.config.entity.Satisfaction;
import com.dratevel.vp.persistence.db.PersistenceException;

import java.rmi.Remote;
import java.rmi.RemoteException;

public interface SatisfactionEntityService extends Remote{
    void create(Satisfaction entity) throws RemoteException, PersistenceException;
}
