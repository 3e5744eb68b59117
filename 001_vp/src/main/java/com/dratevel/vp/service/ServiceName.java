/*
 * Lists the service kinds by name, from Data through Config_Voice.
 */
package com.dratevel.vp.service;

public enum ServiceName {
	Data,
	TTS,
	Voice,
	Log,
	CTI,
	CTI2,
	Config,
	AG,
	Config_Voice
}
