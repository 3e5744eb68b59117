/*
 * TGIFT row mapping a gift code to its name. Only the name has a getter; the code is the key.
 */
package com.dratevel.vp.config.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Id;
import javax.persistence.Table;

@Table(name="TGIFT")
public class Gift implements Serializable {

	private static final long serialVersionUID = -2603197982032316543L;
	
	@Id
	@Column(name="AGIFTCODE")
	String code;
	@Column(name="AGIFTNAME")
	String name;
	
	public String getName() {
		return name;
	}
	
}
