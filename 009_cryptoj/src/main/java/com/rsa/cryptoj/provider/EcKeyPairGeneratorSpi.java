package com.rsa.cryptoj.provider;

/**
 * All behaviour comes from the EC key pair generator EcParameterGenerator with the default context.
 */
public class EcKeyPairGeneratorSpi extends EcParameterGenerator
{
	public EcKeyPairGeneratorSpi()
	{
		super(DefaultRandom.getDefault());
	}
}
