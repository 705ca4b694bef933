package com.rsa.cryptoj.provider;

final class CapabilitiesSigner extends Signer {
    /**
     * Each call returns a new KeyArrayHolder (RSA PKCS #1); no instance is shared.
     */
    Capabilities createCapabilities() {
	return new KeyArrayHolder();
    }
}
