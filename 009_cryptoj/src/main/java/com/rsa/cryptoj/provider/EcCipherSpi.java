package com.rsa.cryptoj.provider;

/**
 * All behaviour comes from TlsKeyMaterialGenerator with AlgorithmOid.DEFAULT.
 */
public class EcCipherSpi extends TlsKeyMaterialGenerator
{
	public EcCipherSpi()
	{
		super(AlgorithmOid.DEFAULT);
	}
}
