/*
 * TSPECIALPHONENO row keyed by phone number, with area code, customer type and description. Only
 * customer type and description have getters; SpecialPhoneNoCondition filters these rows by phone
 * number.
 */
package com.dratevel.vp.config.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Id;
import javax.persistence.Table;

@Table(name="TSPECIALPHONENO")
public class SpecialPhoneNo implements Serializable {

	private static final long serialVersionUID = -2654398011506634227L;
	
	@Id
	@Column(name="APHONENO")
	String phoneNo;
	@Column(name="AAREACODE")
	String areaCode;
	@Column(name="ACUSTOMERTYPE")
	String customerType;
	@Column(name="ADESC")
	String desc;
	
	public String getCustomerType() {
		return customerType;
	}
	public String getDesc() {
		return desc;
	}
	
}
