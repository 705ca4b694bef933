package com.rsa.cryptoj.provider;

/**
 * SHA-1 class configured with the default context; behaviour lives in Sha1Base.
 */
public class Sha1Impl extends Sha1Base
{
	public Sha1Impl()
	{
		super(DefaultRandom.getDefault());
	}
}
