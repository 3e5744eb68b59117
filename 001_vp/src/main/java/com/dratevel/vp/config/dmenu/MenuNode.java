/*
 * Holds a keyed menu step of the dialog menu. The constructor sets the inherited type code to 1.
 * The node carries a key length and a list of SubNode entries, and each entry pairs an input key
 * with a prompt and a target node given by both id and name. Values are stored as given, without
 * checks.
 */
package com.dratevel.vp.config.dmenu;

import java.io.Serializable;
import java.util.List;

public class MenuNode extends IVRNode{

	private static final long serialVersionUID = 3125164133034252390L;
	/**
	 * Defaults to 0 until set, and nothing here matches it against the entry keys.
	 */
	private int keyLength ;
	private List<SubNode> subNode;
	
	public MenuNode(){
		setType(1);
	}
	
	public int getKeyLength() {
		return keyLength;
	}
	public void setKeyLength(int keyLength) {
		this.keyLength = keyLength;
	}
	public List<SubNode> getSubNode() {
		return subNode;
	}
	public void setSubNode(List<SubNode> subNode) {
		this.subNode = subNode;
	}
	
	/**
	 * Non-static inner class, so it must be created from a MenuNode instance, and serializing it
	 * also serializes that enclosing node.
	 */
	public class SubNode implements Serializable {

		private static final long serialVersionUID = -3658519218916983470L;
		
		private String key;
		private String voxContent;
		private String nodeName;
		private String nodeId;
		private String voxId;
		private int nPrompts;
		private String desc;
		
		public String getNodeName() {
			return nodeName;
		}
		public void setNodeName(String nodeName) {
			this.nodeName = nodeName;
		}
		public String getVoxContent() {
			return voxContent;
		}
		public void setVoxContent(String voxContent) {
			this.voxContent = voxContent;
		}
		public String getKey() {
			return key;
		}
		public void setKey(String key) {
			this.key = key;
		}
		public String getNodeId() {
			return nodeId;
		}
		public void setNodeId(String nodeId) {
			this.nodeId = nodeId;
		}
		public String getVoxId() {
			return voxId;
		}
		public void setVoxId(String voxId) {
			this.voxId = voxId;
		}
		/**
		 * The property is exposed as PromptTimes, while the field is nPrompts.
		 */
		public int getPromptTimes() {
			return nPrompts;
		}
		public void setPromptTimes(int nPrompts) {
			this.nPrompts = nPrompts;
		}
		public String getDesc() {
			return desc;
		}
		public void setDesc(String desc) {
			this.desc = desc;
		}
		
	}
	
}
