/*
 * Stand-in for the voice platform's Voice service: the prompt list of each channel.
 * testVoiceValue: a WAV must exist as <config.voice_path>/<value>.wav, TTS text must not be
 * empty, DIGIT must be digits, NUMBER and CURRENCY must parse as numbers.
 * Statistics count every call per channel; a failed test counts as failed.
 */
package com.dratevel.vp.stub;

import com.dratevel.util.ConfigManager;
import com.dratevel.vp.service.Statistics;
import com.dratevel.vp.service.VoiceService;
import com.dratevel.vp.voice.VoiceValue;

import java.io.File;
import java.math.BigDecimal;
import java.rmi.RemoteException;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class StubVoiceService extends BaseService implements VoiceService
{
	private static final long serialVersionUID = 1L;

	private Map<String, List<VoiceValue>> voices = new HashMap<String, List<VoiceValue>>();
	private Map<String, Statistics> channelStatistics = new HashMap<String, Statistics>();

	public StubVoiceService() throws RemoteException
	{
		super("Voice", "Voice prompts of each channel");
	}

	private void count(String cid, boolean failed)
	{
		for (Statistics s : new Statistics[] { statistics, getStatistics(cid) })
		{
			s.setTotalAccess(s.getTotalAccess() + 1);
			s.setTodayAccess(s.getTodayAccess() + 1);
			if (failed)
			{
				s.setTotalFailed(s.getTotalFailed() + 1);
				s.setTodayFailed(s.getTodayFailed() + 1);
			}
			s.setLastActionTime(new Date());
		}
	}

	public synchronized Statistics getStatistics(String channel)
	{
		return channelStatistics.computeIfAbsent(channel, k -> new Statistics());
	}

	public synchronized void setVoiceValue(String cid, List<VoiceValue> voice)
	{
		voices.put(cid, new LinkedList<VoiceValue>(voice));
		count(cid, false);
	}

	public synchronized List<VoiceValue> getVoiceValue(String cid)
	{
		count(cid, false);
		return voices.get(cid);
	}

	public synchronized boolean testVoiceValue(String cid, VoiceValue voice)
	{
		boolean ok = voice != null && voice.getValue() != null && test(voice);
		count(cid, !ok);
		return ok;
	}

	private boolean test(VoiceValue voice)
	{
		String value = voice.getValue().trim();
		switch (voice.getType())
		{
		case WAV:
			return new File((String) ConfigManager.getInstance().getConfig("config.voice_path"), value + ".wav").isFile();
		case TTS:
			return !value.isEmpty();
		case DIGIT:
			return value.matches("[0-9]+");
		default:
			try
			{
				new BigDecimal(value);
				return true;
			}
			catch (NumberFormatException e)
			{
				return false;
			}
		}
	}
}
