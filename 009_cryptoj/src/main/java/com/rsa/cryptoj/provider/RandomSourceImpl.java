package com.rsa.cryptoj.provider;

public class RandomSourceImpl 
	extends DefaultRandomSourceEngine 
{
	/**
	 * Fixes the DefaultRandomSourceEngine argument to the default context; nothing else.
	 */
	public RandomSourceImpl () 
	{
		super(DefaultRandom.getDefault());
	}
}
