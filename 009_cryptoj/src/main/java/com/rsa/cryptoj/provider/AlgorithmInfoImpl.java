/*
 * Builds an AlgorithmInfoBase bound to AlgorithmInfo.DEFAULT through a no-argument constructor.
 */
package com.rsa.cryptoj.provider;

public class AlgorithmInfoImpl 
	extends AlgorithmInfoBase
{
	public AlgorithmInfoImpl () 
	{
		super (AlgorithmInfo.DEFAULT);
	}
}
