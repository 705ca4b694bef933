/*
 * A privileged action that instantiates the resolver's class through its no-argument constructor
 * and returns null when anything is thrown.
 */
package com.rsa.cryptoj.provider;

import java.security.PrivilegedAction;

final class PrivilegedInstantiator
	implements PrivilegedAction
{
	private final ClassResolver supplier;

	PrivilegedInstantiator(ClassResolver pSupplier)
	{
		supplier = pSupplier;
	}

	public Object run()
	{
		try
		{
			Class cls = supplier.resolveClass();
			return cls.newInstance();
		}
		catch (Throwable e)
		{
			return null;
		}
	}
}
