package com.rsa.cryptoj.provider;

/**
 * Public no-arg constructor that always passes the default context to its base.
 */
public class RsaKeyFactoryC extends DesKeySpecFactory
{
	public RsaKeyFactoryC()
	{
		super(DefaultRandom.getDefault());
	}
}
