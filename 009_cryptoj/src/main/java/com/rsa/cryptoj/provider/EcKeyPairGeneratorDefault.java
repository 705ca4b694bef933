package com.rsa.cryptoj.provider;

public class EcKeyPairGeneratorDefault 
	extends EcCurveKeyPairGenerator 
{
	
	/**
	 * Fixes the constructor argument to the default context; no added behavior.
	 */
	public EcKeyPairGeneratorDefault () 
	{
		super(DefaultRandom.getDefault());
	}
}
