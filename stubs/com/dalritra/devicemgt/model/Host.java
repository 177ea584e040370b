// Stand-in for the device-management host's API, which no registry serves: only what this plug-in calls.
package com.dalritra.devicemgt.model;

import java.util.ArrayList;
import java.util.List;

public class Host {
	private final String id;
	private String name;
	private final String hostTypeId;
	private final String groupId;
	private final List<HbaPort> ports;

	public Host(String id, String name, String hostTypeId, String groupId) {
		this(id, name, hostTypeId, groupId, new ArrayList<HbaPort>());
	}

	public Host(String id, String name, String hostTypeId, String groupId, List<HbaPort> ports) {
		this.id = id;
		this.name = name;
		this.hostTypeId = hostTypeId;
		this.groupId = groupId;
		this.ports = ports;
	}

	public String getId() { return id; }
	public String getName() { return name; }
	public void setName(String name) { this.name = name; }
	public String getHostTypeId() { return hostTypeId; }
	public String getGroupId() { return groupId; }
}
