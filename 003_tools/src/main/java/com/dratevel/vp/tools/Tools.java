/*
 * Static facade over the remote services handed out by the RMIClient singleton: call control,
 * per-channel data, logging and call statistics, voice prompts, configuration and trades. The
 * wrappers fetch their service from RMIClient on every call. When that service is absent or the
 * remote call fails, they log the exception and return a neutral value ("", 0, false or null) or
 * do nothing instead of throwing; doTrade throws instead. Log keeps a per-channel failure counter
 * in the data service, so logging depends on getIntData and setData.
 */
package com.dratevel.vp.tools;

import com.dratevel.util.Logger;
import com.dratevel.vp.ApplicationException;
import com.dratevel.vp.ag.AGRequest;
import com.dratevel.vp.ag.AGResponse;
import com.dratevel.vp.config.AGConfig;
import com.dratevel.vp.config.dmenu.IVRNode;
import com.dratevel.vp.data.DataKey;
import com.dratevel.vp.logserver.LogLevel;
import com.dratevel.vp.logserver.LogType;
import com.dratevel.vp.service.AGService;
import com.dratevel.vp.service.CTIService;
import com.dratevel.vp.service.ConfigService;
import com.dratevel.vp.service.DataService;
import com.dratevel.vp.service.LogService;
import com.dratevel.vp.service.VoiceService;
import com.dratevel.vp.voice.VoiceType;
import com.dratevel.vp.voice.VoiceValue;

import java.rmi.RemoteException;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class Tools {
	
	/**
	 * Prints the result of Func.translateCardNo for a fixed 15-digit sample to standard output.
	 */
	public static void main(String[] args) {
		System.out.println(Func.translateCardNo("123456789012345"));
	}

	/**
	 * Clears the channel's stored data before announcing the call to the CTI service. A
	 * RemoteException from the reset returns false without reaching CTI, while a missing data
	 * service just skips the reset and still proceeds.
	 */
	public static boolean newCall(String channel, String identNumber) {
		DataService dataService = RMIClient.getInstance().getDataService();
		try {
			if (dataService != null) {
				dataService.reset(channel);
			}
		} catch (RemoteException e) {
			Logger.exception(e);
			return false;
		}
		
		CTIService ctiService = RMIClient.getInstance().getCTIService(channel);
		try {
			if (ctiService == null) {
				return false;
			}
			return ctiService.newCall(channel, identNumber);
		} catch (RemoteException e) {
			Logger.exception(e);
			return false;
		}
	}

	public static boolean endCall(String channel) {
		CTIService ctiService = RMIClient.getInstance().getCTIService(channel);
		try {
			if (ctiService == null) {
				return false;
			}
			return ctiService.endCall(channel);
		} catch (RemoteException e) {
			Logger.exception(e);
			return false;
		}
	}

	/**
	 * Returns "" when the CTI service is absent or fails, but unlike getData a null coming back
	 * from the service is returned as is.
	 */
	public static String getCTIData(String channel, String key) {
		CTIService ctiService = RMIClient.getInstance().getCTIService(channel);
		try {
			if (ctiService == null) {
				return "";
			}
			return ctiService.getData(channel, key);
		} catch (RemoteException e) {
			Logger.exception(e);
			return "";
		}
	}

	/**
	 * Unlike its neighbours this catches every Exception, so any failure while setting CTI data is
	 * logged and swallowed and the caller gets no signal.
	 */
	public static void setCTIData(String channel, String key, String value) {
		CTIService ctiService = RMIClient.getInstance().getCTIService(channel);
		try {
			if (ctiService != null) {
				ctiService.setData(channel, key, value);
			}
		} catch (Exception e) {
			Logger.exception(e);
		}
	}

	public static boolean commitCTIData(String channel) {
		CTIService ctiService = RMIClient.getInstance().getCTIService(channel);
		try {
			if (ctiService == null) {
				return false;
			}
			return ctiService.commitCTIData(channel);
		} catch (RemoteException e) {
			Logger.exception(e);
			return false;
		}
	}

	/**
	 * Sends the entry under the server name read from CFG_SERVERNAME. Counter trace: from 0, a
	 * missing service or a thrown exception sets it to 1; the next call still tries, and a second
	 * failure sets it to 2. From then on every call for that channel returns at once, because
	 * nothing in Log lowers it again. A success while it is 1 puts it back to 0.
	 */
	public static void Log(String channel, LogLevel logLevel, LogType logType, String logContent) {
		// If the data service itself is unreachable, getIntData yields 0, so the early return
		// never fires and sending is always attempted.
		int failed = getIntData(channel, DataKey.APP_LOGSERVER_FAILED);
		// Stop sending logs for this channel after repeated log server failures
		if (failed > 1) {
			return;
		} else {
			LogService logService = RMIClient.getInstance().getLogService();
			try {
				if (logService != null) {
					logService.log(getData(channel, DataKey.CFG_SERVERNAME), channel, logLevel, logType, logContent);
					if (failed > 0) {
						// The literal 0 boxes to Integer and resolves to the DataKey, Integer
						// overload, which stores through the Integer form of setValue.
						setData(channel, DataKey.APP_LOGSERVER_FAILED, 0);
					}
				} else {
					setData(channel, DataKey.APP_LOGSERVER_FAILED, ++failed);
				}
			} catch (Exception e) {
				setData(channel, DataKey.APP_LOGSERVER_FAILED, ++failed);
				Logger.exception(e);
			}
		}
	}

	/**
	 * Start and limit are passed straight through for paging. Null means the log service was
	 * absent or the call failed, which callers must tell apart from an empty result.
	 */
	public static List<Map<String, String>> findCall(Date beginTime, Date endTime, String callInfo, int start,
			int limit) {
		LogService logService = RMIClient.getInstance().getLogService();
		try {
			if (logService == null) {
				return null;
			}
			return logService.findCall(beginTime, endTime, callInfo, start, limit);
		} catch (RemoteException e) {
			Logger.exception(e);
			return null;
		}
	}
	
	/**
	 * Like the other log-service queries in this class, this returns null rather than an empty
	 * result when the service is absent or the remote call fails.
	 */
	public static List<Map<String, Object>> minStat() {
		LogService logService = RMIClient.getInstance().getLogService();
		try {
			if (logService == null) {
				return null;
			}
			return logService.getRTStatisticsMin();
		} catch (RemoteException e) {
			Logger.exception(e);
			return null;
		}
	}
	
	public static Map<String, Object> realStat() {
		LogService logService = RMIClient.getInstance().getLogService();
		try {
			if (logService == null) {
				return null;
			}
			return logService.getRealStatistics();
		} catch (RemoteException e) {
			Logger.exception(e);
			return null;
		}
	}
	
	public static List<Map<String, String>> getActiveCalls() {
		LogService logService = RMIClient.getInstance().getLogService();
		try {
			if (logService == null) {
				return null;
			}
			return logService.getActiveCall();
		} catch (RemoteException e) {
			Logger.exception(e);
			return null;
		}
	}

	public static List<Map<String, Object>> getReport(Date beginTime, Date endTime, String tsrCode, String type) {
		LogService logService = RMIClient.getInstance().getLogService();
		try {
			if (logService == null) {
				return null;
			}
			return logService.getCallReport(beginTime, endTime, tsrCode, type);
		} catch (RemoteException e) {
			Logger.exception(e);
			return null;
		}
	}

	public static Map<String, Object> getCallStatistics() {
		LogService logService = RMIClient.getInstance().getLogService();
		try {
			if (logService == null) {
				return null;
			}
			return logService.getOverallStatistics();
		} catch (RemoteException e) {
			Logger.exception(e);
			return null;
		}
	}

	public static List<Map<String, Object>> viewCall(Date beginTime, String serverName, String channel, int start,
			int limit) {
		LogService logService = RMIClient.getInstance().getLogService();
		try {
			if (logService == null) {
				return null;
			}
			return logService.viewCall(beginTime, serverName, channel, start, limit);
		} catch (RemoteException e) {
			Logger.exception(e);
			return null;
		}
	}

	/**
	 * A missing service, a null value and a RemoteException all map to "", so an absent key and an
	 * outage look the same to callers.
	 */
	public static String getData(String channel, String key) {
		DataService dataService = RMIClient.getInstance().getDataService();
		try {
			if (dataService == null) {
				return "";
			}
			String result = dataService.getValue(channel, key);
			return result == null ? "" : result;
		} catch (RemoteException e) {
			Logger.exception(e);
			return "";
		}
	}

	/**
	 * Unlike getData, a null value is passed through unchanged, and null also stands for a missing
	 * service or a failed call.
	 */
	public static Object getObjectData(String channel, String key) {
		DataService dataService = RMIClient.getInstance().getDataService();
		try {
			if (dataService == null) {
				return null;
			}
			return dataService.getObjectValue(channel, key);
		} catch (RemoteException e) {
			Logger.exception(e);
			return null;
		}
	}

	/**
	 * Uses the enum constant's name as the string key, for example DataKey.CFG_SERVERNAME reads
	 * the key "CFG_SERVERNAME".
	 */
	public static String getData(String channel, DataKey key) {
		return getData(channel, key.name());
	}

	/**
	 * A missing service, a null value and a RemoteException all give 0, so a stored 0 cannot be
	 * told apart from an absent key or an outage.
	 */
	public static Integer getIntData(String channel, String key) {
		DataService dataService = RMIClient.getInstance().getDataService();
		try {
			if (dataService != null) {
				Integer result = dataService.getIntValue(channel, key);
				return result == null ? 0 : result;
			}
		} catch (RemoteException e) {
			Logger.exception(e);
		}
		return 0;
	}

	public static Integer getIntData(String channel, DataKey key) {
		return getIntData(channel, key.name());
	}

	/**
	 * Does nothing when the data service is absent, and remote failures are only logged; the
	 * String, Integer and Object overloads each reach the matching setValue on the service.
	 */
	public static void setData(String channel, String key, String value) {
		DataService dataService = RMIClient.getInstance().getDataService();
		try {
			if (dataService != null) {
				dataService.setValue(channel, key, value);
			}
		} catch (RemoteException e) {
			Logger.exception(e);
		}
	}

	public static void setData(String channel, DataKey key, String value) {
		setData(channel, key.name(), value);
	}

	/**
	 * Integer arguments bind here rather than to the Object overload, because Java picks the most
	 * specific applicable parameter type.
	 */
	public static void setData(String channel, String key, Integer value) {
		DataService dataService = RMIClient.getInstance().getDataService();
		try {
			if (dataService != null) {
				dataService.setValue(channel, key, value);
			}
		} catch (RemoteException e) {
			Logger.exception(e);
		}
	}

	public static void setData(String channel, String key, Object value) {
		DataService dataService = RMIClient.getInstance().getDataService();
		try {
			if (dataService != null) {
				dataService.setValue(channel, key, value);
			}
		} catch (RemoteException e) {
			Logger.exception(e);
		}
	}

	public static void setData(String channel, DataKey key, Integer value) {
		setData(channel, key.name(), value);
	}

	/**
	 * Returns the service's value as is, without the null-to-zero mapping of getIntData; 0 comes
	 * back only when the service is absent or the call fails. The two statistics getters below
	 * follow the same pattern.
	 */
	public static Integer getChannelStat(String channel) {
		DataService dataService = RMIClient.getInstance().getDataService();
		try {
			if (dataService != null) {
				return dataService.getChannelStat(channel);
			}
		} catch (RemoteException e) {
			Logger.exception(e);
		}
		return 0;
	}

	public static Integer getGetDataStat(String channel) {
		DataService dataService = RMIClient.getInstance().getDataService();
		try {
			if (dataService != null) {
				return dataService.getGetDataStat(channel);
			}
		} catch (RemoteException e) {
			Logger.exception(e);
		}
		return 0;
	}

	public static Integer getSetDataStat(String channel) {
		DataService dataService = RMIClient.getInstance().getDataService();
		try {
			if (dataService != null) {
				return dataService.getSetDataStat(channel);
			}
		} catch (RemoteException e) {
			Logger.exception(e);
		}
		return 0;
	}

	public static Integer getFailedStat(String channel) {
		DataService dataService = RMIClient.getInstance().getDataService();
		try {
			if (dataService != null) {
				return dataService.getFailedStat(channel);
			}
		} catch (RemoteException e) {
			Logger.exception(e);
		}
		return 0;
	}

	public static void setVoiceValue(String channel, List<VoiceValue> voiceValues) {
		VoiceService voiceService = RMIClient.getInstance().getVoiceService();
		try {
			if (voiceService != null) {
				voiceService.setVoiceValue(channel, voiceValues);
			}
		} catch (RemoteException e) {
			Logger.exception(e);
		}
	}

	/**
	 * Returns null, not an empty list, when the service is absent or the call fails.
	 */
	public static List<VoiceValue> getVoiceValue(String channel) {
		VoiceService voiceService = RMIClient.getInstance().getVoiceService();
		try {
			if (voiceService == null) {
				return null;
			}
			return voiceService.getVoiceValue(channel);
		} catch (RemoteException e) {
			Logger.exception(e);
		}
		return null;
	}

	/**
	 * WAV and TTS values become URLs under the CFG_VOICE_URL base, with the encoded value as file
	 * name and the channel as query parameter. For example, base B, WAV value hello and channel 3
	 * give B + "/" + encodeUrl("hello") + ".wav?channel=3". Any other type returns its value
	 * unchanged, with no base prepended.
	 */
	public static String getVoiceUrl(String channel, VoiceValue voiceValue) {
		if (voiceValue == null) {
			return "";
		}
		// The value's type must be non-null here, since equals is called on it directly.
		if (voiceValue.getType().equals(VoiceType.WAV) || voiceValue.getType().equals(VoiceType.TTS)) {
			String url = getData(channel, DataKey.CFG_VOICE_URL);
			if (voiceValue.getType().equals(VoiceType.WAV)) {
				return url + "/" + Func.encodeUrl(voiceValue.getValue()) + ".wav?channel=" + channel;
			}
			if (voiceValue.getType().equals(VoiceType.TTS)) {
				return url + "/" + Func.encodeUrl(voiceValue.getValue()) + ".tts?channel=" + channel;
			}
			return "";
		} else {
			return voiceValue.getValue();
		}
	}

	/**
	 * False covers both a negative answer from the service and any failure to reach it.
	 */
	public static boolean testVoiceValue(String channel, VoiceValue voiceValue) {
		VoiceService voiceService = RMIClient.getInstance().getVoiceService();
		try {
			if (voiceService == null) {
				return false;
			}
			return voiceService.testVoiceValue(channel, voiceValue);
		} catch (RemoteException e) {
			Logger.exception(e);
		}
		return false;
	}
	
	/**
	 * Null here can mean the config service was unreachable or the call failed, as well as any
	 * null the service itself returns for the node.
	 */
	public static IVRNode getIVRNode(String nodeId) {
		ConfigService configService = RMIClient.getInstance().getConfigService();
		try {
			if (configService == null) {
				return null;
			}
			return configService.getIVRNode(nodeId);
		} catch (RemoteException e) {
			Logger.exception(e);
		}
		return null;
	}
	
	public static AGConfig getAGConfig() {
		ConfigService configService = RMIClient.getInstance().getConfigService();
		try {
			if (configService == null) {
				return null;
			}
			return configService.getAGConfig();
		} catch (RemoteException e) {
			Logger.exception(e);
		}
		return null;
	}
	
	/**
	 * The only wrapper that throws. A missing AG service or a RemoteException becomes an
	 * ApplicationException, the latter carrying the remote message, so a failed trade cannot pass
	 * silently as a null response.
	 */
	public static AGResponse doTrade(String channel, AGRequest request) throws ApplicationException {
		AGService agService = RMIClient.getInstance().getAGService();
		try {
			if (agService == null) {
				throw new ApplicationException("Call AG Service Failed. Service Get Failed.");
			}
			return agService.doTrade(channel, request);
		} catch (RemoteException e) {
			Logger.exception(e);
			throw new ApplicationException("Call AG Service Failed. Msg=" + e.getMessage());
		}
	}
	
	/**
	 * Asks the config service for an object of the requested class tied to dataSource; the result
	 * type follows clazz, and null is returned when the service is absent or the call fails.
	 */
	public static <T> T getConfigEntityService(String dataSource, Class<T> clazz) {
		ConfigService configService = RMIClient.getInstance().getConfigService();
		try {
			if (configService == null) {
				return null;
			}
			return configService.getEntityService(dataSource, clazz);
		} catch (RemoteException e) {
			Logger.exception(e);
		}
		return null;
	}
	
}
