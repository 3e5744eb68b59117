/*
 * Query filter with three phone-number fields, each bound by @Condition to an exact match on its
 * own column: PHONECOMP, PHONEHOME and CFP_TEL. All three start null, and how set fields are
 * combined is decided by the code that reads the annotations.
 */
package com.dratevel.vp.config.entity;

import com.dratevel.vp.entity.BaseCondition;
import com.dratevel.vp.entity.query.Condition;
import com.dratevel.vp.entity.query.ConditionType;

public class ConsumerCondition extends BaseCondition {

	private static final long serialVersionUID = 4406449499615155441L;

	@Condition(column="PHONECOMP", type=ConditionType.Equal)
	String officePhone = null;
	
	@Condition(column="PHONEHOME", type=ConditionType.Equal)
	String homePhone = null;

	/**
	 * The accessors keep the underscore, so the property name is cfp_tel, not a camel-case form.
	 */
	@Condition(column="CFP_TEL", type=ConditionType.Equal)
	String cfp_tel = null;
	

	public String getCfp_tel() {
		return cfp_tel;
	}
	
	public void setCfp_tel(String cfp_tel) {
		this.cfp_tel = cfp_tel;
	}

	public String getOfficePhone() {
		return officePhone;
	}
	
	public void setOfficePhone(String officePhone) {
		this.officePhone = officePhone;
	}
	
	public String getHomePhone() {
		return homePhone;
	}
	
	public void setHomePhone(String homePhone) {
		this.homePhone = homePhone;
	}
}
