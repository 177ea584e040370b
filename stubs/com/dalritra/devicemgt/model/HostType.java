// Stand-in for the device-management host's API, which no registry serves: only what this plug-in calls.
package com.dalritra.devicemgt.model;

public class HostType {
	private final String code;
	private final int index;

	public HostType(String code, int index) {
		this.code = code;
		this.index = index;
	}

	public String getCode() { return code; }
	public int getIndex() { return index; }
}
