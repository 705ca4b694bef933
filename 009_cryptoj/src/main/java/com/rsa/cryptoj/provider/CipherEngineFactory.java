package com.rsa.cryptoj.provider;

public final class CipherEngineFactory
{
	private CipherEngineFactory() {}
	
	/**
	 * Adapts a CipherEngine5 to CipherEngine2; the private constructor prevents instances of this
	 * class.
	 */
	public static CipherEngine2 wrap(CipherEngine5 engine)
	{
		return new CipherEngineAdapter(engine);
	}
}
