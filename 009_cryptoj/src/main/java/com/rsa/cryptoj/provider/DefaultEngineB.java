package com.rsa.cryptoj.provider;

public class DefaultEngineB extends RsaEngineBase
{

	public DefaultEngineB()
	{
		// Passes the default context to the superclass; no other setup is done.
		super(DefaultRandom.getDefault());
	}

}
