/*
 * Remote interface that looks up Application records by an identity card number, failing with
 * RemoteException or PersistenceException.
 */
package com.dratevel.vp.entity.service;

import com.dratevel.vp.config.entity.Application;
import com.dratevel.vp.persistence.db.PersistenceException;

import java.rmi.Remote;
import java.rmi.RemoteException;
import java.util.List;

public interface ApplicationEntityService extends Remote{
    List<Application> getApplication(String idCardNo) throws RemoteException, PersistenceException;
}
