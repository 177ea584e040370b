// Stand-in for the device-management host's API, which no registry serves: only what this plug-in calls.
package com.dalritra.devicemgt;

import com.dalritra.devicemgt.exceptions.SanModelException;
import com.dalritra.devicemgt.model.Host;
import com.dalritra.devicemgt.model.HostGroup;
import com.dalritra.devicemgt.model.LunMapping;
import com.dalritra.devicemgt.model.MappableObject;

import java.util.List;

public interface LunManagementService extends FeatureService {
	List<LunMapping> getLunMappings() throws SanModelException;

	List<LunMapping> getLunMappings(List<? extends MappableObject> volumes) throws SanModelException;

	List<LunMapping> getLunMappingsFor(Host host) throws SanModelException;

	List<LunMapping> getLunMappingsFor(HostGroup hostGroup) throws SanModelException;

	void addLunMapping(Host host, MappableObject vol, int lun) throws SanModelException;

	void addLunMapping(HostGroup hostGroup, MappableObject vol, int lun) throws SanModelException;

	void deleteLunMapping(LunMapping lunMapping) throws SanModelException;
}
