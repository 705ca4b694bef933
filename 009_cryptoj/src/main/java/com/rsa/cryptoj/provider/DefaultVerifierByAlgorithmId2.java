package com.rsa.cryptoj.provider;

public class DefaultVerifierByAlgorithmId2 extends VerifierBase {
	public DefaultVerifierByAlgorithmId2() {
		// Always passes the default context; this is the only constructor.
		super(DefaultRandom.getDefault());
	}
}
