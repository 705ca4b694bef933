package com.rsa.cryptoj.provider;

/**
 * Binds DefaultDigestSpi to the default context; all behaviour comes from the base class.
 */
public class DefaultAlgorithmProvider extends DefaultDigestSpi
{
	public DefaultAlgorithmProvider()
	{
		super(DefaultRandom.getDefault());
	}
}
