/*
 * Remote lookups that return KeyCustomerInfo lists keyed either by card number or by phone number;
 * each call may raise RemoteException or PersistenceException.
 */
package com.dratevel.vp.entity.service;

import com.dratevel.vp.config.entity.KeyCustomerInfo;
import com.dratevel.vp.persistence.db.PersistenceException;

import java.rmi.Remote;
import java.rmi.RemoteException;
import java.util.List;

public interface KeyCustomerInfoEntityService extends Remote{
    List<KeyCustomerInfo> findByCardNo(String cardNo) throws RemoteException, PersistenceException;
    List<KeyCustomerInfo> findByPhoneNo(String phoneNo) throws RemoteException, PersistenceException;

}
