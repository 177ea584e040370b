// Stand-in for the device-management host's API, which no registry serves: only what this plug-in calls.
package com.dalritra.devicemgt.model;

import java.util.Objects;

/** A volume; two volumes with the same id are the same volume. */
public class Volume implements MappableObject {
	private String id;
	private String name;
	private RaidLevel raidLevel;
	private String storagePoolId;
	private String wwn;
	private String currentControllerId;
	private String preferedControllerId;
	private long totalSizeInBytes;
	private int segmentSize;

	public Volume() {
	}

	public Volume(String id) {
		this.id = id;
	}

	public Volume(String name, long totalSizeInBytes, String wwn) {
		this.name = name;
		this.totalSizeInBytes = totalSizeInBytes;
		this.wwn = wwn;
	}

	@Override
	public String getId() { return id; }
	public void setId(String id) { this.id = id; }
	public String getName() { return name; }
	public void setName(String name) { this.name = name; }
	public void setRaidLevel(RaidLevel raidLevel) { this.raidLevel = raidLevel; }
	public String getStoragePoolId() { return storagePoolId; }
	public void setStoragePoolId(String storagePoolId) { this.storagePoolId = storagePoolId; }
	public void setWwn(String wwn) { this.wwn = wwn; }
	public void setCurrentControllerId(String currentControllerId) { this.currentControllerId = currentControllerId; }
	public void setPreferedControllerId(String preferedControllerId) { this.preferedControllerId = preferedControllerId; }
	public void setTotalSizeInBytes(long totalSizeInBytes) { this.totalSizeInBytes = totalSizeInBytes; }
	public void setSegmentSize(int segmentSize) { this.segmentSize = segmentSize; }

	@Override
	public boolean equals(Object o) {
		return o instanceof Volume && Objects.equals(id, ((Volume) o).id);
	}

	@Override
	public int hashCode() { return Objects.hashCode(id); }
}
