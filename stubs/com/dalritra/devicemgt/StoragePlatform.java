// Stand-in for the device-management host's API, which no registry serves: only what this plug-in calls.
package com.dalritra.devicemgt;

import com.dalritra.devicemgt.exceptions.SanModelException;
import com.dalritra.devicemgt.model.ArrayMetaData;

import java.util.Properties;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.logging.Logger;

/** A plug-in that the host loads to manage the devices it claims. */
public interface StoragePlatform {
	void init(Properties props, Logger structuredLog, ScheduledThreadPoolExecutor service);

	void deinit();

	boolean isDeviceManagedByThisPlatform(ArrayMetaData info);

	StorageDeviceWorker makeDeviceWorker(ArrayMetaData info) throws SanModelException;

	void removeDeviceFromPlatform(ArrayMetaData data);

	void changedProxyPassword(ArrayMetaData data) throws SanModelException;

	ArrayMetaData[] getKnownDevices();

	DiscoverDevicesWorker makeDiscoverDevicesWorker() throws SanModelException;

	boolean isDiscoveredDeviceManagedByThisPlatform(byte[] fetchVersion);
}
