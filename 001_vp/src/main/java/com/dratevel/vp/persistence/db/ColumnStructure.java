/*
 * Pairs a database column name with the Java field name it maps to, as a plain mutable bean.
 */
package com.dratevel.vp.persistence.db;

public class ColumnStructure {
	String name;
	String fieldName;
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getFieldName() {
		return fieldName;
	}
	public void setFieldName(String fieldName) {
		this.fieldName = fieldName;
	}
}
