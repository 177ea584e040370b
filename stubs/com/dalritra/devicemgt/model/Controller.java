// Stand-in for the device-management host's API, which no registry serves: only what this plug-in calls.
package com.dalritra.devicemgt.model;

public class Controller {
	private final String id;
	private ControllerStatus status;
	private boolean active;
	private String[] ip = new String[0];
	private int slot;

	public Controller(String id) { this.id = id; }

	public String getId() { return id; }
	public ControllerStatus getStatus() { return status; }
	public void setStatus(ControllerStatus status) { this.status = status; }
	public void setActive(boolean active) { this.active = active; }
	public String[] getIp() { return ip; }
	public int getSlot() { return slot; }
}
