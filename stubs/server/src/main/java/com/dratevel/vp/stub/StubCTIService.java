/*
 * Stand-in for the CTI server (registered as CTI and as CTI2, one per connector vendor):
 * the attached data of each live call, from newCall to endCall. setData/getData work on the
 * call's data; commitCTIData hands it to the CTI side (getCTIData reads what was committed).
 * It commands no switch: transfer only records the destination on a live call.
 */
package com.dratevel.vp.stub;

import com.dratevel.vp.service.CTIService;

import java.rmi.RemoteException;
import java.util.HashMap;
import java.util.Map;

public class StubCTIService extends BaseService implements CTIService
{
	private static final long serialVersionUID = 1L;

	private Map<String, Map<String, String>> calls = new HashMap<String, Map<String, String>>();
	private Map<String, Map<String, String>> committed = new HashMap<String, Map<String, String>>();

	public StubCTIService(String name) throws RemoteException
	{
		super(name, "CTI attached data of live calls");
	}

	public synchronized boolean newCall(String cid, String identNumber)
	{
		Map<String, String> data = new HashMap<String, String>();
		data.put("IdentNumber", identNumber);
		calls.put(cid, data);
		committed.put(cid, new HashMap<String, String>(data));
		return true;
	}

	public synchronized boolean endCall(String cid)
	{
		committed.remove(cid);
		return calls.remove(cid) != null;
	}

	public synchronized void setData(String cid, String key, String value)
	{
		if (calls.containsKey(cid))
			calls.get(cid).put(key, value);
	}

	public synchronized String getData(String cid, String key)
	{
		return calls.containsKey(cid) ? calls.get(cid).get(key) : null;
	}

	public synchronized boolean commitCTIData(String cid)
	{
		if (!calls.containsKey(cid))
			return false;
		committed.put(cid, new HashMap<String, String>(calls.get(cid)));
		return true;
	}

	public synchronized Map<String, String> getCTIData(String cid)
	{
		return committed.containsKey(cid) ? new HashMap<String, String>(committed.get(cid)) : null;
	}

	public synchronized String getCTIData(String cid, String fieldName)
	{
		return committed.containsKey(cid) ? committed.get(cid).get(fieldName) : null;
	}

	public synchronized Map<String, String> getCTIData(String cid, String[] fieldNames)
	{
		Map<String, String> data = new HashMap<String, String>();
		for (String name : fieldNames)
			data.put(name, getCTIData(cid, name));
		return data;
	}

	public synchronized boolean setCTIData(String cid, Map<String, String> data)
	{
		if (!calls.containsKey(cid))
			return false;
		calls.get(cid).putAll(data);
		return commitCTIData(cid);
	}

	public boolean setCTIData(String cid, String fieldName, String value)
	{
		Map<String, String> data = new HashMap<String, String>();
		data.put(fieldName, value);
		return setCTIData(cid, data);
	}

	public boolean transfer(String cid, String dstNum)
	{
		return setCTIData(cid, "TransferTo", dstNum);
	}
}
