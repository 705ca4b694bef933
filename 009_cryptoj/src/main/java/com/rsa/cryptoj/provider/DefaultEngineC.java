package com.rsa.cryptoj.provider;

public class DefaultEngineC extends PRFKeyGenerator512
{

	public DefaultEngineC()
	{
		// Passes the default context to the superclass; no other setup is done.
		super(DefaultRandom.getDefault());
	}

}
