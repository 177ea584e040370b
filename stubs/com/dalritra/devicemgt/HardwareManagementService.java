// Stand-in for the device-management host's API, which no registry serves: only what this plug-in calls.
package com.dalritra.devicemgt;

import com.dalritra.devicemgt.exceptions.SanModelException;
import com.dalritra.devicemgt.model.Controller;
import com.dalritra.devicemgt.model.DiskDrive;
import com.dalritra.devicemgt.model.HbaPort;
import com.dalritra.devicemgt.model.StorageDeviceIdBundle;
import com.dalritra.devicemgt.model.StorageSystemStatus;
import com.dalritra.devicemgt.model.Tray;

import java.util.List;

public interface HardwareManagementService extends FeatureService {
	List<Controller> getControllers() throws SanModelException;

	List<Tray> getTrays() throws SanModelException;

	List<DiskDrive> getDrives();

	List<DiskDrive> getDrivesForPool(String poolId);

	List<HbaPort> getStoragePorts();

	StorageSystemStatus getStatus();

	String getName() throws SanModelException;

	String getWwn() throws SanModelException;

	String getNvsramVersion() throws SanModelException;

	StorageDeviceIdBundle getIdBundle();
}
