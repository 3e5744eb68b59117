/*
 * TPERSONALMENU row linking a card number to a menu node id, keyed by its own menu id. It has no
 * accessors.
 */
package com.dratevel.vp.config.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Id;
import javax.persistence.Table;

@Table(name="TPERSONALMENU")
public class PersonalMenu implements Serializable {

	private static final long serialVersionUID = 1094454086530347625L;
	
	@Id
	@Column(name="AMENUID")
	String menuId;
	@Column(name="ACARDNO")
	String cardNo;
	@Column(name="ANODEID")
	String nodeId;
	
	
}
