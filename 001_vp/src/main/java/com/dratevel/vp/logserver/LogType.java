package com.dratevel.vp.logserver;

/**
 * Category of a log entry, passed with LogLevel to LogService.log.
 */
public enum LogType {
	// CTI Log
	CTI, 
	// TTS Log
	TTS, 
	// FAX Log 
	FAX,
	// App Log
	APP,
	// DTMF Menu
	MENU,
	AG,
	// VOX Log, 包括放音배치 log，call record
	VOX,
	// key press log
	KeyPress
	;
}
