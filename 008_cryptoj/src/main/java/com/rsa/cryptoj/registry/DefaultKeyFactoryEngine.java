/*
 * Binds KeyFactoryEngine to ClassLiterals.DEFAULT through a no-argument constructor.
 */
package com.rsa.cryptoj.registry;

public class DefaultKeyFactoryEngine extends KeyFactoryEngine {

	public DefaultKeyFactoryEngine() {
		super(ClassLiterals.DEFAULT);
	}
}
