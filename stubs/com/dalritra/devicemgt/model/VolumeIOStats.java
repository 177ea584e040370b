// Stand-in for the device-management host's API, which no registry serves: only what this plug-in calls.
package com.dalritra.devicemgt.model;

/** I/O statistics of one volume. */
public class VolumeIOStats extends IOStats {
	private String arrayWwn;
	private double readHitBytes, readHitOps, readHitTimeMax, readHitTimeTotal, readHitTimeTotalSq;
	private double writeHitBytes, writeHitOps, writeHitTimeMax, writeHitTimeTotal, writeHitTimeTotalSq;
	private double errRedundancyChkIndeterminateReads, errRedundancyChkRecoveredReads, errRedundancyChkUnrecoveredReads;

	public void setArrayWwn(String arrayWwn) { this.arrayWwn = arrayWwn; }
	public void setReadHitBytes(double readHitBytes) { this.readHitBytes = readHitBytes; }
	public void setReadHitOps(double readHitOps) { this.readHitOps = readHitOps; }
	public void setReadHitTimeMax(double readHitTimeMax) { this.readHitTimeMax = readHitTimeMax; }
	public void setReadHitTimeTotal(double readHitTimeTotal) { this.readHitTimeTotal = readHitTimeTotal; }
	public void setReadHitTimeTotalSq(double readHitTimeTotalSq) { this.readHitTimeTotalSq = readHitTimeTotalSq; }
	public void setWriteHitBytes(double writeHitBytes) { this.writeHitBytes = writeHitBytes; }
	public void setWriteHitOps(double writeHitOps) { this.writeHitOps = writeHitOps; }
	public void setWriteHitTimeMax(double writeHitTimeMax) { this.writeHitTimeMax = writeHitTimeMax; }
	public void setWriteHitTimeTotal(double writeHitTimeTotal) { this.writeHitTimeTotal = writeHitTimeTotal; }
	public void setWriteHitTimeTotalSq(double writeHitTimeTotalSq) { this.writeHitTimeTotalSq = writeHitTimeTotalSq; }
	public void setErrRedundancyChkIndeterminateReads(double v) { this.errRedundancyChkIndeterminateReads = v; }
	public void setErrRedundancyChkRecoveredReads(double v) { this.errRedundancyChkRecoveredReads = v; }
	public void setErrRedundancyChkUnrecoveredReads(double v) { this.errRedundancyChkUnrecoveredReads = v; }
}
