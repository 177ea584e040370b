// Stand-in for the device-management host's API, which no registry serves: only what this plug-in calls.
package com.dalritra.devicemgt.model;

public class SasHbaPort extends HbaPort {
	private final String address;

	public SasHbaPort(String id, String address) {
		super(id);
		this.address = address;
	}
}
