package com.rsa.cryptoj.provider;

public class DefaultVerifierByAlgorithmId2 extends VerifierBase {
	public DefaultVerifierByAlgorithmId2() {
		// Always passes AlgorithmId2.DEFAULT; this is the only constructor.
		super(AlgorithmId2.DEFAULT);
	}
}
