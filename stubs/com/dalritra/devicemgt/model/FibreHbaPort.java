// Stand-in for the device-management host's API, which no registry serves: only what this plug-in calls.
package com.dalritra.devicemgt.model;

public class FibreHbaPort extends HbaPort {
	private final String wwnn;
	private final String wwpn;
	private String controllerId;

	public FibreHbaPort(String id, String wwnn, String wwpn) {
		super(id);
		this.wwnn = wwnn;
		this.wwpn = wwpn;
	}

	public void setControllerId(String controllerId) { this.controllerId = controllerId; }
}
