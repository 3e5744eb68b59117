/*
 * Dialog-menu node whose constructor sets its inherited type code to 14.
 */
package com.dratevel.vp.config.dmenu;

public class HungUpNode extends IVRNode{

	private static final long serialVersionUID = -2525451482523666460L;
	
	public HungUpNode(){
		setType(14);
	}

}
