// Stand-in for the device-management host's API, which no registry serves: only what this plug-in calls.
package com.dalritra.devicemgt.exceptions;

/** Base of the errors that the host's API reports. */
public class SanModelException extends Exception {
	public SanModelException() {
	}

	public SanModelException(String message) {
		super(message);
	}
}
