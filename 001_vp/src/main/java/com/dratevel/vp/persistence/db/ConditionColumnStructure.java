/*
 * Mutable holder pairing a column name with the ConditionType used to filter on it; both fields
 * start null.
 */
package com.dratevel.vp.persistence.db;

import com.dratevel.vp.entity.query.ConditionType;

public class ConditionColumnStructure {
	String column;
	ConditionType type;
	public String getColumn() {
		return column;
	}
	public void setColumn(String column) {
		this.column = column;
	}
	public ConditionType getType() {
		return type;
	}
	public void setType(ConditionType type) {
		this.type = type;
	}
}
