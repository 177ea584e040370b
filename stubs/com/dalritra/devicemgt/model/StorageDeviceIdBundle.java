// Stand-in for the device-management host's API, which no registry serves: only what this plug-in calls.
package com.dalritra.devicemgt.model;

/** What a device says it is: firmware version, vendor and product. */
public class StorageDeviceIdBundle {
	private final String firmware;
	private final String vendor;
	private final String product;

	public StorageDeviceIdBundle(String firmware, String vendor, String product) {
		this.firmware = firmware;
		this.vendor = vendor;
		this.product = product;
	}

	public String getProduct() { return product; }
}
