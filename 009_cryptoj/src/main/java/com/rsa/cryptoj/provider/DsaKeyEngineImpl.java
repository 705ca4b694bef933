package com.rsa.cryptoj.provider;

public class DsaKeyEngineImpl 
	extends DSAKeyEngine 
{
	
	/**
	 * Passes the default context to DSAKeyEngine and adds no behavior of its own.
	 */
	public DsaKeyEngineImpl () 
	{
		super(DefaultRandom.getDefault());
	}
}
