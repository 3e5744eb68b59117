/*
 * Dialog-menu node of type code 3 that names one voice prompt, by id and by content, and the node
 * that follows it, by id and by name; every field stays null until set.
 */
package com.dratevel.vp.config.dmenu;

public class PlayVoiceNode extends IVRNode{

	private static final long serialVersionUID = 2391135407605188280L;
	private String voxId;
	private String voxContent;
	/**
	 * Id and name of the next node are set separately, and the class does not keep them in step.
	 */
	private String nextNodeId;
	private String nextNodeName; 
	
	public PlayVoiceNode() {
		setType(3);
	}
	
	public String getVoxContent() {
		return voxContent;
	}
	public void setVoxContent(String voxContent) {
		this.voxContent = voxContent;
	}
	public String getNextNodeName() {
		return nextNodeName;
	}
	public void setNextNodeName(String nextNodeName) {
		this.nextNodeName = nextNodeName;
	}
	public String getNextNodeId() {
		return nextNodeId;
	}
	public void setNextNodeId(String nextNodeId) {
		this.nextNodeId = nextNodeId;
	}
	public String getVoxId() {
		return voxId;
	}
	public void setVoxId(String voxId) {
		this.voxId = voxId;
	}
	
}
