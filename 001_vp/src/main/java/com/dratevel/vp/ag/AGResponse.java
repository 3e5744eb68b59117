/*
 * Reads a reply given as a flat map whose keys are lowercased dotted paths such as
 * "agw.head.trade" or "agw.body.field". Head values are read straight from their keys. Body fields
 * sit under "agw.body.field" as either a single string or a list of maps that pair "field.name"
 * with "field". getRecordValue first bounds the index by getRecordCount and then reads one of two
 * list layouts. Lookups return "" or 0 instead of failing, so absent values and empty values look
 * the same.
 */
package com.dratevel.vp.ag;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AGResponse implements Serializable {

	private static final long serialVersionUID = -2843631030413049053L;
	
	private static final String XML_BODY = "Agw.Body";
	private static final String XML_HEAD = "Agw.Head";

	private static final String KEY_CODE = "Trade";
	private static final String KEY_APP = "App";
	private static final String KEY_CHANNEL = "Channel";
	private static final String KEY_OPERATOR = "Operator";
	private static final String KEY_KEYGENERATOR = "KeyGenerator";
	private static final String KEY_ERRORCODE = "ErrorCode";
	private static final String KEY_ERRORMSG = "ErrorMsg";
	private static final String KEY_BACK_COUNT = "backCount";
	
	/**
	 * Prints each key and value to standard output, and keeps the map it is given as the response.
	 */
	public AGResponse(Map<String, Object> response) {
		super();
		this.response = response;
		
		for (String key : response.keySet()) {
			System.out.println("Key=" + key + ";Value" + response.get(key));
		}
	}
	
	/**
	 * Its initializer runs before the constructor body, so the assignment in the constructor
	 * replaces this empty map.
	 */
	public Map<String, Object> response = new HashMap<>();

	/**
	 * Only the body path is lowercased; the match against key is exact. A single string stored
	 * under the body path is returned for any key, because the body then holds just one field.
	 */
	public String getValue(String key) {
		String nodeID = XML_BODY + ".field";
		Object body = response.get(nodeID.toLowerCase());

		if (body == null) {
			return "";
		}

		if (body instanceof String) {
			return (String) body;
		} else if (body instanceof List) {
			for (Map<String, Object> item : (List<Map<String, Object>>) body) {
				if (item.get("field.name") != null
						&& item.get("field.name").equals(key)) {
					return item.get("field") == null ? "" : (String) item.get("field");
				}
			}
			return "";
		} else{
			return "";
		}
	}

	public int getIntValue(String key) {
		try {
			return Integer.parseInt(getValue(key));
		} catch (Exception e) {
			return 0;
		}
	}

	public float getFloatValue(String key) {
		try {
			return Float.parseFloat(getValue(key));
		} catch (Exception e) {
			return 0;
		}
	}

	/**
	 * Example: with backCount "2", index 2 returns "" before any lookup. When fields sit directly
	 * under list.struct, index is used only for this bounds check, so every record returns the
	 * same value. Otherwise index selects the entry in the list.struct list.
	 */
	public String getRecordValue(int index, String key) {
		int count = getRecordCount();
		if (index >= count || index < 0)
			return "";

		if (response.containsKey("Agw.Body.list.struct.field".toLowerCase())) {// 字段直接位于 list.struct 下，不按下标区分记录

			String nodeID = XML_BODY + ".list.struct.field";
			Object body = response.get(nodeID.toLowerCase());

			if (body == null) {
				return "";
			}

			if (body instanceof String) {
				return (String) body;
			} else if (body instanceof List) {
				for (Map<String, Object> item : (List<Map<String, Object>>) body) {
					if (item.get("field.name") != null
							&& item.get("field.name").equals(key)) {
						return item.get("field") == null ? "" : (String) item
								.get("field");
					}
				}
				return "";
			} else {
				return "";
			}
		} else {
			String nodeID = XML_BODY + ".list.struct";
			Object body = response.get(nodeID.toLowerCase());

			if (body == null) {
				return "";
			}

			Map<String, Object> value = null;
			// A body that is not a list, or an index past the list's end, makes this throw. The
			// exception is printed, value stays null, and the method returns "".
			try {
				value = ((List<Map<String, Object>>) body).get(index);
			} catch (Exception e) {
				e.printStackTrace();
			}

			if (value == null) {
				return "";
			}

			// Inside a record map the key is "struct.field", relative to that list entry.
			body = value.get("struct.field");

			if (body instanceof String) {
				return (String) body;
			} else if (body instanceof List) {
				for (Map<String, Object> item : (List<Map<String, Object>>) body) {
					if (item.get("field.name") != null
							&& item.get("field.name").equals(key)) {
						return item.get("field") == null ? "" : (String) item
								.get("field");
					}
				}
				return "";
			} else {
				return "";
			}
		}
	}

	public int getRecordIntValue(int index, String key) {
		try {
			return Integer.parseInt(getRecordValue(index, key));
		} catch (Exception e) {
			return 0;
		}
	}

	public float getRecordFloatValue(int index, String key) {
		try {
			return Float.parseFloat(getRecordValue(index, key));
		} catch (Exception e) {
			return 0;
		}
	}

	/**
	 * Stores under nodeID exactly as given. The getters look up lowercased keys, so a mixed-case
	 * nodeID is not found by them.
	 */
	public void setValue(String nodeID, String value) {
		this.response.put(nodeID, value);
	}

	/**
	 * Trade "3065" reads its count from the body field cardNumber; every other trade reads
	 * backCount. A missing or unparsable count gives 0, and then every getRecordValue call returns
	 * "".
	 */
	public int getRecordCount() {
		if (getCode().equals("3065")){
			return getIntValue("cardNumber");
		}
		return getIntValue(KEY_BACK_COUNT);
	}

	public String getCode() {
		return getHeadValue(KEY_CODE);
	}

	public String getApp() {
		return getHeadValue(KEY_APP);
	}

	public String getChannel() {
		return getHeadValue(KEY_CHANNEL);
	}

	public String getOperator() {
		return getHeadValue(KEY_OPERATOR);
	}
	
	public String getKeyGenerator() {
		return getHeadValue(KEY_KEYGENERATOR);
	}
	
	public String getErrorCode() {
		return getHeadValue(KEY_ERRORCODE);
	}

	public String getErrorMsg() {
		return getHeadValue(KEY_ERRORMSG);
	}
	
	/**
	 * Lowercases the full path; for example, "Agw.Head.ErrorCode" becomes "agw.head.errorcode". A
	 * value that is missing or not a String gives "".
	 */
	private String getHeadValue(String nodeID) {
		nodeID = XML_HEAD + "." + nodeID;

		Object value = response.get(nodeID.toLowerCase());
		if (value != null && value instanceof String) {
			return (String) value;
		} else {
			return "";
		}

	}

}
