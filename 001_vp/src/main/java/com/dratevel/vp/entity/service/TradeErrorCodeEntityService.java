/*
 * Remote lookup of a single TradeErrorCode by its code, failing with RemoteException or
 * PersistenceException.
 */
package com.dratevel.vp.entity.service;

import com.dratevel.vp.config.entity.TradeErrorCode;
import com.dratevel.vp.persistence.db.PersistenceException;

import java.rmi.Remote;
import java.rmi.RemoteException;

public interface TradeErrorCodeEntityService extends Remote {

    TradeErrorCode getTradeErrorCode(String code) throws RemoteException, PersistenceException;
}
