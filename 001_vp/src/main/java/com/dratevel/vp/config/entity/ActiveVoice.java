/*
 * Row of TACTIVEVOICE: a voice file with begin and end dates, keyed by id. Fields are
 * package-private and have no accessors here.
 */
package com.dratevel.vp.config.entity;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Id;
import javax.persistence.Table;

@Table(name="TACTIVEVOICE")
public class ActiveVoice implements Serializable {

	private static final long serialVersionUID = -3534574403562527563L;
	
	@Id
	@Column(name="AVOICEID")
	String id;
	@Column(name="DBEGINDATE")
	Date beginDate;
	@Column(name="DENDDATE")
	Date endDate;
	@Column(name="AVOICEFILE")
	String file;
	
	
}
