/*
 * Remote lookup that returns the PersonalMenu list for a card number, failing with RemoteException
 * or PersistenceException.
 */
package com.dratevel.vp.entity.service;

import com.dratevel.vp.config.entity.PersonalMenu;
import com.dratevel.vp.persistence.db.PersistenceException;

import java.rmi.Remote;
import java.rmi.RemoteException;
import java.util.List;

public interface PersonalMenuEntityService extends Remote{
    List<PersonalMenu> getPersonalMenu(String cardNo) throws RemoteException, PersistenceException;
}
