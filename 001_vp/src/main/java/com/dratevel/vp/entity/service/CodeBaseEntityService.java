package com.dratevel.vp.entity.service;

import com.dratevel.vp.config.entity.CodeBase;
import com.dratevel.vp.config.entity.CodeBaseCondition;
import com.dratevel.vp.persistence.db.PersistenceException;

import java.rmi.Remote;
import java.rmi.RemoteException;
import java.util.List;

/**
 * Remote interface over CodeBase records grouped by code type. Its date checks answer workday,
 * cancellation workday and work-time questions for a given date. Its type queries return code
 * lists, the update time of a type, or the boolean result of loading a type. Every call may raise
 * RemoteException or PersistenceException.
 */
public interface CodeBaseEntityService extends Remote {

    boolean isJapaneseWorkday (java.util.Date currentDate) throws RemoteException, PersistenceException;

    boolean isCancellationWorkday (java.util.Date currentDate) throws RemoteException, PersistenceException;

    boolean isWorkTime(java.util.Date currentDate) throws RemoteException, PersistenceException;

    List<CodeBase> findByCodeType(String type) throws RemoteException, PersistenceException;

    java.util.Date getUpdateTime(String type) throws RemoteException, PersistenceException;

    boolean load(String type) throws RemoteException, PersistenceException;

    /**
     * This overload adds a CodeBaseCondition; findByCodeTypeTotal takes the same two arguments, so
     * pass identical values to both when a list and its total must agree.
     */
    List<CodeBase> findByCodeType(String codeType, CodeBaseCondition condition) throws RemoteException, PersistenceException;

    long findByCodeTypeTotal(String codeType, CodeBaseCondition condition) throws RemoteException, PersistenceException;
}
