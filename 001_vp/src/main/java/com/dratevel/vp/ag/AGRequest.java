/*
 * Builds a request as one flat map: head fields are stored under "Agw.Head.<name>", and body
 * fields are a list of name/value maps stored under "Agw.Body". The constructor fills the code,
 * app and channel head fields. Subclasses add body fields through setValue and override
 * isAvailable to check them. Typed getters parse the stored text and return 0 when parsing fails.
 * Accessors report problems through lastErrorMsg instead of throwing, so a caller checks
 * getLastErrorMsg straight after the call it cares about.
 */
package com.dratevel.vp.ag;

import java.io.Serializable;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class AGRequest implements Serializable {
	private static final long serialVersionUID = -4145502433363691179L;

	private static final String XML_BODY = "Agw.Body";
	private static final String XML_HEAD = "Agw.Head";
	public static final String KEY_CODE = "Trade";
	public static final String KEY_APP = "App";
	public static final String KEY_CHANNEL = "Channel";

	/**
	 * Holds the head path keys and the single body key together. getRequest returns this map
	 * itself, so changes made by a caller change this request.
	 */
	private Map<String, Object> request = new HashMap<>();
	/**
	 * An empty string means the last call that set it found no problem. It is protected so
	 * subclasses can store their own validation messages.
	 */
	protected String lastErrorMsg = "";

	public Map<String, Object> getRequest() {
		return request;
	}

	public AGRequest(String code) {
		super();
		setCode(code);
		setApp("000001");
		setChannel("CCAVP");
	}

	public boolean isAvailable() {
		return true;
	}

	public void setCode(String code) {
		setHeadValue(KEY_CODE, code);
	}

	public String getCode() {
		return getHeadValue(KEY_CODE);
	}

	public void setApp(String app) {
		setHeadValue(KEY_APP, app);
	}

	public String getApp() {
		return getHeadValue(KEY_APP);
	}

	public void setChannel(String channel) {
		setHeadValue(KEY_CHANNEL, channel);
	}

	public String getChannel() {
		return getHeadValue(KEY_CHANNEL);
	}

	/**
	 * A null value is stored as an empty string so the key still exists, and the failure is noted.
	 * For example, setHeadValue("App", null) stores "Agw.Head.App" -> "".
	 */
	public void setHeadValue(String key, String value) {

		key = XML_HEAD + "." + key;
		if (value != null) {
			this.lastErrorMsg = "";
			request.put(key, value);
		} else {
			this.lastErrorMsg = "Set Head Value Failed. Invalid Value. Value=NULL";
			request.put(key, "");
		}
	}

	/**
	 * Creates the body list on first use and replaces any value under the body key that is not a
	 * list. Names match case-insensitively here, so setting "CardCode" overwrites an existing
	 * "cardCode" entry instead of adding a new one, and every matching entry is updated. getValue
	 * matches names exactly.
	 */
	public void setValue(String key, String value) {

		String bodyKey = XML_BODY;

		Object body = request.get(bodyKey);
		if (body == null || !(body instanceof List)) {
			body = new LinkedList<Map<String, Object>>();
			request.put(bodyKey, body);
		}

		boolean isExisted = false;
		for (Map<String, Object> item : (List<Map<String, Object>>) body) {
			if (((String) item.get("field:name"))
					.equalsIgnoreCase(key)) {
				item.put("field", value);
				isExisted = true;
			}
		}

		if (!isExisted) {
			Map<String, Object> item = new HashMap<String, Object>();
			item.put("field:name", key);
			item.put("field", value);
			((List<Map<String, Object>>) body).add(item);
		}

		lastErrorMsg = "";

	}

	/**
	 * Numbers are stored as their String.valueOf text; for example, 1.5f becomes "1.5".
	 */
	public void setValue(String nodeID, int value) {
		setValue(nodeID, String.valueOf(value));
	}

	public void setValue(String nodeID, float value) {
		setValue(nodeID, String.valueOf(value));
	}

	/**
	 * Returns "" for a missing key, recording the key in lastErrorMsg. It also returns "" for a
	 * value that is not a String, clearing lastErrorMsg. A String value that is found leaves
	 * lastErrorMsg unchanged.
	 */
	public String getHeadValue(String key) {
		String fullKey = XML_HEAD + "." + key;

		Object value = request.get(fullKey);
		if (value == null) {
			this.lastErrorMsg = "Get Head Value Failed. Invalid Key. Key="
					+ key;
			return "";
		} else {
			if (value instanceof String) {
				return (String) value;
			} else {
				this.lastErrorMsg = "";
				return "";
			}
		}

	}

	/**
	 * Empty or non-numeric text makes parseInt throw, so the result is 0 and the message records
	 * the raw value. A stored "0" and a failure can be told apart only by lastErrorMsg.
	 */
	public int getHeadIntValue(String key) {
		try {
			return Integer.parseInt(getHeadValue(key));
		} catch (Exception e) {
			this.lastErrorMsg = "Get Head Integer Value Failed. Can't ParseInt. Key="
					+ key + "; Value=" + getHeadValue(key);
			return 0;
		}
	}

	public float getHeadFloatValue(String key) {

		try {
			return Float.parseFloat(getHeadValue(key));
		} catch (Exception e) {
			this.lastErrorMsg = "Get Head Float Value Failed. Can't ParseFloat. Key="
					+ key + "; Value=" + getHeadValue(key);
			return 0;
		}

	}

	/**
	 * Scans the body items in order and returns the first one whose name equals the key exactly
	 * and whose value is non-null. Returns "" when the body is missing or no item matches.
	 */
	public String getValue(String key) {

		String bodyKey = XML_BODY;
		Object body = request.get(bodyKey);
		if (body == null || !(body instanceof List)) {
			return "";
		}

		for (Map<String, Object> item : (List<Map<String, Object>>) body) {
			Object field = item.get("field");
			Object fieldName = item.get("field:name");
			if (field != null && fieldName != null
					&& fieldName.equals(key)) {
				return (String) field;
			}
		}

		this.lastErrorMsg = "";
		return "";
	}

	/**
	 * Clears lastErrorMsg first, so it ends either empty or holding the parse failure.
	 */
	public int getIntValue(String key) {
		try {
			this.lastErrorMsg = "";
			return Integer.parseInt(getValue(key));
		} catch (Exception e) {
			this.lastErrorMsg = "Get Integer Value Failed. Can't ParseInt. Key="
					+ key + "; Value=" + getValue(key);
			return 0;
		}
	}

	public float getFloatValue(String key) {
		try {
			this.lastErrorMsg = "";
			return Float.parseFloat(getValue(key));
		} catch (Exception e) {
			this.lastErrorMsg = "Get Float Value Failed. Can't ParseFloat. Key="
					+ key + "; Value=" + getValue(key);
			return 0;
		}
	}

	public String getLastErrorMsg() {
		return lastErrorMsg;
	}

	public void setLastErrorMsg(String lastErrorMsg) {
		this.lastErrorMsg = lastErrorMsg;
	}

}
