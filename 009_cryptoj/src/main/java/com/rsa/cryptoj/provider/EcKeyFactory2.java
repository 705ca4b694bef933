package com.rsa.cryptoj.provider;

/**
 * Public no-arg constructor that always passes the default context to its base.
 */
public class EcKeyFactory2 extends Sha224Base
{
	public EcKeyFactory2()
	{
		super(DefaultRandom.getDefault());
	}
}
