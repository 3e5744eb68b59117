/*
 * A manual check that connects to a local server, sends one query and prints the reply.
 */
package com.dratevel.vp.common;

public class TestTCPSender {

	public TestTCPSender() {
		super();
	}

	public static void main(String[] args) {
		TCPSender sender = new TCPSender("127.0.0.1", 9305, 5);
		sender.connect();
		System.out.println(sender.send("query|tomcat6"));

		sender.close();

	}

}
