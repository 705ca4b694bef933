/*
 * Builds an AlgorithmInfoBase2 bound to AlgorithmInfo.DEFAULT through a no-argument constructor.
 */
package com.rsa.cryptoj.provider;

public class AlgorithmInfoImpl2 
	extends AlgorithmInfoBase2 
{
	
	public AlgorithmInfoImpl2 ()
	{
		super (AlgorithmInfo.DEFAULT);
	}
	
}
