// Stand-in for the device-management host's API, which no registry serves: only what this plug-in calls.
package com.dalritra.devicemgt.exceptions;

public class ObjectNotAvailableException extends SanModelException {
	public ObjectNotAvailableException(String message) {
		super(message);
	}
}
