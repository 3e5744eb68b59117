/*
 * Serializable holder for the AG service URL and a timeout. It has plain getters and setters, with
 * no validation, so an unset timeout reads as zero.
 */
package com.dratevel.vp.config;

import java.io.Serializable;

public class AGConfig implements Serializable {

	private static final long serialVersionUID = 5150960180473826647L;
	private String url;
	private int timeout;

	public String getUrl() {
		return url;
	}
	public void setUrl(String url) {
		this.url = url;
	}
	public int getTimeout() {
		return timeout;
	}
	public void setTimeout(int timeout) {
		this.timeout = timeout;
	}
}
