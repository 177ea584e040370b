// Stand-in for the device-management host's API, which no registry serves: only what this plug-in calls.
package com.dalritra.devicemgt.exceptions;

public class UnknownSanObjectException extends SanModelException {
	public UnknownSanObjectException() {
	}

	public UnknownSanObjectException(String id) {
		super(id);
	}
}
