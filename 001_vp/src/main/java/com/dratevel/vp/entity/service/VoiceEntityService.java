/*
 * Remote interface managing Voice entries by entity id, with create, update and delete plus enable
 * and disable switches. List queries go by language, by number, or by both. A VoiceCondition
 * drives a sorted query and a total count. Loading is done per language and reports a boolean.
 * Every call may raise RemoteException or PersistenceException.
 */
package com.dratevel.vp.entity.service;

import com.dratevel.vp.persistence.db.PersistenceException;
import com.dratevel.vp.voice.entity.Voice;
import com.dratevel.vp.voice.entity.VoiceCondition;

import java.rmi.Remote;
import java.rmi.RemoteException;
import java.util.List;

public interface VoiceEntityService extends Remote {


    Voice get(String entityId) throws RemoteException, PersistenceException;

    void create(Voice entity) throws RemoteException, PersistenceException;

    void update(Voice entity) throws RemoteException, PersistenceException;

    void delete(Voice entity) throws RemoteException, PersistenceException;

    void disable(Voice entity) throws RemoteException, PersistenceException;

    void enable(Voice entity) throws RemoteException, PersistenceException;

    List<Voice> findByLanguage(String language) throws RemoteException, PersistenceException;

    List<Voice> findByNo(String no) throws RemoteException, PersistenceException;

    List<Voice> findByNoAndLanguage(String no, String language) throws RemoteException, PersistenceException;

    /**
     * The sort order is passed as a separate string, apart from the VoiceCondition.
     */
    List<Voice> find(VoiceCondition condition, String orderBy) throws RemoteException, PersistenceException;

    boolean load(String language) throws RemoteException, PersistenceException;

    /**
     * The second argument here is a language, not the orderBy string that find takes, so the
     * arguments of a list call and its count call differ.
     */
    long findTotal(VoiceCondition condition, String language) throws RemoteException, PersistenceException;
}
