// Stand-in for the device-management host's API, which no registry serves: only what this plug-in calls.
package com.dalritra.devicemgt.model;

public class BlockHbaPort extends HbaPort {
	private final String model;

	public BlockHbaPort(String id, String model) {
		super(id);
		this.model = model;
	}
}
