package com.rsa.cryptoj.provider;

/**
 * All behaviour comes from KeyEngine with AlgorithmOid.DEFAULT.
 */
public class EcKeyAgreementSpi extends KeyEngine
{
	public EcKeyAgreementSpi()
	{
		super(AlgorithmOid.DEFAULT);
	}
}
