package com.rsa.cryptoj.registry;

public class DefaultKeyEngine extends KeyEngine {

	/**
	 * No-argument constructor; the engine is always built over ClassLiterals.DEFAULT.
	 */
	public DefaultKeyEngine() {
		super(ClassLiterals.DEFAULT);
	}
}
