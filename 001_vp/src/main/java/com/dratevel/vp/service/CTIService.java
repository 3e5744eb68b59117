/*
 * Remote interface for call handling keyed by a call id: starting and ending a call, reading and
 * writing call fields one at a time or as maps, committing them, and transferring the call.
 */
package com.dratevel.vp.service;

import java.rmi.RemoteException;
import java.util.Map;

public interface CTIService extends Service {
	boolean newCall(String cid, String identNumber) throws RemoteException;
	
	boolean endCall(String cid) throws RemoteException;
	
	String getCTIData(String cid, String fieldName) throws RemoteException;
	
	java.util.Map<String, String> getCTIData(String cid, String[] fieldNames) throws RemoteException;
	
	boolean setCTIData(String cid, java.util.Map<String,String> data) throws RemoteException;
	
	boolean setCTIData(String cid, String fieldName, String value) throws RemoteException;
	
	boolean transfer(String cid, String dstNum) throws RemoteException;
	
	/**
	 * Unlike setCTIData, this returns nothing, so callers get no success flag.
	 */
	void setData(String cid, String key, String value) throws RemoteException;
	String getData(String cid, String key) throws RemoteException;
	
	boolean commitCTIData(String cid) throws RemoteException;
	
	Map<String,String> getCTIData(String cid) throws RemoteException;
}
