package com.rsa.cryptoj.provider;

/**
 * Public no-arg constructor that always passes AlgorithmId2.DEFAULT to its base.
 */
public class DsaKeyFactory extends AlgorithmIdBase
{
	public DsaKeyFactory()
	{
		super(AlgorithmId2.DEFAULT);
	}
}
