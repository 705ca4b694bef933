/*
 * Makes ProjectivePoint values by asking the pool for a point, plain or sized by the given int,
 * and wrapping it in a SignedInteger with the flag false.
 */
package com.rsa.cryptoj.provider;

final class RandomGen extends CryptoProvider {

	final KeyFactoryBase pool;

	/**
	 * The pool uses ImplementationType.JAVA, the same type getImplementationType reports.
	 */
	RandomGen() {
		pool = KeyFactoryBase.forCurve(ImplementationType.JAVA);
	}
@Override
	public ImplementationType getImplementationType() {
		return ImplementationType.JAVA;
	}
@Override
	public ProjectivePoint createPoint() {
		return new SignedInteger(pool.createPoint(),false);
	}
@Override
	public ProjectivePoint createPoint(int size) {
		return new SignedInteger(pool.createPointFromInt(size),false);
	}

}
