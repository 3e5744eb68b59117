/*
 * Four constants named like the Java types String, Integer, List and Map; they are enum values,
 * not those types.
 */
package com.dratevel.vp.config.entity;

public enum ConfValueType {
	String, Integer, List, Map
}
