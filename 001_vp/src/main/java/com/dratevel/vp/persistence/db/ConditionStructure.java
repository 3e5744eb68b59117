/*
 * Holds the parts of a query condition: a key, an ordering column and direction, paging size and
 * start, and a list of column conditions. Each part is read and written through a plain getter and
 * setter pair, with no checks.
 */
package com.dratevel.vp.persistence.db;

import java.util.List;

public class ConditionStructure {
	String sqlKey;
	String sqlOrderBy;
	String sqlOrderDirect;
	/**
	 * Paging values are kept as strings; nothing here parses or validates them, so callers must
	 * convert them before use.
	 */
	String pagingSize;
	String pagingStart;
	List<ConditionColumnStructure> columns;
	public String getSqlKey() {
		return sqlKey;
	}
	public void setSqlKey(String sqlKey) {
		this.sqlKey = sqlKey;
	}
	public List<ConditionColumnStructure> getColumns() {
		return columns;
	}
	public void setColumns(List<ConditionColumnStructure> conditionColumns) {
		this.columns = conditionColumns;
	}
	public String getSqlOrderBy() {
		return sqlOrderBy;
	}
	public void setSqlOrderBy(String sqlOrderBy) {
		this.sqlOrderBy = sqlOrderBy;
	}
	public String getSqlOrderDirect() {
		return sqlOrderDirect;
	}
	public void setSqlOrderDirect(String sqlOrderDirect) {
		this.sqlOrderDirect = sqlOrderDirect;
	}
	public String getPagingSize() {
		return pagingSize;
	}
	public void setPagingSize(String pagingSize) {
		this.pagingSize = pagingSize;
	}
	public String getPagingStart() {
		return pagingStart;
	}
	public void setPagingStart(String pagingStart) {
		this.pagingStart = pagingStart;
	}
}
