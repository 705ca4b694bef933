package com.rsa.cryptoj.provider;

/**
 * All behaviour comes from SecretKeyFactoryBase with AlgorithmId2.DEFAULT.
 */
public class SecretKeyFactorySpi2 extends SecretKeyFactoryBase
{

	/**
	 * Constructor.
	 *
	 */
	public SecretKeyFactorySpi2()
	{
		super(AlgorithmId2.DEFAULT);
	}

}
