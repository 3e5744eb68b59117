/*
 * Stand-in for the IVR log server (registered as Log under the LogServer config).
 * It keeps every record in memory; a call is the records of one (server, channel) pair
 * (Tools.Log passes the server name first, then the channel). The rules:
 * - findCall: the calls with records between the two times whose message contains the text
 *   ("" for all), with their first and last time and record count, paged;
 * - viewCall: the records of one call from the given time on, paged;
 * - getActiveCall: the calls with a record in the last ACTIVE_SECONDS;
 * - getRTStatisticsMin: records per minute over the last ten minutes, oldest first;
 * - getOverallStatistics / getRealStatistics: counts of records, calls, errors and failures,
 *   and of active calls and records in the last minute;
 * - getCallReport: records and calls between two times, of one server ("" for all),
 *   per "hour" or per day.
 */
package com.dratevel.vp.stub;

import com.dratevel.vp.logserver.LogLevel;
import com.dratevel.vp.logserver.LogType;
import com.dratevel.vp.service.LogService;

import java.rmi.RemoteException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class StubLogService extends BaseService implements LogService
{
	private static final long serialVersionUID = 1L;
	public static final int ACTIVE_SECONDS = 60;

	private static class Record
	{
		Date time = new Date();
		String server, channel, message;
		LogLevel level;
		LogType type;

		String call()
		{
			return server + "/" + channel;
		}
	}

	private List<Record> records = new ArrayList<Record>();

	public StubLogService() throws RemoteException
	{
		super("Log", "IVR log server");
	}

	public synchronized void log(String cid, String agentId, LogLevel level, LogType type, String message)
	{
		Record record = new Record();
		record.server = cid;
		record.channel = agentId;
		record.level = level;
		record.type = type;
		record.message = message;
		records.add(record);
	}

	private static <T> List<T> page(List<T> all, int first, int pageSize)
	{
		return new ArrayList<T>(all.subList(Math.min(first, all.size()), Math.min(first + pageSize, all.size())));
	}

	/** Calls among the records between the two times, in order of their first record. */
	private Map<String, Map<String, String>> calls(Date beginTime, Date endTime, String text)
	{
		Map<String, Map<String, String>> calls = new LinkedHashMap<String, Map<String, String>>();
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		for (Record r : records)
		{
			if (r.time.before(beginTime) || r.time.after(endTime) || (text != null && !r.message.contains(text)))
				continue;
			Map<String, String> call = calls.computeIfAbsent(r.call(), k -> new HashMap<String, String>());
			call.putIfAbsent("server", r.server);
			call.putIfAbsent("channel", r.channel);
			call.putIfAbsent("begin", format.format(r.time));
			call.put("end", format.format(r.time));
			call.merge("count", "1", (a, b) -> String.valueOf(Integer.parseInt(a) + 1));
		}
		return calls;
	}

	public synchronized List<Map<String, String>> findCall(Date beginTime, Date endTime, String whereStatement, int first, int pageSize)
	{
		return page(new ArrayList<Map<String, String>>(calls(beginTime, endTime, whereStatement).values()), first, pageSize);
	}

	public synchronized List<Map<String, Object>> viewCall(Date date, String call_id, String whereStatement, int first, int pageSize)
	{
		List<Map<String, Object>> found = new ArrayList<Map<String, Object>>();
		for (Record r : records)
		{
			if (r.time.before(date) || !r.server.equals(call_id) || !r.channel.equals(whereStatement))
				continue;
			Map<String, Object> item = new HashMap<String, Object>();
			item.put("time", r.time);
			item.put("level", r.level.name());
			item.put("type", r.type.name());
			item.put("message", r.message);
			found.add(item);
		}
		return page(found, first, pageSize);
	}

	public synchronized List<Map<String, String>> getActiveCall()
	{
		Date since = new Date(System.currentTimeMillis() - ACTIVE_SECONDS * 1000L);
		return new ArrayList<Map<String, String>>(calls(since, new Date(), null).values());
	}

	public synchronized List<Map<String, Object>> getRTStatisticsMin()
	{
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
		Map<String, Integer> counts = new LinkedHashMap<String, Integer>();
		long now = System.currentTimeMillis();
		for (int minute = 9; minute >= 0; minute--)
			counts.put(format.format(new Date(now - minute * 60000L)), 0);
		for (Record r : records)
			counts.computeIfPresent(format.format(r.time), (k, n) -> n + 1);
		List<Map<String, Object>> result = new ArrayList<Map<String, Object>>();
		for (Map.Entry<String, Integer> entry : counts.entrySet())
		{
			Map<String, Object> item = new HashMap<String, Object>();
			item.put("minute", entry.getKey());
			item.put("count", entry.getValue());
			result.add(item);
		}
		return result;
	}

	public synchronized Map<String, Object> getOverallStatistics()
	{
		Set<String> calls = new HashSet<String>();
		int errors = 0, failed = 0;
		for (Record r : records)
		{
			calls.add(r.call());
			errors += r.level == LogLevel.ERROR ? 1 : 0;
			failed += r.level == LogLevel.FAILED ? 1 : 0;
		}
		Map<String, Object> result = new HashMap<String, Object>();
		result.put("records", records.size());
		result.put("calls", calls.size());
		result.put("errors", errors);
		result.put("failed", failed);
		return result;
	}

	public synchronized Map<String, Object> getRealStatistics()
	{
		int lastMinute = 0;
		for (Record r : records)
			lastMinute += r.time.getTime() > System.currentTimeMillis() - 60000L ? 1 : 0;
		Map<String, Object> result = new HashMap<String, Object>();
		result.put("activeCalls", getActiveCall().size());
		result.put("lastMinute", lastMinute);
		return result;
	}

	public synchronized List<Map<String, Object>> getCallReport(Date st, Date et, String groupBy, String fragment)
	{
		SimpleDateFormat format = new SimpleDateFormat("hour".equalsIgnoreCase(fragment) ? "yyyy-MM-dd HH" : "yyyy-MM-dd");
		Map<String, Map<String, Object>> periods = new LinkedHashMap<String, Map<String, Object>>();
		Map<String, Set<String>> periodCalls = new HashMap<String, Set<String>>();
		for (Record r : records)
		{
			if (r.time.before(st) || r.time.after(et) || (groupBy != null && !groupBy.isEmpty() && !groupBy.equals(r.server)))
				continue;
			String period = format.format(r.time);
			Map<String, Object> row = periods.computeIfAbsent(period, k -> new HashMap<String, Object>());
			row.put("period", period);
			row.merge("records", 1, (a, b) -> (Integer) a + 1);
			periodCalls.computeIfAbsent(period, k -> new HashSet<String>()).add(r.call());
			row.put("calls", periodCalls.get(period).size());
		}
		return new ArrayList<Map<String, Object>>(periods.values());
	}
}
