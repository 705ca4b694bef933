/*
 * Exposes a wrapped key as a JCA DSAPublicKey by asking it for named components and turning the
 * raw bytes into Java values. Each getter returns null when the component read fails with the
 * exception it catches.
 */
package com.rsa.cryptoj.provider;

import java.math.BigInteger;
import java.security.interfaces.DSAParams;
import java.security.interfaces.DSAPublicKey;
import java.security.spec.DSAParameterSpec;

class DSAPublicKeyImpl extends AbstractEncodedPublicKey implements DSAPublicKey {
	@Override
	public byte[] getEncoded() {
		byte[] x957Encoded;
		try {
			byte[][] encoded = key
					.getComponents("DSAPublicKeyX957BER");
			// Anything other than exactly one encoding is reported as no encoding.
			if (encoded == null || encoded.length != 1) {
				return null;
			}
			x957Encoded = encoded[0];
		} catch (CryptoRuntimeException ignored) {
			x957Encoded = null;
		}
		return x957Encoded;
	}

	@Override
	public BigInteger getY() {
		BigInteger y;
		try {
			byte[][] encoded = key.getComponents("DSAPublicValue");
			y = new BigInteger(1, encoded[0]);
		} catch (KeyFormatException ignored) {
			y = null;
		}
		return y;
	}

	@Override
	public DSAParams getParams() {
		DSAParameterSpec spec;
		try {
			byte[][] parms = key.getComponents("DSAPublicKey");
			// Components arrive in the order p, q, g, and each is read as an unsigned big-endian
			// magnitude.
			BigInteger p = new BigInteger(1, parms[0]);
			BigInteger q = new BigInteger(1, parms[1]);
			BigInteger g = new BigInteger(1, parms[2]);
			spec = new DSAParameterSpec(p, q, g);
		} catch (KeyFormatException ignored) {
			spec = null;
		}
		return spec;
	}
}
