package com.rsa.cryptoj.provider;

public class DefaultEngineI extends ParameterizedEngine
{

	public DefaultEngineI()
	{
		// Passes AlgorithmOid.DEFAULT to the superclass; no other setup is done.
		super(AlgorithmOid.DEFAULT);
	}

}
