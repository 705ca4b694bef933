package com.rsa.cryptoj.provider;

final class HmacEngineProvider extends Mode {
    /**
     * Each call returns a new HMAC key, an HmacSecretKey; no instance is shared.
     */
    BigNumber newCipher() {
	return new HmacSecretKey();
    }
}
