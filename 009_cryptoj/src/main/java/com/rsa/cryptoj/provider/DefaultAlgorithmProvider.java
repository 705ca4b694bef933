package com.rsa.cryptoj.provider;

/**
 * Binds DefaultDigestSpi to AlgorithmInfo.DEFAULT; all behaviour comes from the base class.
 */
public class DefaultAlgorithmProvider extends DefaultDigestSpi
{
	public DefaultAlgorithmProvider()
	{
		super(AlgorithmInfo.DEFAULT);
	}
}
