/*
 * Maps a row of the TCODEBASE table to a serializable entity keyed by its code column, with
 * getters only for code and name.
 */
package com.dratevel.vp.config.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Id;
import javax.persistence.Table;

@Table(name="TCODEBASE")
public class CodeBase implements Serializable {

	private static final long serialVersionUID = 2480022140879559225L;
	
	@Column(name="ACODETYPE")
	String codeType;
	@Id
	@Column(name="ACODE")
	String code;
	@Column(name="ANAME")
	String name;
	
	public String getCode() {
		return code;
	}
	public String getName() {
		return name;
	}
	
}
