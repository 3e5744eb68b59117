/*
 * Wraps one Conf row and keeps only the two parsed value fields; the Conf key is not stored.
 */
package com.dratevel.vp.config.entity.view;

import com.dratevel.vp.config.entity.Conf;

/**
 * 新旧节点对应(ConfType.IVRNodeMap)。Key为新NodeId，Value为"语言,旧NodeId"
 */
public class IVRNodeMapView {

	private String language;
	private String oldNodeId;

	public IVRNodeMapView(Conf conf) {
		// The two appended commas guarantee index 1 exists: value "zh" gives language "zh" and an
		// empty old node id.
		String[] values = (conf.getValue() + ",,").split(",", -1);
		this.language = values[0].trim();
		this.oldNodeId = values[1].trim();
	}

	public String getLanguage() {
		return language;
	}
	public String getOldNodeId() {
		return oldNodeId;
	}
}
