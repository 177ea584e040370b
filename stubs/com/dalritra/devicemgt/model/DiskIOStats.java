// Stand-in for the device-management host's API, which no registry serves: only what this plug-in calls.
package com.dalritra.devicemgt.model;

/** I/O statistics of one drive. */
public class DiskIOStats extends IOStats {
	private String arrayWWN;
	private String diskId;
	private String diskManufacture;
	private String diskSoftwareVersion;
	private String driveWWN;
	private String serialNumber;
	private int slot;
	private String trayId;
	private String volGroupId;
	private String volGroupName;
	private String volGroupWWN;
	private double recoveredErrors, retriedIos, timeouts, unrecoveredErrors;

	public String getArrayWWN() { return arrayWWN; }
	public void setArrayWWN(String arrayWWN) { this.arrayWWN = arrayWWN; }
	public String getDiskId() { return diskId; }
	public void setDiskId(String diskId) { this.diskId = diskId; }
	public void setDiskManufacture(String diskManufacture) { this.diskManufacture = diskManufacture; }
	public void setDiskSoftwareVersion(String diskSoftwareVersion) { this.diskSoftwareVersion = diskSoftwareVersion; }
	public String getDriveWWN() { return driveWWN; }
	public void setDriveWWN(String driveWWN) { this.driveWWN = driveWWN; }
	public void setSerialNumber(String serialNumber) { this.serialNumber = serialNumber; }
	public void setSlot(int slot) { this.slot = slot; }
	public void setTrayId(String trayId) { this.trayId = trayId; }
	public String getVolGroupId() { return volGroupId; }
	public void setVolGroupId(String volGroupId) { this.volGroupId = volGroupId; }
	public void setVolGroupName(String volGroupName) { this.volGroupName = volGroupName; }
	public String getVolGroupWWN() { return volGroupWWN; }
	public void setVolGroupWWN(String volGroupWWN) { this.volGroupWWN = volGroupWWN; }
	public void setRecoveredErrors(double recoveredErrors) { this.recoveredErrors = recoveredErrors; }
	public void setRetriedIos(double retriedIos) { this.retriedIos = retriedIos; }
	public void setTimeouts(double timeouts) { this.timeouts = timeouts; }
	public void setUnrecoveredErrors(double unrecoveredErrors) { this.unrecoveredErrors = unrecoveredErrors; }
}
