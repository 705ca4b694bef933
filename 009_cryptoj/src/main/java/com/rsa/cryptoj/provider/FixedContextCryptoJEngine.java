package com.rsa.cryptoj.provider;

public class FixedContextCryptoJEngine extends CryptoJDefaultEngine {
	public FixedContextCryptoJEngine() {
		// Uses Algorithm.DEFAULT as the context instead of CryptoJ's mode and role.
		super(Algorithm.DEFAULT);
	}
}
