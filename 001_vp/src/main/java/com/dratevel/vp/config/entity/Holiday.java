/*
 * THOLIDAY row keyed by the holiday Date itself, so each date has at most one row; its name is
 * read through getName.
 */
package com.dratevel.vp.config.entity;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Id;
import javax.persistence.Table;

@Table(name="THOLIDAY")
public class Holiday implements Serializable {

	private static final long serialVersionUID = 3675497656732803968L;
	
	@Id
	@Column(name="DHOLIDAY")
	Date date;
	@Column(name="ANAME")
	String name;
	
	public String getName() {
		return name;
	}
	
}
