/*
 * Parses one call-rule Conf value into seven trimmed string fields; the Conf key and type id are
 * not kept. It can also be built empty and filled through setters.
 */
package com.dratevel.vp.config.entity.view;

import com.dratevel.vp.config.entity.Conf;

/**
 * 进线规则(ConfType.CallRule)。Value为
 * "业务类型,功能类型,客户类型,动作类型,菜单NodeId,技能组,原因码"，前三项为*时匹配所有
 */
public class CallRuleView {

	private String businessType;
	private String functionType;
	private String customerType;
	private String actionType;
	private String menuNodeId;
	private String skillNo;
	private String reasonCode;

	/**
	 * Leaves every field null. Setters exist for five fields, but skill number and reason code
	 * have none, so they stay null here.
	 */
	public CallRuleView() {
	}

	public CallRuleView(Conf conf) {
		// Seven commas are appended, and split with limit -1 keeps trailing empties, so indexes 0
		// to 6 always exist. For example, value "A,B" becomes nine elements, fields 2 to 6 are
		// empty strings, and anything past the seventh field is ignored.
		String[] values = (conf.getValue() + ",,,,,,,").split(",", -1);
		this.businessType = values[0].trim();
		this.functionType = values[1].trim();
		this.customerType = values[2].trim();
		this.actionType = values[3].trim();
		this.menuNodeId = values[4].trim();
		this.skillNo = values[5].trim();
		this.reasonCode = values[6].trim();
	}

	public String getBusinessType() {
		return businessType;
	}
	public void setBusinessType(String businessType) {
		this.businessType = businessType;
	}
	public String getFunctionType() {
		return functionType;
	}
	public void setFunctionType(String functionType) {
		this.functionType = functionType;
	}
	public String getCustomerType() {
		return customerType;
	}
	public void setCustomerType(String customerType) {
		this.customerType = customerType;
	}
	public String getActionType() {
		return actionType;
	}
	public void setActionType(String actionType) {
		this.actionType = actionType;
	}
	public String getMenuNodeId() {
		return menuNodeId;
	}
	public void setMenuNodeId(String menuNodeId) {
		this.menuNodeId = menuNodeId;
	}
	public String getSkillNo() {
		return skillNo;
	}
	public String getReasonCode() {
		return reasonCode;
	}
}
