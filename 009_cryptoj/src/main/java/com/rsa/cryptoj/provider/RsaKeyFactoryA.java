package com.rsa.cryptoj.provider;

/**
 * Public no-arg constructor that always passes AlgorithmInfo.DEFAULT to its base.
 */
public class RsaKeyFactoryA extends Rc4Base
{
	public RsaKeyFactoryA()
	{
		super(AlgorithmInfo.DEFAULT);
	}
}
