/*
 * Remote interface that stores FaxLog entries and lists those found for a fax number together with
 * a supplied current time.
 */
package com.dratevel.vp.entity.service;

import com.dratevel.vp.config.entity.FaxLog;
import com.dratevel.vp.persistence.db.PersistenceException;

import java.rmi.Remote;
import java.rmi.RemoteException;
import java.util.Date;
import java.util.List;

public interface FaxLogEntityService extends Remote {

    void create(FaxLog entity) throws RemoteException, PersistenceException;

    List<FaxLog> getFaxLog(String faxNo, Date currentTime) throws RemoteException, PersistenceException;
}
