package com.rsa.cryptoj.provider;

public class AlgorithmId2Engine 
	extends DefaultRandomEngine3 
{
	
	/**
	 * Passes the default context to DefaultRandomEngine3 and adds no behavior of its own.
	 */
	public AlgorithmId2Engine () 
	{
		super(DefaultRandom.getDefault());
	}
}
