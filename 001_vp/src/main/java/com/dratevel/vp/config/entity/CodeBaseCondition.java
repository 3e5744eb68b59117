/*
 * Query condition that adds an exact-match filter on column ACODE to the BaseCondition criteria.
 * The code starts out null.
 */
package com.dratevel.vp.config.entity;

import com.dratevel.vp.entity.BaseCondition;
import com.dratevel.vp.entity.query.Condition;
import com.dratevel.vp.entity.query.ConditionType;

public class CodeBaseCondition extends BaseCondition {

	private static final long serialVersionUID = -6427139185329102466L;

	/**
	 * Equal match, unlike the FuzzyEqual that SpecialPhoneNoCondition uses on phone numbers.
	 */
	@Condition(column="ACODE", type=ConditionType.Equal)
	String code = null;

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}
}
