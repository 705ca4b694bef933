package com.rsa.cryptoj.provider;

final class RandomGen extends CryptoProvider {

	final KeyFactoryBase pool;

	/**
	 * The pool uses ImplementationType.DEFAULT, the same type getParams reports.
	 */
	RandomGen() {
		pool = KeyFactoryBase.forCurve(ImplementationType.DEFAULT);
	}
@Override
	public ImplementationType getParams() {
		return ImplementationType.DEFAULT;
	}
@Override
	public ProjectivePoint createGenerator() {
		return new SignedInteger(pool.createPoint(),false);
	}
@Override
	public ProjectivePoint createSeeded(int size) {
		return new SignedInteger(pool.createPointFromInt(size),false);
	}

}
