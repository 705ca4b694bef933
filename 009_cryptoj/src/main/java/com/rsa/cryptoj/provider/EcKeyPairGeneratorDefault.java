package com.rsa.cryptoj.provider;

public class EcKeyPairGeneratorDefault 
	extends EcKeyPairGenerator 
{
	
	/**
	 * Fixes the constructor argument to AlgorithmType.DEFAULT; no added behavior.
	 */
	public EcKeyPairGeneratorDefault () 
	{
		super (AlgorithmType.DEFAULT);
	}
}
