package com.rsa.cryptoj.provider;

public class SecretKeyGenerator extends KeyGeneratorEngine {


	public SecretKeyGenerator() {
		// Public no-argument constructor bound to the default context.
		super(DefaultRandom.getDefault());
	}
}
