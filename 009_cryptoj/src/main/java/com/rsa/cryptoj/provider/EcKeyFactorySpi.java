package com.rsa.cryptoj.provider;

/**
 * All behaviour comes from Cipher128, built with Algorithm.DEFAULT.
 */
public class EcKeyFactorySpi extends Cipher128
{
	public EcKeyFactorySpi()
	{
		super(Algorithm.DEFAULT);
	}
}
