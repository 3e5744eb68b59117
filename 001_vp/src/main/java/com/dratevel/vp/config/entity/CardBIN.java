/*
 * Read-only mapping of TCARDBIN rows keyed by BIN. Card type, name, group and English name are
 * exposed through getters, but the BIN key itself has no getter and nothing can be set.
 */
package com.dratevel.vp.config.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Id;
import javax.persistence.Table;

@Table(name="TCARDBIN")
public class CardBIN implements Serializable {

	private static final long serialVersionUID = -35550627698729218L;
	
	@Id
	@Column(name="ABIN")
	String bin;
	@Column(name="ACARDTYPE")
	String cardType;
	@Column(name="ACARDNAME")
	String name;
	@Column(name="ACARDGROUP")
	String group;
	@Column(name="AENGNAME")
	String englishName;
	
	public String getCardType() {
		return cardType;
	}
	public String getName() {
		return name;
	}
	public String getGroup() {
		return group;
	}
	public String getEnglishName() {
		return englishName;
	}
	
}
