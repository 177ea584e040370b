// Stand-in for the device-management host's API, which no registry serves: only what this plug-in calls.
package com.dalritra.devicemgt.model;

/** A volume mapped as a LUN to a target: a host or a host group, by id. */
public class LunMapping {
	private final String id;
	private final String volumeId;
	private final String targetId;
	private final int lun;

	public LunMapping(String id, String volumeId, String targetId, int lun) {
		this.id = id;
		this.volumeId = volumeId;
		this.targetId = targetId;
		this.lun = lun;
	}

	public String getVolumeId() { return volumeId; }
	public String getTargetId() { return targetId; }
	public int getLun() { return lun; }
}
