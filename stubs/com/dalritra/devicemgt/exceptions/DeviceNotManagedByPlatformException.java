// Stand-in for the device-management host's API, which no registry serves: only what this plug-in calls.
package com.dalritra.devicemgt.exceptions;

public class DeviceNotManagedByPlatformException extends SanModelException {
}
