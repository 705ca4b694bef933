package com.selmezo.keys.security;

import com.rsa.jsafe.JSAFE_SecureRandom;

import java.security.NoSuchAlgorithmException;

/**
 * The Class SecureRandom.
 */
public class SecureRandom {

	/** The transformation. */
	private static String transformation = "SHA1Random";
	
	/** The device. */
	private static String device = "Java";

	/** The jsafe_secure random. */
	private static JSAFE_SecureRandom jsafe_secureRandom = null;
	static {
		try {

			jsafe_secureRandom = (JSAFE_SecureRandom) JSAFE_SecureRandom
					.getInstance(transformation, device);

		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Gets the jsafe_ secure random.
	 *
	 * @return the jsafe_ secure random
	 */
	public static JSAFE_SecureRandom getJSAFE_SecureRandom() {
		return jsafe_secureRandom;
	}

	/**
	 * Creates a new instance of SecureRandom.
	 *
	 * @return a new instance of SecureRandom
	 */
	public static SecureRandom getInstance() {
		return new SecureRandom();
	}
	
	/**
	 * Generate seed.
	 *
	 * @param numBytes the num bytes
	 * @return the seed bytes
	 */
	byte[] generateSeed(int numBytes) {
		return jsafe_secureRandom.generateSeed(numBytes);
	}

	/**
	 * Next bytes.
	 *
	 * @param bytes the bytes
	 */
	void nextBytes(byte[] bytes) {
		jsafe_secureRandom.nextBytes(bytes);
	}
	
}
