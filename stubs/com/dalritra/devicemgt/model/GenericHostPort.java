// Stand-in for the device-management host's API, which no registry serves: only what this plug-in calls.
package com.dalritra.devicemgt.model;

/** A port that a new host is to get. */
public class GenericHostPort {
	private final HbaPort portInfo;

	public GenericHostPort(HbaPort portInfo) {
		this.portInfo = portInfo;
	}

	public HbaPort getPortInfo() { return portInfo; }
}
