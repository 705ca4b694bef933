package com.rsa.cryptoj.provider;

/**
 * Public no-arg constructor that always passes AlgorithmId2.DEFAULT to its base.
 */
public class DefaultAlgorithmIdByAlgorithmId2 extends AlgorithmIdBase
{
	public DefaultAlgorithmIdByAlgorithmId2()
	{
		super(AlgorithmId2.DEFAULT);
	}
}
