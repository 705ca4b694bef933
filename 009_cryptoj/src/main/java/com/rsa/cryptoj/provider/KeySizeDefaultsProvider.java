package com.rsa.cryptoj.provider;

final class KeySizeDefaultsProvider extends Mode {
    /**
     * Each call returns a new KeySizeDefaults; no instance is shared.
     */
    Key2 newCipher() {
	return new KeySizeDefaults();
    }
}
