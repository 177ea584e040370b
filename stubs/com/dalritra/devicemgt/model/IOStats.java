// Stand-in for the device-management host's API, which no registry serves: only what this plug-in calls.
package com.dalritra.devicemgt.model;

import java.util.Date;

/** The counters that disk and volume I/O statistics share. */
public abstract class IOStats {
	private String arrayId;
	private Date lastResetTime;
	private Date observedTime;
	private double idleTime;
	private double otherOps, otherTimeMax, otherTimeTotal, otherTimeTotalSq;
	private double readBytes, readOps, readTimeMax, readTimeTotal, readTimeTotalSq;
	private double writeBytes, writeOps, writeTimeMax, writeTimeTotal, writeTimeTotalSq;

	public String getArrayId() { return arrayId; }
	public void setArrayId(String arrayId) { this.arrayId = arrayId; }
	public Date getLastResetTime() { return lastResetTime; }
	public void setLastResetTime(Date lastResetTime) { this.lastResetTime = lastResetTime; }
	public Date getObservedTime() { return observedTime; }
	public void setObservedTime(Date observedTime) { this.observedTime = observedTime; }
	public void setIdleTime(double idleTime) { this.idleTime = idleTime; }
	public void setOtherOps(double otherOps) { this.otherOps = otherOps; }
	public void setOtherTimeMax(double otherTimeMax) { this.otherTimeMax = otherTimeMax; }
	public void setOtherTimeTotal(double otherTimeTotal) { this.otherTimeTotal = otherTimeTotal; }
	public void setOtherTimeTotalSq(double otherTimeTotalSq) { this.otherTimeTotalSq = otherTimeTotalSq; }
	public void setReadBytes(double readBytes) { this.readBytes = readBytes; }
	public void setReadOps(double readOps) { this.readOps = readOps; }
	public void setReadTimeMax(double readTimeMax) { this.readTimeMax = readTimeMax; }
	public void setReadTimeTotal(double readTimeTotal) { this.readTimeTotal = readTimeTotal; }
	public void setReadTimeTotalSq(double readTimeTotalSq) { this.readTimeTotalSq = readTimeTotalSq; }
	public void setWriteBytes(double writeBytes) { this.writeBytes = writeBytes; }
	public void setWriteOps(double writeOps) { this.writeOps = writeOps; }
	public void setWriteTimeMax(double writeTimeMax) { this.writeTimeMax = writeTimeMax; }
	public void setWriteTimeTotal(double writeTimeTotal) { this.writeTimeTotal = writeTimeTotal; }
	public void setWriteTimeTotalSq(double writeTimeTotalSq) { this.writeTimeTotalSq = writeTimeTotalSq; }
}
