/*
 * Remote lookups that return Consumer lists by office phone, home phone or telephone, each able to
 * fail with RemoteException or PersistenceException.
 */
package com.dratevel.vp.entity.service;

import com.dratevel.vp.config.entity.Consumer;
import com.dratevel.vp.persistence.db.PersistenceException;

import java.rmi.Remote;
import java.rmi.RemoteException;
import java.util.List;

public interface ConsumerEntityService extends Remote{

    List<Consumer> getConsumerByOfficePhone(String officePhone) throws RemoteException, PersistenceException;
    List<Consumer> getConsumerByHomePhone(String homePhone) throws RemoteException, PersistenceException;
    List<Consumer> getConsumerByTelephone(String phone) throws RemoteException, PersistenceException;
}
