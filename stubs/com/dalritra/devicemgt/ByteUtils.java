// Stand-in for the device-management host's API, which no registry serves: only what this plug-in calls.
package com.dalritra.devicemgt;

public final class ByteUtils {
	private ByteUtils() {
	}

	/** Two lower-case hex digits a byte, in order. */
	public static String getHexString(byte[] bytes) {
		StringBuilder sb = new StringBuilder(bytes.length * 2);
		for (byte b : bytes) {
			sb.append(String.format("%02x", b & 0xff));
		}
		return sb.toString();
	}
}
