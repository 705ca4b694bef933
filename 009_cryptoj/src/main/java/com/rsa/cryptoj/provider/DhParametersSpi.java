package com.rsa.cryptoj.provider;

/**
 * All behaviour comes from DhKeyFactory with AlgorithmInfo.DH.
 */
public class DhParametersSpi extends DhKeyFactory
{
	public DhParametersSpi()
	{
		super(AlgorithmInfo.DH);
	}
}
