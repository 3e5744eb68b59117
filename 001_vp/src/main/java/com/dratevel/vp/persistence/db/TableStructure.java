/*
 * Describes a table by its name, an id column held apart from the other columns, and a list of
 * those columns, all set and read without checks.
 */
package com.dratevel.vp.persistence.db;

import java.util.List;

public class TableStructure {
	String name;
	ColumnStructure idColumn;
	List<ColumnStructure> columns;
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public ColumnStructure getIdColumn() {
		return idColumn;
	}
	public void setIdColumn(ColumnStructure idColumn) {
		this.idColumn = idColumn;
	}
	public List<ColumnStructure> getColumns() {
		return columns;
	}
	public void setColumns(List<ColumnStructure> columns) {
		this.columns = columns;
	}
}
