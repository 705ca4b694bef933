/*
 * Loads one fixed class name through Class.forName; failures propagate to the caller.
 */
package com.rsa.cryptoj.provider;

final class InternalClassResolver implements ClassResolver {
	@Override
	public Class resolveClass() throws Throwable {
		return Class.forName("com.rsa.cryptoj.j.nk");
	}
}
