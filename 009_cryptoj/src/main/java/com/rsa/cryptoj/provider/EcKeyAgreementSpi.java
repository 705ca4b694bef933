package com.rsa.cryptoj.provider;

/**
 * All behaviour comes from KeyEngine with the default context.
 */
public class EcKeyAgreementSpi extends KeyEngine
{
	public EcKeyAgreementSpi()
	{
		super(DefaultRandom.getDefault());
	}
}
