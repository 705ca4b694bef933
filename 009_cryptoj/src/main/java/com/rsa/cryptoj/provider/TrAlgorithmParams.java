package com.rsa.cryptoj.provider;

/**
 * Binds TrBase to AlgorithmId2.DEFAULT through a no-argument constructor.
 */
public class TrAlgorithmParams 
	extends TrBase 
{
	public TrAlgorithmParams ()
	{
		super (AlgorithmId2.DEFAULT);
	}
}
