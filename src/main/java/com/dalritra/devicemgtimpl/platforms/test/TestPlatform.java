/*
 * Storage platform for test setups that claims any array whose first URL starts with "127" and
 * makes a TestArray worker for it. Its lifecycle, removal and password hooks do nothing.
 */
package com.dalritra.devicemgtimpl.platforms.test;

import com.dalritra.devicemgt.DiscoverDevicesWorker;
import com.dalritra.devicemgt.StorageDeviceWorker;
import com.dalritra.devicemgt.StoragePlatform;
import com.dalritra.devicemgt.exceptions.DeviceNotManagedByPlatformException;
import com.dalritra.devicemgt.exceptions.SanModelException;
import com.dalritra.devicemgt.model.ArrayMetaData;

import java.util.Properties;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.logging.Logger;

public class TestPlatform implements StoragePlatform {

	@Override
	public void init(Properties props, Logger structuredLog, ScheduledThreadPoolExecutor service) {
	}

	@Override
	public void deinit() {
	}

	@Override
	public boolean isDeviceManagedByThisPlatform(ArrayMetaData info) {
		// An empty URL list becomes an empty string, which fails the prefix check, so such
		// metadata is not claimed.
		String s = info.getUrls().size() > 0 ? info.getUrls().get(0) : "";
		return s.startsWith("127");
	}

	@Override
	public StorageDeviceWorker makeDeviceWorker(ArrayMetaData info) throws DeviceNotManagedByPlatformException {
		if (!isDeviceManagedByThisPlatform(info)) {
			throw new DeviceNotManagedByPlatformException();
		}
		// Reached only when the check passes. The worker gets nothing from the metadata but its
		// id.
		return new TestArray(info.getId());
	}

	@Override
	public void removeDeviceFromPlatform(ArrayMetaData data) {
	}

	@Override
	public void changedProxyPassword(ArrayMetaData data) throws SanModelException {
	}

	@Override
	public ArrayMetaData[] getKnownDevices() {
		// The platform knows no devices in advance.
		return new ArrayMetaData[0];
	}

	@Override
	public DiscoverDevicesWorker makeDiscoverDevicesWorker() throws SanModelException {
		// Discovery is not supported, so arrays reach this platform only through makeDeviceWorker.
		throw new DeviceNotManagedByPlatformException();
	}

	@Override
	public boolean isDiscoveredDeviceManagedByThisPlatform(byte[] fetchVersion) {
		// Claims every discovered device whatever the version bytes hold.
		return true;
	}

}
