package com.rsa.cryptoj.provider;

final class CapabilitiesSigner extends Signer {
    /**
     * Each call returns a new SignerCapabilities; no instance is shared.
     */
    Capabilities newCapabilities() {
	return new SignerCapabilities();
    }
}
