package com.rsa.cryptoj.provider;

/**
 * All behaviour comes from OaepCipherBase, fixed to the default context.
 */
public class RsaOaepCipherSpi extends OaepCipherBase
{
	public RsaOaepCipherSpi()
	{
		super(DefaultRandom.getDefault());
	}
}
