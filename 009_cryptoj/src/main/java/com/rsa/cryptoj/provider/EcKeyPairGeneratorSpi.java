package com.rsa.cryptoj.provider;

/**
 * All behaviour comes from KeyPairGeneratorBase with AlgorithmOid.DEFAULT.
 */
public class EcKeyPairGeneratorSpi extends KeyPairGeneratorBase
{
	public EcKeyPairGeneratorSpi()
	{
		super(AlgorithmOid.DEFAULT);
	}
}
