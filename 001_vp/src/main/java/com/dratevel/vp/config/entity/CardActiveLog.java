/*
 * Maps one row of the TLOGCARDACTIVE table, keyed by ASEQNO. Ten String fields hold the
 * transaction code, caller number, card and certificate numbers, return code, two flags, line
 * channel and language. The fields are package-private, and no accessor checks or converts a
 * value.
 */
package com.dratevel.vp.config.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Id;
import javax.persistence.Table;

@Table(name="TLOGCARDACTIVE")
public class CardActiveLog implements Serializable {

	private static final long serialVersionUID = 6102049841497809286L;
	
	/**
	 * Nothing in this class assigns the ASEQNO key, so it is null until a caller sets it.
	 */
	@Id
	@Column(name="ASEQNO")
	String no;
	@Column(name="ATRANCODE")
	String tradeCode;
	@Column(name="AANI")
	String ani;
	@Column(name="ACARDNO")
	String cardNo;
	/**
	 * Same ACERTNO column that Application.idCardNo maps to.
	 */
	@Column(name="ACERTNO")
	String idCardNo;
	@Column(name="ARETCODE")
	String respCode;
	@Column(name="AFLAG")
	String flag;
	@Column(name="ALINECHANNEL")
	String channel;
	/**
	 * AFLAG and ACARDFLAG are two separate columns, and setting one does not touch the other.
	 */
	@Column(name="ACARDFLAG")
	String cardFlag;
	@Column(name="ALANGUAGE")
	String language;
	
	public String getNo() {
		return no;
	}
	public void setNo(String no) {
		this.no = no;
	}
	public String getTradeCode() {
		return tradeCode;
	}
	public void setTradeCode(String tradeCode) {
		this.tradeCode = tradeCode;
	}
	public String getAni() {
		return ani;
	}
	public void setAni(String ani) {
		this.ani = ani;
	}
	public String getCardNo() {
		return cardNo;
	}
	public void setCardNo(String cardNo) {
		this.cardNo = cardNo;
	}
	public String getIdCardNo() {
		return idCardNo;
	}
	public void setIdCardNo(String idCardNo) {
		this.idCardNo = idCardNo;
	}
	public String getRespCode() {
		return respCode;
	}
	public void setRespCode(String respCode) {
		this.respCode = respCode;
	}
	public String getFlag() {
		return flag;
	}
	public void setFlag(String flag) {
		this.flag = flag;
	}
	public String getChannel() {
		return channel;
	}
	public void setChannel(String channel) {
		this.channel = channel;
	}
	public String getCardFlag() {
		return cardFlag;
	}
	public void setCardFlag(String cardFlag) {
		this.cardFlag = cardFlag;
	}
	public String getLanguage() {
		return language;
	}
	public void setLanguage(String language) {
		this.language = language;
	}
	
}
