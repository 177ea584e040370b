// Stand-in for the device-management host's API, which no registry serves: only what this plug-in calls.
package com.dalritra.devicemgt;

import com.dalritra.devicemgt.exceptions.SanModelException;
import com.dalritra.devicemgt.model.ArrayMetaData;

/**
 * The host's object for one managed array: it holds the array's metadata and its worker, records
 * what the worker reports through setOnline and hands out the worker's services.
 */
public class StorageDevice {
	private final ArrayMetaData info;
	private final StorageDeviceWorker worker;
	private boolean online;
	private String arrayWWN;
	private String arrayName;

	public StorageDevice(ArrayMetaData info, StorageDeviceWorker worker) {
		this.info = info;
		this.worker = worker;
	}

	public void setOnline(boolean online, String arrayWWN, String arrayName) {
		this.online = online;
		this.arrayWWN = arrayWWN;
		this.arrayName = arrayName;
	}

	public String getId() {
		return info.getId();
	}

	public String getArrayName() {
		return arrayName;
	}

	public String getArrayWWN() {
		return arrayWWN;
	}

	public boolean isOnline() {
		return online;
	}

	public ArrayMetaData getInfo() {
		return info;
	}

	/** Returns null when the worker has no such service. */
	public <T extends FeatureService> T getService(Class<T> serviceInterface) {
		return worker.getService(serviceInterface);
	}

	/** Like getService, but a missing service throws. */
	public <T extends FeatureService> T getExpectedService(Class<T> serviceInterface) throws SanModelException {
		T service = getService(serviceInterface);
		if (service == null) {
			throw new SanModelException("Service not supported: " + serviceInterface.getName());
		}
		return service;
	}
}
