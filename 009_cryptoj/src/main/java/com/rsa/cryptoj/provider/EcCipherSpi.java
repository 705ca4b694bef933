package com.rsa.cryptoj.provider;

/**
 * All behaviour comes from TlsKeyMaterialGenerator with the default context.
 */
public class EcCipherSpi extends TlsKeyMaterialGenerator
{
	public EcCipherSpi()
	{
		super(DefaultRandom.getDefault());
	}
}
