// Stand-in for the device-management host's API, which no registry serves: only what this plug-in calls.
package com.dalritra.devicemgt;

/** What the host calls on the worker that a platform makes for one device. */
public interface StorageDeviceWorker {
	<T extends FeatureService> T getService(Class<T> serviceInterface);

	void setStorageDevice(StorageDevice device);

	void init();

	boolean heartBeat();

	String getId();

	boolean isOnline();
}
