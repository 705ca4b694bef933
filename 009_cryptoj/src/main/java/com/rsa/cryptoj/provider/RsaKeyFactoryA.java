package com.rsa.cryptoj.provider;

/**
 * Public no-arg constructor that always passes the default context to its base.
 */
public class RsaKeyFactoryA extends Rc4Base
{
	public RsaKeyFactoryA()
	{
		super(DefaultRandom.getDefault());
	}
}
