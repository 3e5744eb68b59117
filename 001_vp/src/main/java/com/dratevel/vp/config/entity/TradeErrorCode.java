/*
 * TTRADEERRORCODE row keyed by a trade error code, holding a description, a bank description and a
 * return code. The key itself has no getter.
 */
package com.dratevel.vp.config.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Id;
import javax.persistence.Table;

@Table(name="TTRADEERRORCODE")
public class TradeErrorCode implements Serializable {

	private static final long serialVersionUID = 2061599827532475490L;
	
	@Id
	@Column(name="ACODE")
	String code;
	@Column(name="ADESC")
	String description;
	@Column(name="ABANKDESC")
	String bankDescription;
	/**
	 * Kept apart from the key code and exposed through getRetCode.
	 */
	@Column(name="ARETCODE")
	String retCode;
	
	public String getDescription() {
		return description;
	}
	public String getBankDescription() {
		return bankDescription;
	}
	public String getRetCode() {
		return retCode;
	}
	
}
