package com.rsa.cryptoj.provider;

/**
 * All behaviour comes from DefaultDhKeyPairGenerator with Algorithm.DEFAULT.
 */
public class DsaParametersSpi extends DefaultDhKeyPairGenerator
{
	public DsaParametersSpi()
	{
		super(Algorithm.DEFAULT);
	}
}
