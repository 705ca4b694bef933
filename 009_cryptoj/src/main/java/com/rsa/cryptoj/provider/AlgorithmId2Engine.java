package com.rsa.cryptoj.provider;

public class AlgorithmId2Engine 
	extends DefaultRandomEngine3 
{
	
	/**
	 * Passes AlgorithmId2.DEFAULT to DefaultRandomEngine3 and adds no behavior of its own.
	 */
	public AlgorithmId2Engine () 
	{
		super (AlgorithmId2.DEFAULT);
	}
}
