package com.rsa.cryptoj.provider;

public class DefaultTlsMasterSecretKeyGenerator extends TlsMasterSecretKeyGenerator {
	public DefaultTlsMasterSecretKeyGenerator() {
		// Always passes the default context; this is the only constructor.
		super(DefaultRandom.getDefault());
	}
}
