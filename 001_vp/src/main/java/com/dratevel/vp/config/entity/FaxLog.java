/*
 * Maps one row of TLOGFAXQUEUE, keyed by ASEQNO. It holds the call id, caller number, fax number,
 * phone type, fax file name and card number, all as Strings. The accessors store and return values
 * unchanged, and they are ordered differently from the fields.
 */
package com.dratevel.vp.config.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Id;
import javax.persistence.Table;

@Table(name="TLOGFAXQUEUE")
public class FaxLog implements Serializable {

	private static final long serialVersionUID = 6878884034138437469L;
	
	@Id
	@Column(name="ASEQNO")
	String no;
	@Column(name="ACALLID")
	String callId;
	@Column(name="AANI")
	String ani;
	/**
	 * FaxLogCondition.faxNo filters on this same AFAXTEL column by exact match.
	 */
	@Column(name="AFAXTEL")
	String faxNo;
	@Column(name="APHONETYPE")
	String phoneType;
	@Column(name="AFAXFILENAME")
	String faxFileName;
	/**
	 * Same ACARDNO column that FaxLogCondition.cardNo matches exactly.
	 */
	@Column(name="ACARDNO")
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
	public String getPhoneType() {
		return phoneType;
	}
	public void setPhoneType(String phoneType) {
		this.phoneType = phoneType;
	}
	public String getFaxNo() {
		return faxNo;
	}
	public void setFaxNo(String faxNo) {
		this.faxNo = faxNo;
	}
	public String getFaxFileName() {
		return faxFileName;
	}
	public void setFaxFileName(String faxFileName) {
		this.faxFileName = faxFileName;
	}
	public String getCardNo() {
		return cardNo;
	}
	public void setCardNo(String cardNo) {
		this.cardNo = cardNo;
	}
	
}
