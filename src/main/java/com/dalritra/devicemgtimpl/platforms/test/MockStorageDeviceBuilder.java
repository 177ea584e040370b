/*
 * Builds a Mockito-backed storage device together with plain model objects for its drives, pools
 * and volumes. Drives, pools and volumes built since the last device collect in three lists.
 * buildStoragePool binds free drives to a pool, building more if needed, and buildVolume attaches
 * each volume to the newest pool. buildDevice stubs the device and its hardware, volume and
 * statistics services to return those lists. It then puts new empty lists in their place and
 * resets the policies, so each device keeps its own items and the next one starts empty. Items are
 * therefore built first and buildDevice called last.
 */
package com.dalritra.devicemgtimpl.platforms.test;

import static org.mockito.Matchers.anyCollection;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;

import com.dalritra.devicemgt.HardwareManagementService;
import com.dalritra.devicemgt.StatisticService;
import com.dalritra.devicemgt.StorageDevice;
import com.dalritra.devicemgt.VolumeManagmentService;
import com.dalritra.devicemgt.exceptions.SanModelException;
import com.dalritra.devicemgt.model.ArrayMetaData;
import com.dalritra.devicemgt.model.BlockHbaPort;
import com.dalritra.devicemgt.model.Controller;
import com.dalritra.devicemgt.model.ControllerStatus;
import com.dalritra.devicemgt.model.DiskDrive;
import com.dalritra.devicemgt.model.DiskIOStats;
import com.dalritra.devicemgt.model.DriveMediaType;
import com.dalritra.devicemgt.model.DriveType;
import com.dalritra.devicemgt.model.HbaPort;
import com.dalritra.devicemgt.model.StorageDeviceIdBundle;
import com.dalritra.devicemgt.model.StoragePool;
import com.dalritra.devicemgt.model.StorageSystemStatus;
import com.dalritra.devicemgt.model.Volume;
import com.dalritra.devicemgt.model.VolumeGroupState;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.UUID;

import org.mockito.invocation.InvocationOnMock;
import org.mockito.stubbing.Answer;

/**
 * Creates a mock {@link StorageDevice} that can be used for testing.
 * When provided an {@link ArrayMetaData} with an IP address in 
 * its urls collection, the builder will create a new device that responds with
 * that IP, if no IP exists in the urls an IP will be generated. In addition,
 * the underlying {@link HardwareManagementService} will contain the IP that was
 * supplied by the user, or generated.
 */
public class MockStorageDeviceBuilder extends AbstractStorageDeviceBuilder {
	/**
	 * Reads each attribute from its policy once per drive, so counter-based policies advance by
	 * one. The drive joins the drives list, where buildStoragePool can claim it and the next
	 * device will list it.
	 */
	@Override
	public DiskDrive buildDrive() {
		DiskDrive drive = new DiskDrive();
		// The id is a full UUID string, while the WWN below uses the 32-character createId form.
		// Disk IO stats lookups match on this id.
		drive.setId(UUID.randomUUID().toString());
		drive.setSerialNumber(driveSerialNumberPolicy.getSerialNumber());
		drive.setCapacity(driveCapacityPolicy.getCapacity());
		// The slot is taken once per drive and serves as its drawer slot too. After a reset, the
		// first drive has tray 1, slot 0 and drawer slot 0.
		int slot = drivePositionPolicy.getSlot();
		drive.setTrayNumber(drivePositionPolicy.getTray());
		drive.setSlotNumber(slot);
		drive.setDrawerNumber(drivePositionPolicy.getDrawer());
		drive.setDrawerSlot(slot);
		drive.setManufacturer(driveManufacturerPolicy.getManufacturer());
		drive.setFirmwareVersion(driveFirmwarePolicy.getFirmware());
		// The type policy is asked twice. With the default policy both calls give fibre, which
		// maps to hdd.
		drive.setMediaType(getMediaTypeFromDriveType(driveTypePolicy.getDriveType()));
		drive.setDriveType(driveTypePolicy.getDriveType());
		drive.setSpeed(driveSpeedPolicy.getSpeed());
		drive.setStatus(driveStatusPolicy.getStatus());
		drive.setWwn(createId());
		drive.setModel("mock");
		drives.add(drive);
		return drive;
	}

	/**
	 * Utility method to convert a {@link DriveType} to a {@link DriveMediaType}
	 * 
	 * @param t
	 *            {@link DriveType} to convert.
	 * @return {@link DriveMediaType} representing the drive type supplied.
	 */
	private static DriveMediaType getMediaTypeFromDriveType(DriveType t) {
		// Only the two SSD types map to ssd, and every other type maps to hdd. A null type throws
		// NullPointerException in the switch.
		switch (t) {
		case fibreSSD:
		case sataSSD:
			return DriveMediaType.ssd;
		default:
			return DriveMediaType.hdd;
		}
	}

	/**
	 * Replaces the list rather than clearing it, so a device already built keeps the old list
	 * through its stubs.
	 */
	@Override
	public void resetDrives() {
		super.resetDrives();
		drives = new ArrayList<>();
	}

	@Override
	public StoragePool buildStoragePool() {
		// With the default policy this is 8.
		int numDrives = storagePoolRaidLevelPolicy.getNumberOfDrives();
		List<DiskDrive> availableDrives = new ArrayList<DiskDrive>();
		// A drive is free when it has no pool id, so drives bound to earlier pools are skipped.
		for (DiskDrive d : drives) {
			if (null == d.getVolGroupId()) {
				availableDrives.add(d);
			}
		}
		// build any needed drives:
		while (availableDrives.size() < numDrives) {
			// With 3 free drives, 5 more are built. With 10 free drives none are built, and all 10
			// join the pool, because the list is never cut down to numDrives.
			availableDrives.add(buildDrive());
		}
		StoragePool pool = new StoragePool();
		pool.setId(UUID.randomUUID().toString());
		pool.setName(storagePoolNamePolicy.getName());
		pool.setRaidLevel(storagePoolRaidLevelPolicy.getRaidLevel());
		// The size covers every drive being bound, not just numDrives of them. The default
		// capacity of 0 gives 0.
		pool.setTotalRaidedSpace(storagePoolSizePolicy.getSize(availableDrives, storagePoolRaidLevelPolicy));
		pool.setWwn(storagePoolWwnPolicy.getWwn());
		pool.setState(VolumeGroupState.complete);
		// bind the drives to the pool:
		for (DiskDrive d : availableDrives) {
			// Setting the pool id marks these drives as taken, so the next pool needs fresh ones.
			d.setVolGroupId(pool.getId());
		}
		storagePools.add(pool);
		return pool;
	}

	@Override
	public void resetStoragePools() {
		super.resetStoragePools();
		storagePools = new ArrayList<StoragePool>();
	}

	@Override
	public Volume buildVolume() {
		Volume volume = new Volume();
		// Uses the most recently built pool. If no pool has been built since the last reset,
		// get(-1) throws IndexOutOfBoundsException.
		StoragePool pool = storagePools.get(storagePools.size() - 1);
		volume.setId(UUID.randomUUID().toString());
		volume.setRaidLevel(pool.getRaidLevel());
		volume.setStoragePoolId(pool.getId());
		volume.setWwn(volumeWwnPolicy.getWwn());
		// Takes the id that the next buildDevice stubs for its first controller, because that call
		// replaces nextControllerIds only at its very end.
		volume.setCurrentControllerId(this.nextControllerIds[0]);
		volume.setName("mock " + volume.getId());
		volumes.add(volume);
		return volume;
	}

	@Override
	public void resetVolumes() {
		// Unlike the other resets, this one resets no policy, so volume WWNs keep counting across
		// devices.
		volumes = new ArrayList<Volume>();
	}

	/**
	 * Utility method to keep uniformity of ID creation
	 */
	private static String createId() {
		// A UUID string is 36 characters long. Keeping the first 32 gives a fixed-length id that
		// still contains the first three hyphens.
		return UUID.randomUUID().toString().substring(0, 32);
	}

	@Override
	public StorageDevice buildDevice(ArrayMetaData metadata) throws SanModelException {
		// Only an empty URL list is filled, with two generated addresses. A list with one URL is
		// left as is, and controller two gets a generated address instead.
		if (metadata.getUrls().isEmpty()) {
			setUrls(metadata);
		}
		StorageDevice device = mock(StorageDevice.class);
		// This one value is the device id, the array WWN, the hardware WWN, the suffix of both
		// names and the array id in IO stats.
		String uuid = createId();
		when(device.getId()).thenReturn(uuid);
		when(device.getArrayName()).thenReturn("mock array " + uuid);

		final List<Controller> controllers = new ArrayList<Controller>();
		Controller c1 = mock(Controller.class);
		// The first controller's id matches the current-controller id that buildVolume stored on
		// this device's volumes.
		when(c1.getId()).thenReturn(nextControllerIds[0]);
		when(c1.getIp()).thenReturn(new String[] { metadata.getUrls().get(0) });
		when(c1.getSlot()).thenReturn(0);
		when(c1.getStatus()).thenReturn(ControllerStatus.optimal);
		controllers.add(c1);
		Controller c2 = mock(Controller.class);
		when(c2.getId()).thenReturn(nextControllerIds[1]);
		if (metadata.getUrls().size() > 1) {
			when(c2.getIp()).thenReturn(new String[] { metadata.getUrls().get(1) });
		} else {
			when(c2.getIp()).thenReturn(new String[] { ipAddressPolicy.getAddress() });
		}
		when(c2.getSlot()).thenReturn(1);
		when(c2.getStatus()).thenReturn(ControllerStatus.optimal);
		controllers.add(c2);
		HardwareManagementService hms = mock(HardwareManagementService.class);
		when(hms.getControllers()).thenReturn(controllers);
		// The stubs return the builder's current list objects themselves. The resets at the end
		// replace the fields instead of clearing these lists, so the stubs keep seeing this
		// device's items.
		when(hms.getDrives()).thenReturn(drives);
		when(hms.getWwn()).thenReturn(uuid);
		when(device.getArrayWWN()).thenReturn(uuid);
		when(hms.getStatus()).thenReturn(StorageSystemStatus.optimal);
		when(hms.getIdBundle()).thenReturn(new StorageDeviceIdBundle("TestFirmware", "TestVendor", "TestProduct"));
		when(hms.getStoragePorts()).thenReturn(Arrays.asList(new HbaPort[] { new BlockHbaPort("1", "TestModel") }));
		when(hms.getName()).thenReturn("mock array " + uuid);
		VolumeManagmentService vms = mock(VolumeManagmentService.class);
		when(vms.getPools()).thenReturn(storagePools);
		when(vms.getVolumes()).thenReturn(volumes);
		// Per-pool volume lists are worked out now, so they reflect only volumes built before this
		// call. Mockito matches the pool argument by equals.
		for (final StoragePool pool : storagePools) {
			List<Volume> poolVolumes = new ArrayList<>();
			for (Volume v : volumes) {
				if (v.getStoragePoolId().equals(pool.getId())) {
					poolVolumes.add(v);
				}
			}
			when(vms.getVolumes(pool)).thenReturn(poolVolumes);
		}

		StatisticService ss = mock(StatisticService.class);
		// These locals capture the lists that are current now, before the fields are replaced
		// below, so the answer keeps serving this device's drives and pools.
		final List<DiskDrive> finalDisks = drives;
		final List<StoragePool> finalPools = storagePools;
		// For each requested id the answer looks up the drive and then its pool. An id that is not
		// among this device's drives ends in a NullPointerException; a drive with no pool gives no
		// stats.
		when(ss.getDiskIOStats(anyCollection())).thenAnswer(new Answer<Collection<DiskIOStats>>() {
			@Override
			public Collection<DiskIOStats> answer(InvocationOnMock invocation) throws Throwable {
				Collection<DiskIOStats> stats = new ArrayList<DiskIOStats>();
				// The first argument is cast to a String collection. Elements of another type fail
				// with ClassCastException in the loop.
				Collection<String> diskIds = ((Collection<String>) invocation.getArguments()[0]);
				for (String diskId : diskIds) {
					DiskIOStats dios = mock(DiskIOStats.class);
					when(dios.getArrayId()).thenReturn(uuid);
					when(dios.getArrayWWN()).thenReturn(uuid);
					when(dios.getDiskId()).thenReturn(diskId);
					DiskDrive disk = null;

					for (DiskDrive d : finalDisks) {
						if (d.getId().equals(diskId)) {
							disk = d;
							break;
						}
					}
					when(dios.getDriveWWN()).thenReturn(disk.getWwn());
					StoragePool pool = null;
					for (StoragePool p : finalPools) {
						if (p.getId().equals(disk.getVolGroupId())) {
							pool = p;
							break;
						}
					}
					// A mock has already been made for this id, but it is dropped here and never
					// returned.
					if (pool == null) {
						continue;
					}
					when(dios.getVolGroupWWN()).thenReturn(pool.getWwn());
					when(dios.getVolGroupId()).thenReturn(pool.getId());
					// Both times are taken each time the answer runs, so they mark when the stats
					// were requested.
					when(dios.getLastResetTime()).thenReturn(new Date());
					when(dios.getObservedTime()).thenReturn(new Date());
					stats.add(dios);
				}
				return stats;
			}
		});

		when(device.getService(HardwareManagementService.class)).thenReturn(hms);
		when(device.getExpectedService(HardwareManagementService.class)).thenReturn(hms);
		when(device.getService(VolumeManagmentService.class)).thenReturn(vms);
		when(device.getExpectedService(VolumeManagmentService.class)).thenReturn(vms);
		when(device.getService(StatisticService.class)).thenReturn(ss);
		when(device.getExpectedService(StatisticService.class)).thenReturn(ss);
		// The device always reports itself online and returns the given metadata, including any
		// URLs added above.
		when(device.isOnline()).thenReturn(true);
		when(device.getInfo()).thenReturn(metadata);

		// reset policies:
		resetVolumes();
		// Resetting after all stubbing leaves the stubs holding the old lists. The restarted
		// position counters make the next device's first drive tray 1, slot 0.
		resetStoragePools();
		resetDrives();
		// Fresh controller ids for the next device. Volumes built from here on reference them.
		nextControllerIds = new String[] { createId(), createId() };
		return device;
	}

	/**
	 * Adds one generated address for each controller. Each address draws four random segments from
	 * 1 to 253.
	 */
	private void setUrls(ArrayMetaData metadata) {
		metadata.getUrls().add(ipAddressPolicy.getAddress());
		metadata.getUrls().add(ipAddressPolicy.getAddress());
	}

	@Override
	public StorageDevice buildDevice() throws SanModelException {
		// A fresh metadata object gets two generated URLs, so buildDevice(metadata) skips its own
		// fill.
		ArrayMetaData metadata = new ArrayMetaData();
		setUrls(metadata);
		return buildDevice(metadata);
	}

	/**
	 * Ids that the next device gives its two controllers. The end of each buildDevice replaces
	 * them.
	 */
	protected String[] nextControllerIds = new String[] { createId(), createId() };
	/**
	 * Items built since the last device. buildDevice hands these lists to its stubs and then
	 * replaces them.
	 */
	protected List<DiskDrive> drives = new ArrayList<DiskDrive>();
	protected List<StoragePool> storagePools = new ArrayList<StoragePool>();
	protected List<Volume> volumes = new ArrayList<Volume>();
}
