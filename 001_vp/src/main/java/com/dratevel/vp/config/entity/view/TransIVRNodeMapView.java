/*
 * Unlike IVRNodeMapView, this keeps the Conf key alongside the parsed language and new node id.
 */
package com.dratevel.vp.config.entity.view;

import com.dratevel.vp.config.entity.Conf;

/**
 * 转入IVR的节点对应(ConfType.TransIVRNodeMap)。Key为CTI的TreeNode，Value为"语言,新NodeId"
 */
public class TransIVRNodeMapView {

	private String key;
	private String language;
	private String newNodeId;

	public TransIVRNodeMapView(Conf conf) {
		// The appended commas guarantee two fields: value "en, N1" yields language "en" and
		// newNodeId "N1", both trimmed.
		String[] values = (conf.getValue() + ",,").split(",", -1);
		this.key = conf.getKey();
		this.language = values[0].trim();
		this.newNodeId = values[1].trim();
	}

	public String getKey() {
		return key;
	}
	public String getLanguage() {
		return language;
	}
	public String getNewNodeId() {
		return newNodeId;
	}
}
