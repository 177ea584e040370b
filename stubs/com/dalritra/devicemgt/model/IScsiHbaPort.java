// Stand-in for the device-management host's API, which no registry serves: only what this plug-in calls.
package com.dalritra.devicemgt.model;

public class IScsiHbaPort extends HbaPort {
	private final String iqn;

	public IScsiHbaPort(String id, String iqn) {
		super(id);
		this.iqn = iqn;
	}
}
