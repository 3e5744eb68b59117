/*
 * Kinds of voice output a VoiceValue can carry, from WAV files to currency.
 */
package com.dratevel.vp.voice;

public enum VoiceType {
	WAV,
	TTS,
	DIGIT,
	NUMBER,
	CURRENCY
	;
}
