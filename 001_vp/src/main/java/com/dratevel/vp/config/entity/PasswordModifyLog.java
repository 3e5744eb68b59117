/*
 * Log row for TLOGPASSWORDMODIFY, filled through setters only: a sequence-number key, card number,
 * certificate number, response code and a flag.
 */
package com.dratevel.vp.config.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Id;
import javax.persistence.Table;

@Table(name="TLOGPASSWORDMODIFY")
public class PasswordModifyLog implements Serializable {

	private static final long serialVersionUID = 2496743158223571714L;
	
	@Id
	@Column(name="ASEQNO")
	String no;
	@Column(name="ACARDNO")
	String cardNo;
	/**
	 * The field idCardNo maps to column ACERTNO, and setIdCardNo is what fills it.
	 */
	@Column(name="ACERTNO")
	String idCardNo;
	@Column(name="ARETCODE")
	String respCode;
	@Column(name="AFLAG")
	String flag;
	
	public void setNo(String no) {
		this.no = no;
	}
	public void setCardNo(String cardNo) {
		this.cardNo = cardNo;
	}
	public void setIdCardNo(String idCardNo) {
		this.idCardNo = idCardNo;
	}
	public void setRespCode(String respCode) {
		this.respCode = respCode;
	}
	public void setFlag(String flag) {
		this.flag = flag;
	}
	
}
