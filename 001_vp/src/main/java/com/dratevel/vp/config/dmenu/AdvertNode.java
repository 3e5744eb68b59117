/*
 * Dialog-menu node whose constructor sets its inherited type code to 11.
 */
package com.dratevel.vp.config.dmenu;

public class AdvertNode extends IVRNode{

	private static final long serialVersionUID = -6699005904343324843L;

	public AdvertNode() {
		setType(11);
	}
	
}
