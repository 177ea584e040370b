// Stand-in for the device-management host's API, which no registry serves: only what this plug-in calls.
package com.dalritra.devicemgt.model;

import java.util.Objects;

/** A drive; two drives with the same id are the same drive. */
public class DiskDrive {
	private String id;
	private String serialNumber;
	private long capacity;
	private int trayNumber;
	private int slotNumber;
	private int drawerNumber;
	private int drawerSlot;
	private String manufacturer;
	private String firmwareVersion;
	private DriveMediaType mediaType;
	private DriveType driveType;
	private int speed;
	private DriveStatus status;
	private String wwn;
	private String model;
	private String volGroupId;
	private boolean available;

	public DiskDrive() {
	}

	/** hotSpare is taken as the host's API takes it; nothing here reads it. */
	public DiskDrive(long capacity, int speed, boolean available, String volGroupId, String serialNumber, boolean hotSpare) {
		this.capacity = capacity;
		this.speed = speed;
		this.available = available;
		this.volGroupId = volGroupId;
		this.serialNumber = serialNumber;
	}

	public String getId() { return id; }
	public void setId(String id) { this.id = id; }
	public String getSerialNumber() { return serialNumber; }
	public void setSerialNumber(String serialNumber) { this.serialNumber = serialNumber; }
	public long getCapacity() { return capacity; }
	public void setCapacity(long capacity) { this.capacity = capacity; }
	public int getTrayNumber() { return trayNumber; }
	public void setTrayNumber(int trayNumber) { this.trayNumber = trayNumber; }
	public int getSlotNumber() { return slotNumber; }
	public void setSlotNumber(int slotNumber) { this.slotNumber = slotNumber; }
	public void setDrawerNumber(int drawerNumber) { this.drawerNumber = drawerNumber; }
	public int getDrawerSlot() { return drawerSlot; }
	public void setDrawerSlot(int drawerSlot) { this.drawerSlot = drawerSlot; }
	public void setManufacturer(String manufacturer) { this.manufacturer = manufacturer; }
	public void setFirmwareVersion(String firmwareVersion) { this.firmwareVersion = firmwareVersion; }
	public void setMediaType(DriveMediaType mediaType) { this.mediaType = mediaType; }
	public void setDriveType(DriveType driveType) { this.driveType = driveType; }
	public void setSpeed(int speed) { this.speed = speed; }
	public void setStatus(DriveStatus status) { this.status = status; }
	public String getWwn() { return wwn; }
	public void setWwn(String wwn) { this.wwn = wwn; }
	public void setModel(String model) { this.model = model; }
	public String getVolGroupId() { return volGroupId; }
	public void setVolGroupId(String volGroupId) { this.volGroupId = volGroupId; }
	public boolean isAvailable() { return available; }
	public void setAvailable(boolean available) { this.available = available; }

	@Override
	public boolean equals(Object o) {
		return o instanceof DiskDrive && Objects.equals(id, ((DiskDrive) o).id);
	}

	@Override
	public int hashCode() { return Objects.hashCode(id); }
}
