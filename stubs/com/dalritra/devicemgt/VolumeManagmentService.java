// Stand-in for the device-management host's API, which no registry serves: only what this plug-in calls.
package com.dalritra.devicemgt;

import com.dalritra.devicemgt.exceptions.SanModelException;
import com.dalritra.devicemgt.model.DiskDrive;
import com.dalritra.devicemgt.model.RaidLevel;
import com.dalritra.devicemgt.model.StoragePool;
import com.dalritra.devicemgt.model.Volume;

import java.util.List;

public interface VolumeManagmentService extends FeatureService {
	List<StoragePool> getPools();

	List<Volume> getVolumes() throws SanModelException;

	List<Volume> getVolumes(StoragePool pool) throws SanModelException;

	void addPool(String name, RaidLevel rl, List<DiskDrive> drivesList) throws SanModelException;

	void addVolume(String poolId, String name, long size, int segmentSize) throws SanModelException;

	void renamePool(String poolId, String newName) throws SanModelException;

	void renameVolume(String volumeId, String newName) throws SanModelException;

	void removePool(StoragePool pool);

	void removeVolume(String volId);
}
