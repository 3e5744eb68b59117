/*
 * TKEYCUSTOMER row keyed by card number, holding the customer's name and phone number. It is
 * read-only, with getters and no setters.
 */
package com.dratevel.vp.config.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Id;
import javax.persistence.Table;

@Table(name="TKEYCUSTOMER")
public class KeyCustomerInfo implements Serializable {

	private static final long serialVersionUID = -1895764326318515870L;
	
	@Id
	@Column(name="ACARDNO")
	String cardNo;
	@Column(name="ACUSTNAME")
	String name;
	@Column(name="APHONENO")
	String phoneNo;
	
	public String getCardNo() {
		return cardNo;
	}
	public String getName() {
		return name;
	}
	public String getPhoneNo() {
		return phoneNo;
	}
	
}
