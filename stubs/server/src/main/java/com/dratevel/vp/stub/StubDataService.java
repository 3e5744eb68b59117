/*
 * Stand-in for the voice platform's Data service: the values of each channel's call.
 * reset starts a call: it clears the channel and seeds the CFG_ keys from config.data.CFG_*.
 * Counts per channel: calls (resets), gets, sets, and failed gets (no value, or no number).
 */
package com.dratevel.vp.stub;

import com.dratevel.util.ConfigManager;
import com.dratevel.vp.data.DataKey;
import com.dratevel.vp.service.DataService;

import java.rmi.RemoteException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StubDataService extends BaseService implements DataService
{
	private static final long serialVersionUID = 1L;
	private static final int CALLS = 0, GETS = 1, SETS = 2, FAILED = 3;

	private Map<String, Map<String, Object>> channels = new HashMap<String, Map<String, Object>>();
	private Map<String, int[]> stats = new HashMap<String, int[]>();

	public StubDataService() throws RemoteException
	{
		super("Data", "Per-call data of each channel");
	}

	private Map<String, Object> values(String cid)
	{
		return channels.computeIfAbsent(cid, k -> new HashMap<String, Object>());
	}

	private int[] stat(String cid)
	{
		return stats.computeIfAbsent(cid, k -> new int[4]);
	}

	public synchronized void reset(String cid)
	{
		Map<String, Object> values = new HashMap<String, Object>();
		for (DataKey key : DataKey.values())
		{
			Object value = key.name().startsWith("CFG_") ? ConfigManager.getInstance().getConfig("config.data." + key.name()) : null;
			if (value != null)
				values.put(key.name(), value);
		}
		channels.put(cid, values);
		stat(cid)[CALLS]++;
	}

	private synchronized void put(String cid, String field, Object val)
	{
		values(cid).put(field, val);
		stat(cid)[SETS]++;
	}

	public void setValue(String cid, String field, String val)
	{
		put(cid, field, val);
	}

	public void setValue(String cid, String field, Integer val)
	{
		put(cid, field, val);
	}

	public void setValue(String cid, String field, Boolean val)
	{
		put(cid, field, val);
	}

	public void setValue(String cid, String field, List<Object> row)
	{
		put(cid, field, row);
	}

	public void setValue(String cid, String field, Object val)
	{
		put(cid, field, val);
	}

	public synchronized Object getObjectValue(String cid, String field)
	{
		Object value = values(cid).get(field);
		stat(cid)[GETS]++;
		if (value == null)
			stat(cid)[FAILED]++;
		return value;
	}

	public String getValue(String cid, String field)
	{
		Object value = getObjectValue(cid, field);
		return value == null ? null : String.valueOf(value);
	}

	public Integer getIntValue(String cid, String field)
	{
		Object value = getObjectValue(cid, field);
		if (value == null || value instanceof Integer)
			return (Integer) value;
		try
		{
			return Integer.valueOf(String.valueOf(value).trim());
		}
		catch (NumberFormatException e)
		{
			synchronized (this)
			{
				stat(cid)[FAILED]++;
			}
			return null;
		}
	}

	public synchronized Integer getChannelStat(String task)
	{
		return stat(task)[CALLS];
	}

	public synchronized Integer getGetDataStat(String task)
	{
		return stat(task)[GETS];
	}

	public synchronized Integer getSetDataStat(String task)
	{
		return stat(task)[SETS];
	}

	public synchronized Integer getFailedStat(String task)
	{
		return stat(task)[FAILED];
	}
}
