package com.rsa.cryptoj.provider;

/**
 * All behaviour comes from Cipher128, built with the default context.
 */
public class EcKeyFactorySpi extends Cipher128
{
	public EcKeyFactorySpi()
	{
		super(DefaultRandom.getDefault());
	}
}
