/*
 * Serializable counters for a service: totals and today's counts of access, error and failed
 * events, plus a start time and a last action time. All values are read and written through plain
 * accessors; there is no increment or reset logic here.
 */
package com.dratevel.vp.service;

import java.io.Serializable;
import java.util.Date;

public class Statistics implements Serializable {
	/**
	 * A fixed serial version keeps serialized instances compatible across RMI peers; changing it
	 * breaks deserialization between builds that hold different values.
	 */
	private static final long serialVersionUID = -5587072829683140197L;
	/**
	 * Counters start at zero and are only changed by the setters, so callers do their own
	 * counting.
	 */
	private long totalAccess=0L;
	private long totalError=0L;
	private long totalFailed=0L;
	
	private long todayAccess=0L;
	private long todayError=0L;
	private long todayFailed=0L;
	
	/**
	 * Both times default to the moment the object is created, so a fresh instance reports nearly
	 * equal start and last action times.
	 */
	private Date startTime=new Date();
	private Date lastActionTime=new Date();
	public long getTotalAccess() {
		return totalAccess;
	}
	public void setTotalAccess(long totalAccess) {
		this.totalAccess = totalAccess;
	}
	public long getTotalError() {
		return totalError;
	}
	public void setTotalError(long totalError) {
		this.totalError = totalError;
	}
	public long getTotalFailed() {
		return totalFailed;
	}
	public void setTotalFailed(long totalFailed) {
		this.totalFailed = totalFailed;
	}
	public long getTodayAccess() {
		return todayAccess;
	}
	public void setTodayAccess(long todayAccess) {
		this.todayAccess = todayAccess;
	}
	public long getTodayError() {
		return todayError;
	}
	public void setTodayError(long todayError) {
		this.todayError = todayError;
	}
	public long getTodayFailed() {
		return todayFailed;
	}
	public void setTodayFailed(long todayFailed) {
		this.todayFailed = todayFailed;
	}
	public Date getStartTime() {
		return startTime;
	}
	public void setStartTime(Date startTime) {
		this.startTime = startTime;
	}
	public Date getLastActionTime() {
		return lastActionTime;
	}
	public void setLastActionTime(Date lastActionTime) {
		this.lastActionTime = lastActionTime;
	}
	

	
}
