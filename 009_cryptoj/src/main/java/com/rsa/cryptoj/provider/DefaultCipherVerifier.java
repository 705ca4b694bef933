package com.rsa.cryptoj.provider;

/**
 * Verifier bound to the default context; all behaviour comes from VerifierBase.
 */
public class DefaultCipherVerifier extends VerifierBase {
	public DefaultCipherVerifier() {
		super(DefaultRandom.getDefault());
	}
}
