package com.rsa.cryptoj.provider;

public class TypedEngineImpl 
	extends TypedEngine 
{
	/**
	 * Fixes the TypedEngine argument to AlgorithmType.DEFAULT; nothing else.
	 */
	public TypedEngineImpl () 
	{
		super (AlgorithmType.DEFAULT);
	}
}
