package com.rsa.cryptoj.provider;

/**
 * Public no-arg constructor that always passes AlgorithmId2.DEFAULT to its base.
 */
public class RsaKeyFactoryB extends KeyAlgorithmBase
{
	public RsaKeyFactoryB()
	{
		super(AlgorithmId2.DEFAULT);
	}
}
