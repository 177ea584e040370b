// Stand-in for the device-management host's API, which no registry serves: only what this plug-in calls.
package com.dalritra.devicemgt.model;

import java.util.ArrayList;
import java.util.List;

/** What the host knows of a device: its id and the URLs it is reached at. */
public class ArrayMetaData {
	private String id;
	private final List<String> urls = new ArrayList<>();

	public String getId() { return id; }
	public void setId(String id) { this.id = id; }

	public void addUrl(String url) { urls.add(url); }

	/** The live list: what callers add to it belongs to this metadata. */
	public List<String> getUrls() { return urls; }
}
