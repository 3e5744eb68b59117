/*
 * Remote interface for a call's list of voice values: set, read and test them, with statistics
 * overall or per channel.
 */
package com.dratevel.vp.service;

import com.dratevel.vp.voice.VoiceValue;

import java.rmi.RemoteException;
import java.util.List;

public interface VoiceService extends Service {
	/**
	 * Redeclares the base getStatistics; the overload below narrows it to one channel.
	 */
	public Statistics getStatistics()throws RemoteException ;
	public Statistics getStatistics(String channel)throws RemoteException ;
	public void setVoiceValue(String cid,List<VoiceValue> voice)throws RemoteException ;
	public List<VoiceValue> getVoiceValue(String cid) throws RemoteException ;
	public boolean testVoiceValue(String cid,VoiceValue voice) throws RemoteException ;
	
}
