// Stand-in for the device-management host's API, which no registry serves: only what this plug-in calls.
package com.dalritra.devicemgt;

import com.dalritra.devicemgt.exceptions.SanModelException;
import com.dalritra.devicemgt.model.DiskIOStats;
import com.dalritra.devicemgt.model.VolumeIOStats;

import java.util.Collection;
import java.util.List;

public interface StatisticService extends FeatureService {
	List<DiskIOStats> getDiskIOStats(String diskId) throws SanModelException;

	List<DiskIOStats> getDiskIOStats(Collection<String> diskIds) throws SanModelException;

	List<DiskIOStats> getAllDiskIOStats() throws SanModelException;

	List<VolumeIOStats> getVolumeIOStats(String volumeId) throws SanModelException;

	List<VolumeIOStats> getVolumeIOStats(Collection<String> volumeIds) throws SanModelException;

	List<VolumeIOStats> getAllVolumeIOStats() throws SanModelException;
}
