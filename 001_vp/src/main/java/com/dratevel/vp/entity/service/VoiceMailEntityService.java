package com.dratevel.vp.entity.service;

import com.dratevel.vp.config.entity.VoiceMail;
import com.dratevel.vp.persistence.db.PersistenceException;

import java.rmi.Remote;
import java.rmi.RemoteException;

/**
 * Remote interface for storing one VoiceMail entry, with failures reported as RemoteException or
 * PersistenceException.
 */
public interface VoiceMailEntityService extends Remote{
    void create(VoiceMail entity) throws RemoteException, PersistenceException;
}
