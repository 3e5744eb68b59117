/*
 * Seven data categories; DataKey's comments group its keys under SYS, CFG and APP.
 */
package com.dratevel.vp.data;

/** 数据集合的Type */
public enum DataType {
	SYS, CFG, CTI, APP, USR, LOG, OTH;
}
