// Stand-in for the device-management host's API, which no registry serves: only what this plug-in calls.
package com.dalritra.devicemgt;

/** Marker for the services a device hands out. */
public interface FeatureService {
}
