// Stand-in for the device-management host's API, which no registry serves: only what this plug-in calls.
package com.dalritra.devicemgt;

import com.dalritra.devicemgt.model.RaidLevel;

public final class MiscUtils {
	private MiscUtils() {
	}

	/** Usable bytes of driveCount drives of driveCapacity bytes each at the given RAID level. */
	public static long calcRaidSpace(RaidLevel level, int driveCount, long driveCapacity) {
		switch (level) {
		case zero:
			return driveCount * driveCapacity;
		case one:
			return driveCount / 2 * driveCapacity;
		case three:
		case five:
			return (driveCount - 1) * driveCapacity;
		default: // six and pool keep two drives' worth of parity
			return (driveCount - 2) * driveCapacity;
		}
	}
}
