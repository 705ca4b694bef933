/*
 * Serves RSAPublicKey by fetching the key's RSAPublicKey components on each call. Element 0 gives
 * the modulus and element 1 the exponent. A CryptoRuntimeException returns null rather than
 * throwing.
 */
package com.rsa.cryptoj.provider;

import java.math.BigInteger;
import java.security.interfaces.RSAPublicKey;

class RsaPublicKeyImpl extends AbstractEncodedPublicKey implements RSAPublicKey {

	public BigInteger getModulus() {
		BigInteger modulus;

		try {
			byte[][] params = this.key.getComponents("RSAPublicKey");

			// Signum 1 reads the bytes as unsigned big-endian, so a leading high bit still gives a
			// positive value.
			modulus = new BigInteger(1, params[0]);
		} catch (CryptoRuntimeException e) {
			modulus = null;
		}

		return modulus;
	}

	public BigInteger getPublicExponent() {
		BigInteger publicExponent;

		try {
			byte[][] params = this.key.getComponents("RSAPublicKey");

			publicExponent = new BigInteger(1, params[1]);
		} catch (CryptoRuntimeException e) {
			publicExponent = null;
		}

		return publicExponent;
	}

}
