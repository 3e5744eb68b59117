package com.dratevel.vp.logserver;

/**
 * Declared from lowest to highest priority; reordering changes ordinal() and compareTo results.
 */
public enum LogLevel {
	//DebugLog means lowest priority
	DEBUG,
	//InfoLog means low priority
	INFO,
	//AppLog means information that useful
	APP,
	//Error Important Error that system error
	ERROR, 
	//Failed  business failed 
	FAILED;
}
