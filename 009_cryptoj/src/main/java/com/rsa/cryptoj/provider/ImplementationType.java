/*
 * Fixed set of named implementation kinds that register in a name table keyed by upper case.
 * forName and parseNames resolve names through that table, and deserialization maps back onto the
 * shared constants.
 */
package com.rsa.cryptoj.provider;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public final class ImplementationType implements Serializable
{
	/**
	 * Must stay declared above the constants: static fields initialize in order, and each
	 * constructor registers itself here.
	 */
	private static final Map byName = new HashMap();

	public static final ImplementationType JAVA   = new ImplementationType("Java");
	public static final ImplementationType NATIVE = new ImplementationType("Native");
	public static final ImplementationType PKCS11 = new ImplementationType("PKCS11");
	// The default implementation, as six files name it: the Java one.
	public static final ImplementationType DEFAULT = JAVA;

	private String name;

	private static final String DEVICE_PARAM_ERROR
		= "Device parameter invalid";

	private ImplementationType(String name)
	{
		this.name = name;
		byName.put(this.name.toUpperCase(), this);
	}

	public String toString()
	{
		return name;
	}

	public static ImplementationType forName(String name)
	{
		// "native" and "NATIVE" both give NATIVE; null or an unknown name gives null.
		return (ImplementationType)byName.get(name != null ? name.toUpperCase() : null);
	}

	public static ImplementationType[] parseNames(String names[])
		throws KeyFormatException
	{
		ImplementationType result[];

		// A null array, an empty one, or any name forName cannot resolve all throw the same
		// exception.
		if(names == null)
			throw new KeyFormatException(DEVICE_PARAM_ERROR);

		if(names.length == 0)
			throw new KeyFormatException(DEVICE_PARAM_ERROR);

		result = new ImplementationType[names.length];

		for(int i = 0; i < names.length; i++)
		{
			result[i] = forName(names[i]);

			if(result[i] == null)
				throw new KeyFormatException(DEVICE_PARAM_ERROR);
		}

		return result;
	}

	private Object readResolve()
	{
		// Returns the registered constant, so deserialized instances compare equal by identity.
		return forName(name);
	}
}
