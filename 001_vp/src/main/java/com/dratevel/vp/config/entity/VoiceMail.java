/*
 * Maps one row of the TLOGIVRVOICEBOX table onto a serializable JavaBean through JPA column
 * annotations, keyed by ASEQNO. All ten columns are Strings with plain getters and setters, so any
 * parsing of times, flags or numbers is left to callers.
 */
package com.dratevel.vp.config.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Id;
import javax.persistence.Table;

@Table(name = "TLOGIVRVOICEBOX")
public class VoiceMail implements Serializable {


	private static final long serialVersionUID = -9042781897915296396L;

	@Id
	@Column(name = "ASEQNO")
	String no;
	@Column(name = "ACALLID")
	String callId;
	@Column(name = "AANI")
	String ani;
	/**
	 * phoneNo is stored in ABACKANI, a separate column from ani, so one row can hold two different
	 * numbers.
	 */
	@Column(name = "ABACKANI")
	String phoneNo;
	/**
	 * operFlag reads AOPERSTS, not AFLAG; AFLAG backs the flag field below.
	 */
	@Column(name = "AOPERSTS")
	String operFlag;
	@Column(name = "ATRANNODE")
	String tranNode;
	/**
	 * recTime maps to AOPERTIME and is kept as text, so its format is whatever the writer stored.
	 */
	@Column(name = "AOPERTIME")
	String recTime;
	@Column(name = "ACHAN")
	String channel;
	@Column(name = "AFLAG")
	String flag;
	@Column(name = "ACARDNO")
	String cardNo;

	public String getNo() {
		return no;
	}

	public void setNo(String no) {
		this.no = no;
	}

	public String getCallId() {
		return callId;
	}

	public void setCallId(String callId) {
		this.callId = callId;
	}

	public String getAni() {
		return ani;
	}

	public void setAni(String ani) {
		this.ani = ani;
	}

	public String getPhoneNo() {
		return phoneNo;
	}

	public void setPhoneNo(String phoneNo) {
		this.phoneNo = phoneNo;
	}

	public String getOperFlag() {
		return operFlag;
	}

	public void setOperFlag(String operFlag) {
		this.operFlag = operFlag;
	}

	public String getTranNode() {
		return tranNode;
	}

	public void setTranNode(String tranNode) {
		this.tranNode = tranNode;
	}

	public String getRecTime() {
		return recTime;
	}

	public void setRecTime(String recTime) {
		this.recTime = recTime;
	}

	public String getChannel() {
		return channel;
	}

	public void setChannel(String channel) {
		this.channel = channel;
	}

	public String getFlag() {
		return flag;
	}

	public void setFlag(String flag) {
		this.flag = flag;
	}

	public String getCardNo() {
		return cardNo;
	}

	public void setCardNo(String cardNo) {
		this.cardNo = cardNo;
	}

}
