/*
 * Static byte constants — a "master secret" label and graded fill patterns — plus array
 * concatenation.
 */
package com.rsa.cryptoj.registry;

import java.util.Arrays;

class TlsUtil {
	static final byte[] MASTER_SECRET_LABEL;
	static final byte[][] FILL_PATTERNS;
	private static final int FILL_BASE = 0x41;
	public static final int PROTOCOL_VERSION = 0x0301;

	static {
		MASTER_SECRET_LABEL = "master secret".getBytes();
		FILL_PATTERNS = buildFillPatterns();
	}

	/**
	 * Entry i has i+1 bytes, each equal to 0x41+i: entry 0 is one 0x41 byte, entry 9 is ten 0x4A
	 * bytes.
	 */
	private static byte[][] buildFillPatterns() {
		byte[][] ret = new byte[10][];
		for (int i = 0; i < ret.length; i++) {
			byte[] b = new byte[i + 1];
			Arrays.fill(b, (byte) (FILL_BASE + i));
			ret[i] = b;
		}
		return ret;
	}

	/**
	 * Returns b1 followed by b2 in a new array; lengths 3 and 2 give 5.
	 */
	static byte[] concatenate(byte b1[], byte b2[]) {
		int length1 = b1.length;
		int length2 = b2.length;
		byte ret[] = new byte[length1 + length2];
		System.arraycopy(b1, 0, ret, 0, length1);
		System.arraycopy(b2, 0, ret, length1, length2);
		return ret;
	}
}
