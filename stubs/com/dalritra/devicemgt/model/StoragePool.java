// Stand-in for the device-management host's API, which no registry serves: only what this plug-in calls.
package com.dalritra.devicemgt.model;

import java.util.Objects;

/** A pool (volume group); two pools with the same id are the same pool. */
public class StoragePool {
	private String id;
	private String name;
	private String wwn;
	private RaidLevel raidLevel;
	private VolumeGroupState state;
	private long totalRaidedSpace;
	private long usedSpace;

	public StoragePool() {
	}

	public StoragePool(String id) {
		this.id = id;
	}

	public StoragePool(String id, String name, RaidLevel raidLevel, VolumeGroupState state, long usedSpace, long totalSpace) {
		this(id);
		this.name = name;
		this.raidLevel = raidLevel;
		this.state = state;
		this.usedSpace = usedSpace;
		this.totalRaidedSpace = totalSpace;
	}

	public String getId() { return id; }
	public void setId(String id) { this.id = id; }
	public String getName() { return name; }
	public void setName(String name) { this.name = name; }
	public String getWwn() { return wwn; }
	public void setWwn(String wwn) { this.wwn = wwn; }
	public RaidLevel getRaidLevel() { return raidLevel; }
	public void setRaidLevel(RaidLevel raidLevel) { this.raidLevel = raidLevel; }
	public void setState(VolumeGroupState state) { this.state = state; }
	public long getTotalRaidedSpace() { return totalRaidedSpace; }
	public void setTotalRaidedSpace(long totalRaidedSpace) { this.totalRaidedSpace = totalRaidedSpace; }
	public void setUsedSpace(long usedSpace) { this.usedSpace = usedSpace; }

	@Override
	public boolean equals(Object o) {
		return o instanceof StoragePool && Objects.equals(id, ((StoragePool) o).id);
	}

	@Override
	public int hashCode() { return Objects.hashCode(id); }
}
