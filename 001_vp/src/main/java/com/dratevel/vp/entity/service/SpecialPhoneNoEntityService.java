/*
 * Remote interface managing SpecialPhoneNo entries by entity id, with create, update and delete
 * plus enable and disable switches. Single-entry lookups go by phone number or by area code. A
 * SpecialPhoneNoCondition drives both a list query and its matching total. Every call may raise
 * RemoteException or PersistenceException.
 */
package com.dratevel.vp.entity.service;

import com.dratevel.vp.config.entity.SpecialPhoneNo;
import com.dratevel.vp.config.entity.SpecialPhoneNoCondition;
import com.dratevel.vp.persistence.db.PersistenceException;

import java.rmi.Remote;
import java.rmi.RemoteException;
import java.util.List;

public interface SpecialPhoneNoEntityService extends Remote {


    SpecialPhoneNo get(String entityId) throws RemoteException, PersistenceException;

    void create(SpecialPhoneNo newone) throws RemoteException, PersistenceException;

    void update(SpecialPhoneNo updated) throws RemoteException, PersistenceException;

    void delete(SpecialPhoneNo entity) throws RemoteException, PersistenceException;

    void disable(SpecialPhoneNo entity) throws RemoteException, PersistenceException;

    void enable(SpecialPhoneNo entity) throws RemoteException, PersistenceException;

    /**
     * Unlike the condition query, these two lookups return one SpecialPhoneNo rather than a list.
     */
    SpecialPhoneNo findByPhoneNo(String phoneNo) throws RemoteException, PersistenceException;

    SpecialPhoneNo findByAreaCode(String areaCode) throws RemoteException, PersistenceException;

    boolean load() throws RemoteException, PersistenceException;

    /**
     * find and findTotal both take only the condition, so the same SpecialPhoneNoCondition object
     * can be passed to both to get a list and its total.
     */
    List<SpecialPhoneNo> find(SpecialPhoneNoCondition condition) throws RemoteException, PersistenceException;

    long findTotal(SpecialPhoneNoCondition condition) throws RemoteException, PersistenceException;
}
