package com.rsa.cryptoj.provider;

/**
 * All behaviour comes from DhKeyFactorySpi with the default context.
 */
public class DhParametersSpi extends DhKeyFactorySpi
{
	public DhParametersSpi()
	{
		super(DefaultRandom.getDefault());
	}
}
