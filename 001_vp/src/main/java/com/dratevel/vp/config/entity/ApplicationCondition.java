/*
 * Query filter with one field, idCardNo, which @Condition binds to an exact match on ACERTNO. It
 * starts null, and what happens with a null value is decided by the code that reads @Condition.
 */
package com.dratevel.vp.config.entity;

import com.dratevel.vp.entity.BaseCondition;
import com.dratevel.vp.entity.query.Condition;
import com.dratevel.vp.entity.query.ConditionType;

public class ApplicationCondition extends BaseCondition {

	private static final long serialVersionUID = 4424509217539921623L;
	
	@Condition(column="ACERTNO", type=ConditionType.Equal)
	String idCardNo = null;

	public String getIdCardNo() {
		return idCardNo;
	}

	public void setIdCardNo(String idCardNo) {
		this.idCardNo = idCardNo;
	}
}
