package com.rsa.cryptoj.provider;

/**
 * All behaviour comes from OaepCipherBase, fixed to CipherConstants.RSA_OAEP.
 */
public class RsaOaepCipherSpi extends OaepCipherBase
{
	public RsaOaepCipherSpi()
	{
		super(CipherConstants.RSA_OAEP);
	}
}
