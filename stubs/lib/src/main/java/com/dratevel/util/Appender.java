/*
 * Stand-in for the maker's logging library (com.dratevel.util), which no registry serves:
 * the plug-in point through which Logger hands each line on.
 */
package com.dratevel.util;

public interface Appender
{
	void out(LoggerConfig config, String type, String log);
}
