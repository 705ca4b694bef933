package com.rsa.cryptoj.provider;

public class DefaultEngineJ extends Sha384DigestSpi
{


	public DefaultEngineJ()
	{
		// Passes the default context to the superclass; no other setup is done.
		super(DefaultRandom.getDefault());
	}

}
