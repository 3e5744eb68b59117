/*
 * Initialises the ConnectionFactory singleton, then keeps the process alive for 300000 ms, five
 * minutes.
 */
package com.dratevel.vp.tools;

import com.dratevel.db.ConnectionFactory;

public class TestRMIServer {

	public static void main(String[] args) {
		ConnectionFactory.getInstance().init();
		
		try {
			Thread.sleep(30000*10);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}
}
