/*
 * Concrete NoPadding that also implements SecureRandomSource and reports CurveTypeBase.DEFAULT as
 * its descriptor.
 */
package com.rsa.cryptoj.provider;

public final class NoPaddingImpl extends NoPadding implements SecureRandomSource {
	/**
	 * @return the object descriptor
	 */
	public AlgorithmBase getAlgorithmSpec() {
		return CurveTypeBase.DEFAULT;
	}
}
