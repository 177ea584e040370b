package com.dalritra.devicemgtimpl.platforms.test;

import com.dalritra.devicemgt.StorageDevice;
import com.dalritra.devicemgt.exceptions.SanModelException;
import com.dalritra.devicemgt.model.ArrayMetaData;
import com.dalritra.devicemgt.model.DiskDrive;
import com.dalritra.devicemgt.model.DriveStatus;
import com.dalritra.devicemgt.model.DriveType;
import com.dalritra.devicemgt.model.RaidLevel;
import com.dalritra.devicemgt.model.StoragePool;
import com.dalritra.devicemgt.model.Volume;

import java.util.Collection;
import java.util.Random;

/**
 * Base interface for a device builder, ment to be used to create mock drives,
 * storage pools, and volumes for testing purposes. 
 */
public interface StorageDeviceBuilder {
	/*
	 * Drive factory methods.
	 */
	public static class AbstractPolicy {
		/**
		 * Default is a no-op. Only the position policy overrides it, so the other counters keep
		 * counting across resets.
		 */
		public void reset() {

		}
	}

	public static class DriveTypePolicy extends AbstractPolicy {
		public DriveType getDriveType() {
			return DriveType.fibre;
		}
	}

	public static class DriveCapacityPolicy extends AbstractPolicy {
		public long getCapacity() {
			return 0;
		}
	}

	public static class DriveFirmwarePolicy extends AbstractPolicy {
		public String getFirmware() {
			return "mock-1.0";
		}
	}

	public static class DriveManufacturerPolicy extends AbstractPolicy {
		public String getManufacturer() {
			return "western digital";
		}
	}

	public static class DriveSpeedPolicy extends AbstractPolicy {
		public int getSpeed() {
			return 7200;
		}
	}

	public static class DriveSerialNumberPolicy extends AbstractPolicy {
		public String getSerialNumber() {
			// The counter starts at 987654321 and is never reset, giving "S/N: 987654321", then
			// "S/N: 987654322".
			return "S/N: " + (i++);
		}

		private int i = 987654321;
	}

	public static class DrivePositionPolicy extends AbstractPolicy {
		public int getTray() {
			// Tray cycles through 1 to 16 and slot cycles through 0 to 9. Both restart at tray 1
			// and slot 0 after reset.
			return (tray++) % 16 + 1;
		}

		public int getDrawer() {
			return -1;
		}

		public int getSlot() {
			return (slot++) % 10;
		}

		@Override
		public void reset() {
			tray = 0;
			slot = 0;
		}

		private int tray = 0;
		private int slot = 0;
	}

	public static class DriveStatusPolicy extends AbstractPolicy {
		public DriveStatus getStatus() {
			return status;
		}

		private DriveStatus status = DriveStatus.optimal;
	}

	public void setDriveTypePolicy(DriveTypePolicy dtp);

	public void setDriveCapacity(DriveCapacityPolicy dcp);

	public void setDriveFirmware(DriveFirmwarePolicy dfp);

	public void setDriveManufacturerPolicy(DriveManufacturerPolicy dmp);

	public void setDriveSpeedPolicy(DriveSpeedPolicy dsp);

	public void setDriveSerialNumberPolicy(DriveSerialNumberPolicy dsnp);

	public void setDrivePositionPolicy(DrivePositionPolicy dpp);

	public void setDriveStatusPolicy(DriveStatusPolicy driveStatusPolicy);

	/**
	 * Creates a {@link DiskDrive} following the supplied policies. If no
	 * policies have been set, arbitrary ones that meet contract criteria will
	 * be set.
	 * 
	 * @return A mock {@link DiskDrive} that follows the provided policies
	 */
	public DiskDrive buildDrive();

	public void resetDrives();

	/**
	 * Storage pool factory methods.
	 */
	public static class StoragePoolWwnPolicy extends AbstractPolicy {
		public String getWwn() {
			// The value is 31 ones followed by a counter that never resets. It grows by a digit at
			// 10, 100 and so on.
			return "1111111111111111111111111111111" + (i++);
		}

		private int i = 0;
	}

	public static class StoragePoolNamePolicy extends AbstractPolicy {
		public String getName() {
			return "Pool " + (i++);
		}

		int i = 0;
	}

	public static class StoragePoolRaidLevelPolicy extends AbstractPolicy {
		public RaidLevel getRaidLevel() {
			return RaidLevel.five;
		}

		public int getNumberOfDrives() {
			// Pools claim at least 8 drives by default.
			return 8;
		}
	}

	public static class StoragePoolSizePolicy extends AbstractPolicy {
		/**
		 * Sums all capacities and scales the total by RAID level, multiplying before dividing. For
		 * 800 in total: five gives 640, one gives 400, three gives 533, six or pool gives 480. The
		 * default drive capacity of 0 gives 0.
		 */
		public long getSize(Collection<DiskDrive> drives, StoragePoolRaidLevelPolicy raidPolicy) {
			long size = 0;
			for (DiskDrive d : drives) {
				size += d.getCapacity();
			}
			switch (raidPolicy.getRaidLevel()) {
			case zero:
				return size;
			case one:
				return size / 2;
			case three:
				return 2 * size / 3;
			case five:
				return 4 * size / 5;
			case six:
			case pool:
				return 3 * size / 5;
			default:
				return size;
			}
		}
	}

	public void setStoragePoolWwnPolicy(StoragePoolWwnPolicy spwp);

	public void setStoragePoolSizePolicy(StoragePoolSizePolicy spsp);

	public void setStoragePoolNamePolicy(StoragePoolNamePolicy spnp);

	public void setStoragePoolRaidLevelPolicy(StoragePoolRaidLevelPolicy sprlp);

	/**
	 * Creates a {@link StoragePool} following the supplied policies. If no
	 * policies have been set, arbitrary ones that meet contract criteria will
	 * be set.
	 * 
	 * @return A mock {@link StoragePool} that follows the provided policies
	 */
	public StoragePool buildStoragePool();

	public void resetStoragePools();

	public static class VolumeWwnPolicy extends AbstractPolicy {
		public String getWwn() {
			// Same form as the pool WWN but with its own counter, so pool and volume WWNs can be
			// equal.
			return "1111111111111111111111111111111" + (i++);
		}

		private int i = 0;
	}

	public static class IPAddressPolicy extends AbstractPolicy {
		public String getAddress() {
			return getSegment() + "." + getSegment() + "." + getSegment() + "." + getSegment();
		}

		private int getSegment() {
			// nextInt(253) yields 0 to 252, so each octet is 1 to 253 and never 0, 254 or 255. The
			// Random is static and shared by all instances.
			return (r.nextInt(253) + 1);
		}

		private static Random r = new Random();

	}

	public void setVolumeWwnPolicy(VolumeWwnPolicy vwp);

	/**
	 * Creates a {@link Volume} following the supplied policies. If no policies
	 * have been set, arbitrary ones that meet contract criteria will be set.
	 * 
	 * @return A mock {@link Volume} that follows the provided policies
	 */
	public Volume buildVolume();

	public void resetVolumes();

	/**
	 * Creates a {@link StorageDevice} with the provided metadata following the
	 * policies of this object. If no policies have been set, arbitrary ones
	 * that meet contract criteria will be set.
	 * 
	 * @param metadata
	 *            {@link ArrayMetaData} to create the {@link StorageDevice}
	 * @return A mock {@link StorageDevice} that follows the provided policies
	 * @throws SanModelException
	 */
	public StorageDevice buildDevice(ArrayMetaData metadata) throws SanModelException;

	/**
	 * Creates a {@link StorageDevice} following the supplied policies. If no
	 * policies have been set, arbitrary ones that meet contract criteria will
	 * be set.
	 * 
	 * @return A mock {@link StorageDevice} that follows the provided policies
	 * @throws SanModelException
	 */
	public StorageDevice buildDevice() throws SanModelException;
}
