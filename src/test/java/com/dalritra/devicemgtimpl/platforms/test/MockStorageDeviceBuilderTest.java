/*
 * Tests MockStorageDeviceBuilder with every drive fixed at 100 bytes, so pool sizes come out as
 * small whole numbers. It covers what buildDevice puts into the device, how it resets the builder,
 * how pool size follows RAID level, how pools claim drives, how drives are numbered, and how
 * missing URLs are filled in. The helper metadata builds the input, and ips reads back the first
 * IP of each of the two controllers.
 */
package com.dalritra.devicemgtimpl.platforms.test;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;

import com.dalritra.devicemgt.HardwareManagementService;
import com.dalritra.devicemgt.StatisticService;
import com.dalritra.devicemgt.StorageDevice;
import com.dalritra.devicemgt.VolumeManagmentService;
import com.dalritra.devicemgt.exceptions.SanModelException;
import com.dalritra.devicemgt.model.ArrayMetaData;
import com.dalritra.devicemgt.model.Controller;
import com.dalritra.devicemgt.model.DiskDrive;
import com.dalritra.devicemgt.model.DiskIOStats;
import com.dalritra.devicemgt.model.RaidLevel;
import com.dalritra.devicemgt.model.StoragePool;
import com.dalritra.devicemgt.model.Volume;
import com.dalritra.devicemgtimpl.platforms.test.StorageDeviceBuilder.DriveCapacityPolicy;
import com.dalritra.devicemgtimpl.platforms.test.StorageDeviceBuilder.StoragePoolRaidLevelPolicy;
import com.dalritra.devicemgtimpl.platforms.test.StorageDeviceBuilder.StoragePoolSizePolicy;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;

public class MockStorageDeviceBuilderTest {
	private MockStorageDeviceBuilder builder;

	/**
	 * Runs before each test, so every test starts on a new builder whose capacity policy returns
	 * 100 bytes for every drive.
	 */
	@Before
	public void builderWithDrivesOf100Bytes() {
		builder = new MockStorageDeviceBuilder();
		builder.setDriveCapacity(new DriveCapacityPolicy() {
			@Override
			public long getCapacity() {
				return 100;
			}
		});
	}

	private static ArrayMetaData metadata(String... urls) {
		ArrayMetaData metadata = new ArrayMetaData();
		metadata.getUrls().addAll(Arrays.asList(urls));
		return metadata;
	}

	/**
	 * Reads only indexes 0 and 1, so the device must have at least two controllers, each with at
	 * least one IP.
	 */
	private static String[] ips(StorageDevice device) throws SanModelException {
		List<Controller> controllers = device.getService(HardwareManagementService.class).getControllers();
		return new String[] { controllers.get(0).getIp()[0], controllers.get(1).getIp()[0] };
	}

	@Test
	public void buildsMockDeviceFromWhatWasBuilt() throws SanModelException {
		DiskDrive drive = builder.buildDrive();
		StoragePool pool = builder.buildStoragePool();
		Volume volume = builder.buildVolume();
		DiskDrive spare = builder.buildDrive();
		StorageDevice device = builder.buildDevice(metadata("10.0.0.1", "10.0.0.2"));

		// The two URLs given become the two controllers' IPs, in the same order.
		assertArrayEquals(new String[] { "10.0.0.1", "10.0.0.2" }, ips(device));
		List<DiskDrive> drives = device.getExpectedService(HardwareManagementService.class).getDrives();
		// Only two drives were built here, yet the device is expected to hold 9, with the first
		// built drive at index 0.
		assertEquals(9, drives.size());
		assertSame(drive, drives.get(0));
		VolumeManagmentService vms = device.getExpectedService(VolumeManagmentService.class);
		assertEquals(Collections.singletonList(pool), vms.getPools());
		assertEquals(640, pool.getTotalRaidedSpace());
		assertEquals(Collections.singletonList(volume), vms.getVolumes(pool));
		assertEquals(pool.getId(), volume.getStoragePoolId());

		// Only drives in a pool give statistics. The spare was built after the pool and is
		// unbound, so one row comes back, and it carries the pooled drive's WWN and its pool's
		// WWN.
		List<DiskIOStats> stats = device.getService(StatisticService.class).getDiskIOStats(Arrays.asList(drive.getId(), spare.getId()));
		assertEquals(1, stats.size());
		assertEquals(drive.getWwn(), stats.get(0).getDriveWWN());
		assertEquals(pool.getWwn(), stats.get(0).getVolGroupWWN());

		// The build resets the builder: the next pool is made of new drives, placed from the start.
		builder.buildStoragePool();
		DiskDrive next = builder.buildDrive();
		// The list read from the built device stays at 9 while the builder goes on making drives.
		// By the numbering rule in drivesTakeConsecutiveSlotsUntilReset (the i-th drive gets slot
		// i and tray i+1), slot 8 and tray 9 mark the ninth drive made since the reset.
		assertEquals(9, drives.size());
		assertEquals(9, next.getTrayNumber());
		assertEquals(8, next.getSlotNumber());
	}

	@Test
	public void poolSizeFollowsRaidLevel() {
		List<DiskDrive> drives = Arrays.asList(builder.buildDrive(), builder.buildDrive(), builder.buildDrive(),
				builder.buildDrive(), builder.buildDrive());
		// Each expected size is indexed by level.ordinal(), so this array follows the declaration
		// order of RaidLevel. Reordering or adding constants breaks the test. With five 100-byte
		// drives, the expected sizes are 500, 250, 333, 400, 300 and 300.
		long[] expected = { 500, 250, 333, 400, 300, 300 };
		for (RaidLevel level : RaidLevel.values()) {
			long size = new StoragePoolSizePolicy().getSize(drives, new StoragePoolRaidLevelPolicy() {
				@Override
				public RaidLevel getRaidLevel() {
					return level;
				}
			});
			assertEquals(level.name(), expected[level.ordinal()], size);
		}
	}

	@Test
	public void poolClaimsEveryUnboundDriveAndIsSizedOverThem() {
		for (int i = 0; i < 10; i++) {
			builder.buildDrive();
		}
		StoragePool first = builder.buildStoragePool();
		StoragePool second = builder.buildStoragePool();
		// The first pool claims all ten unbound drives. The second pool finds none left, yet it is
		// still expected to hold 640 bytes.
		assertEquals(800, first.getTotalRaidedSpace());
		assertEquals(640, second.getTotalRaidedSpace());
	}

	@Test
	public void drivesTakeConsecutiveSlotsUntilReset() {
		for (int i = 0; i < 3; i++) {
			DiskDrive d = builder.buildDrive();
			assertEquals(i, d.getSlotNumber());
			// The drawer slot equals the slot, and the tray is always one above the slot: drives
			// 0, 1 and 2 sit in trays 1, 2 and 3.
			assertEquals(i, d.getDrawerSlot());
			assertEquals(i + 1, d.getTrayNumber());
		}
		// resetDrives restarts the numbering, so the next drive is back at slot 0 in tray 1.
		builder.resetDrives();
		DiskDrive d = builder.buildDrive();
		assertEquals(0, d.getSlotNumber());
		assertEquals(1, d.getTrayNumber());
	}

	@Test
	public void missingUrlsAreGenerated() throws SanModelException {
		ArrayMetaData none = metadata();
		String[] generated = ips(builder.buildDevice(none));
		// With no URLs given, buildDevice writes two generated URLs into the caller's metadata
		// object, and the controllers use those same URLs.
		assertEquals(2, none.getUrls().size());
		assertArrayEquals(none.getUrls().toArray(), generated);

		String[] one = ips(builder.buildDevice(metadata("10.0.0.1")));
		assertEquals("10.0.0.1", one[0]);
		// When one URL is given, it is kept as the first IP and only the second is generated, so
		// the two differ.
		assertNotEquals("10.0.0.1", one[1]);

		StorageDevice device = builder.buildDevice();
		// The no-argument buildDevice makes its own metadata, and its URLs match the controllers'
		// IPs in the same way.
		assertArrayEquals(device.getInfo().getUrls().toArray(), ips(device));
	}
}
