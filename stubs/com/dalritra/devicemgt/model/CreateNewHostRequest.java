// Stand-in for the device-management host's API, which no registry serves: only what this plug-in calls.
package com.dalritra.devicemgt.model;

import java.util.ArrayList;
import java.util.List;

/**
 * A request for a new host: an existing group to join, or the name of a new group, or neither.
 * Its ports list is live, for callers to add to.
 */
public class CreateNewHostRequest {
	private final String name;
	private final HostType hostType;
	private final HostGroup groupToUse;
	private final String newHostGroupName;
	private final List<GenericHostPort> ports = new ArrayList<>();

	public CreateNewHostRequest(String name, HostType hostType, HostGroup groupToUse, String newHostGroupName) {
		this.name = name;
		this.hostType = hostType;
		this.groupToUse = groupToUse;
		this.newHostGroupName = newHostGroupName;
	}

	public String getName() { return name; }
	public HostType getHostType() { return hostType; }
	public HostGroup getGroupToUse() { return groupToUse; }
	public String getNewHostGroupName() { return newHostGroupName; }
	public List<GenericHostPort> getPorts() { return ports; }
}
