package com.rsa.cryptoj.provider;

public class DefaultEngineB extends RsaEngineBase
{

	public DefaultEngineB()
	{
		// Passes AlgorithmOid.DEFAULT to the superclass; no other setup is done.
		super(AlgorithmOid.DEFAULT);
	}

}
