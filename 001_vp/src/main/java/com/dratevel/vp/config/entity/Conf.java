/*
 * Generic configuration row from TCONF: a type id groups the entries, and each entry has a key and
 * a value string. The view classes split that value into comma-separated fields.
 */
package com.dratevel.vp.config.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Id;
import javax.persistence.Table;

@Table(name="TCONF")
public class Conf implements Serializable {

	private static final long serialVersionUID = 4319552231260091552L;
	
	@Id
	@Column(name="ACONFID")
	String id;
	@Column(name="ATYPEID")
	String typeId;
	@Column(name="AKEY")
	String key;
	@Column(name="AVALUE")
	String value;
	
	public String getKey() {
		return key;
	}
	public String getValue() {
		return value;
	}
	
}
