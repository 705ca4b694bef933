package com.rsa.cryptoj.provider;

/**
 * Supplies the class to be instantiated.
 */

public interface ClassResolver
{
	/**
	 * May throw anything; PrivilegedInstantiator turns every failure into null.
	 */
	public abstract Class resolveClass() throws Throwable;
}
