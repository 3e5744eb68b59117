/*
 * Remote interface for call logging and reporting: writing log entries, searching and viewing
 * calls by time and a where fragment with paging, and reading active calls and statistics.
 */
package com.dratevel.vp.service;

import com.dratevel.vp.logserver.LogLevel;
import com.dratevel.vp.logserver.LogType;

import java.rmi.RemoteException;
import java.util.Date;
import java.util.List;
import java.util.Map;

public interface LogService extends Service {
	/**
	 * Each entry carries a level and a type from the log server enums, tied to a call id and an
	 * agent id.
	 */
	void log(String cid, String agentId, LogLevel level, LogType type, String message) throws RemoteException ;
	List<Map<String,String>> findCall(Date beginTime, Date endTime,String whereStatement,int first,int pageSize) throws RemoteException;
	List<Map<String,Object>> viewCall(Date date,String call_id,String whereStatement,int first,int pageSize) throws RemoteException ;
	List<Map<String,String>> getActiveCall()throws RemoteException ;
	List<Map<String, Object>> getRTStatisticsMin()throws RemoteException;
	Map<String,Object> getOverallStatistics()throws RemoteException ;
	List<Map<String, Object>> getCallReport(Date st,Date et,String groupBy,String fragment)throws RemoteException;
	Map<String, Object> getRealStatistics()throws RemoteException;
}
