// Stand-in for the device-management host's API, which no registry serves: only what this plug-in calls.
package com.dalritra.devicemgt.model;

public class HostGroup {
	private final String id;
	private String name;
	private boolean defaultGroup;

	public HostGroup(String id, String name) {
		this.id = id;
		this.name = name;
	}

	public String getId() { return id; }
	public String getName() { return name; }
	public void setName(String name) { this.name = name; }
	public void setDefaultGroup(boolean defaultGroup) { this.defaultGroup = defaultGroup; }
}
