package com.rsa.cryptoj.provider;

public class DefaultEngineF extends DhParameterSpecs
{

	public DefaultEngineF()
	{
		// Passes AlgorithmOid.DEFAULT to the superclass; no other setup is done.
		super(AlgorithmOid.DEFAULT);
	}

}
