package com.dratevel.vp;

/**
 * Category of a phone number, one constant per kind of line.
 */
public enum PhoneType {
	NORMAL, // 一般用户
	POINT,
	CSR, // 呼叫中心热线
	HEAD_OFFICE, // 总机
	VOICE_MAIL // 语音信箱
}
