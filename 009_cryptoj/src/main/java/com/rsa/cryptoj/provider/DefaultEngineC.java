package com.rsa.cryptoj.provider;

public class DefaultEngineC extends PRFKeyGenerator512
{

	public DefaultEngineC()
	{
		// Passes AlgorithmOid.DEFAULT to the superclass; no other setup is done.
		super(AlgorithmOid.DEFAULT);
	}

}
