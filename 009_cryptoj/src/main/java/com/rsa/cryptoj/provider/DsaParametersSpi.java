package com.rsa.cryptoj.provider;

/**
 * All behaviour comes from DefaultDhKeyPairGenerator with the default context.
 */
public class DsaParametersSpi extends DefaultDhKeyPairGenerator
{
	public DsaParametersSpi()
	{
		super(DefaultRandom.getDefault());
	}
}
