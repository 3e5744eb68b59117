/*
 * Write-only record for TLOGIVRCALL: one row per IVR call, holding sequence number, call id,
 * caller number, card number, phone type, agent-transfer flag, and begin and end times. Only
 * setters exist, so the caller fills every field it needs.
 */
package com.dratevel.vp.config.entity;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Id;
import javax.persistence.Table;

@Table(name="TLOGIVRCALL")
public class IVRCallLog implements Serializable {

	private static final long serialVersionUID = 2522753494937096272L;
	
	@Id
	@Column(name="ASEQNO")
	String no;
	@Column(name="ACALLID")
	String callId;
	@Column(name="AANI")
	String ani;
	@Column(name="ACARDNO")
	String cardNo;
	@Column(name="APHONETYPE")
	String phoneType;
	/**
	 * Stored as a String flag rather than a boolean; callers choose the values written.
	 */
	@Column(name="AISTOAGENT")
	String isToAgent;
	@Column(name="DBEGINTIME")
	Date beginTime;
	@Column(name="DENDTIME")
	Date endTime;
	
	public void setNo(String no) {
		this.no = no;
	}
	public void setCallId(String callId) {
		this.callId = callId;
	}
	public void setAni(String ani) {
		this.ani = ani;
	}
	public void setCardNo(String cardNo) {
		this.cardNo = cardNo;
	}
	public void setPhoneType(String phoneType) {
		this.phoneType = phoneType;
	}
	public void setIsToAgent(String isToAgent) {
		this.isToAgent = isToAgent;
	}
	public void setBeginTime(Date beginTime) {
		this.beginTime = beginTime;
	}
	public void setEndTime(Date endTime) {
		this.endTime = endTime;
	}
	
}
