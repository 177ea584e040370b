// Stand-in for the device-management host's API, which no registry serves: only what this plug-in calls.
package com.dalritra.devicemgt.model;

public class Tray {
	private final String id;
	private String serialNumber;
	private int trayId;

	public Tray(String id) {
		this.id = id;
	}

	public String getId() { return id; }
	public void setSerialNumber(String serialNumber) { this.serialNumber = serialNumber; }
	public void setTrayId(int trayId) { this.trayId = trayId; }
}
