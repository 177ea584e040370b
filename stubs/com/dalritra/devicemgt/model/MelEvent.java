// Stand-in for the device-management host's API, which no registry serves: only what this plug-in calls.
package com.dalritra.devicemgt.model;

/** Named by the plug-in only as a type. */
public class MelEvent {
}
