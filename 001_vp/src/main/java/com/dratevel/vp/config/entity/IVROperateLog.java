/*
 * Maps one row of TLOGIVROPERATE, keyed by AOPERATENO. Each row carries an int sequence number,
 * two call identifiers, the caller number and phone type, card class and number, AMENUID next to
 * ALASTMENUID, a telephone move code, language and a channel flag. All fields except seqNo are
 * Strings stored as given.
 */
package com.dratevel.vp.config.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Id;
import javax.persistence.Table;

@Table(name="TLOGIVROPERATE")
public class IVROperateLog implements Serializable {

	private static final long serialVersionUID = 6534219844145705467L;
	
	@Id
	@Column(name="AOPERATENO")
	String no;
	/**
	 * The only primitive field: it defaults to 0, not null, so an unset sequence number looks the
	 * same as a real 0.
	 */
	@Column(name="ISEQNO")
	int seqNo;
	/**
	 * ACALLNO and ACALLID are both kept; Satisfaction maps the same two columns to callId and
	 * ctiCallId, so the field names do not line up across classes.
	 */
	@Column(name="ACALLNO")
	String callNo;
	@Column(name="ACALLID")
	String callId;
	@Column(name="AANI")
	String ani;
	@Column(name="APHONETYPE")
	String phoneType;
	/**
	 * Field cardType maps to ACARDCLASS here, while Application.cardType maps to ACARDTYPE.
	 */
	@Column(name="ACARDCLASS")
	String cardType;
	@Column(name="ACARDNO")
	String cardNo;
	@Column(name="AMENUID")
	String menuId;
	@Column(name="ATELMOVE")
	String telMove;
	@Column(name="ALANGUAGE")
	String language;
	@Column(name="ALASTMENUID")
	String lastMenuId;
	@Column(name="ACHANNELFLAG")
	String channelFlag;
	
	public String getNo() {
		return no;
	}
	public void setNo(String no) {
		this.no = no;
	}
	public int getSeqNo() {
		return seqNo;
	}
	public void setSeqNo(int seqNo) {
		this.seqNo = seqNo;
	}
	public String getCallNo() {
		return callNo;
	}
	public void setCallNo(String callNo) {
		this.callNo = callNo;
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
	public String getCardType() {
		return cardType;
	}
	public void setCardType(String cardType) {
		this.cardType = cardType;
	}
	public String getCardNo() {
		return cardNo;
	}
	public void setCardNo(String cardNo) {
		this.cardNo = cardNo;
	}
	public String getMenuId() {
		return menuId;
	}
	public void setMenuId(String menuId) {
		this.menuId = menuId;
	}
	public String getTelMove() {
		return telMove;
	}
	public void setTelMove(String telMove) {
		this.telMove = telMove;
	}
	public String getLanguage() {
		return language;
	}
	public void setLanguage(String language) {
		this.language = language;
	}
	public String getLastMenuId() {
		return lastMenuId;
	}
	public void setLastMenuId(String lastMenuId) {
		this.lastMenuId = lastMenuId;
	}
	public String getChannelFlag() {
		return channelFlag;
	}
	public void setChannelFlag(String channelFlag) {
		this.channelFlag = channelFlag;
	}
	
}
