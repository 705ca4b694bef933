package com.rsa.cryptoj.provider;

final class SignatureFactory extends ProviderSelector {

    /**
     * Each call returns a new SignatureCipherEngine; nothing is cached between calls.
     */
    @Override
	CipherEngine6 createEngine() {
	return new SignatureCipherEngine();
    }
}
