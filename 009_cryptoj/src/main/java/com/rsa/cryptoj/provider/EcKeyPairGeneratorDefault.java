package com.rsa.cryptoj.provider;

public class EcKeyPairGeneratorDefault 
	extends EcCurveKeyPairGenerator 
{
	
	/**
	 * Fixes the constructor argument to AlgorithmType.DEFAULT; no added behavior.
	 */
	public EcKeyPairGeneratorDefault () 
	{
		super (AlgorithmType.DEFAULT);
	}
}
