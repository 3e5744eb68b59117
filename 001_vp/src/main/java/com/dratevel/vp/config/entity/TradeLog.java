/*
 * Maps one row of the TLOGCONTACT table onto a serializable JavaBean through JPA column
 * annotations, with ASEQNO as the identifier. Every column is held as a String, and each getter
 * and setter only reads or writes its own field, so no conversion or checking happens here.
 * Callers fill and read the bean field by field.
 */
package com.dratevel.vp.config.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Id;
import javax.persistence.Table;

@Table(name = "TLOGCONTACT")
public class TradeLog implements Serializable {

	/**
	 * Kept constant so that serialized instances can still be read after the class is recompiled,
	 * as long as its fields stay compatible.
	 */
	private static final long serialVersionUID = 3314204387294897639L;

	@Id
	@Column(name = "ASEQNO")
	String no;
	@Column(name = "ACALLID")
	String callId;
	@Column(name = "AANI")
	String ani;
	@Column(name = "APHONETYPE")
	String phoneType;
	@Column(name = "ACARDNO")
	String cardNo;
	@Column(name = "ASENDID")
	String sendId;
	@Column(name = "AINOUT")
	String inOut;
	@Column(name = "ACHANCODE")
	String channelCode;
	@Column(name = "ATRANCODE")
	String tradeCode;
	/**
	 * The Java names don't follow the column names: oldRespCode reads ARETCODE, while respCode and
	 * respMsg below read the ABANKRET columns, so go by the annotation when mapping.
	 */
	@Column(name = "ARETCODE")
	String oldRespCode;
	@Column(name = "ABANKRETCODE")
	String respCode;
	@Column(name = "ABANKRETMSG")
	String respMsg;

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
	public String getCardNo() {
		return cardNo;
	}
	public void setCardNo(String cardNo) {
		this.cardNo = cardNo;
	}
	public String getSendId() {
		return sendId;
	}
	public void setSendId(String sendId) {
		this.sendId = sendId;
	}
	public String getInOut() {
		return inOut;
	}
	public void setInOut(String inOut) {
		this.inOut = inOut;
	}
	public String getChannelCode() {
		return channelCode;
	}
	public void setChannelCode(String channelCode) {
		this.channelCode = channelCode;
	}
	public String getTradeCode() {
		return tradeCode;
	}
	public void setTradeCode(String tradeCode) {
		this.tradeCode = tradeCode;
	}
	public String getOldRespCode() {
		return oldRespCode;
	}
	public void setOldRespCode(String oldRespCode) {
		this.oldRespCode = oldRespCode;
	}
	public String getRespCode() {
		return respCode;
	}
	public void setRespCode(String respCode) {
		this.respCode = respCode;
	}
	public String getRespMsg() {
		return respMsg;
	}
	public void setRespMsg(String respMsg) {
		this.respMsg = respMsg;
	}

}
