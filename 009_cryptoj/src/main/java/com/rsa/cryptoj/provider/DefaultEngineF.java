package com.rsa.cryptoj.provider;

public class DefaultEngineF extends DhParameterSpecs
{

	public DefaultEngineF()
	{
		// Passes the default context to the superclass; no other setup is done.
		super(DefaultRandom.getDefault());
	}

}
