package com.rsa.cryptoj.provider;

public class DefaultTlsMasterSecretKeyGenerator extends TlsMasterSecretKeyGenerator {
	public DefaultTlsMasterSecretKeyGenerator() {
		// Always passes AlgorithmInfo.DEFAULT; this is the only constructor.
		super(AlgorithmInfo.DEFAULT);
	}
}
