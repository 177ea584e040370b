// Stand-in for the device-management host's API, which no registry serves: only what this plug-in calls.
package com.dalritra.devicemgt;

import com.dalritra.devicemgt.exceptions.SanModelException;
import com.dalritra.devicemgt.model.CreateNewHostRequest;
import com.dalritra.devicemgt.model.Host;
import com.dalritra.devicemgt.model.HostGroup;
import com.dalritra.devicemgt.model.HostType;

import java.util.List;

public interface HostManagementService extends FeatureService {
	List<Host> getHosts() throws SanModelException;

	List<HostGroup> getHostGroups() throws SanModelException;

	List<HostType> getHostTypes() throws SanModelException;

	void addHost(CreateNewHostRequest request) throws SanModelException;

	void addHost(String name, String hostTypeId) throws SanModelException;

	void addHost(String name, String hostTypeId, HostGroup hostGroup) throws SanModelException;

	void addHostGroup(String name) throws SanModelException;

	void renameHost(Host host, String name) throws SanModelException;

	void renameHostGroup(HostGroup hostGroup, String name) throws SanModelException;

	void deleteHost(Host host) throws SanModelException;

	void deleteHostGroup(HostGroup hostGroup) throws SanModelException;
}
