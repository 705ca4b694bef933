package com.rsa.cryptoj.provider;

final class AesCipherBaseProvider extends Mode {
    /**
     * Each call returns a new AesCipherBase; no instance is shared.
     */
    Key2 newCipher() {
	return new AesCipherBase();
    }
}
