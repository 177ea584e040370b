// Stand-in for the device-management host's API, which no registry serves: only what this plug-in calls.
package com.dalritra.devicemgt;

import com.dalritra.devicemgt.exceptions.SanModelException;
import com.dalritra.devicemgt.model.ArrayMetaData;
import com.dalritra.devicemgt.model.MelEventCount;

public interface BasicDeviceService extends FeatureService {
	String getDeviceType();

	ArrayMetaData getInfo();

	MelEventCount getAllEventCounts() throws SanModelException;
}
