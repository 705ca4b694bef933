/*
 * Adds a check in front of PointProcessor parameter creation: a key length that is not a valid ONB
 * degree throws ProviderException2. Other lengths are handed to the base unchanged.
 */
package com.rsa.cryptoj.provider;

class OnbElementFactory extends PointProcessor {
	OnbElementFactory(TxFactory factory, AlgorithmFactory3 factory2, PointHandler pt, CurveOperations handler, KeyFilter filter, FipsContext provider) {
		super(factory, factory2, pt, handler, filter, provider);
	}

	public AlgorithmSpec createParams(ValueBuffer b, int keyLength) {
		if (!OnbDegrees.isValidDegree(keyLength)) {
			throw new ProviderException2(
					"No valid ONB representation for degree: " + keyLength);
		}
		return super.createParams(b, keyLength);
	}
}
