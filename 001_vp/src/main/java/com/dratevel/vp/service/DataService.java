/*
 * Remote interface for per-call values keyed by call id and field name, with typed setters and
 * getters, per-task counters and a reset by unique id.
 */
package com.dratevel.vp.service;

import java.rmi.RemoteException;
import java.util.List;

public interface DataService extends Service {
	void setValue(String cid, String field, String val) throws RemoteException;
	void setValue(String cid, String field, Integer val) throws RemoteException;
	void setValue(String cid, String field, Boolean val) throws RemoteException;
	void setValue(String cid, String field, List<Object> row) throws RemoteException;
	String getValue(String cid, String field) throws RemoteException;
	Integer getIntValue(String cid, String field) throws RemoteException;
	Integer getGetDataStat(String task) throws RemoteException;
	Integer getSetDataStat(String task) throws RemoteException;
	Integer getFailedStat(String task) throws RemoteException;
	Object getObjectValue(String cid, String field) throws RemoteException;
	/**
	 * This Object overload sits beside the String, Integer, Boolean and List ones, so a call with
	 * a bare null value is ambiguous and will not compile; cast the null to pick an overload.
	 */
	void setValue(String cid, String field, Object val) throws RemoteException;
	Integer getChannelStat(String task) throws RemoteException;
	void reset(String uniqueId)throws RemoteException;
}
