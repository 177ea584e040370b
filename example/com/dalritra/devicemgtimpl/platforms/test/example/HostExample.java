/*
 * Connects to one array through the test platform in the same order of steps the device-management
 * host uses, then prints an inventory read through each of the device's services. After that it
 * builds a second device with MockStorageDeviceBuilder and prints its controllers, pools and
 * drives. connect is the one entry point shared with TestArrayTest, which calls it before every
 * test. Its steps run in a fixed order: initialise the platform, check that it claims the device,
 * make the worker, wrap it in a StorageDevice, hand that device back to the worker, and only then
 * call worker.init.
 */
package com.dalritra.devicemgtimpl.platforms.test.example;

import com.dalritra.devicemgt.BasicDeviceService;
import com.dalritra.devicemgt.HardwareManagementService;
import com.dalritra.devicemgt.HostManagementService;
import com.dalritra.devicemgt.LunManagementService;
import com.dalritra.devicemgt.StatisticService;
import com.dalritra.devicemgt.StorageDevice;
import com.dalritra.devicemgt.StorageDeviceWorker;
import com.dalritra.devicemgt.StoragePlatform;
import com.dalritra.devicemgt.VolumeManagmentService;
import com.dalritra.devicemgt.exceptions.DeviceNotManagedByPlatformException;
import com.dalritra.devicemgt.exceptions.SanModelException;
import com.dalritra.devicemgt.model.ArrayMetaData;
import com.dalritra.devicemgt.model.Controller;
import com.dalritra.devicemgt.model.DiskDrive;
import com.dalritra.devicemgt.model.Host;
import com.dalritra.devicemgt.model.HostGroup;
import com.dalritra.devicemgt.model.HostType;
import com.dalritra.devicemgt.model.StoragePool;
import com.dalritra.devicemgt.model.Tray;
import com.dalritra.devicemgt.model.Volume;
import com.dalritra.devicemgtimpl.platforms.test.MockStorageDeviceBuilder;
import com.dalritra.devicemgtimpl.platforms.test.TestPlatform;

import java.util.Arrays;
import java.util.Properties;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.logging.Logger;

/**
 * Plays the device-management host for the test platform: the arguments are the device's URLs. The
 * platform claims a device whose first URL starts with "127".
 */
public class HostExample {

	/**
	 * The host's part: start the platform, have it claim the device and make its worker, wrap the
	 * worker in a StorageDevice and bring it online. A device the platform refuses throws.
	 */
	public static StorageDevice connect(String id, String... urls) throws SanModelException {
		ArrayMetaData info = new ArrayMetaData();
		info.setId(id);
		for (String url : urls) {
			info.addUrl(url);
		}
		// Each call builds and initialises a platform of its own, with empty properties, a logger
		// named after this class and a one-thread scheduled executor.
		StoragePlatform platform = new TestPlatform();
		platform.init(new Properties(), Logger.getLogger(HostExample.class.getName()), new ScheduledThreadPoolExecutor(1));
		// Checking first turns a refused device into DeviceNotManagedByPlatformException, which
		// main catches. TestPlatformTest shows that makeDeviceWorker would throw the same
		// exception for such a device anyway.
		if (!platform.isDeviceManagedByThisPlatform(info)) {
			throw new DeviceNotManagedByPlatformException();
		}
		StorageDeviceWorker worker = platform.makeDeviceWorker(info);
		StorageDevice device = new StorageDevice(info, worker);
		// The device is handed to the worker before init because init is what brings that device
		// online. TestPlatformTest sees isOnline false before init and true after it.
		worker.setStorageDevice(device);
		worker.init();
		return device;
	}

	public static void main(String[] args) throws SanModelException {
		StorageDevice device;
		try {
			// Every command-line argument becomes a URL. With no arguments the metadata has no
			// URLs, the platform refuses it, and main prints the message and returns.
			device = connect("array-1", args);
		} catch (DeviceNotManagedByPlatformException e) {
			System.out.println("Device " + Arrays.toString(args) + " is not managed by this platform (DeviceNotManagedByPlatformException)");
			return;
		}
		System.out.println("Device " + device.getId() + " online: " + device.isOnline() + ", name " + device.getArrayName());

		// getExpectedService throws SanModelException instead of returning null when the worker
		// lacks a service. The test platform's worker provides all six services used below, so
		// none of these calls throws.
		HardwareManagementService hardware = device.getExpectedService(HardwareManagementService.class);
		for (Controller c : hardware.getControllers()) {
			System.out.println("Controller " + c.getId() + ": " + c.getStatus());
		}
		for (Tray t : hardware.getTrays()) {
			System.out.println("Tray " + t.getId());
		}
		System.out.println("Drives: " + hardware.getDrives().size() + ", storage ports: " + hardware.getStoragePorts().size());

		VolumeManagmentService volumes = device.getExpectedService(VolumeManagmentService.class);
		for (StoragePool p : volumes.getPools()) {
			// The total raided space is printed in bytes.
			System.out.print("Pool " + p.getName() + " (" + p.getRaidLevel() + ", " + p.getTotalRaidedSpace() + " bytes):");
			for (Volume v : volumes.getVolumes(p)) {
				System.out.print(" " + v.getName());
			}
			System.out.println();
		}

		HostManagementService hosts = device.getExpectedService(HostManagementService.class);
		for (Host h : hosts.getHosts()) {
			System.out.println("Host " + h.getName() + " in group " + h.getGroupId());
		}
		for (HostGroup g : hosts.getHostGroups()) {
			System.out.println("Host group " + g.getName() + " (" + g.getId() + ")");
		}
		for (HostType t : hosts.getHostTypes()) {
			System.out.println("Host type " + t.getCode());
		}

		LunManagementService luns = device.getExpectedService(LunManagementService.class);
		System.out.println("LUN mappings: " + luns.getLunMappings().size());

		StatisticService stats = device.getExpectedService(StatisticService.class);
		System.out.println("Disk I/O stats: " + stats.getAllDiskIOStats().size() + ", volume I/O stats: " + stats.getAllVolumeIOStats().size());
		BasicDeviceService basic = device.getExpectedService(BasicDeviceService.class);
		System.out.println("Event counts: " + Arrays.toString(basic.getAllEventCounts().getCounts()));

		// The mock device builder, as its users use it.
		MockStorageDeviceBuilder builder = new MockStorageDeviceBuilder();
		// Drive, pool and volume are built in that order, since a pool claims the drives built
		// before it. With no metadata given, buildDevice generates two URLs and gives them to the
		// controllers as their IPs, as MockStorageDeviceBuilderTest checks.
		builder.buildDrive();
		builder.buildStoragePool();
		builder.buildVolume();
		StorageDevice mock = builder.buildDevice();
		HardwareManagementService mockHardware = mock.getService(HardwareManagementService.class);
		for (Controller c : mockHardware.getControllers()) {
			System.out.println("Mock controller at " + Arrays.toString(c.getIp()));
		}
		for (StoragePool p : mock.getService(VolumeManagmentService.class).getPools()) {
			System.out.println("Mock pool " + p.getName() + " (" + p.getRaidLevel() + ")");
		}
		for (DiskDrive d : mockHardware.getDrives()) {
			System.out.println("Mock drive " + d.getSerialNumber() + " in tray " + d.getTrayNumber() + ", slot " + d.getSlotNumber());
		}
	}
}
