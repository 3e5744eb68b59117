/*
 * Remote lookups of a single CardBIN, either from a card number or from a type string; each call
 * may fail remotely or in persistence.
 */
package com.dratevel.vp.entity.service;

import com.dratevel.vp.config.entity.CardBIN;
import com.dratevel.vp.persistence.db.PersistenceException;

import java.rmi.Remote;
import java.rmi.RemoteException;

public interface CardBINEntityService extends Remote{

    CardBIN getCardBIN(String cardNo) throws RemoteException, PersistenceException;

    CardBIN getCardBINByType(String type) throws RemoteException, PersistenceException;
}
