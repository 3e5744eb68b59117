/*
 * Serializable type with no fields or behaviour of its own.
 */
package com.dratevel.vp.voice.entity;

import java.io.Serializable;

/**
 * 语音文件
 */
public class Voice implements Serializable {

	private static final long serialVersionUID = 1466206457815466311L;

}
