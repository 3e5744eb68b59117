package com.dratevel.vp.entity.service;

import com.dratevel.vp.config.entity.Conf;
import com.dratevel.vp.persistence.db.PersistenceException;

import java.rmi.Remote;
import java.rmi.RemoteException;
import java.util.List;

/**
 * Remote interface managing Conf entries by entity id and by type id. It offers create, update and
 * delete, enable and disable switches, and list queries by type id, optionally narrowed by key or
 * by value. A load call reports its outcome as a boolean. Every call may raise RemoteException or
 * PersistenceException.
 */
public interface ConfEntityService extends Remote {


    Conf get(String entityId) throws RemoteException, PersistenceException;

    void create(Conf newone) throws RemoteException, PersistenceException;

    void update(Conf updated) throws RemoteException, PersistenceException;

    void delete(Conf entity) throws RemoteException, PersistenceException;

    /**
     * disable and enable take the whole Conf, as delete does, rather than an entity id.
     */
    void disable(Conf entity) throws RemoteException, PersistenceException;

    void enable(Conf entity) throws RemoteException, PersistenceException;

    List<Conf> findByTypeId(String typeId) throws RemoteException, PersistenceException;

    List<Conf> findByTypeIdAndKey(String typeId, String key) throws RemoteException, PersistenceException;

    boolean load() throws RemoteException, PersistenceException;

    List<Conf> findByTypeIdAndValue(String typeId, String value) throws RemoteException, PersistenceException;
}
