// Stand-in for the device-management host's API, which no registry serves: only what this plug-in calls.
package com.dalritra.devicemgt.model;

/** Something that can be mapped to a host or a host group as a LUN. */
public interface MappableObject {
	String getId();
}
