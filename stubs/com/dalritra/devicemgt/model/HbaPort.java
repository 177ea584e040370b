// Stand-in for the device-management host's API, which no registry serves: only what this plug-in calls.
package com.dalritra.devicemgt.model;

/** A host bus adapter port, on the array or on a host. */
public abstract class HbaPort {
	private final String id;

	protected HbaPort(String id) {
		this.id = id;
	}

	public String getId() { return id; }
}
