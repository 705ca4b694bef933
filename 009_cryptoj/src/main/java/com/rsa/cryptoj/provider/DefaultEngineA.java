package com.rsa.cryptoj.provider;

public class DefaultEngineA extends DefaultRandomEngine3
{

	public DefaultEngineA()
	{
		// Passes the default context to the superclass; no other setup is done.
		super(DefaultRandom.getDefault());
	}

}
