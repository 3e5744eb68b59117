/*
 * Checked, message-only exception for persistence-layer failures, with no cause attached.
 */
package com.dratevel.vp.persistence.db;

public class PersistenceException extends Exception {

	private static final long serialVersionUID = -4781164880232815045L;

	public PersistenceException(String message) {
		super(message);
	}

}
