package com.rsa.cryptoj.provider;

public class DefaultEngineI extends Mgf1Engine
{

	public DefaultEngineI()
	{
		// Passes the default context to the MGF1 engine; no other setup is done.
		super(DefaultRandom.getDefault());
	}

}
