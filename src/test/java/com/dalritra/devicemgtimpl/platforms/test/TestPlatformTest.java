/*
 * Tests TestPlatform directly: which metadata it claims, that it makes a worker only for a claimed
 * device and never a discovery worker, and that the worker serves the device. Once wired to a
 * StorageDevice in HostExample.connect's order, the worker brings the device online and serves six
 * services itself. The helper info always uses the id "array-1", so the expected names and WWNs
 * below come from that id.
 */
package com.dalritra.devicemgtimpl.platforms.test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.dalritra.devicemgt.BasicDeviceService;
import com.dalritra.devicemgt.FeatureService;
import com.dalritra.devicemgt.HardwareManagementService;
import com.dalritra.devicemgt.HostManagementService;
import com.dalritra.devicemgt.LunManagementService;
import com.dalritra.devicemgt.StatisticService;
import com.dalritra.devicemgt.StorageDevice;
import com.dalritra.devicemgt.StorageDeviceWorker;
import com.dalritra.devicemgt.VolumeManagmentService;
import com.dalritra.devicemgt.exceptions.DeviceNotManagedByPlatformException;
import com.dalritra.devicemgt.exceptions.SanModelException;
import com.dalritra.devicemgt.model.ArrayMetaData;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;

public class TestPlatformTest {
	/**
	 * A service interface the worker cannot implement, used to show that asking for an unsupported
	 * service gives null.
	 */
	private interface OtherService extends FeatureService {
	}

	private static ArrayMetaData info(String... urls) {
		ArrayMetaData info = new ArrayMetaData();
		info.setId("array-1");
		for (String url : urls) {
			info.addUrl(url);
		}
		return info;
	}

	@Test
	public void platformClaimsLoopbackDeviceAndMakesItsArray() throws SanModelException {
		TestPlatform platform = new TestPlatform();
		ArrayMetaData info = info("127.0.0.1");
		assertTrue(platform.isDeviceManagedByThisPlatform(info));
		// The platform is never given init here, yet it still claims the device and makes a worker
		// whose id is the metadata's id.
		assertEquals("array-1", platform.makeDeviceWorker(info).getId());
		// The platform reports no known devices.
		assertEquals(0, platform.getKnownDevices().length);
	}

	@Test
	public void platformRefusesOtherDevicesAndDiscovery() {
		TestPlatform platform = new TestPlatform();
		assertFalse(platform.isDeviceManagedByThisPlatform(info()));
		assertFalse(platform.isDeviceManagedByThisPlatform(info("10.0.0.1", "127.0.0.1")));
		assertThrows(DeviceNotManagedByPlatformException.class, () -> platform.makeDeviceWorker(info("10.0.0.1")));
		// Discovery is always refused with the same exception.
		assertThrows(DeviceNotManagedByPlatformException.class, platform::makeDiscoverDevicesWorker);
	}

	@Test
	public void workerBringsDeviceOnlineAndHandsOutServices() throws SanModelException {
		ArrayMetaData info = info("127.0.0.1");
		StorageDeviceWorker worker = new TestPlatform().makeDeviceWorker(info);
		StorageDevice device = new StorageDevice(info, worker);
		worker.setStorageDevice(device);
		// The device stays offline until init. After init it is online, with its WWN and name set
		// to the metadata id.
		assertFalse(device.isOnline());
		worker.init();
		assertTrue(device.isOnline());
		assertEquals("array-1", device.getArrayWWN());
		assertEquals("array-1", device.getArrayName());
		assertTrue(worker.heartBeat());

		for (Class<? extends FeatureService> service : Arrays.asList(HardwareManagementService.class, VolumeManagmentService.class,
				BasicDeviceService.class, HostManagementService.class, LunManagementService.class, StatisticService.class)) {
			// The worker implements all six services itself, so the same worker object comes back
			// for each one.
			assertSame(worker, device.getExpectedService(service));
		}
		assertNull(device.getService(OtherService.class));

		BasicDeviceService basic = device.getService(BasicDeviceService.class);
		assertEquals("Test", basic.getDeviceType());
		assertEquals("array-1", basic.getInfo().getId());
		assertEquals(Collections.singletonList("localhost"), basic.getInfo().getUrls());
		assertEquals("Test Array", device.getService(HardwareManagementService.class).getIdBundle().getProduct());
	}
}
