package com.rsa.cryptoj.provider;

public class RandomSourceImpl 
	extends DefaultRandomSourceEngine 
{
	/**
	 * Fixes the DefaultRandomSourceEngine argument to AlgorithmType.DEFAULT; nothing else.
	 */
	public RandomSourceImpl () 
	{
		super (AlgorithmType.DEFAULT);
	}
}
