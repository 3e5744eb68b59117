/*
 * Mutable bean for the fax server's address, port and timeout. Nothing is checked, so unset ints
 * read as zero and the address reads as null.
 */
package com.dratevel.vp.config;

/**
 * 传真服务器配置
 */
public class FaxConfig {

	private String addr;
	private int port;
	private int timeout;

	public String getAddr() {
		return addr;
	}
	public void setAddr(String addr) {
		this.addr = addr;
	}
	public int getPort() {
		return port;
	}
	public void setPort(int port) {
		this.port = port;
	}
	public int getTimeout() {
		return timeout;
	}
	public void setTimeout(int timeout) {
		this.timeout = timeout;
	}
}
