package com.rsa.cryptoj.provider;

public class DefaultKeyEngine extends VerifierBase {
	public DefaultKeyEngine() {
		// Always passes AlgorithmId2.DEFAULT; this is the only constructor.
		super(AlgorithmId2.DEFAULT);
	}
}
