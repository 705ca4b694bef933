package com.rsa.cryptoj.provider;

public class KeyFactorySpi2 extends CryptoJDefaultEngine {
	public KeyFactorySpi2() {
		// Public no-argument constructor bound to the default context.
		super(DefaultRandom.getDefault());
	}
}
