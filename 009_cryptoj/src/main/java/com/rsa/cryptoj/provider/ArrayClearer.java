/*
 * Zeroes arrays by copying from shared all-zero buffers with System.arraycopy, in chunks no larger
 * than the buffer, so a long array takes several copies. A null array, or a null byte array inside
 * clearAll, is ignored.
 */
package com.rsa.cryptoj.provider;

public final class ArrayClearer {
	/**
	 * These private buffers are only ever read, so they stay all zero and can be shared by every
	 * call.
	 */
	private static final byte[] zeroBytes = new byte[1024];
	private static final short[] zeroShorts = new short[512];
	private static final int[] zeroInts = new int[256];
	private static final long[] zeroLongs = new long[128];
	private static final char[] zeroChars = new char[1024];

	private ArrayClearer() {
	}

	public static void clear(byte[] array) {
		// Do nothing on a null input.
		if (array == null) {
			return;
		}

		clearRange(array, 0, array.length);
	}

	/**
	 * Clears the half-open range [first, last). When last is not above first, nothing is written.
	 * Bounds outside the array make arraycopy throw.
	 */
	public static void clearRange(byte[] array, int first, int last) {
		// Do nothing on a null input.
		if (array == null) {
			return;
		}

		int diff;
		int loc = first;
		// Worked example: with first 0 and last 2500, the loop copies 1024, then 1024, then the
		// remaining 452 bytes.
		while ((diff = last - loc) > 0) {
			if (diff > zeroBytes.length) {
				diff = zeroBytes.length;
			}

			System.arraycopy(zeroBytes, 0, array, loc, diff);
			loc += diff;
		}
	}

	public static void clearAll(byte[][] array) {
		// Do nothing on a null input.
		if (array == null) {
			return;
		}

		for (int i = 0; i < array.length; i++) {
			clear(array[i]);
		}
	}

	public static void clear(short[] array) {
		// Do nothing on a null input.
		if (array == null) {
			return;
		}

		int diff;
		int loc = 0;
		while ((diff = array.length - loc) > 0) {
			if (diff > zeroShorts.length) {
				diff = zeroShorts.length;
			}

			System.arraycopy(zeroShorts, 0, array, loc, diff);
			loc += diff;
		}
	}

	public static void clear(int[] array) {
		// Do nothing on a null input.
		if (array == null) {
			return;
		}

		int diff;
		int loc = 0;
		while ((diff = array.length - loc) > 0) {
			if (diff > zeroInts.length) {
				diff = zeroInts.length;
			}

			System.arraycopy(zeroInts, 0, array, loc, diff);
			loc += diff;
		}
	}

	public static void clear(long[] array) {
		// Do nothing on a null input.
		if (array == null) {
			return;
		}

		int diff;
		int loc = 0;
		while ((diff = array.length - loc) > 0) {
			if (diff > zeroLongs.length) {
				diff = zeroLongs.length;
			}

			System.arraycopy(zeroLongs, 0, array, loc, diff);
			loc += diff;
		}
	}

	public static void clear(char[] array) {
		// Do nothing on a null input.
		if (array == null) {
			return;
		}

		int diff;
		int loc = 0;
		while ((diff = array.length - loc) > 0) {
			if (diff > zeroChars.length) {
				diff = zeroChars.length;
			}

			System.arraycopy(zeroChars, 0, array, loc, diff);
			loc += diff;
		}
	}
}
