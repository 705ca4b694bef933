/*
 * Loads JSAFEKATFactory by name; if it is absent, Class.forName throws ClassNotFoundException.
 */
package com.rsa.cryptoj.provider;

final class KatFactoryLoader implements ClassResolver {
	@Override
	public Class resolveClass() throws Throwable {
		return Class.forName("com.rsa.jsafe.kats.JSAFEKATFactory");
	}
}
