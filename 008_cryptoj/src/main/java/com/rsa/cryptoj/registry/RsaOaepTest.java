package com.rsa.cryptoj.registry;

import com.rsa.cryptoj.provider.DefaultRandom;

/**
 * The RSA OAEP cipher (OaepCipher) over the default context.
 */
public class RsaOaepTest extends OaepCipher
{
	public RsaOaepTest() {
		super( DefaultRandom.getDefault() );
	}
}
