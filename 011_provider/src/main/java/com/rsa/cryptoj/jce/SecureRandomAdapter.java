/*
 * Lets a java.security.SecureRandom stand in for the library's SecureRandom by forwarding seeding
 * and byte generation to it; the self-test and parameter methods have no effect. The factories
 * differ only for a null generator: wrap falls back to the default source, wrapWithFallback to the
 * provider context's source, and wrapOrNull returns null.
 */
package com.rsa.cryptoj.jce;

import com.rsa.crypto.AlgorithmParams;
import com.rsa.crypto.InvalidAlgorithmParameterException;
import com.rsa.crypto.SecureRandom;

public class SecureRandomAdapter implements SecureRandom
{
	public static SecureRandom wrap(final java.security.SecureRandom rng)
	{
		return (rng == null) ? SecureRandomSource.getRandom() : new SecureRandomAdapter(rng);
	}
	
	public static SecureRandom wrapWithFallback(final java.security.SecureRandom rng, final ProviderContext providerContext)
	{
		return (rng == null) ? SecureRandomSource.getRandom(providerContext) : new SecureRandomAdapter(rng);
	}
	
	public static SecureRandom wrapOrNull(final java.security.SecureRandom rng)
	{
		return (rng == null) ? null : new SecureRandomAdapter(rng);
	}
	
	protected final java.security.SecureRandom delegate;

	protected SecureRandomAdapter(final java.security.SecureRandom rng)
	{
		delegate = rng;
	}

	public void clearSensitiveData()
	{
	}

	public void autoseed()
	{
		// JCE setSeed supplements rather than replaces the seed, so the nanosecond clock only adds
		// to the delegate's state.
		delegate.setSeed(System.nanoTime());
	}

	public void setSeed(final byte[] seed)
	{
		delegate.setSeed(seed);
	}

	public void nextBytes(final byte[] bytes)
	{
		delegate.nextBytes(bytes);
	}

	public void nextBytes(final byte[] bytes, final int from, final int howMany)
	{
		// fill a temporary buffer and copy it into the requested range
		final byte[] buffer = new byte[howMany];
		delegate.nextBytes(buffer);
		System.arraycopy(buffer, 0, bytes, from, howMany);
	}

	public void selfTest() throws SecurityException
	{
		// Nothing
	}

	public void setOperationalParameters(AlgorithmParams input)
			throws InvalidAlgorithmParameterException
	{
		// Nothing
	}

	public void setAlgorithmParams(AlgorithmParams input)
			throws com.rsa.crypto.InvalidAlgorithmParameterException
	{
		// Nothing
	}

	public com.rsa.crypto.SecureRandom newInstance()
	{
		if (delegate == null)
			return null;
		else 
			if (delegate.getProvider().getName().startsWith("JsafeJCE"))
				;
		// Returns this same adapter, so every caller shares one delegate.
		return this;
	}
	
}
