/*
 * Maps one row of TLOGTIVRQUEST, keyed by AQUESTNO. Nine String fields cover two call identifiers,
 * caller number and phone type, the result flag, operator id, card number and a call-log id. No
 * field is converted or checked.
 */
package com.dratevel.vp.config.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Id;
import javax.persistence.Table;

@Table(name="TLOGTIVRQUEST")
public class Satisfaction implements Serializable {

	private static final long serialVersionUID = -2540026465425623232L;

	@Id
	@Column(name="AQUESTNO")
	String no;
	/**
	 * Field callId maps to ACALLNO, not ACALLID; ACALLID goes to ctiCallId below, the reverse of
	 * how the names read.
	 */
	@Column(name="ACALLNO")
	String callId;
	@Column(name="AANI")
	String ani;
	@Column(name="APHONETYPE")
	String phoneType;
	/**
	 * The result is kept as text in the AFLAG column.
	 */
	@Column(name="AFLAG")
	String result;
	@Column(name="AOPERID")
	String agentNo;
	@Column(name="ACARDNO")
	String cardNo;
	/**
	 * ACALL_LOG_ID is a third call reference, separate from both ACALLNO and ACALLID.
	 */
	@Column(name="ACALL_LOG_ID")
	String callLogId;
	@Column(name="ACALLID")
	String ctiCallId;
	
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
	public String getPhoneType() {
		return phoneType;
	}
	public void setPhoneType(String phoneType) {
		this.phoneType = phoneType;
	}
	public String getResult() {
		return result;
	}
	public void setResult(String result) {
		this.result = result;
	}
	public String getAgentNo() {
		return agentNo;
	}
	public void setAgentNo(String agentNo) {
		this.agentNo = agentNo;
	}
	public String getCardNo() {
		return cardNo;
	}
	public void setCardNo(String cardNo) {
		this.cardNo = cardNo;
	}
	public String getCallLogId() {
		return callLogId;
	}
	public void setCallLogId(String callLogId) {
		this.callLogId = callLogId;
	}
	public String getCtiCallId() {
		return ctiCallId;
	}
	public void setCtiCallId(String ctiCallId) {
		this.ctiCallId = ctiCallId;
	}
	
}
