package com.dalritra.devicemgtimpl.platforms.test;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.dalritra.devicemgt.BasicDeviceService;
import com.dalritra.devicemgt.HardwareManagementService;
import com.dalritra.devicemgt.HostManagementService;
import com.dalritra.devicemgt.LunManagementService;
import com.dalritra.devicemgt.StatisticService;
import com.dalritra.devicemgt.StorageDevice;
import com.dalritra.devicemgt.VolumeManagmentService;
import com.dalritra.devicemgt.exceptions.ObjectNotAvailableException;
import com.dalritra.devicemgt.exceptions.SanModelException;
import com.dalritra.devicemgt.exceptions.UnknownSanObjectException;
import com.dalritra.devicemgt.model.CreateNewHostRequest;
import com.dalritra.devicemgt.model.DiskDrive;
import com.dalritra.devicemgt.model.Host;
import com.dalritra.devicemgt.model.HostGroup;
import com.dalritra.devicemgt.model.HostType;
import com.dalritra.devicemgt.model.LunMapping;
import com.dalritra.devicemgt.model.RaidLevel;
import com.dalritra.devicemgt.model.StoragePool;
import com.dalritra.devicemgt.model.StorageSystemStatus;
import com.dalritra.devicemgt.model.Volume;
import com.dalritra.devicemgtimpl.platforms.test.example.HostExample;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;

/** The array's jobs, reached as the host reaches them: through the services of a device. */
public class TestArrayTest {
	private StorageDevice device;
	private HardwareManagementService hardware;
	private VolumeManagmentService volumes;
	private HostManagementService hosts;
	private LunManagementService luns;
	private StatisticService stats;

	@Before
	public void connect() throws SanModelException {
		// Runs before each test. Every test relies on the seeded counts, so each one needs a newly
		// connected device rather than one changed by an earlier test.
		device = HostExample.connect("array-1", "127.0.0.1");
		hardware = device.getExpectedService(HardwareManagementService.class);
		volumes = device.getExpectedService(VolumeManagmentService.class);
		hosts = device.getExpectedService(HostManagementService.class);
		luns = device.getExpectedService(LunManagementService.class);
		stats = device.getExpectedService(StatisticService.class);
	}

	/** The first n drives that no pool holds. */
	private List<DiskDrive> freeDrives(int n) {
		// Walks the drives in list order and keeps the available ones until n are found. If fewer
		// are free it returns fewer, and for n of 0 it returns an empty list. The tests show that
		// a drive stops being available once addPool takes it and becomes available again after
		// removePool.
		List<DiskDrive> free = new ArrayList<>();
		for (DiskDrive d : hardware.getDrives()) {
			if (d.isAvailable() && free.size() < n) {
				free.add(d);
			}
		}
		return free;
	}

	@Test
	public void hardwareInventory() throws SanModelException {
		assertEquals(2, hardware.getControllers().size());
		assertEquals(2, hardware.getTrays().size());
		assertEquals(40, hardware.getDrives().size());
		// Only the first seeded pool is checked here, and it holds 4 drives.
		assertEquals(4, hardware.getDrivesForPool(volumes.getPools().get(0).getId()).size());
		assertEquals(12, hardware.getStoragePorts().size());
		// Either status is accepted, so the test passes whether the array reports optimal or
		// needsAttn.
		assertTrue(Arrays.asList(StorageSystemStatus.optimal, StorageSystemStatus.needsAttn).contains(hardware.getStatus()));
		assertEquals("array-1", hardware.getName());
		// The name and the WWN both equal the id given to connect.
		assertEquals("array-1", hardware.getWwn());
		assertEquals("N-XXXXXXX-YYYYYY", hardware.getNvsramVersion());
	}

	@Test
	public void poolsAndVolumes() throws SanModelException {
		assertEquals(4, volumes.getPools().size());
		assertEquals(16, volumes.getVolumes().size());

		List<DiskDrive> drives = freeDrives(4);
		// addPool returns nothing, so the new pool is found by position: it is appended after the
		// four seeded pools.
		volumes.addPool("new", RaidLevel.five, drives);
		StoragePool pool = volumes.getPools().get(4);
		assertEquals(3000000000000L, pool.getTotalRaidedSpace());
		assertEquals(drives, hardware.getDrivesForPool(pool.getId()));
		assertFalse(drives.get(0).isAvailable());

		volumes.addVolume(pool.getId(), "vol", 1000L, 512);
		Volume vol = volumes.getVolumes(pool).get(0);
		volumes.renameVolume(vol.getId(), "renamed");
		volumes.renamePool(pool.getId(), "renamedPool");
		// The rename is made by id, yet the objects this test already holds show the new names.
		// The service therefore hands out the very objects it changes.
		assertEquals("renamed", vol.getName());
		assertEquals("renamedPool", pool.getName());
		assertEquals(17, volumes.getVolumes().size());

		// This removes the first volume in the list, a seeded one, not the one just added, so the
		// count goes from 17 to 16.
		volumes.removeVolume(volumes.getVolumes().get(0).getId());
		assertEquals(16, volumes.getVolumes().size());
		// Removing the pool also removes the volume it holds, so there are 15 volumes left, and
		// its drives become available again.
		volumes.removePool(pool);
		assertEquals(4, volumes.getPools().size());
		assertEquals(15, volumes.getVolumes().size());
		assertTrue(drives.get(0).isAvailable());
	}

	@Test
	public void addPoolWithUnknownOrBusyDriveChangesNothing() {
		DiskDrive free = freeDrives(1).get(0);
		DiskDrive unknown = new DiskDrive();
		unknown.setId("no such drive");
		DiskDrive busy = hardware.getDrivesForPool(volumes.getPools().get(0).getId()).get(0);

		// Each rejected call lists a good free drive first. The checks that follow show that a
		// rejected addPool adds no pool and leaves that drive unbound, with a null pool id.
		assertThrows(UnknownSanObjectException.class, () -> volumes.addPool("p", RaidLevel.five, Arrays.asList(free, unknown)));
		assertThrows(ObjectNotAvailableException.class, () -> volumes.addPool("p", RaidLevel.five, Arrays.asList(free, busy)));
		assertEquals(4, volumes.getPools().size());
		assertTrue(free.isAvailable());
		assertNull(free.getVolGroupId());
	}

	@Test
	public void unknownPoolOrVolumeIdThrows() {
		// Each unknown id throws UnknownSanObjectException rather than being ignored.
		assertThrows(UnknownSanObjectException.class, () -> volumes.addVolume("no such pool", "v", 1L, 1));
		assertThrows(UnknownSanObjectException.class, () -> volumes.renamePool("no such pool", "p"));
		assertThrows(UnknownSanObjectException.class, () -> volumes.renameVolume("no such volume", "v"));
	}

	@Test
	public void poolDrivesGiveStatsOnlyWhileInThePool() throws SanModelException {
		List<DiskDrive> drives = freeDrives(4);
		String driveId = drives.get(0).getId();
		// A drive outside any pool gives no disk statistics.
		assertTrue(stats.getDiskIOStats(driveId).isEmpty());

		volumes.addPool("new", RaidLevel.six, drives);
		StoragePool pool = volumes.getPools().get(4);
		// Once the drive is pooled, its row carries the new pool's id, and the total goes from 16
		// to 20: one row for each pooled drive.
		assertEquals(pool.getId(), stats.getDiskIOStats(driveId).get(0).getVolGroupId());
		assertEquals(20, stats.getAllDiskIOStats().size());

		// Removing seeded pool 0 and the new pool takes away 8 rows, so the total goes from 20 to
		// 12.
		volumes.removePool(volumes.getPools().get(0));
		volumes.removePool(pool);
		assertTrue(stats.getDiskIOStats(driveId).isEmpty());
		assertEquals(12, stats.getAllDiskIOStats().size());
	}

	@Test
	public void hostsAndHostGroups() throws SanModelException {
		assertEquals(10, hosts.getHosts().size());
		assertEquals(2, hosts.getHostGroups().size());
		assertEquals(3, hosts.getHostTypes().size());
		// Index 0 is the default group that addHost falls back to.
		HostGroup defaultGroup = hosts.getHostGroups().get(0);
		HostGroup myGroup = hosts.getHostGroups().get(1);

		// A host added without a group lands in the default group, while one added with a group
		// lands in that group. Both are appended at indexes 10 and 11.
		hosts.addHost("plain", "LNX");
		hosts.addHost("grouped", "LNX", myGroup);
		assertEquals(defaultGroup.getId(), hosts.getHosts().get(10).getGroupId());
		assertEquals(myGroup.getId(), hosts.getHosts().get(11).getGroupId());

		hosts.addHostGroup("third");
		HostGroup third = hosts.getHostGroups().get(2);
		hosts.renameHostGroup(third, "renamed");
		assertEquals("renamed", third.getName());
		Host host = hosts.getHosts().get(0);
		hosts.renameHost(host, "renamed");
		assertEquals("renamed", host.getName());

		hosts.deleteHost(host);
		hosts.deleteHostGroup(third);
		// 12 hosts minus the deleted one leaves 11, and deleting the third group leaves 2.
		assertEquals(11, hosts.getHosts().size());
		assertEquals(2, hosts.getHostGroups().size());
	}

	@Test
	public void newHostRequestPicksItsGroup() throws SanModelException {
		HostGroup myGroup = hosts.getHostGroups().get(1);
		HostType type = hosts.getHostTypes().get(1);

		// A group given in the request wins, and its name "ignored" is not used. A null group with
		// a name creates a new group, appended at index 2. A null group with an empty name leaves
		// the host with no group.
		hosts.addHost(new CreateNewHostRequest("existing", type, myGroup, "ignored"));
		hosts.addHost(new CreateNewHostRequest("new", type, null, "newGroup"));
		hosts.addHost(new CreateNewHostRequest("none", type, null, ""));

		assertEquals(3, hosts.getHostGroups().size());
		HostGroup newGroup = hosts.getHostGroups().get(2);
		assertEquals("newGroup", newGroup.getName());
		List<Host> all = hosts.getHosts();
		assertEquals(myGroup.getId(), all.get(10).getGroupId());
		assertEquals(newGroup.getId(), all.get(11).getGroupId());
		assertNull(all.get(12).getGroupId());
		// The type passed is index 1 of getHostTypes, yet the host's type id is expected to be
		// "0".
		assertEquals("0", all.get(12).getHostTypeId());
	}

	@Test
	public void lunMappings() throws SanModelException {
		assertEquals(16, luns.getLunMappings().size());
		Host host = hosts.getHosts().get(1);
		HostGroup group = hosts.getHostGroups().get(1);
		Volume vol = volumes.getVolumes().get(1);

		luns.addLunMapping(host, vol, 20);
		luns.addLunMapping(group, vol, 21);
		// One mapping added to a host and one to a group take the total from 16 to 18.
		assertEquals(18, luns.getLunMappings().size());
		List<LunMapping> forGroup = luns.getLunMappingsFor(group);
		assertEquals(11, forGroup.size());
		// The group had 10 mappings before, and the new one is appended at index 10 with LUN 21.
		assertEquals(21, forGroup.get(10).getLun());

		List<LunMapping> forHost = luns.getLunMappingsFor(host);
		assertEquals(12, forHost.size());
		assertEquals(20, forHost.get(0).getLun());
		// A host's mappings list its own first (LUN 20), followed by all 11 of its group's
		// mappings in the group's order. The test therefore expects host 1 to be in group 1.
		assertEquals(forGroup, forHost.subList(1, 12));

		List<LunMapping> first = luns.getLunMappings(Arrays.asList(vol, new Volume("unmapped")));
		assertEquals(1, first.size());
		// vol was just mapped twice more, yet only one mapping is expected, with LUN 1. The Volume
		// "unmapped" contributes nothing.
		assertEquals(1, first.get(0).getLun());

		luns.deleteLunMapping(forHost.get(0));
		// Deleting the host's own mapping leaves 17 in total and only the 11 group mappings for
		// the host.
		assertEquals(17, luns.getLunMappings().size());
		assertEquals(11, luns.getLunMappingsFor(host).size());
	}

	@Test
	public void statisticsAndEventCounts() throws SanModelException {
		String poolDrive = hardware.getDrivesForPool(volumes.getPools().get(0).getId()).get(0).getId();
		String freeDrive = freeDrives(1).get(0).getId();
		assertEquals("array-1", stats.getDiskIOStats(poolDrive).get(0).getArrayId());
		// The free drive and the unknown id are skipped rather than throwing, so only the pooled
		// drive gives a row.
		assertEquals(1, stats.getDiskIOStats(Arrays.asList(poolDrive, freeDrive, "no such drive")).size());
		// One row for each pooled drive: 16 in the seed.
		assertEquals(16, stats.getAllDiskIOStats().size());

		String vol = volumes.getVolumes().get(0).getId();
		assertEquals("array-1", stats.getVolumeIOStats(vol).get(0).getArrayId());
		// An unknown volume id is skipped in the same way.
		assertEquals(1, stats.getVolumeIOStats(Arrays.asList(vol, "no such volume")).size());
		assertEquals(16, stats.getAllVolumeIOStats().size());

		assertArrayEquals(new int[] { 25, 25, 25, 25, 100 },
				device.getExpectedService(BasicDeviceService.class).getAllEventCounts().getCounts());
	}
}
