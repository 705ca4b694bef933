/*
 * A resolver whose resolveClass always answers EcPrivateKeyImpl2, whatever source it was built
 * with.
 */
package com.rsa.cryptoj.provider;

final class LazyClassReference implements ClassResolver {

	private final AsymmetricFactory source;

	LazyClassReference(final AsymmetricFactory source) {
		this.source = source;
	}

	@Override
	public Class resolveClass() throws Throwable {
		return EcPrivateKeyImpl2.class;
	}
}
