/*
 * Log row for TLOGTRANSFER that records one transfer. It holds call id, caller number, card
 * number, phone type, dialled number, card class, customer id, name and type, language, menu node
 * and transfer type, keyed by sequence number. All thirteen fields are set through setters, and
 * there are no getters.
 */
package com.dratevel.vp.config.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Id;
import javax.persistence.Table;

@Table(name="TLOGTRANSFER")
public class TransferLog implements Serializable {

	private static final long serialVersionUID = 3311882779777934522L;
	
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
	@Column(name="ACALLNO")
	String callNo;
	/**
	 * The field cardType maps to column ACARDCLASS, so setCardType writes the card class column.
	 */
	@Column(name="ACARDCLASS")
	String cardType;
	@Column(name="ACUSTID")
	String custId;
	@Column(name="ACUSTNAME")
	String custName;
	@Column(name="ACUSTTYPE")
	String custType;
	@Column(name="ALANGUAGE")
	String language;
	@Column(name="ANODEID")
	String nodeId;
	/**
	 * Transfer type is stored as free text, with no check on its value.
	 */
	@Column(name="ATRANSFERTYPE")
	String transferType;
	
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
	public void setCallNo(String callNo) {
		this.callNo = callNo;
	}
	public void setCardType(String cardType) {
		this.cardType = cardType;
	}
	public void setCustId(String custId) {
		this.custId = custId;
	}
	public void setCustName(String custName) {
		this.custName = custName;
	}
	public void setCustType(String custType) {
		this.custType = custType;
	}
	public void setLanguage(String language) {
		this.language = language;
	}
	public void setNodeId(String nodeId) {
		this.nodeId = nodeId;
	}
	public void setTransferType(String transferType) {
		this.transferType = transferType;
	}
	
}
