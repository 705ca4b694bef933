package com.rsa.cryptoj.provider;

/**
 * All behaviour comes from Sha1KeyAgreementSetup (OAEP over SHA-1), fixed to the default context.
 */
public class RsaOaepCipherSpi extends Sha1KeyAgreementSetup
{
	public RsaOaepCipherSpi()
	{
		super(DefaultRandom.getDefault());
	}
}
