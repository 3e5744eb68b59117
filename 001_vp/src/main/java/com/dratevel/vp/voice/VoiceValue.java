/*
 * Serializable pair of a voice type and its text value, with setters to change either part.
 */
package com.dratevel.vp.voice;

import java.io.Serializable;

public class VoiceValue implements Serializable {
	private static final long serialVersionUID = -6385191822796336332L;
	private VoiceType type;
	private String value;
	public VoiceValue(VoiceType type, String value) {
		this.type = type;
		this.value = value;
	}
	/**
	 * String.valueOf on a null Integer gives the text "null", not a null value.
	 */
	public VoiceValue(VoiceType type, Integer value) {
		this.type = type;
		this.value = String.valueOf(value);
	}
	/**
	 * The single-string form always sets the type to WAV.
	 */
	public VoiceValue(String file) {
		this.type = VoiceType.WAV;
		this.value = file;
	}
	public VoiceType getType() {
		return type;
	}
	public void setType(VoiceType type) {
		this.type = type;
	}
	public String getValue() {
		return value;
	}
	public void setValue(String value) {
		this.value = value;
	}
}
