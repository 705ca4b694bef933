package com.rsa.cryptoj.provider;

public class TypedEngineImplByAlgorithmType 
	extends TypedEngine 
{
	/**
	 * Fixes the TypedEngine argument to AlgorithmType.DEFAULT; nothing else.
	 */
	public TypedEngineImplByAlgorithmType () 
	{
		super (AlgorithmType.DEFAULT);
	}
}
