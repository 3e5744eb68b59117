/*
 * Remote holiday checks: one call returns the Holiday entry for a date, the other answers with a
 * boolean whether a date is a holiday.
 */
package com.dratevel.vp.entity.service;

import com.dratevel.vp.config.entity.Holiday;
import com.dratevel.vp.persistence.db.PersistenceException;

import java.rmi.Remote;
import java.rmi.RemoteException;

public interface HolidayEntityService extends Remote {

     Holiday getHoliday(java.util.Date holidayDate) throws RemoteException, PersistenceException;

     boolean isHoliday (java.util.Date currentDate) throws RemoteException, PersistenceException;
}
