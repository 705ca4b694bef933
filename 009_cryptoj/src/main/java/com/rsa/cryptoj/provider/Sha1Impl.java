package com.rsa.cryptoj.provider;

/**
 * SHA-1 class configured with AlgorithmInfo.DEFAULT_INFO; behaviour lives in Sha1Base.
 */
public class Sha1Impl extends Sha1Base
{
	public Sha1Impl()
	{
		super(AlgorithmInfo.DEFAULT_INFO);
	}
}
