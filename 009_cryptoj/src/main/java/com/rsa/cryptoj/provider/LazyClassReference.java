package com.rsa.cryptoj.provider;

final class LazyClassReference implements ClassResolver {

	private final ClassSource source;

	LazyClassReference(final ClassSource source) {
		this.source = source;
	}

	@Override
	public Class resolveClass() throws Throwable {
		// Returns the same class on every call.
		return qM.class;
	}
}
