/*
 * Checked exception that carries only a message. AGPolicy turns it into an AG error that uses the
 * server-access code.
 */
package com.dratevel.vp;

public class ApplicationException extends Exception {

	private static final long serialVersionUID = -1936529710523086125L;

	public ApplicationException(String message) {
		super(message);
	}

}
