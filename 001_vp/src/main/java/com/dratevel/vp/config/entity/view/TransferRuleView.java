/*
 * Parses a Conf value into site, transfer type and route point, each trimmed; the Conf key is not
 * kept.
 */
package com.dratevel.vp.config.entity.view;

import com.dratevel.vp.config.entity.Conf;

/**
 * 转接规则(ConfType.Transfer)。Value为"地区,转接类型,RoutePoint"，地区为*时匹配所有地区
 */
public class TransferRuleView {

	private String site;
	private String type;
	private String routePoint;

	public TransferRuleView(Conf conf) {
		// Padding with three commas means a value with missing fields yields empty strings instead
		// of an index error, and fields past the third are ignored.
		String[] values = (conf.getValue() + ",,,").split(",", -1);
		this.site = values[0].trim();
		this.type = values[1].trim();
		this.routePoint = values[2].trim();
	}

	public String getSite() {
		return site;
	}
	public String getType() {
		return type;
	}
	public String getRoutePoint() {
		return routePoint;
	}
}
