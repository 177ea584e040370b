// Stand-in for the device-management host's API, which no registry serves: only what this plug-in calls.
package com.dalritra.devicemgt.model;

/** Event counts by category, the last being the total. */
public class MelEventCount {
	private final int[] counts;

	public MelEventCount(int... counts) {
		this.counts = counts;
	}

	public int[] getCounts() { return counts.clone(); }
}
