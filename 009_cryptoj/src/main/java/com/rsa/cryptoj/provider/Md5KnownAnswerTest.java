package com.rsa.cryptoj.provider;

import java.security.MessageDigest;

final class Md5KnownAnswerTest extends KnownAnswerTest
{
	
	/**
	 * Digests the input with MD5 from the default provider; any failure becomes a
	 * SecurityException.
	 */
	protected byte[] computeOutput(byte[] in)
	{
		MessageDigest md = null;
		try {
			md = MessageDigest.getInstance("MD5", ProviderFactory2.defaultProvider);
			md.update(in);
			return md.digest();
		}
		catch(Exception e)
		{
			throw new SecurityException(e.toString());
		}
		finally
		{
			ArrayWiper.wipe(md);
		}
	}
}
