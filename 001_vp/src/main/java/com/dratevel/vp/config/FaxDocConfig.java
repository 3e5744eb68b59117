/*
 * Mutable bean for the fax document server's connection settings: host, port, login name, password
 * and a path. No value is checked, so an unset port reads as zero and unset strings read as null.
 */
package com.dratevel.vp.config;

/**
 * 传真文档(FTP)服务器配置
 */
public class FaxDocConfig {

	private String addr;
	private int port;
	private String userName;
	/**
	 * Held as a plain String and returned as-is by getPassword.
	 */
	private String password;
	private String path;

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
	public String getUserName() {
		return userName;
	}
	public void setUserName(String userName) {
		this.userName = userName;
	}
	public String getPassword() {
		return password;
	}
	public void setPassword(String password) {
		this.password = password;
	}
	public String getPath() {
		return path;
	}
	public void setPath(String path) {
		this.path = path;
	}
}
