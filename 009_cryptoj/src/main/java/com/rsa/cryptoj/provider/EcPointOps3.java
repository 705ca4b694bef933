/*
 * Supplies the curve arithmetic for an ECDSA engine. The constructor caches the prime's bit length
 * and the cofactor bit count, which loadPoint and combine then use. toPoint and mulAdd work on
 * copies of the public key's point and wipe every temporary in a finally block, even when an
 * exception is thrown.
 */
package com.rsa.cryptoj.provider;

/**
 * Point and number operations for an ECDSA engine.
 */
public class EcPointOps3 extends AbstractEcdsaEngine {
	private int modulusBits;
	private int cofactorBits;

	public EcPointOps3(KeyFactoryBase keyFactory, ECDomainParameters params,
			FipsContext fipsContext) throws ProviderException2 {

		super(params, Algorithms.EC, keyFactory, fipsContext);
		modulus = params.getCurveDomain().getPrimeSpec();
		modulusBits = modulus.bitLength();
		cofactorBits = params.getCofactorBits();
	}

	protected BigNum toPoint(PublicKeyParams k) {
		EcPublicKey key = (EcPublicKey) k;

		EcPoint point = key.getPublicPointCopy();
		try {
			return point.getV().toBigNum();
		} finally {
			ArrayWiper.wipe(point);
		}
	}

	BigNum toPointFromPrivate(CipherMarker k) {
		PrngEngine key = (PrngEngine) k;

		return key.getPrivateValue();
	}

	BlockTransform2 combine(BigNum y, BigNum w) {
		return new FeedbackCipher(y, w, cofactorBits);
	}

	public BlockTransform2 decodePoint(byte[] y, int yOffset, int yAdjust)
			throws CryptoException, ProviderException2 {
		int cb = ((ECDomainParameters) params).getCofactorBits();
		// The byte count passed on is everything from yOffset to the end of y.
		return new FeedbackCipher(y, yOffset, (y.length - yOffset), cb,
				yAdjust, pool);
	}

	BigNum mulAdd(PublicKeyParams k, BigNum a, BigNum b)
			throws ProviderException3, CryptoException {
		FieldElement fe = null;
		EcPoint privPointTmp = null;
		EcPoint pubPointTmp = null;
		EcPoint t0 = null;
		EcPoint publicPoint = null;

		BigNum out = null;
		try {
			EcPoint curveGroup = ((ECDomainParameters) params)
					.getCurveGroup();
			publicPoint = ((EcPublicKey) k).getPublicPointCopy();
			t0 = curveGroup.multiplyAdd(a, publicPoint, b);

			// A point at infinity has no x coordinate, so it is rejected rather than returned.
			if (t0.isInfinity()) {
				throw new ProviderException3("Point at infinity");
			}

			fe = t0.getX();
			out = fe.toBigNum();
		} finally {
			ArrayWiper.wipe(privPointTmp);
			ArrayWiper.wipe(pubPointTmp);
			ArrayWiper.wipe(t0);
			ArrayWiper.wipe(publicPoint);
			ArrayWiper.wipe(fe);
		}
		return out;
	}

	void loadPoint(byte[] point, int offset, int length, BigNum n) {
		int numBytes;

		if (length < ((modulusBits + 7) / 8)) {
			// Input shorter than the modulus is taken whole.
			numBytes = length;
		} else {
			// Longer input is cut to the byte length of the modulus.
			numBytes = ((modulusBits + 7) / 8);
		}

		n.setBytes(point, offset, numBytes);

		// With a 521-bit modulus, numBytes is 66, which is 528 bits, so clearTopBits gets 521 % 8
		// = 1; with a 256-bit modulus, 32 bytes is exactly 256 bits and this step is skipped.
		if (numBytes * 8 > modulusBits) {
			n.clearTopBits(modulusBits % 8);
		}
	}
}
