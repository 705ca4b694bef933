package com.rsa.cryptoj.provider;

/**
 * Verifier bound to CipherConstants.DEFAULT_KIND; all behaviour comes from VerifierBase.
 */
public class DefaultCipherVerifier extends VerifierBase {
	public DefaultCipherVerifier() {
		super(CipherConstants.DEFAULT_KIND);
	}
}
