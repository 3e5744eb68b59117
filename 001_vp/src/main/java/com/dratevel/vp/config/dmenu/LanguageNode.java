/*
 * Holds a language-choice step of the dialog menu. The constructor sets the inherited type code to
 * 12. The node carries a key length and a list of SubNode entries, and each entry pairs an input
 * key with a prompt, a target node name and a language. The node only stores what a caller sets
 * and checks nothing.
 */
package com.dratevel.vp.config.dmenu;

import java.io.Serializable;
import java.util.List;

public class LanguageNode extends IVRNode{

	private static final long serialVersionUID = 4154656497598816767L;
	/**
	 * Stays 0 until setKeyLength is called, and nothing here compares it with the keys of the
	 * entries.
	 */
	private int keyLength ;
	/**
	 * Null until setSubNode is called; the getter returns the same list object, so changes made
	 * through it show up in this node.
	 */
	private List<SubNode> subNode;
	
	public LanguageNode(){
		setType(12);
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
	 * Inner, non-static class, so each instance holds a reference to its enclosing LanguageNode:
	 * it is created as node.new SubNode(), and serializing it also writes that outer node.
	 */
	public class SubNode  implements Serializable{
		 
		private static final long serialVersionUID = 5003517918936299691L;
		private String key;
		private String voxContent;
		private String nodeName;
		private String Language;
		private String voxId;
		private int nPrompts;
		private String id;
		private String desc;
		
		public String getKey() {
			return key;
		}
		public void setKey(String key) {
			this.key = key;
		}
		public String getVoxContent() {
			return voxContent;
		}
		public void setVoxContent(String voxContent) {
			this.voxContent = voxContent;
		}
		public String getNodeName() {
			return nodeName;
		}
		public void setNodeName(String nodeName) {
			this.nodeName = nodeName;
		}
		public String getLanguage() {
			return Language;
		}
		public void setLanguage(String language) {
			Language = language;
		}
		public String getVoxId() {
			return voxId;
		}
		public void setVoxId(String voxId) {
			this.voxId = voxId;
		}
		/**
		 * Reads and writes the nPrompts field under the PromptTimes property name, not the field
		 * name.
		 */
		public int getPromptTimes() {
			return nPrompts;
		}
		public void setPromptTimes(int nPrompts) {
			this.nPrompts = nPrompts;
		}
		public String getId() {
			return id;
		}
		public void setId(String id) {
			this.id = id;
		}
		public String getDesc() {
			return desc;
		}
		public void setDesc(String desc) {
			this.desc = desc;
		}
		
	}
	
}
