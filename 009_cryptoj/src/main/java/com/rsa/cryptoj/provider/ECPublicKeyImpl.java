/*
 * Presents a wrapped EC key as a JCA ECPublicKey. getW reads the X and Y component encodings as
 * unsigned big-endian numbers, and getParams converts the key's domain parameters into an
 * ECParameterSpec.
 */
package com.rsa.cryptoj.provider;

import java.math.BigInteger;
import java.security.interfaces.ECPublicKey;
import java.security.spec.ECParameterSpec;
import java.security.spec.ECPoint;

public class ECPublicKeyImpl extends AbstractEncodedPublicKey implements ECPublicKey {
	@Override
	public ECPoint getW() {
		ECPoint w;
		try {
			byte[][] x = key
					.getComponents("ECPublicKeyXValue");
			byte[][] y = key
					.getComponents("ECPublicKeyYValue");
			// An empty X encoding is reported as no point.
			if (x[0].length == 0) {
				return null;
			}
			BigInteger wx = new BigInteger(1, x[0]);
			BigInteger wy = new BigInteger(1, y[0]);
			w = new ECPoint(wx, wy);
		} catch (CryptoRuntimeException ignored) {
			w = null;
		}
		return w;
	}

	@Override
	public ECParameterSpec getParams() {
		ECDomainParameters ecParameters
				= (ECDomainParameters) ((EcPublicKey) key).getParams();
		ECParameterSpec spec = EcParametersSpi.toEcParameterSpec(ecParameters);
		// The domain parameters are wiped once they have been converted.
		ArrayWiper.wipe(ecParameters);
		return spec;
	}
}
