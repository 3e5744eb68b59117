/*
 * TCONSUMER row keyed by card number, holding the customer name, phone type and three phone
 * columns. Only card number, name and phone type have getters; the office, home and other
 * telephone fields have no accessor.
 */
package com.dratevel.vp.config.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Id;
import javax.persistence.Table;

@Table(name="TCONSUMER")
public class Consumer implements Serializable {

	private static final long serialVersionUID = -3448409203123465110L;
	
	@Id
	@Column(name="ACARDNO")
	String cardNo;
	@Column(name="ACUSTNAME")
	String custName;
	@Column(name="APHONETYPE")
	String phoneType;
	@Column(name="PHONECOMP")
	String officePhone;
	@Column(name="PHONEHOME")
	String homePhone;
	@Column(name="CFP_TEL")
	String telephone;
	
	public String getCardNo() {
		return cardNo;
	}
	public String getCustName() {
		return custName;
	}
	public String getPhoneType() {
		return phoneType;
	}
	
}
