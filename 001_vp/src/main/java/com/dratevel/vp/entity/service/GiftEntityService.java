/*
 * Remote lookup of a single Gift by its code, failing with RemoteException or
 * PersistenceException.
 */
package com.dratevel.vp.entity.service;

import com.dratevel.vp.config.entity.Gift;
import com.dratevel.vp.persistence.db.PersistenceException;

import java.rmi.Remote;
import java.rmi.RemoteException;

public interface GiftEntityService extends Remote{

    Gift getGiftByCode(String code) throws RemoteException, PersistenceException;
}
