/*
 * BaseCondition subtype that adds a FuzzyEqual filter on APHONENO, rather than the Equal match
 * that CodeBaseCondition uses on ACODE.
 */
package com.dratevel.vp.config.entity;

import com.dratevel.vp.entity.BaseCondition;
import com.dratevel.vp.entity.query.Condition;
import com.dratevel.vp.entity.query.ConditionType;

public class SpecialPhoneNoCondition extends BaseCondition {

	private static final long serialVersionUID = 3388262151530370937L;

	@Condition(column="APHONENO", type=ConditionType.FuzzyEqual)
	String phoneNo = null;

	public String getPhoneNo() {
		return phoneNo;
	}

	public void setPhoneNo(String phoneNo) {
		this.phoneNo = phoneNo;
	}
}
