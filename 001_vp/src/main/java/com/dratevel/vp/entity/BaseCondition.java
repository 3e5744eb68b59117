/*
 * Empty serializable root that query-condition classes extend; it declares no fields.
 */
package com.dratevel.vp.entity;

import java.io.Serializable;

/**
 * 查询条件基类：子类的字段用@Condition标注查询列
 */
public abstract class BaseCondition implements Serializable {

	private static final long serialVersionUID = 2914452232785009311L;

}
