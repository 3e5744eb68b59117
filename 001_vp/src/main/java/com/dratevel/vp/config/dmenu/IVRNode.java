/*
 * Abstract serializable base for menu nodes, holding a numeric type code, an id and a display
 * name. Because it is abstract, only subclasses can be created.
 */
package com.dratevel.vp.config.dmenu;

import java.io.Serializable;

/**
 * 菜单节点。type: 1菜单 3放音 11广告 12语言选择 14挂机
 */
public abstract class IVRNode implements Serializable {

	private static final long serialVersionUID = -2034837442760921512L;
	/**
	 * The code accepts any int; it is not checked against the listed type codes.
	 */
	private int type;
	private String nodeId;
	private String nodeName;

	public int getType() {
		return type;
	}
	public void setType(int type) {
		this.type = type;
	}
	public String getNodeId() {
		return nodeId;
	}
	public void setNodeId(String nodeId) {
		this.nodeId = nodeId;
	}
	public String getNodeName() {
		return nodeName;
	}
	public void setNodeName(String nodeName) {
		this.nodeName = nodeName;
	}
}
