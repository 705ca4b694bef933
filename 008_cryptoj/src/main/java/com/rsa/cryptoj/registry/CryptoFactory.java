/*
 * Static factory that cannot be instantiated; each call returns a new default secure-random
 * provider or digest provider.
 */
package com.rsa.cryptoj.registry;

import java.io.Serializable;

public final class CryptoFactory implements Serializable {

	private CryptoFactory() {	
	}

	public static SecureRandomProvider createSecureRandom() {
		return new DefaultSecureRandomProvider();
	}

	public static DigestProvider createDigest() {
		return new DefaultDigestProvider();
	}
}
