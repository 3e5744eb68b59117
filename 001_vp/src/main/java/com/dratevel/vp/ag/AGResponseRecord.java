/*
 * Reads values from a map keyed by lowercased dotted paths, using a fixed prefix. getValue("name")
 * looks up "<prefix>.name" in lowercase. Integer values come back as their text, and missing or
 * other values give "".
 */
package com.dratevel.vp.ag;

import java.io.Serializable;
import java.util.Map;

public class AGResponseRecord implements Serializable {
	
	private static final long serialVersionUID = 2305535026913469956L;
	private String key;
	private Map<String, String> values;
	public AGResponseRecord(String key, Map<String, String> responses) {
		super();
		this.key = key;
		this.values = responses;
	}
	
	public String getValue(String index){
		Object value = values.get((this.key + "." + index).toLowerCase());
		if (value == null) {
			return "";
		} else if (value instanceof String) {
			return (String) value;
		} else if (value instanceof Integer) {
			return String.valueOf(value);
		} else {
			return "";
		}
	}
}
