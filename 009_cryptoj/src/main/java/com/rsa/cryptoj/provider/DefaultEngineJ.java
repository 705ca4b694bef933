package com.rsa.cryptoj.provider;

public class DefaultEngineJ extends Sha384Base
{


	public DefaultEngineJ()
	{
		// Passes Algorithms.DEFAULT to the superclass; no other setup is done.
		super(Algorithms.DEFAULT);
	}

}
