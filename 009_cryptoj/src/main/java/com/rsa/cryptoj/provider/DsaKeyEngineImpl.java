package com.rsa.cryptoj.provider;

public class DsaKeyEngineImpl 
	extends DSAKeyEngine 
{
	
	/**
	 * Passes Algorithm.DEFAULT to DSAKeyEngine and adds no behavior of its own.
	 */
	public DsaKeyEngineImpl () 
	{
		super (Algorithm.DEFAULT);
	}
}
