/*
 * Remote interface that returns the ActiveVoice entries for a given date; RMI callers must handle
 * RemoteException as well as PersistenceException.
 */
package com.dratevel.vp.entity.service;

import com.dratevel.vp.config.entity.ActiveVoice;
import com.dratevel.vp.persistence.db.PersistenceException;

import java.rmi.Remote;
import java.rmi.RemoteException;
import java.util.List;

public interface ActiveVoiceEntityService extends Remote{
    List<ActiveVoice> getActiveVoice(java.util.Date currentDate) throws RemoteException, PersistenceException;
}
