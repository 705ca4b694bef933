/*
 * ServiceEngine subclass bound to Algorithms.DEFAULT at construction, with no further setup.
 */
package com.rsa.cryptoj.provider;

public class DefaultEngineD extends ServiceEngine
{

	public DefaultEngineD()
	{
		super(Algorithms.DEFAULT);
	}

}
