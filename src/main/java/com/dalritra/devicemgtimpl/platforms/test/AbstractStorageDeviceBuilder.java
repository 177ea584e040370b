/*
 * Holds one replaceable policy object for each generated attribute of drives, storage pools,
 * volumes and controller addresses, so a concrete builder can read them while it creates items.
 * Each field starts as a default instance, and a setter swaps in the caller's policy. The two
 * reset methods call reset() on the drive and pool policies, so policies that override it, such as
 * the position policy, start counting again. Subclasses extend these resets to also drop the items
 * they have built.
 */
package com.dalritra.devicemgtimpl.platforms.test;

public abstract class AbstractStorageDeviceBuilder implements StorageDeviceBuilder {
	@Override
	public void setDriveTypePolicy(DriveTypePolicy dtp) {
		driveTypePolicy = dtp;
	}

	/**
	 * Writes the same field as setDriveCapacityPolicy below, and the firmware setter likewise
	 * shares its field with setDriveFirmwarePolicy. Either setter changes the capacity used by
	 * later drives and, through it, later pool sizes.
	 */
	@Override
	public void setDriveCapacity(DriveCapacityPolicy dcp) {
		driveCapacityPolicy = dcp;
	}

	@Override
	public void setDriveFirmware(DriveFirmwarePolicy dfp) {
		driveFirmwarePolicy = dfp;
	}

	@Override
	public void setDriveManufacturerPolicy(DriveManufacturerPolicy dmp) {
		driveManufacturerPolicy = dmp;
	}

	@Override
	public void setDriveSpeedPolicy(DriveSpeedPolicy dsp) {
		driveSpeedPolicy = dsp;
	}

	@Override
	public void setDriveSerialNumberPolicy(DriveSerialNumberPolicy dsnp) {
		driveSerialNumberPolicy = dsnp;
	}

	@Override
	public void setDrivePositionPolicy(DrivePositionPolicy dpp) {
		drivePositionPolicy = dpp;
	}

	@Override
	public void setStoragePoolWwnPolicy(StoragePoolWwnPolicy spwp) {
		storagePoolWwnPolicy = spwp;
	}

	@Override
	public void setStoragePoolSizePolicy(StoragePoolSizePolicy spsp) {
		storagePoolSizePolicy = spsp;
	}

	@Override
	public void setStoragePoolNamePolicy(StoragePoolNamePolicy spnp) {
		storagePoolNamePolicy = spnp;
	}

	@Override
	public void setStoragePoolRaidLevelPolicy(StoragePoolRaidLevelPolicy sprlp) {
		storagePoolRaidLevelPolicy = sprlp;
	}

	/**
	 * Calls reset() on the seven drive-attribute policies. The status policy is not among them.
	 */
	@Override
	public void resetDrives() {
		driveTypePolicy.reset();
		driveCapacityPolicy.reset();
		driveFirmwarePolicy.reset();
		driveManufacturerPolicy.reset();
		driveSpeedPolicy.reset();
		driveSerialNumberPolicy.reset();
		drivePositionPolicy.reset();
	}

	/**
	 * Resets only the four pool policies. Neither this class nor its subclass ever resets the
	 * volume WWN and IP address policies.
	 */
	@Override
	public void resetStoragePools() {
		storagePoolWwnPolicy.reset();
		storagePoolSizePolicy.reset();
		storagePoolNamePolicy.reset();
		storagePoolRaidLevelPolicy.reset();
	}

	@Override
	public void setVolumeWwnPolicy(VolumeWwnPolicy vwp) {
		volumeWwnPolicy = vwp;
	}

	@Override
	public void setDriveStatusPolicy(DriveStatusPolicy driveStatusPolicy) {
		this.driveStatusPolicy = driveStatusPolicy;
	}

	/**
	 * This setter, setDriveFirmwarePolicy and setIpAddressPolicy are not declared by the
	 * interface, so callers need this class type to reach them.
	 */
	public void setDriveCapacityPolicy(DriveCapacityPolicy driveCapacityPolicy) {
		this.driveCapacityPolicy = driveCapacityPolicy;
	}

	public void setDriveFirmwarePolicy(DriveFirmwarePolicy driveFirmwarePolicy) {
		this.driveFirmwarePolicy = driveFirmwarePolicy;
	}

	/**
	 * The address policy supplies controller IPs when a device is built with fewer than two URLs.
	 */
	public void setIpAddressPolicy(IPAddressPolicy ipAddressPolicy) {
		this.ipAddressPolicy = ipAddressPolicy;
	}

	/**
	 * Every field starts as a default policy, so builders work without any setter call. A setter
	 * given null leaves the field null, and the next use or reset then throws
	 * NullPointerException.
	 */
	protected DriveTypePolicy driveTypePolicy = new DriveTypePolicy();
	protected DriveCapacityPolicy driveCapacityPolicy = new DriveCapacityPolicy();
	protected DriveFirmwarePolicy driveFirmwarePolicy = new DriveFirmwarePolicy();
	protected DriveManufacturerPolicy driveManufacturerPolicy = new DriveManufacturerPolicy();
	protected DriveSpeedPolicy driveSpeedPolicy = new DriveSpeedPolicy();
	protected DriveSerialNumberPolicy driveSerialNumberPolicy = new DriveSerialNumberPolicy();
	protected DrivePositionPolicy drivePositionPolicy = new DrivePositionPolicy();
	protected DriveStatusPolicy driveStatusPolicy = new DriveStatusPolicy();

	protected StoragePoolWwnPolicy storagePoolWwnPolicy = new StoragePoolWwnPolicy();
	protected StoragePoolSizePolicy storagePoolSizePolicy = new StoragePoolSizePolicy();
	protected StoragePoolNamePolicy storagePoolNamePolicy = new StoragePoolNamePolicy();
	protected StoragePoolRaidLevelPolicy storagePoolRaidLevelPolicy = new StoragePoolRaidLevelPolicy();

	protected IPAddressPolicy ipAddressPolicy = new IPAddressPolicy();
	
	protected VolumeWwnPolicy volumeWwnPolicy = new VolumeWwnPolicy();
}
