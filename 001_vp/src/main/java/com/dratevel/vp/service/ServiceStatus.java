/*
 * Lifecycle states a service can report: running, stopping, starting or stopped.
 */
package com.dratevel.vp.service;

public enum ServiceStatus {
	Running,
	Stopping,
	Starting,
	Stopped
}
