/*
 * Voice-file query condition; it adds nothing to BaseCondition except its serialVersionUID.
 */
package com.dratevel.vp.voice.entity;

import com.dratevel.vp.entity.BaseCondition;

/**
 * 语音文件查询条件
 */
public class VoiceCondition extends BaseCondition {

	private static final long serialVersionUID = -8805683604569398541L;

}
