package com.rsa.cryptoj.provider;

final class HmacEngineProvider extends Mode {
    /**
     * Each call returns a new HmacEngine; no instance is shared.
     */
    Key2 newCipher() {
	return new HmacEngine();
    }
}
