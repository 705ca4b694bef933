package com.rsa.cryptoj.provider;

public class FixedContextCryptoJEngine extends CryptoJDefaultEngine {
	public FixedContextCryptoJEngine() {
		// Uses the default context as the context instead of CryptoJ's mode and role.
		super(DefaultRandom.getDefault());
	}
}
