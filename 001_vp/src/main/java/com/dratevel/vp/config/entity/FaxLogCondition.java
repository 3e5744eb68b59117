/*
 * Filter for fax log queries: ASEQNO uses ConditionType.FuzzyEqual, while AFAXTEL and ACARDNO use
 * Equal, and every field starts null.
 */
package com.dratevel.vp.config.entity;

import com.dratevel.vp.entity.BaseCondition;
import com.dratevel.vp.entity.query.Condition;
import com.dratevel.vp.entity.query.ConditionType;

public class FaxLogCondition extends BaseCondition {

	private static final long serialVersionUID = -8497633671881141934L;
	
	/**
	 * FuzzyEqual, unlike the other two fields; the comparison it stands for is defined by the code
	 * that handles ConditionType.
	 */
	@Condition(column="ASEQNO", type=ConditionType.FuzzyEqual)
	String no = null;
	@Condition(column="AFAXTEL", type=ConditionType.Equal)
	String faxNo = null;
	@Condition(column="ACARDNO", type=ConditionType.Equal)
	String cardNo = null;
	
	public String getNo() {
		return no;
	}
	public void setNo(String no) {
		this.no = no;
	}
	public String getFaxNo() {
		return faxNo;
	}
	public void setFaxNo(String faxNo) {
		this.faxNo = faxNo;
	}
	public String getCardNo() {
		return cardNo;
	}
	public void setCardNo(String cardNo) {
		this.cardNo = cardNo;
	}
	
}
