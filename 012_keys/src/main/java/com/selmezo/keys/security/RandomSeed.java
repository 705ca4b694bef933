/*
 * Supplies seed bytes and random values through static methods, each of which asks
 * JSAFE_SecureRandom for a new "SHA1Random" generator on the "Java" device and makes one call on
 * it. No generator is kept between calls; the only shared state is the two static strings naming
 * the algorithm and device. If the lookup fails, the stack trace is printed and the method returns
 * its preset default instead of throwing.
 */
package com.selmezo.keys.security;

import com.rsa.jsafe.JSAFE_SecureRandom;

import java.security.NoSuchAlgorithmException;

public class RandomSeed {

	private static String transformation = "SHA1Random";
	private static String device = "Java";

	/**
	 * Defaults to 128 seed bytes.
	 */
	public static byte[] getSeed() {
		return RandomSeed.getSeed(128);
	}

	public static byte[] getSeed(int size) {
		// Preallocated so that a failed lookup still returns an all-zero array of the requested
		// length; on success generateSeed's array replaces it.
		byte[] output = new byte[size];

		try {
			java.security.SecureRandom jsafe_secureRandom = JSAFE_SecureRandom.getInstance(transformation, device);
			output = jsafe_secureRandom.generateSeed(size);

		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		}

		return output;
	}

	public static void setSeed(long seed) {

		try {
			java.security.SecureRandom jsafe_secureRandom = JSAFE_SecureRandom.getInstance(transformation, device);
			jsafe_secureRandom.setSeed(seed);

		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		}
	}

	public static void nextBytes(byte[] in) {
		try {
			java.security.SecureRandom jsafe_secureRandom = JSAFE_SecureRandom.getInstance(transformation, device);
			jsafe_secureRandom.nextBytes(in);

		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		}
	}

	public static int nextInt(int max) {
		// Stays 0 if the lookup fails; otherwise nextInt yields 0 up to max minus one, so max must
		// be positive.
		int position = 0;

		try {
			java.security.SecureRandom jsafe_secureRandom = JSAFE_SecureRandom.getInstance(transformation, device);
			position = jsafe_secureRandom.nextInt(max);

		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		}

		return position;
	}

	public static long nextLong() {
		long position = 0;

		try {
			java.security.SecureRandom jsafe_secureRandom = JSAFE_SecureRandom.getInstance(transformation, device);
			position = jsafe_secureRandom.nextLong();

		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		}

		return position;
	}

	public static boolean nextBoolean() {
		boolean position = false;

		try {
			java.security.SecureRandom jsafe_secureRandom = JSAFE_SecureRandom.getInstance(transformation, device);
			position = jsafe_secureRandom.nextBoolean();

		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		}

		return position;
	}

	public static double nextDouble() {
		double position = 0;

		try {
			java.security.SecureRandom jsafe_secureRandom = JSAFE_SecureRandom.getInstance(transformation, device);
			position = jsafe_secureRandom.nextDouble();

		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		}

		return position;
	}

}
